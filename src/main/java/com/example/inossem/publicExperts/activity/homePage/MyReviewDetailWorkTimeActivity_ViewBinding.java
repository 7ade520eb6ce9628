/*
 * Connects MyReviewDetailWorkTimeActivity's annotated view fields to the views found under a root
 * view. Clicks on the two month arrows and the agree and reject buttons are routed into
 * onViewClicked through debouncing listeners. Construction does all the lookups at once, and
 * unbind undoes them by nulling the fields and removing the four listeners, using the view
 * references kept for that purpose.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.calendarview.CalendarLayout;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

/**
 * Keeps the target plus the four clickable views, so unbind can detach their listeners after the
 * target's fields have been cleared.
 */
public class MyReviewDetailWorkTimeActivity_ViewBinding implements Unbinder {
  private MyReviewDetailWorkTimeActivity target;

  private View beforeLayoutView;
  private View afterLayoutView;
  private View btnRejectView;
  private View btnAgreeView;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public MyReviewDetailWorkTimeActivity_ViewBinding(MyReviewDetailWorkTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReviewDetailWorkTimeActivity_ViewBinding(MyReviewDetailWorkTimeActivity target,
      View source) {
    this.target = target;

    // Temporary holder reused for each view that needs both a field and a click listener.
    View view;
    // Each required lookup fails with an exception when the id is missing or the view has a
    // different type. The quoted text names the field in that message.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reasonLayout, "field 'reasonLayout'", LinearLayout.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tvKey1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tv_key2, "field 'tvKey2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // Clickable views are found first, then cast for the field, and the untyped reference is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.beforeLayout, "field 'beforeLayout' and method 'onViewClicked'");
    target.beforeLayout = Utils.castView(view, R.id.beforeLayout, "field 'beforeLayout'", RelativeLayout.class);
    beforeLayoutView = view;
    // The debouncing listener drops clicks that arrive while a previously accepted debounced click
    // is still pending, so a double tap on agree or reject starts ApproveActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterLayout, "field 'afterLayout' and method 'onViewClicked'");
    target.afterLayout = Utils.castView(view, R.id.afterLayout, "field 'afterLayout'", RelativeLayout.class);
    afterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.recyclerViewReviewers = Utils.findRequiredViewAsType(source, R.id.recyclerView_reviewers, "field 'recyclerViewReviewers'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReviewDetailWorkTimeActivity target = this.target;
    // A second unbind throws because target was nulled the first time. Nulling it before the
    // fields makes any later call fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.tvReason = null;
    target.reasonLayout = null;
    target.tvProjectTitle = null;
    target.tvState = null;
    target.tvKey1 = null;
    target.tvValue1 = null;
    target.tvKey2 = null;
    target.tvValue2 = null;
    target.total = null;
    target.hour = null;
    target.date = null;
    target.beforeLayout = null;
    target.afterLayout = null;
    target.rlTool = null;
    target.mCalendarView = null;
    target.calendarLayout = null;
    target.recyclerViewReviewers = null;
    target.multipleStatusView = null;
    target.btnReject = null;
    target.btnAgree = null;
    target.llBtns = null;

    // Listeners are removed through the stored views because the matching target fields are
    // already null at this point.
    beforeLayoutView.setOnClickListener(null);
    beforeLayoutView = null;
    afterLayoutView.setOnClickListener(null);
    afterLayoutView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
