/*
 * Shows the work orders the user started as a paged list, 20 rows per request, loaded from
 * NewHomeApiService.IStartOrIApprove with "0" as the first argument. initView builds the row
 * adapter, the spacing decoration and the refresh and load-more listeners. initData loads page 1,
 * and initClick wires the retry action and the item clicks that open a detail screen chosen by
 * work order type. getData and every listener share currPage and mList: the isLoadData flag
 * decides whether a successful response replaces or extends mList, and a failed load-more moves
 * currPage back one page.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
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

public class IStartActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * One-based page number sent to the server. Load-more raises it before the request, and
     * refresh and retry reset it to 1. A failed load-more lowers it again, so the same page is
     * requested on the next attempt.
     */
    int currPage = 1;
    /**
     * Backing list handed to the adapter by reference. Changing it and then calling
     * notifyDataSetChanged updates the screen, and item clicks index into it by adapter position.
     */
    private List<IStartOrIApproveResult.DataBean.ListBean> mList = new ArrayList<>();
    private BaseQuickAdapter<IStartOrIApproveResult.DataBean.ListBean, BaseViewHolder> adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_i_start;
    }

    @Override
    public void initView() {

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> IStartActivity.this.finish());
        setTitleText(getResources().getString(R.string.my_strart), R.color.black);
        // The status view is assigned here because getData and the status-click retry both call
        // it, so it must be set before initData runs the first request.
        mMultipleStatusView = (MultipleStatusView) findViewById(R.id.multiple_status_view);

        recyclerView.setHasFixedSize(true);
        // Read once and indexed by the numeric status of each row in convert.
        String[] statusStrs = getResources().getStringArray(R.array.my_working_hours_status);


        adapter = new BaseQuickAdapter<IStartOrIApproveResult.DataBean.ListBean, BaseViewHolder>(R.layout.item_i_start, mList) {
            @Override
            protected void convert(BaseViewHolder helper, IStartOrIApproveResult.DataBean.ListBean item) {
                String title = "";

                // Type "0" is a project, "1" is a work-hour sheet and any other value is rendered
                // as a reimbursement, although the click handler only opens a screen for "2".
                if ("0".equals(item.getWorkOrderType())) {
                    // The format string receives an empty first argument, so only the project name
                    // fills in.
                    title = String.format(getResources().getString(R.string.sb_apply4project), "", item.getProjectName());

                    helper.setText(R.id.tv1, getResources().getString(R.string.work_time_code) + item.getTimeCode());
                    helper.setText(R.id.tv2, getResources().getString(R.string.fee_code) + item.getReimburseCode());

                } else if ("1".equals(item.getWorkOrderType())) {
                    title = getResources().getString(R.string.work_hour_apply);
                    helper.setText(R.id.tv1, getResources().getString(R.string.project_) + item.getProjectName());
                    helper.setText(R.id.tv2, getResources().getString(R.string.total_workhour_) + item.getTotalHours());
                } else {
                    title = getResources().getString(R.string.reimburse_apply);
                    helper.setText(R.id.tv1, getResources().getString(R.string.project_) + item.getProjectName());
                    helper.setText(R.id.tv2, getResources().getString(R.string.total_fee_) + item.getTotalAmount());
                }

                helper.setText(R.id.tv_title, title);

                helper.setText(R.id.tv_time, item.getSubmitTime() == null ? "" : item.getSubmitTime());
                // A null or empty status is treated as "0", which the status comments below mark
                // as draft.
                int status = Integer.parseInt(TextUtils.isEmpty(item.getStatus()) ? "0" : item.getStatus());
                // The label is blank when the server sends no status name; otherwise the text
                // comes from the string array at the numeric status, not from the server's name.
                helper.setText(R.id.tv_state, item.getStatusName() == null ? "" : statusStrs[status]);

                // Statuses 0 and 1 are orange, 2 is blue, and 3 and 4 are red; no color is set for
                // other values.
                switch (status) {
                    case 0://草稿
                    case 1://待审批
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.orange));
                        break;
                    case 2:
                        //已通过
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_blue));
                        break;
                    case 3:
                    case 4:
                        //未通过/无效
                        helper.setTextColor(R.id.tv_state, getResources().getColor(R.color.base_red));
                        break;
                }

                // The unread dot shows only when the flag is exactly "0". Null, empty or any other
                // value hides it, and both branches set visibility because row views are reused.
                if (!TextUtils.isEmpty(item.getNotificationIsRead())) {

                    if (item.getNotificationIsRead().equals("0")) {
                        helper.getView(R.id.tv_dot).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_dot).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_dot).setVisibility(View.GONE);
                }
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Ten dp converted to pixels, so at a density of 3.0 each row gets a 30 px gap; the cast
        // below drops any fraction.
        final float offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        // Adds the decoration only when none is present, so the gap is not stacked twice on the
        // same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row, including the first, gets the gap above it.
                    outRect.top = (int) offsetPx;
                }
            });
        }


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request; onFail undoes this if the request
                // fails.
                currPage++;
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1. getData(true) clears mList on success
                // before adding the new page.
                currPage = 1;
                getData(true);
            }
        });


    }

    @Override
    public void initData() {
        // The first load uses replace mode, so mList holds only page 1.
        getData(true);
    }

    @Override
    public void initClick() {
        // Retry from the error or empty view clears the rows and reloads from page 1.
        setOnStatusViewClickListener(() -> {
            mList.clear();
            currPage = 1;
            getData(true);
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Project rows open the project detail screen with no extras.
                if ("0".equals(mList.get(position).getWorkOrderType())) {
                    //跳转到项目详情
                    Intent intent = new Intent(IStartActivity.this, IstartProjectActivity.class);
                    startActivity(intent);

                } else if ("1".equals(mList.get(position).getWorkOrderType())) {
                    //跳转到工时详情
                    Intent intent = new Intent(IStartActivity.this, SubmitWorkingHoursActivityNew.class);

                    // Passes the work order number and the whole row; the cast requires ListBean
                    // to be Serializable.
                    intent.putExtra(MineExtra.REIMBURSEMENT_ID, mList.get(position).getWorkOrderNumber());     //传递单号
                    intent.putExtra(MineExtra.NEWS_BEAN, (Serializable) mList.get(position));                 //传递数据

                    // Status maps to the STATUS extra as in the comments below; a status outside
                    // 0–4 matches no case, so no screen opens.
                    int type = Integer.parseInt(TextUtils.isEmpty(mList.get(position).getStatus()) ? "0" : mList.get(position).getStatus());
                    switch (type) {
                        //0代表草稿，1代表待审批，2代表已通过，3代表未通过，4代表失效
                        case 0:                        //草稿
                            intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);                   //类型：草稿
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 1:                        //待审批
                            intent.putExtra(MineExtra.STATUS, MineExtra.PENDING);                 //类型：待审批
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 2:                        //已通过
                            intent.putExtra(MineExtra.STATUS, MineExtra.ALREADY_PASSED);          //类型：已通过
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 3:                        //未通过
                            intent.putExtra(MineExtra.STATUS, MineExtra.NOT_THROUGH);          //类型：未通过
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 4:                        //失效
                            intent.putExtra(MineExtra.STATUS, MineExtra.INVALID);          //类型：失效
                            IStartActivity.this.startActivity(intent);
                            break;
                    }

                } else if ("2".equals(mList.get(position).getWorkOrderType())) {
                    //跳转到费用详情
                    Intent intent = new Intent(IStartActivity.this, ReimbursementSelectProjectActivity.class);

                    intent.putExtra(MineExtra.REIMBURSEMENT_ID, mList.get(position).getWorkOrderNumber());     //传递单号
                    intent.putExtra(MineExtra.NEWS_BEAN, (Serializable) mList.get(position));                 //传递数据

                    int type = Integer.parseInt(TextUtils.isEmpty(mList.get(position).getStatus()) ? "0" : mList.get(position).getStatus());
                    switch (type) {
                        //0代表草稿，1代表待审批，2代表已通过，3代表未通过，4代表失效
                        case 0:                        //草稿
                            intent.putExtra(MineExtra.STATUS, MineExtra.DRAFT);                   //类型：草稿
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 1:                        //待审批
                            intent.putExtra(MineExtra.STATUS, MineExtra.PENDING);                 //类型：待审批
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 2:                        //已通过
                            intent.putExtra(MineExtra.STATUS, MineExtra.ALREADY_PASSED);          //类型：已通过
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 3:                        //未通过
                            intent.putExtra(MineExtra.STATUS, MineExtra.NOT_THROUGH);          //类型：未通过
                            IStartActivity.this.startActivity(intent);
                            break;
                        case 4:                        //失效
                            intent.putExtra(MineExtra.STATUS, MineExtra.INVALID);          //类型：失效
                            IStartActivity.this.startActivity(intent);
                            break;
                    }
                }
            }
        });

    }


    /**
     * Builds the service on every call and asks for page currPage with 20 rows. When isLoadData is
     * true the response replaces mList, and when it is false the response is appended for
     * load-more.
     */
    private void getData(final boolean isLoadData) {
        NewHomeApiService apiService = RetrofitUtils.getRetrofit(this).create(NewHomeApiService.class);
        Call<IStartOrIApproveResult> istartcall = apiService.IStartOrIApprove("0", currPage + "", "20");
        istartcall.enqueue(new InossemRetrofitCallback<IStartOrIApproveResult>(mActivity) {
            @Override
            public void onSuccess(Response<IStartOrIApproveResult> response) {
                // Skips all view work once the activity is closing.
                if (isFinishing()) {
                    return;
                }

                IStartOrIApproveResult.DataBean bean = response.body().getData();
                // With no data object the empty view shows and mList and the adapter are left as
                // they were.
                if (bean == null) {
                    mMultipleStatusView.showEmpty();
                } else {
                    List<IStartOrIApproveResult.DataBean.ListBean> list = bean.getList();
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the old rows in mList.
                    if (isLoadData) {
                        mList.clear();
                    }
                    if (list != null) {
                        mList.addAll(list);
                    }
                    if (mList.isEmpty()) {
                        mMultipleStatusView.showEmpty();
                    } else {
                        mMultipleStatusView.showContent();
                        // Stops further load-more once the loaded count equals the server total;
                        // for example, pages of 20, 20 and 5 with a total of 45 end after page 3.
                        if (mList.size() == response.body().getData().getTotalCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Ends whichever indicator, refresh or load-more, is running.
                stopRefresh(true);
            }

            @Override
            public void onFail(String msg) {
                // Rolls back the page only for load-more; for example, if page 3 fails, currPage
                // returns to 2 and the next load-more asks for page 3 again. This runs before the
                // finishing check, so the counter stays consistent either way.
                if (!isLoadData) {
                    currPage--;
                }
                if (isFinishing()) {
                    return;
                }
                // The error view replaces the content even when earlier rows were loaded.
                mMultipleStatusView.showError();
                stopRefresh(false);

            }
        });
    }

    /**
     * Both finish calls are made because the caller does not track which gesture started the
     * request.
     */
    private void stopRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }

}
