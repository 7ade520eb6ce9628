/*
 * Lists the user's own projects page by page (NewHomeApiService.getMyProjectList with page size 20
 * and a third argument of "1"), and opens MyProjectDetailActivity for a tapped row. The title
 * bar's right text opens AllProjectActivity. The first load, pull-to-refresh and the status-view
 * retry all set pageNo back to 1 and replace the list, while load-more raises pageNo and appends.
 * The network callback, the adapter and the click listener all share the list field, so a refresh
 * that brings a new list also builds a new adapter.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.MyProjectAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.homePage.MyProjectList;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 我的项目
 */
public class MyProjectActivity extends BaseTitleActivity {
    private RecyclerView recyclerView;
    /**
     * Filled in by MyProjectActivity_ViewBinding from R.id.refreshLayout rather than in initView,
     * so it must be bound before initData registers its listeners.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows now shown; swapped for the server's list on refresh and added to on load-more.
     */
    private List<MyProjectList.DataBean.ListBean> list;
    /**
     * Page index sent to the server, starting at 1; each load-more asks for one page past the last
     * request.
     */
    private int pageNo = 1;
    private MyProjectAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_project;
    }

    @Override
    public void initView() {
        mMultipleStatusView = findViewById(R.id.multiple_status_view);


        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.my_project), R.color.black);
        setRightText(getResources().getString(R.string.all), R.color.base_blue);
        setOnLeftImageClickListener(view -> finish());
        // AllProjectActivity uses the same layout and request but sends "0" as the third argument.
        setOnRightTextClickListener(view -> startActivity(new Intent(this, AllProjectActivity.class)));


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        list=new ArrayList<>();
    }

    @Override
    public void initData() {
        pageNo = 1;

        // Clearing and notifying before the request removes the stale rows while the refresh is
        // running.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            list.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            pageNo = 1;
            getData(true);
        });
        //上拉加载监听
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            pageNo++;
            getData(false);
        });

        getData(true);
    }

    /**
     * With refresh true, page 1 replaces the list and setData installs a fresh adapter; with
     * false, the page is appended and the current adapter is notified.
     */
    private void getData(boolean refresh) {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getMyProjectList(pageNo + "", "20", "1")
                .enqueue(new InossemRetrofitCallback<MyProjectList>(this) {
                    @Override
                    public void onSuccess(Response<MyProjectList> response) {
                        if(isFinishing()){
                            return;
                        }
                        if (refresh) {
                            // The response's list object becomes the backing list, so only the
                            // adapter created in setData sees it.
                            list = response.body().getData().getList();
                        } else {
                            list.addAll(response.body().getData().getList());
                            if (adapter != null) adapter.notifyDataSetChanged();
                        }
                        if (list.isEmpty()) {
                            mMultipleStatusView.showEmpty();
                        } else {
                            mMultipleStatusView.showContent();
                            // Load-more ends when the held count equals totalCount: a total of 30
                            // gives sizes of 20 and then 30, so the second page matches and no
                            // further load is offered.
                            if (list.size() == response.body().getData().getTotalCount()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // A new adapter is built only on refresh with rows; an empty result
                            // shows the empty view and leaves the adapter as it was.
                            if (refresh) {
                                setData();
                            }
                        }
                        // Runs for both gestures because one callback serves refresh and
                        // load-more.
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

    private void stopRefresh(boolean b) {
        refreshLayout.finishRefresh(b);
        refreshLayout.finishLoadMore(b);
    }

    private void setData() {
        adapter=new MyProjectAdapter(this,list);
        adapter.openLoadAnimation(1);
        // The first 10 rows appear without the load animation.
        adapter.setNotDoAnimationCount(10);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent=new Intent(this,MyProjectDetailActivity.class);
            // The list field is read when the click happens, so rows appended later map to the
            // correct project id.
            intent.putExtra(MineExtra.PROJECT_ID,list.get(i).getProjectId());
            startActivity(intent);
        });
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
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


}
