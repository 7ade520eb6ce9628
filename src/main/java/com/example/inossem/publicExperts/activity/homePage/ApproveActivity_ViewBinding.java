/*
 * Fills et, tvLength and btnConfirm of ApproveActivity from a root view, which defaults to the
 * window decor view. It routes btnConfirm clicks to onViewClicked and keeps the button in
 * view7f0900a4 so unbind can remove that listener as well as null the fields.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class ApproveActivity_ViewBinding implements Unbinder {
  private ApproveActivity target;

  private View view7f0900a4;

  public ApproveActivity_ViewBinding(ApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f0900a4 = view;
    // DebouncingOnClickListener merges repeat clicks that arrive before the next frame, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApproveActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tvLength = null;
    target.btnConfirm = null;

    // Removing the listener stops the button from holding a reference to the unbound activity.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
