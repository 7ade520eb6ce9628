/*
 * Shows a paged, pull-to-refresh list of work orders fetched through
 * NewHomeApiService.IStartOrIApprove for the list kind given in the type argument. init builds an
 * adapter over the shared mList and wires refresh, load-more, item clicks and retry, and each of
 * these paths ends in getData, which requests page currPage with 20 items and merges the result
 * into mList. Every resume resets to page 1 and reloads. A successful response switches the status
 * view between empty and content and tells the refresh layout whether more pages remain, and
 * tapping a row opens a detail screen chosen by its work order type.
 */
package com.example.inossem.publicExperts.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.homePage.MyReviewDetailProjectActivity;
import com.example.inossem.publicExperts.activity.homePage.MyReviewDetailWorkTimeActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.homePage.IStartOrIApproveResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IReviewFragment extends BaseFragmentX {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<IStartOrIApproveResult.DataBean.ListBean, BaseViewHolder> adapter;

    /**
     * Bundle key for the list kind; it is also reused as the intent extra key when a work-hour
     * detail is opened.
     */
    public static final String KEY_type = "type";
    /**
     * Stays -1 until init reads the argument; it is sent to the API as a string, and a value of 1
     * marks expense details as opened for approval.
     */
    int type = -1;
    /**
     * 1-based page number sent to the API; resume, refresh and retry reset it to 1, and load-more
     * increments it.
     */
    int currPage = -1;

    /**
     * Backing list shared with the adapter; it is changed in place, so each change needs
     * notifyDataSetChanged before it shows on screen.
     */
    private List<IStartOrIApproveResult.DataBean.ListBean> mList = new ArrayList<>();

    public static IReviewFragment newInstance(int type) {

        Bundle args = new Bundle();
        IReviewFragment fragment = new IReviewFragment();
        args.putInt(KEY_type, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View setLayout(LayoutInflater inflater) {
        // Inflated without a parent, so no container layout params are applied to the root view.
        return inflater.inflate(R.layout.fragment_ireview, null);
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        type = arguments.getInt(KEY_type);

        // Labels are indexed by each row's numeric status, so the array needs an entry for every
        // status value the server sends.
        String[] statusStrs = getResources().getStringArray(R.array.my_working_hours_status);
        adapter = new BaseQuickAdapter<IStartOrIApproveResult.DataBean.ListBean, BaseViewHolder>(R.layout.item_i_start, mList) {
            @Override
            protected void convert(BaseViewHolder helper, IStartOrIApproveResult.DataBean.ListBean data) {
                String title;
                // Type "0" is a project application, "1" a work-hour order, and any other value is
                // shown as an expense claim; each chooses its own title format and its two detail
                // lines.
                if ("0".equals(data.getWorkOrderType())) {
                    title = String.format(getResources().getString(R.string.sb_apply4project), data.getApplyUserName(), data.getProjectName());
                    helper.setText(R.id.tv1, getResources().getString(R.string.work_time_code) + data.getTimeCode());
                    helper.setText(R.id.tv2, getResources().getString(R.string.fee_code) + data.getReimburseCode());
                } else if ("1".equals(data.getWorkOrderType())) {
                    title = String.format(getResources().getString(R.string.sbs_workhour), data.getApplyUserName());
                    helper.setText(R.id.tv1, getResources().getString(R.string.project_) + data.getProjectName());
                    helper.setText(R.id.tv2, getResources().getString(R.string.total_workhour_) + data.getTotalHours());
                } else {
                    title = String.format(getResources().getString(R.string.sbs_reimburse), data.getApplyUserName());
                    helper.setText(R.id.tv1, getResources().getString(R.string.project_) + data.getProjectName());
                    helper.setText(R.id.tv2, getResources().getString(R.string.total_fee_) + data.getTotalAmount());
                }
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_time, data.getSubmitTime() == null ? "" : data.getSubmitTime());
                // An empty or null status counts as 0; a non-numeric value makes parseInt throw
                // NumberFormatException.
                int status = Integer.parseInt(TextUtils.isEmpty(data.getStatus()) ? "0" : data.getStatus());
                // The label text comes from the local array at the status index, but stays blank
                // whenever the server sent no status name; for example status "2" with a name
                // present shows statusStrs[2].
                helper.setText(R.id.tv_state, data.getStatusName() == null ? "" : statusStrs[status]);
                // Statuses 0 and 1 are orange, 2 is blue, and 3 and 4 are red; any other value
                // keeps whatever color the recycled row view last had.
                switch (status) {
                    case 0:
                    case 1:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.orange));
                        break;
                    case 2:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_blue));
                        break;
                    case 3:
                    case 4:
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_red));
                        break;
                    default:
                        break;
                }
                // The unread dot shows only when the read flag is exactly "0"; both branches set
                // visibility because row views are recycled.
                if(!TextUtils.isEmpty(data.getNotificationIsRead()) && data.getNotificationIsRead().equals("0")){
                    helper.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.tv_dot).setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Converts 10dp to pixels for the screen density, e.g. 20 px at density 2.0, and the
        // result is truncated to int as the top gap above each row.
        float l = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getContext().getResources().getDisplayMetrics());
        // Keeps a second spacing decoration from being stacked if init runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = (int) l;
                }
            });
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the fetch, and because getData runs in
                // non-refresh mode the new rows are appended.
                currPage++;
                getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn at once, so old rows disappear while page 1
                // reloads.
                mList.clear();
                adapter.notifyDataSetChanged();
                currPage = 1;
                getData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row type picks the target: "0" opens the project detail with no extras, "1"
                // the work-hour detail, "2" the expense screen, and any other type opens nothing.
                if ("0".equals(mList.get(position).getWorkOrderType())) {
                    // 项目申请
                    Intent intent = new Intent(getContext(), MyReviewDetailProjectActivity.class);
                    startActivity(intent);
                } else if ("1".equals(mList.get(position).getWorkOrderType())) {
                    // 工时
                    Intent intent = new Intent(getContext(), MyReviewDetailWorkTimeActivity.class);
                    intent.putExtra(MineExtra.REIMBURSEMENT_ID, "" + mList.get(position).getWorkOrderNumber());
                    // The whole row bean is passed through the cast to Serializable, which throws
                    // ClassCastException if ListBean does not implement it.
                    intent.putExtra(MineExtra.NEWS_BEAN, (Serializable) mList.get(position));
                    intent.putExtra(KEY_type, type);
                    startActivity(intent);
                } else if ("2".equals(mList.get(position).getWorkOrderType())) {
                    // 费用
                    Intent intent = new Intent(getContext(), ReimbursementSelectProjectActivity.class);
                    intent.putExtra(MineExtra.REIMBURSEMENT_ID, "" + mList.get(position).getWorkOrderNumber());
                    intent.putExtra(MineExtra.NEWS_BEAN, (Serializable) mList.get(position));
                    // Only list type 1 opens the expense screen in approval mode.
                    if (type == 1) {
                        intent.putExtra("approve", true);
                    }
                    // 报销单状态
                    String status = mList.get(position).getStatus();
                    // Status 0 to 4 maps to draft, pending, passed, not through and invalid; any
                    // other status skips startActivity, so the tap does nothing.
                    switch (Integer.parseInt(TextUtils.isEmpty(status) ? "0" : status)) {
                        case 0:
                            intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra(MineExtra.STATUS, MineExtra.PENDING);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.putExtra(MineExtra.STATUS, MineExtra.ALREADY_PASSED);
                            startActivity(intent);
                            break;
                        case 3:
                            intent.putExtra(MineExtra.STATUS, MineExtra.NOT_THROUGH);
                            startActivity(intent);
                            break;
                        case 4:
                            intent.putExtra(MineExtra.STATUS, MineExtra.INVALID);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 1 and leaves redrawing the adapter to getData once the
                // response arrives.
                mList.clear();
                currPage = 1;
                getData(true);
            }
        });
    }

    @Override
    protected void loadDataOnResume() {
        // Because this runs on every resume, coming back from a detail screen reloads page 1 and
        // replaces the list.
        currPage = 1;
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        Retrofit retrofit = RetrofitUtils.getRetrofit(getContext());
        NewHomeApiService api = retrofit.create(NewHomeApiService.class);
        // Type, page and the fixed page size of 20 are all sent as strings.
        Call<IStartOrIApproveResult> call = api.IStartOrIApprove(type + "", currPage + "", "20");
        call.enqueue(new InossemRetrofitCallback<IStartOrIApproveResult>(getActivity()) {
            @Override
            public void onSuccess(Response<IStartOrIApproveResult> response) {
                IStartOrIApproveResult.DataBean dataBean = response.body().getData();
                // A missing data block shows the empty state and leaves mList and the adapter
                // untouched.
                if (dataBean == null) {
                    multipleStatusView.showEmpty();
                } else {
                    List<IStartOrIApproveResult.DataBean.ListBean> list = dataBean.getList();
                    // A refresh replaces the list, while load-more appends the new page to the
                    // rows already held.
                    if (isRefresh) {
                        mList.clear();
                    }
                    if (list != null) {
                        mList.addAll(list);
                    }
                    if (mList.isEmpty()) {
                        multipleStatusView.showEmpty();
                    } else {
                        multipleStatusView.showContent();
                        // Load-more is switched off once the rows held equal the server's total;
                        // e.g. with a total of 45, page 3 brings the list to 20+20+5 and stops it.
                        if (mList.size() == response.body().getData().getTotalCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Both the refresh and the load-more indicators are finished, since either one may
                // have started this request.
                stopRefresh(true);
            }

            @Override
            public void onFail(String errorMsg) {
                // On any failure the error view is shown, and its retry button restarts from page
                // 1.
                multipleStatusView.showError();
                stopRefresh(false);
            }
        });
    }

    private void stopRefresh(boolean isSuccess) {
        refreshLayout.finishRefresh(isSuccess);
        refreshLayout.finishLoadMore(isSuccess);
    }
}
