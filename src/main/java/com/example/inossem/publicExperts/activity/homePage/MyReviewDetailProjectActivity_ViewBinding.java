/*
 * Binds MyReviewDetailProjectActivity's view fields and its two button click handlers against a
 * view tree, which defaults to the window's decor view, and undoes this in unbind. Each required
 * lookup throws if the id is missing or the view has another type, naming the field in the
 * message. Both buttons call onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * drops further clicks until the main looper re-enables them. The button views are kept in their
 * own fields so unbind can remove their listeners after the target's fields are nulled.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class MyReviewDetailProjectActivity_ViewBinding implements Unbinder {
  private MyReviewDetailProjectActivity target;

  /**
   * The target's btnReject is nulled in unbind before the listener is removed, so this separate
   * reference is what unbind uses to reach the view.
   */
  private View rejectClickView;

  private View agreeClickView;

  @UiThread
  public MyReviewDetailProjectActivity_ViewBinding(MyReviewDetailProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up.
   */
  @UiThread
  public MyReviewDetailProjectActivity_ViewBinding(MyReviewDetailProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tvKey1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tv_key2, "field 'tvKey2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvKey3 = Utils.findRequiredViewAsType(source, R.id.tv_key3, "field 'tvKey3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvKey4 = Utils.findRequiredViewAsType(source, R.id.tv_key4, "field 'tvKey4'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.tvKey5 = Utils.findRequiredViewAsType(source, R.id.tv_key5, "field 'tvKey5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // The untyped view is kept because it serves both the field cast and the listener; the
    // description names both, so a missing button reports the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    rejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeClickView = view;
    // Same wiring as reject; both buttons share onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.recyclerViewReviewers = Utils.findRequiredViewAsType(source, R.id.recyclerView_reviewers, "field 'recyclerViewReviewers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyReviewDetailProjectActivity target = this.target;
    // A second call throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectTitle = null;
    target.tvState = null;
    target.tvKey1 = null;
    target.tvValue1 = null;
    target.tvKey2 = null;
    target.tvValue2 = null;
    target.tvKey3 = null;
    target.tvValue3 = null;
    target.tvKey4 = null;
    target.tvValue4 = null;
    target.tvKey5 = null;
    target.tvValue5 = null;
    target.tvDes = null;
    target.multipleStatusView = null;
    target.btnReject = null;
    target.btnAgree = null;
    target.llBtns = null;
    target.recyclerViewReviewers = null;

    // The listeners capture target, so removing them cuts the views' last link to the activity
    // once the bindings are cleared.
    rejectClickView.setOnClickListener(null);
    rejectClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
  }
}
