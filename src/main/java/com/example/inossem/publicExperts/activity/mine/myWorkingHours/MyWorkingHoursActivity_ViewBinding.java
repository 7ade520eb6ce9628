/*
 * Binds MyWorkingHoursActivity's annotated fields to views found under a root view, and wires
 * click listeners that forward to the activity's onClick. The one-argument constructor uses the
 * activity window's decor view as the root. Each clickable view is also kept in its own field so
 * unbind can detach its listener. unbind nulls the activity's fields and those views, and a second
 * call throws IllegalStateException.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWorkingHoursActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyWorkingHoursActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners later.
   */
  private View view7f0901ec;

  private View view7f0900ae;

  private View view7f090261;

  private View view7f090365;

  private View view7f0902dc;

  @UiThread
  public MyWorkingHoursActivity_ViewBinding(MyWorkingHoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkingHoursActivity_ViewBinding(final MyWorkingHoursActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type, so the layout must contain each bound id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    view7f0901ec = view;
    // DebouncingOnClickListener suppresses a rapid repeat click. It then calls the activity's
    // single onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeImage, "field 'noticeImage' and method 'onClick'");
    target.noticeImage = Utils.castView(view, R.id.noticeImage, "field 'noticeImage'", ImageView.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubbleTextView, "field 'bubbleTextView' and method 'onClick'");
    target.bubbleTextView = Utils.castView(view, R.id.bubbleTextView, "field 'bubbleTextView'", BubbleTextView.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightLayout, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = Utils.castView(view, R.id.rightLayout, "field 'rightLayout'", RelativeLayout.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // timeLayout has no field in the activity; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.timeLayout, "method 'onClick'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkingHoursActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.leftImage = null;
    target.noticeImage = null;
    target.bubbleTextView = null;
    target.year = null;
    target.month = null;
    target.rightLayout = null;
    target.total = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable through them.
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
