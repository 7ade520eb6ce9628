/*
 * Binds the account and bank-name text views of the bank information screen into its activity
 * fields, and clears them again in unbind. unbind can run only once per binding.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class BankInformationActivity_ViewBinding implements Unbinder {
  private BankInformationActivity target;

  public BankInformationActivity_ViewBinding(BankInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankInformationActivity_ViewBinding(BankInformationActivity target, View source) {
    this.target = target;

    target.bankAccountTv = Utils.findRequiredViewAsType(source, R.id.bankAccountTv, "field 'bankAccountTv'", TextView.class);
    // The layout id is bankName while the activity field is bankNameTv.
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BankInformationActivity target = this.target;
    // A second unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankAccountTv = null;
    target.bankNameTv = null;
  }
}
