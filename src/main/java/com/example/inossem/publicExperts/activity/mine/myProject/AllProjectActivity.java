/*
 * Shows a paged list of projects, fetched from NewHomeApiService.getMyProjectList with a page size
 * of 20 and a third argument of "0", and opens MyProjectDetailActivity with the project id of the
 * tapped row. The first load, pull-to-refresh and the status-view retry all set pageNo back to 1
 * and replace the list. Load-more raises pageNo and appends the new page. The list field is shared
 * by the network callback, the adapter and the click listener, so a new adapter is built whenever
 * a refresh swaps in a new list.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.AllProjectAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.homePage.MyProjectList;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 全部项目
 */
public class AllProjectActivity extends BaseTitleActivity {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows now shown; replaced as a whole on refresh and added to on load-more.
     */
    private List<MyProjectList.DataBean.ListBean> list;
    /**
     * Page index sent to the server, starting at 1; each load-more asks for the page after the
     * last one requested.
     */
    private int pageNo = 1;
    private AllProjectAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_project;
    }

    @Override
    public void initView() {
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        refreshLayout = findViewById(R.id.refreshLayout);

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.all_project), R.color.black);
        setOnLeftImageClickListener(view -> finish());

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        list = new ArrayList<>();
    }

    @Override
    public void initData() {
        pageNo = 1;

        // The list is cleared and the adapter notified first, so the old rows are gone while the
        // refresh request is running.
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
     * With refresh true, page 1 replaces the list and a new adapter is installed; with false, the
     * page is appended and the current adapter is notified.
     */
    private void getData(boolean refresh) {
        RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class).getMyProjectList(pageNo + "", "20", "0")
                .enqueue(new InossemRetrofitCallback<MyProjectList>(this) {
                    @Override
                    public void onSuccess(Response<MyProjectList> response) {
                        if(isFinishing()){
                            return;
                        }
                        if (refresh) {
                            // The response's own list becomes the backing list, so the old adapter
                            // does not see it until setData builds a new adapter below.
                            list = response.body().getData().getList();
                        } else {
                            list.addAll(response.body().getData().getList());
                            if (adapter != null) adapter.notifyDataSetChanged();
                        }
                        if (list.isEmpty()) {
                            mMultipleStatusView.showEmpty();
                        } else {
                            mMultipleStatusView.showContent();
                            // Paging ends once the rows held equal the server total: with a total
                            // of 45, pages of 20, 20 and 5 give sizes of 20, 40 and 45, and the
                            // third load matches.
                            if (list.size() == response.body().getData().getTotalCount()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (refresh) {
                                setData();
                            }
                        }
                        // Both finish calls run because the same callback serves refresh and
                        // load-more; whichever gesture is active gets ended.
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
        adapter = new AllProjectAdapter(this, list);
        // Items animate as they appear, except the first 10 rows.
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(10);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent=new Intent(this,MyProjectDetailActivity.class);
            // The list field is read at click time, so rows appended by load-more resolve to the
            // right project.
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
