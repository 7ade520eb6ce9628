/*
 * Binds the digit-box container, the loading status view and the photo preview of the bank card
 * OCR screen into its activity fields. unbind clears them and can run only once per binding.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class BankOCRActivity_ViewBinding implements Unbinder {
  private BankOCRActivity target;

  public BankOCRActivity_ViewBinding(BankOCRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankOCRActivity_ViewBinding(BankOCRActivity target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing from the layout or the view has the wrong type.
    // Here the container must be a LinearLayout and the preview an ImageView.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankOCRActivity target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.multipleStatusView = null;
    target.image = null;
  }
}
