/*
 * Connects ReimbursementActivity to its layout: it looks up each annotated view by id and stores
 * it in the activity's fields. It routes clicks on five views, including timeLayout, which has no
 * field, to the activity's onClick through debouncing listeners. unbind later clears the fields
 * and those listeners, and it may run only once.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cpiz.android.bubbleview.BubbleTextView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReimbursementActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ReimbursementActivity target;

  /**
   * Each of these keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131296748;

  private View view2131296865;

  private View view2131296988;

  private View view2131296430;

  private View view2131297125;

  public ReimbursementActivity_ViewBinding(ReimbursementActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReimbursementActivity_ViewBinding(final ReimbursementActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    view2131296748 = view;
    // A DebouncingOnClickListener drops a click that arrives before an earlier handled click has
    // been released, so quick double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeImage, "field 'noticeImage' and method 'onClick'");
    target.noticeImage = Utils.castView(view, R.id.noticeImage, "field 'noticeImage'", ImageView.class);
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bubbleTextView, "field 'bubbleTextView' and method 'onClick'");
    target.bubbleTextView = Utils.castView(view, R.id.bubbleTextView, "field 'bubbleTextView'", BubbleTextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightLayout, "field 'rightLayout' and method 'onClick'");
    target.rightLayout = Utils.castView(view, R.id.rightLayout, "field 'rightLayout'", RelativeLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // timeLayout is bound only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.timeLayout, "method 'onClick'");
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReimbursementActivity target = this.target;
    // Calling unbind twice fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer refers to the views.
    target.recyclerView = null;
    target.leftImage = null;
    target.noticeImage = null;
    target.bubbleTextView = null;
    target.year = null;
    target.month = null;
    target.rightLayout = null;
    target.multipleStatusView = null;
    target.total = null;
    target.refreshLayout = null;

    // Clears each listener so the views no longer refer to the activity through it.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
  }
}
