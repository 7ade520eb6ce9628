/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, deletes a message
 * after a confirm dialog, opens a detail screen chosen by the message's type code, and marks the
 * loaded messages read three seconds after they appear. getData fetches page pageNo, 20 per page,
 * into mList; setData then builds or notifies the NoticeAdapter and posts a delayed message to
 * handler. handler joins every loaded id with takeRedNumber and passes the result to upDate, which
 * on success flags each item read. onDestroyView removes pending handler messages, cancels the
 * last list request and unbinds the views.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.homePage.SalaryDetailActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectDetailActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.activity.notice.extra.NoticeExtra;
import com.example.inossem.publicExperts.adapter.notice.NoticeAdapter;
import com.example.inossem.publicExperts.api.NewHomeApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.homePage.MyMsgListResult;
import com.example.inossem.publicExperts.fragment.BaseLazyFragment;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeFragment extends BaseLazyFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * Each getData call overwrites this, so only the latest list request can be cancelled in
   * onDestroyView.
   */
  private Call<MyMsgListResult> callGetData;
  /**
   * Backing list for the adapter; every change to it here is followed by a notify call on adapter.
   */
  private List<MyMsgListResult.DataBean.ListBean> mList = new ArrayList<>();
  private NoticeAdapter adapter;
  Unbinder unbinder;
  /**
   * 1-based page index: refresh resets it to 1, load-more raises it before requesting, and a
   * failed load-more lowers it back.
   */
  private int pageNo = 1;
  private boolean flag;
  public MultipleStatusView mMultipleStatusView;

  public static NoticeFragment newInstance() {
    return new NoticeFragment();
  }

  @Override
  protected void initView(View root) {
    unbinder = ButterKnife.bind(this, root);
    mMultipleStatusView = root.findViewById(R.id.multiple_status_view);
    refreshLayout.setOnRefreshListener(refreshlayout -> {
      // Clearing and notifying before the request keeps the adapter in step with the now-empty
      // list while page 1 loads.
      mList.clear();
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
      pageNo = 1;
      getData(true);
    });
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      // Raised before the request; onFail lowers it again so the next attempt asks for the same
      // page.
      pageNo++;
      getData(false);
    });
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_notice, null);
    return view;
  }

  @Override
  protected void setListener() {

  }

  @Override
  public void setDataOnResume() {
    // Every resume reloads page 1 and replaces the list, so items added by load-more are dropped.
    pageNo = 1;
    getData(true);
  }

  @Override
  public void onClick(View v) {

  }

  /**
   * refresh true replaces mList with the returned page; false appends the page to what is already
   * loaded.
   */
  private void getData(final boolean refresh) {
    callGetData = RetrofitUtils.getRetrofit(getActivity()).create(NewHomeApiService.class).
        getMyMsg(pageNo, 20);
    callGetData.enqueue(new InossemRetrofitCallback<MyMsgListResult>(getActivity()) {
      @Override
      public void onSuccess(Response<MyMsgListResult> response) {
        mMultipleStatusView.showContent();
        if (refresh) {
          mList.clear();
          mList.addAll(response.body().getData().getList());
        } else {
          mList.addAll(response.body().getData().getList());
        }
        // An empty result shows the empty view; the adapter is notified first so it does not keep
        // stale rows.
        if (mList.isEmpty()) {
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
          mMultipleStatusView.showEmpty();
        } else {
          mMultipleStatusView.showContent();
          // Load-more ends when the loaded count equals the server's totalCount: with totalCount
          // 45, pages of 20, 20 and 5 give 20, 40 and then 45, and only the third matches.
          if (mList.size() == response.body().getData().getTotalCount()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
          }
          setData();
        }
        // Ends both the refresh and the load-more indicator, whichever one started this request.
        stopRefresh(true);
      }

      @Override
      public void onFail(String message) {
        if (getView() == null) {
          return;
        }
        // A failed refresh shows the error state; a failed load-more keeps the loaded list and
        // rolls pageNo back.
        if (refresh) {
          mMultipleStatusView.showError();
        } else {
          pageNo--;
        }
        stopRefresh(false);
      }
    });
  }

  /**
   * The adapter is built once per view and notified on later loads. Each call also schedules
   * another read-state update 3000 ms later.
   */
  private void setData() {
    // The adapter is reused only while the current recyclerView still holds it; a recreated view
    // brings a fresh recyclerView, so a new adapter is made over the same mList.
    if (adapter != null && recyclerView.getAdapter() == adapter) {
      adapter.notifyDataSetChanged();
      handler.sendEmptyMessageDelayed(0, 3000);
      return;
    }
    adapter = new NoticeAdapter(getActivity(), mList);
    adapter.setOnDeleteClickListener(new OnDelListener() {
      @Override
      public void OnDelClickListener(int position) {
        DialogUtils.getConfirmDialog(getActivity(), getResources().getString(R.string.sure_delete), new DialogUtils
            .OnSureDialogListener() {
          @Override
          public void onSure(Dialog dialog) {
            // position is the tapped row's index, used both to read the id from mList and later to
            // remove that row.
            delete(mList.get(position).getId(), position);
          }

          @Override
          public void onCnacel(Dialog dialog) {
            // On cancel, the swipe menu left open, if any, is closed so the row returns to its
            // normal state.
            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
            if (null != viewCache) {
              viewCache.smoothClose();
            }
          }
        }).show();
      }

      @Override
      public void OnItemClickListener(int position, String typeCode, String id) {
        clickItem(getActivity(), typeCode, id);
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // mark the shown messages as read after a delay
    handler.sendEmptyMessageDelayed(0, 3000);

  }

  /**
   * 删除
   */
  private void delete(String msgId, final int position) {
    // The row is removed only after the server confirms, at the position captured when the dialog
    // was confirmed.
    RetrofitUtils.getRetrofit(getActivity()).create(NewHomeApiService.class).
        deleteMsg(msgId).enqueue(new InossemRetrofitCallback<BaseBean>(getActivity()) {
      @Override
      public void onSuccess(Response<BaseBean> response) {
        mList.remove(position);
        adapter.notifyItemRemoved(position);
      }

      @Override
      public void onFail(String message) {
        showToast(message);
      }
    });
  }

  /**
   * Callbacks from NoticeAdapter rows: a delete tap, or an item tap carrying the message's type
   * code and id.
   */
  public interface OnDelListener {
    void OnDelClickListener(int position);

    void OnItemClickListener(int position, String typeCode, String id);
  }

  /**
   * 修改消息状态为已读
   */
  private void upDate(String msgIds) {
    // msgIds is the comma-joined string from takeRedNumber. On success every item now in mList is
    // set to "1" locally and the list is redrawn, with no reload from the server.
    RetrofitUtils.getRetrofit(getActivity()).create(NewHomeApiService.class).
        updateMsgState(msgIds).enqueue(new InossemRetrofitCallback<BaseBean>(getActivity()) {
      @Override
      public void onSuccess(Response<BaseBean> response) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
          mList.get(i).setIsRead("1");
        }
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onFail(String message) {
      }
    });
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removes pending read-state messages so upDate is not started after the view is gone.
    handler.removeCallbacksAndMessages(null);
    if (callGetData != null) {
      // Cancels the latest list request so its callback does not reach views that were destroyed.
      callGetData.cancel();
    }
    unbinder.unbind();
  }

  private void stopRefresh(boolean succ) {
    refreshLayout.finishRefresh(succ);
    refreshLayout.finishLoadMore(succ);
  }


  /**
   * typeCode must not be null, since equals is called on it. Every screen opened here gets
   * HIDE_BOTTOM_BUTTON true; COMPANY_NOTICE and unknown codes open nothing.
   */
  private void clickItem(Context mContext, String typeCode, String id) {
    Intent intent = new Intent();
    intent.putExtra(MineExtra.HIDE_BOTTOM_BUTTON, true);
    if (typeCode.equals(NoticeExtra.WORKER_HOURS_PASS)) {
      toWorkHourDetailActivity(mContext, intent, id, MineExtra.ALREADY_PASSED);
    } else if (typeCode.equals(NoticeExtra.WORKER_HOURS_NO_PASS)) {
      toWorkHourDetailActivity(mContext, intent, id, MineExtra.NOT_THROUGH);
    } else if (typeCode.equals(NoticeExtra.WORKER_HOURS_2APPROVE)) {
      toWorkHourDetailActivity(mContext, intent, id, MineExtra.PENDING);
    } else if (typeCode.equals(NoticeExtra.WORKER_HOURS_INVALID)) {
      toWorkHourDetailActivity(mContext, intent, id, MineExtra.INVALID);
    } else if (typeCode.equals(NoticeExtra.REIMBURESMENT_PASS)) {
      toReimbursementDetailActivity(mContext, intent, id, MineExtra.ALREADY_PASSED);
    } else if (typeCode.equals(NoticeExtra.REIMBURESMENT_NO_PASS)) {
      toReimbursementDetailActivity(mContext, intent, id, MineExtra.NOT_THROUGH);
    } else if (typeCode.equals(NoticeExtra.REIMBURESMENT_2APPROVE)) {
      toReimbursementDetailActivity(mContext, intent, id, MineExtra.PENDING);
    } else if (typeCode.equals(NoticeExtra.REIMBURESMENT_INVALID)) {
      toReimbursementDetailActivity(mContext, intent, id, MineExtra.INVALID);
    } else if (typeCode.equals(NoticeExtra.JOIN_PROJECT)) {
      intent.setClass(mContext, MyProjectDetailActivity.class);
      intent.putExtra(MineExtra.PROJECT_ID, id);
      mContext.startActivity(intent);
    } else if (typeCode.equals(NoticeExtra.SALARY_CARD)) {
      intent.setClass(mContext, SalaryDetailActivity.class);
      intent.putExtra("month", id);
      mContext.startActivity(intent);
    } else if (typeCode.equals(NoticeExtra.COMPANY_NOTICE)) {
      return;
    }
  }


  private void toWorkHourDetailActivity(Context mContext, Intent intent, String id, String status) {
    intent.setClass(getContext(), SubmitWorkingHoursActivityNew.class);
    intent.putExtra(MineExtra.REIMBURSEMENT_ID, id);
    intent.putExtra(MineExtra.STATUS, status);
    mContext.startActivity(intent);
  }

  private void toReimbursementDetailActivity(Context mContext, Intent intent, String id, String status) {
    intent.setClass(mContext, ReimbursementSelectProjectActivity.class);
    intent.putExtra(MineExtra.REIMBURSEMENT_ID, id);
    intent.putExtra(MineExtra.STATUS, status);
    mContext.startActivity(intent);
  }


  /**
   * Tied to the main looper, so upDate and the reads of mList run on the UI thread; the message's
   * what value is not checked.
   */
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // An empty list gives an empty string, and then no request is sent.
      String ids = takeRedNumber();
      if (!TextUtils.isEmpty(ids)) {
        upDate(ids);
      }
    }
  };

  /**
   * Joins the id of every loaded message with commas and no trailing comma: ids 7, 9 and 12 give
   * "7,9,12", one id gives "7", and an empty list gives "". Read and unread messages are both
   * included.
   */
  private String takeRedNumber() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < mList.size(); i++) {
      builder.append(mList.get(i).getId());
      if (i != mList.size() - 1) {
        builder.append(",");
      }
    }
    return builder.toString();
  }
}
