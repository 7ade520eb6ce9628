/*
 * Binds the editText and camera views of the activity and sets the camera icon's click to call the
 * activity's onClick, which opens the OCR screen. The camera view is also held in view7f0900b3 so
 * unbind can detach that listener after clearing the fields.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class PaymentAccountActivity_ViewBinding implements Unbinder {
  private PaymentAccountActivity target;

  private View view7f0900b3;

  public PaymentAccountActivity_ViewBinding(PaymentAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAccountActivity_ViewBinding(final PaymentAccountActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onClick'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    view7f0900b3 = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap does
    // not open the OCR screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentAccountActivity target = this.target;
    // The activity reference is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.camera = null;

    // Detaching the listener drops its reference to the activity once the bindings are cleared.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
