/*
 * Shows the signed-in user's collected opportunities as a paged list with pull-to-refresh and
 * load-more. Every load goes through getData, which requests pageNo with a page size of 20 and the
 * cached token. A refresh replaces list and rebuilds the adapter in setData, while a load-more
 * appends to the same list and notifies the existing adapter. pageNo, list and adapter are shared
 * by the refresh listener, the load-more listener, onResume and the status-view retry, and each of
 * these sets pageNo before calling getData. Tapping a row opens one of two detail screens
 * depending on that row's status.
 */
package com.example.inossem.publicExperts.activity.mine.myCollection;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.chanceDetail.ChanceDetailActivity;
import com.example.inossem.publicExperts.adapter.mine.MyCollectionAdapter;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.homePage.ChanceListBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import retrofit2.Response;

/**
 * 我感兴趣的机会（收藏）
 */

public class MyCollectionActivity extends BaseTitleActivity{
    private RecyclerView recyclerView;
    private MyCollectionAdapter adapter;
    /**
     * Page requested next, counting from 1; it is reset to 1 before every refresh and incremented
     * before each load-more.
     */
    private int pageNo;
    /**
     * Rows currently shown; the adapter built in setData holds this same list, so rows appended
     * here appear after notifyDataSetChanged.
     */
    private List<ChanceListBean.ResultBean.ListBean> list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.collection), R.color.black);
        setOnLeftImageClickListener(view -> finish());
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initData() {
        // Clearing the list and notifying the adapter first empties the visible rows while the new
        // first page loads.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (list != null) {
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            pageNo = 1;
            getData(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so after a first page of 20 rows this asks for page
            // 2.
            pageNo++;
            getData(false);
        });
    }

    /**
     * When refresh is true, the response page replaces the whole list; when it is false, the page
     * is appended.
     */
    private void getData(final boolean refresh) {
        RetrofitUtils.getRetrofit(this).create(HomePageApiService.class)
                .getMyCollectionList(pageNo, 20, ACacheUtils.getToken())
                .enqueue(new InossemRetrofitCallback<ChanceListBean>(this) {
                    @Override
                    public void onSuccess(Response<ChanceListBean> response) {
                        if(isFinishing()){
                            return;
                        }
                        if (refresh) {
                            // The list reference changes here, which is why setData must build a
                            // new adapter further down.
                            list = response.body().getResult().getList();
                        } else {
                            list.addAll(response.body().getResult().getList());
                            adapter.notifyDataSetChanged();
                        }
                        if (list.isEmpty()) {
                            mMultipleStatusView.showEmpty();
                        } else {
                            mMultipleStatusView.showContent();
                            // Once the rows held equal the server's total count, load-more is
                            // disabled. For example, with a count of 35, page 1 gives 20 rows and
                            // page 2 adds 15, so 35 equals 35 and no more data is offered.
                            if(list.size() == response.body().getResult().getCount()){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if(refresh) {
                                setData();
                            }
                        }
                        // Ends whichever gesture started the request, because the same callback
                        // serves both refresh and load-more.
                        stopRefresh(true);
                    }

                    @Override
                    public void onFail(String message) {
                        if(isFinishing()){
                            return;
                        }
                        mMultipleStatusView.showError();
                        stopRefresh(false);
                    }
                });
    }

    private void stopRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume picks up changes made on the detail screens opened
        // from this list.
        pageNo = 1;
        getData(true);
    }

    private void setData() {
        adapter = new MyCollectionAdapter(MyCollectionActivity.this, list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Only rows after the first 10 play the alpha fade-in.
        adapter.setNotDoAnimationCount(10);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent;
            // Rows with status "1" open ChanceDetailActivity, and any other status opens
            // MyCollectionFinishActivity; both receive the row id as chance_id.
            if(list.get(position).getStatus().equals("1")){
                intent = new Intent(MyCollectionActivity.this, ChanceDetailActivity.class);

            }else{
                intent = new Intent(MyCollectionActivity.this, MyCollectionFinishActivity.class);

            }
            intent.putExtra("chance_id", list.get(position).getId());
            startActivity(intent);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initClick() {
        setOnStatusViewClickListener(() -> {
            pageNo = 1;
            getData(true);
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_my_project;

    }
}
