/*
 * Loads the user's companies from the server into a list, highlights the row whose id matches the
 * cached company id, and switches company when another row is tapped. initView builds the adapter
 * over the list field. getData runs from initData and from the status view's retry; it refills
 * that same list and picks the empty, content or error state. A tap on the cached company just
 * closes the screen. A tap on any other company calls tabCompany, which stores the new id once the
 * server accepts it and then closes.
 */
package com.example.inossem.publicExperts.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.NewCompanyListBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 切换公司：列出用户所属的公司，选中后切换为当前公司。
 * The current company is the one whose id ACacheUtils holds; a switch stores the new id there,
 * and the home and mine pages load that company when they show again.
 */
public class TabCompanyActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is built over this object, so getData clears and refills it in place; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<NewCompanyListBean.DataBean> list = new ArrayList<>();
    private BaseQuickAdapter<NewCompanyListBean.DataBean, BaseViewHolder> adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_tab_company;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.switch_company), R.color.black);
        mMultipleStatusView = findViewById(R.id.multiple_status_view);

        adapter = new BaseQuickAdapter<NewCompanyListBean.DataBean, BaseViewHolder>(R.layout.item_tab_company, list) {
            @Override
            protected void convert(BaseViewHolder helper, NewCompanyListBean.DataBean item) {
                // A row is current when its org id, passed through getStr, equals the cached id.
                // With the cached id "A", a row with "A" gets blue text and the current label, and
                // a row with "B" gets black text and no label.
                boolean current = ACacheUtils.getCompanyId().equals(getStr(item.getCompanyOrgId()));
                helper.setText(R.id.tv_company_name, getStr(item.getCompanyName()));
                helper.setTextColor(R.id.tv_company_name, getResources().getColor(current ? R.color.base_blue : R.color.black));
                // The label is also cleared for other rows, since a recycled holder may still
                // carry it from a current row.
                helper.setText(R.id.tv_current, current ? getResources().getString(R.string.current_company) : "");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initClick() {
        setOnStatusViewClickListener(() -> getData());
        setOnLeftImageClickListener(view -> finish());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // position indexes the same list the adapter shows, so it picks the tapped company.
            String companyId = getStr(list.get(position).getCompanyOrgId());
            // Picking the current company changes nothing.
            if (companyId.equals(ACacheUtils.getCompanyId())) {
                finish();
            } else {
                tabCompany(companyId);
            }
        });
    }

    /**
     * 获取用户所属公司列表
     */
    private void getData() {
        RetrofitUtils.getRetrofit(this).create(NewCompanyApiService.class)
                .getCompanyList()
                .enqueue(new InossemRetrofitCallback<NewCompanyListBean>(this) {
                    @Override
                    public void onSuccess(Response<NewCompanyListBean> response) {
                        // The reply may come after the screen has started to close; the views are
                        // then left alone.
                        if (isFinishing()) {
                            return;
                        }
                        list.clear();
                        // A null data field is handled like an empty one, so the empty state
                        // shows.
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (list.isEmpty()) {
                            mMultipleStatusView.showEmpty();
                        } else {
                            mMultipleStatusView.showContent();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        showToast(message);
                        // The list keeps what it held before; retry on the status view calls
                        // getData again.
                        mMultipleStatusView.showError();
                    }
                });
    }

    /**
     * 切换当前公司
     */
    private void tabCompany(String companyId) {
        RetrofitUtils.getRetrofit(this).create(NewCompanyApiService.class)
                .tabCompany(companyId)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        // The server has switched, so the id is stored even when the user has left.
                        ACacheUtils.setCompanyId(companyId);
                        if (isFinishing()) {
                            return;
                        }
                        showToast(response.body().getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        // The cached id stays as it was and the screen stays open, so another row
                        // can be tried.
                        showToast(message);
                    }
                });
    }
}
