/*
 * Shows the user's messages as a paged list, fetched 20 at a time from getMyMsg, with
 * pull-to-refresh, load-more, swipe-to-delete and tap-to-open detail screens. getData fetches one
 * page and either replaces or extends the shared list. setData then rebuilds the adapter while
 * keeping the scroll position. While flag is false, a successful load also schedules a call one
 * second later that sends the ids of every loaded message to updateMsgState; when that call
 * succeeds, page 1 is loaded again. The listeners are set in initView before initData starts the
 * first load.
 */
package com.example.inossem.publicExperts.activity.notice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectDetailActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.activity.notice.extra.NoticeExtra;
import com.example.inossem.publicExperts.adapter.notice.NoticeAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.MyMsgListResult;
import com.example.inossem.publicExperts.fragment.homePage.NoticeFragment;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NoticeActivity extends BaseTitleActivity {

    /**
     * Page numbers start at 1; a failed load-more decrements this again, so the next attempt asks
     * for the same page.
     */
    private int pageNo = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Loaded messages in display order. A refresh replaces the reference with the response's own
     * list, load-more appends to it, and a delete removes by adapter position.
     */
    private List<MyMsgListResult.DataBean.ListBean> list = new ArrayList<>();
    private NoticeAdapter adapter;

    @Override
    public int initLayout() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.notice), R.color.black);
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clear and notify before fetching so the old rows disappear while page 1 loads.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNo = 1;
            getData(true);
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advance first so getData requests the next page; onFail undoes this for non-refresh
            // loads.
            pageNo++;
            getData(false);
        });
    }

    @Override
    public void initData() {
        // Reset so the first successful setData schedules the mark-as-read request.
        flag = false;
        // The adapter is still null here; setData installs the real one after the first response
        // arrives.
        recyclerView.setAdapter(adapter);
        getData(true);
    }

    @Override
    public void initClick() {
        //重试
        setOnStatusViewClickListener(() -> getData(true));
        setOnLeftImageClickListener(v -> finish());
    }

    private void getData(boolean isRefresh) {
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).getMyMsg(pageNo, 20)
                .enqueue(new InossemRetrofitCallback<MyMsgListResult>(mActivity) {
            @Override
            public void onSuccess(Response<MyMsgListResult> response) {
                // The response can arrive after the activity starts closing, so its views are left
                // alone.
                if (isFinishing()) {
                    return;
                }
                mMultipleStatusView.showContent();
                if (isRefresh) {
                    // On refresh the response's list becomes the field itself; any rows loaded
                    // before are dropped.
                    list = response.body().getData().getList();
                } else {
                    list.addAll(response.body().getData().getList());
                }
                if (list.isEmpty()) {
                    mMultipleStatusView.showEmpty();
                } else {
                    mMultipleStatusView.showContent();
                    // Stops load-more once every message is loaded. For example, with totalCount
                    // 45 the sizes after each page are 20, 40, 45, so the third page triggers
                    // this. A page that pushes the size past the total never matches.
                    if (list.size() == response.body().getData().getTotalCount()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    setData();
                }
                // Ends both indicators, because either a refresh or a load-more may have started
                // this request.
                stopRefresh(true);
            }

            @Override
            public void onFail(String error) {
                // Undo the page advance before the finishing check, so pageNo stays consistent
                // even if the activity is closing.
                if (!isRefresh) {
                    pageNo--;
                }
                if (isFinishing()) {
                    return;
                }
                mMultipleStatusView.showError();
                stopRefresh(false);
            }
        });
    }


    /**
     * Calling both finish methods is harmless for whichever indicator was not running, so callers
     * don't need to track which one started.
     */
    private void stopRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
        refreshLayout.finishLoadMore(success);
    }

    /**
     * position is the adapter index captured when the delete was confirmed. On success the row is
     * removed from list and the adapter is told, without reloading. On failure the server's error
     * text is shown as a toast.
     */
    private void delete(String id, int position) {
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).deleteMsg(id)
                .enqueue(new InossemRetrofitCallback<BaseBean>(mActivity) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                if (isFinishing()) {
                    return;
                }
                list.remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onFail(String error) {
                showToast(error);
            }
        });
    }

    /**
     * id is the comma-joined string built by takeRedNumber. On success, page 1 is reloaded as a
     * refresh so the list shows the updated state. On failure nothing happens.
     */
    private void upDate(String id) {
        RetrofitUtils.getRetrofit(mActivity).create(NewHomeApiService.class).updateMsgState(id)
                .enqueue(new InossemRetrofitCallback<BaseBean>(mActivity) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                if (isFinishing()) {
                    return;
                }
                pageNo = 1;
                getData(true);
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * Joins the ids of all loaded messages with commas and no trailing separator. For example, ids
     * a, b, c give "a,b,c". An empty list gives an empty string, which the caller skips.
     */
    private String takeRedNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getId());
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    /**
     * Builds a new adapter and layout manager on every load. It saves the old manager's state
     * first and restores it into the new one, so appending a page doesn't jump back to the top.
     */
    private void setData() {
        Parcelable scrollState = recyclerView.getLayoutManager() != null
                ? recyclerView.getLayoutManager().onSaveInstanceState() : null;
        adapter = new NoticeAdapter(mActivity, list);
        // The listener type is the one nested in NoticeFragment, not the OnDelListener declared in
        // this class.
        adapter.setOnDeleteClickListener(new NoticeFragment.OnDelListener() {
            @Override
            public void OnDelClickListener(final int position) {
                DialogUtils.getConfirmDialog(mActivity, getResources().getString(R.string.sure_delete),
                        new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        // The id is read from list when the user confirms, using the position from
                        // when the dialog opened.
                        delete(list.get(position).getId(), position);
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {
                        // Cancelling closes whichever row SwipeMenuLayout reports as open, so the
                        // swiped delete button slides back.
                        SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                        if (viewCache != null) {
                            viewCache.smoothClose();
                        }
                    }
                }).show();
            }

            @Override
            public void OnItemClickListener(int position, String typeId, String contentId) {
                clickItem(mActivity, typeId, contentId);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        if (scrollState != null) {
            manager.onRestoreInstanceState(scrollState);
        }
        // flag only becomes true inside the delayed runnable, so loads that finish within that
        // second can post more runnables.
        if (!flag) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    String id = takeRedNumber();
                    if (!TextUtils.isEmpty(id)) {
                        // Skipped when the list is empty, because takeRedNumber then returns an
                        // empty string.
                        upDate(id);
                    }
                    flag = true;
                }
            }, 1000);
        }
    }

    /**
     * False until the first delayed mark-as-read runnable has run; initData resets it.
     */
    private boolean flag;

    /**
     * Every intent carries HIDE_BOTTOM_BUTTON set to true. The four work-hour types open the
     * work-hour screen and the four reimbursement types open the reimbursement screen, each with a
     * matching status. JOIN_PROJECT opens the project detail with contentId as the project id.
     * SALARY_CARD, COMPANY_NOTICE and any unmatched type start nothing.
     */
    private void clickItem(Context context, String typeId, String contentId) {

        Intent intent = new Intent();
        intent.putExtra(MineExtra.HIDE_BOTTOM_BUTTON, true);

        if (typeId.equals(NoticeExtra.WORKER_HOURS_PASS)) {//工时审批通过
            toWorkHourDetailActivity(context, intent, contentId, MineExtra.ALREADY_PASSED);

        } else if (typeId.equals(NoticeExtra.WORKER_HOURS_NO_PASS)) {//工时审批拒绝
            toWorkHourDetailActivity(context, intent, contentId, MineExtra.NOT_THROUGH);

        } else if (typeId.equals(NoticeExtra.WORKER_HOURS_2APPROVE)) {//工时待审批
            toWorkHourDetailActivity(context, intent, contentId, MineExtra.PENDING);

        } else if (typeId.equals(NoticeExtra.WORKER_HOURS_INVALID)) {//工时已作废
            toWorkHourDetailActivity(context, intent, contentId, MineExtra.INVALID);

        } else if (typeId.equals(NoticeExtra.REIMBURESMENT_PASS)) {//报销审批通过
            toReimbursementDetailActivity(context, intent, contentId, MineExtra.ALREADY_PASSED);

        } else if (typeId.equals(NoticeExtra.REIMBURESMENT_NO_PASS)) {//报销审批拒绝
            toReimbursementDetailActivity(context, intent, contentId, MineExtra.NOT_THROUGH);

        } else if (typeId.equals(NoticeExtra.REIMBURESMENT_2APPROVE)) {
            //报销待审批
            toReimbursementDetailActivity(context, intent, contentId, MineExtra.PENDING);

        } else if (typeId.equals(NoticeExtra.REIMBURESMENT_INVALID)) {
            //报销已作废
            toReimbursementDetailActivity(context, intent, contentId, MineExtra.INVALID);

        } else if (typeId.equals(NoticeExtra.JOIN_PROJECT)) {
            //加入项目
            intent.setClass(context, MyProjectDetailActivity.class);
            intent.putExtra(MineExtra.PROJECT_ID, contentId);
            // NEW_TASK lets a context that isn't an activity start this, and CLEAR_TOP reuses an
            // existing instance lower in the stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else if (typeId.equals(NoticeExtra.SALARY_CARD)) {
            //工资卡变更
        } else if (typeId.equals(NoticeExtra.COMPANY_NOTICE)) {
            //公司通知
        }
    }

    /**
     * Row callbacks: a delete tap by position, and an item tap with the message's type id and
     * content id.
     */
    public interface OnDelListener {
        void OnDelClickListener(int position);

        void OnItemClickListener(int position, String typeId, String contentId);
    }

    /**
     * The content id is sent under REIMBURSEMENT_ID, the same key the reimbursement screen uses.
     */
    private void toWorkHourDetailActivity(Context context, Intent intent, String contentId, String status) {
        intent.setClass(context, SubmitWorkingHoursActivityNew.class);
        intent.putExtra(MineExtra.REIMBURSEMENT_ID, contentId);
        //不同状态详情界面不同
        intent.putExtra(MineExtra.STATUS, status);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void toReimbursementDetailActivity(Context context, Intent intent, String contentId, String status) {
        intent.setClass(context, ReimbursementSelectProjectActivity.class);
        intent.putExtra(MineExtra.REIMBURSEMENT_ID, contentId);
        //不同状态详情界面不同
        intent.putExtra(MineExtra.STATUS, status);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
