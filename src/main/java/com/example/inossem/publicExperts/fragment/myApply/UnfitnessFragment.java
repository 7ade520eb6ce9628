/*
 * Shows the signed-in user's applications under the MY_APPLY_UNFITNESS filter as a paged list. The
 * list reloads from page 1 on pull-to-refresh, on retry and each time the tab becomes visible, and
 * load-more appends the next page. getData asks for 20 rows per call. Its callback either replaces
 * list and builds a new adapter in setData, or appends and notifies the existing adapter. pageNo,
 * list and adapter are shared across these paths, so a page with rows must have built adapter
 * before load-more results are appended.
 */
package com.example.inossem.publicExperts.fragment.myApply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.adapter.mine.MyApplyAdapter;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.Mine.MyApplyBean;
import com.example.inossem.publicExperts.fragment.BaseFragment;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

//不符合fragment
public class UnfitnessFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView mMultipleStatusView;
    /**
     * Page to fetch, starting at 1; reset for each full reload and increased by one for each
     * load-more.
     */
    private int pageNo;
    /**
     * Adapter's rows; a full reload replaces this with the response's list object, passed on to
     * the adapter in setData so appends appear directly.
     */
    private List<MyApplyBean.ResultBean.ListBean> list;
    private MyApplyAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are set by hand since initData and initClick attach listeners before
        // ButterKnife.bind runs.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_all, null);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        mMultipleStatusView = rootView.findViewById(R.id.multiple_status_view);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        list = new ArrayList<>();

        initData();
        initClick();
        // Binding sets these fields again; the Unbinder it returns is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initClick() {
        // Retry reloads from page 1.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            pageNo = 1;
            getData(true);
        });
    }

    private void initData() {
        pageNo = 1;
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // The old rows are cleared and the adapter notified before page 1 is requested;
            // adapter is null until a page with rows has loaded.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getData(true);
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more fetches the next page to append, e.g. page 2 after the first load.
            pageNo++;
            getData(false);
        });
    }

    private void getData(boolean isSetData) {
        Retrofit retrofit = RetrofitUtils.getRetrofit(getActivity());
        HomePageApiService apiService = retrofit.create(HomePageApiService.class);
        // 20 rows per page; the MineExtra constant decides which applications this tab lists, and
        // the cached token is sent with it.
        Call<MyApplyBean> call = apiService.getMyAoolyList(pageNo, 20, MineExtra.MY_APPLY_UNFITNESS, ACacheUtils.getToken());
        call.enqueue(new InossemRetrofitCallback<MyApplyBean>(getActivity()) {

            @Override
            public void onSuccess(Response<MyApplyBean> response) {
                // A null status view means ButterKnife has unbound the destroyed view, so the late
                // response is ignored.
                if (mMultipleStatusView == null) {
                    return;
                }
                // A full reload adopts the response's list; load-more adds to the list the adapter
                // already wraps.
                if (isSetData) {
                    list = response.body().getResult().getList();
                } else {
                    list.addAll(response.body().getResult().getList());
                    adapter.notifyDataSetChanged();
                }

                if (list.isEmpty()) {
                    mMultipleStatusView.showEmpty();
                } else {
                    mMultipleStatusView.showContent();
                    // Load-more is closed once the rows held equal the server's total, e.g. a
                    // total of 60 closes after page 3.
                    if (list.size() == response.body().getResult().getCount()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Only full reloads build an adapter, so it always wraps the freshly assigned
                    // list.
                    if (isSetData) {
                        setData();
                    }

                }
                stopRefresh(true);
            }

            @Override
            public void onFail(String message) {
                if (mMultipleStatusView == null) {
                    return;
                }
                // Error state; its retry listener reloads the first page.
                mMultipleStatusView.showError();
                stopRefresh(false);
            }
        });
    }

    /**
     * Finishes both refresh and load-more since the caller does not know which is running, passing
     * success or failure.
     */
    private void stopRefresh(boolean isResult) {
        refreshLayout.finishRefresh(isResult);
        refreshLayout.finishLoadMore(isResult);
    }

    private void setData() {
        // The adapter keeps this list reference, which later load-more appends modify.
        adapter = new MyApplyAdapter(getContext(), list);
        adapter.openLoadAnimation(1);
        adapter.setNotDoAnimationCount(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Whenever the base class reports this tab visible, the list reloads from page 1.
            pageNo = 1;
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields that the response callbacks check.
        unbinder.unbind();
    }
}
