/*
 * Shows the same grouped industry grid as the multi-select screen, but one tap picks a single
 * industry, returns it to the caller and closes the screen. initData reads the current industry id
 * and an optional flag, then fetches the groups. If the flag is set, a synthetic all-industries
 * group is appended to the result. setData then flattens the groups into title and item rows,
 * marks the row matching the current id and attaches the click handler that sends back the name
 * and id.
 */
package com.example.inossem.publicExperts.activity.mine.industry;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.ChooseIndustryAdapter;
import com.example.inossem.publicExperts.api.IndustryApiService;
import com.example.inossem.publicExperts.bean.industry.IndustryBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ChooseOneIndustryActivity extends BaseTitleActivity {

    private ChooseIndustryAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private static final int rowMax = 3;           //recyclerView每行显示的个数
    private RelativeLayout layout;
    /**
     * Each row map stores the same bean under IS_TITLE_OR_NOT and MESSAGE; mData holds title rows
     * interleaved with industry rows, and a fresh map is made for each row.
     */
    private Map<Integer, IndustryBean.ResultBean.IndustrysBean> map = new HashMap<>();
    private int IS_TITLE_OR_NOT = 1;      //判断是标题Line还是条目Line
    private int MESSAGE = 2;                //发送的消息内容
    private List<Map<Integer, IndustryBean.ResultBean.IndustrysBean>> mData = new ArrayList<>();

    private String industyId;
    private boolean needAllIndustry;
    /**
     * Id given to the synthetic entry added when needAllIndustry is set; the click handler checks
     * for it and returns an empty name with it.
     */
    public static final String ALL_INDUSTRY_ID = "9999";


    public interface OnIndustryListener {
        void OnIndustrySelectListener(String s);
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.choose_industy), R.color.black);
        setOnLeftImageClickListener((view) -> finish());

        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layout = (RelativeLayout) findViewById(R.id.layout);

        // This screen shares its layout with the multi-select screen, so the selected-count header
        // is hidden for a single choice.
        layout.setVisibility(View.GONE);
        layoutManager = new GridLayoutManager(this, rowMax, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ChooseOneIndustryActivity.SpaceItemDecoration(15));

    }
    
    @Override
    public void initData() {
        // industyId is the caller's current choice and may be absent; the all-industries flag is
        // false unless the caller sets it.
        industyId = getIntent().getStringExtra(MineExtra.INDUSTRY_ID);
        needAllIndustry = getIntent().getBooleanExtra(MineExtra.NEED_ALL_INSUSTRY, false);
        getData();
    }


    @Override
    public void initClick() {
        setOnStatusViewClickListener(() -> {

            getData();
        });

    }




    private void getData() {
        RetrofitUtils.getRetrofit(this)
                .create(IndustryApiService.class)
                .getInsdutry(ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<IndustryBean>(this) {
                    @Override
                    public void onSuccess(Response<IndustryBean> response) {
                        if (isFinishing()) {
                            return;
                        }
                        mMultipleStatusView.showContent();

                        // The synthetic group is added to the end of the server's groups, so after
                        // setData its title and single item are the last rows in the grid.
                        if (needAllIndustry) {
                            IndustryBean.ResultBean bean = new IndustryBean.ResultBean();
                            bean.setGroupName(getResources().getString(R.string.all));

                            IndustryBean.ResultBean.IndustrysBean industrysBean = new IndustryBean.ResultBean.IndustrysBean();
                            industrysBean.setId(ALL_INDUSTRY_ID);
                            industrysBean.setName(getResources().getString(R.string.all_industyr));

                            List<IndustryBean.ResultBean.IndustrysBean> list = new ArrayList<>();
                            list.add(industrysBean);
                            bean.setIndustrys(list);

                            List<IndustryBean.ResultBean> beans = response.body().getResult();
                            beans.add(bean);
                            response.body().setResult(beans);
                        }
                        setData(response);

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        mMultipleStatusView.showError();
                    }
                });
    }

    private void setData(Response<IndustryBean> response) {

        List<IndustryBean.ResultBean> result = response.body().getResult();


        for (int i = 0; i < result.size(); i++) {
            List<IndustryBean.ResultBean.IndustrysBean> industrys = result.get(i).getIndustrys();

            for (int j = 0; j < industrys.size(); j++) {
                map = new HashMap<>();
                IndustryBean.ResultBean.IndustrysBean bean = new IndustryBean.ResultBean.IndustrysBean();

                bean.setTitle(false);
                bean.setId(String.valueOf(industrys.get(j).getId()));
                bean.setName(industrys.get(j).getName());
                // Only the row whose id equals industyId starts selected; when no id is passed, no
                // row is selected.
                if (!TextUtils.isEmpty(industyId)) {
                    if (industyId.equals(industrys.get(j).getId())) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                } else {
                    bean.setSelect(false);
                }

                map.put(IS_TITLE_OR_NOT, bean);
                map.put(MESSAGE, bean);
                mData.add(map);
            }
        }

        // Title rows are inserted the same way as on the multi-select screen: num moves past each
        // group's items plus its title. For example, groups of 1 and 4 items put their titles at 0
        // and 2.
        int num = 0;
        for (int i = 0; i < result.size(); i++) {

            map = new HashMap<>();
            IndustryBean.ResultBean.IndustrysBean bean = new IndustryBean.ResultBean.IndustrysBean();

            bean.setTitle(true);
            bean.setName(result.get(i).getGroupName());

            map.put(IS_TITLE_OR_NOT, bean);
            map.put(MESSAGE, bean);
            mData.add(num, map);

            num = num + result.get(i).getIndustrys().size() + 1;

        }

        adapter = new ChooseIndustryAdapter(this, mData, rowMax);
        // Any tap ends the screen, and the result goes back with RESULT_CODE.
        adapter.setItemClickListener(industryId -> {


            Intent intent = new Intent();

            // For a normal id, the name comes from the first row with that id; the all-industries
            // entry returns an empty name together with its id.
            if (!industryId.equals(ALL_INDUSTRY_ID)) {
                for (int i = 0; i < mData.size(); i++) {
                    Map<Integer, IndustryBean.ResultBean.IndustrysBean> m = mData.get(i);
                    if (String.valueOf(m.get(MESSAGE).getId()).equals(industryId)) {

                        intent.putExtra(MineExtra.INDUSTRY, m.get(MESSAGE).getName());
                        intent.putExtra(MineExtra.INDUSTRY_ID, industryId);
                        break;

                    }
                }
            } else {
                intent.putExtra(MineExtra.INDUSTRY, "");
                intent.putExtra(MineExtra.INDUSTRY_ID, industryId);
            }

            setResult(MineExtra.RESULT_CODE, intent);
            finish();
            adapter.notifyDataSetChanged();

        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_choose_industy;
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Same spacing rule as the multi-select screen: view type 0 gets half the space above
            // and none below, other view types get the full space above and below, and every item
            // gets it left and right.
            if (parent.getChildViewHolder(view).getItemViewType() == 0) {
                outRect.bottom = 0;
                outRect.top = space / 2;
            } else {
                outRect.top = outRect.bottom = space;
            }
            outRect.left = outRect.right = space;

        }


    }
}
