/*
 * Binds the editText, cancel and lenth views of the activity and wires the cancel icon's click to
 * the activity's onClick. The cancel view is kept in view7f0900b7 so that unbind can detach its
 * listener after clearing the fields.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class OpeningBankActivity_ViewBinding implements Unbinder {
  private OpeningBankActivity target;

  private View view7f0900b7;

  public OpeningBankActivity_ViewBinding(OpeningBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpeningBankActivity_ViewBinding(final OpeningBankActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    view7f0900b7 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so quick
    // double taps clear the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lenth = Utils.findRequiredViewAsType(source, R.id.lenth, "field 'lenth'", TextView.class);
  }

  @Override
  public void unbind() {
    OpeningBankActivity target = this.target;
    // The reference is nulled before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.cancel = null;
    target.lenth = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
