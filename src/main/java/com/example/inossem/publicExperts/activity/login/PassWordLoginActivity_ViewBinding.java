/*
 * Connects PassWordLoginActivity's views to its fields and its click handler. The constructor
 * looks up each required view in the given tree and assigns the activity's nine view fields. It
 * also attaches a DebouncingOnClickListener to six views: cancel, next, userAgrement, open,
 * loginTypeLayout and forgetPasswordLayout. Each listener forwards to target.onClick, where the
 * view id picks the action. The six clicked views are held here as well, so unbind can null the
 * activity's fields, remove these listeners and drop the references, and a second unbind throws.
 */
package com.example.inossem.publicExperts.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  private PassWordLoginActivity target;

  private View view7f0900b7;

  private View view7f090255;

  private View view7f09042e;

  private View view7f09026e;

  private View view7f090226;

  private View view7f09016c;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Views used only as fields are found and cast in one step. Views that are also clicked are
    // fetched as View first, so the same reference can take the listener and be stored for unbind.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    view7f0900b7 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one quick
    // double tap on next cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userAgrement, "field 'userAgrement' and method 'onClick'");
    target.userAgrement = Utils.castView(view, R.id.userAgrement, "field 'userAgrement'", TextView.class);
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", ImageView.class);
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
    target.userAgrementLayout = Utils.findRequiredViewAsType(source, R.id.userAgrementLayout, "field 'userAgrementLayout'", LinearLayout.class);
    // loginTypeLayout and forgetPasswordLayout have no fields on the activity; they are bound only
    // for their clicks.
    view = Utils.findRequiredView(source, R.id.loginTypeLayout, "method 'onClick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordLayout, "method 'onClick'");
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.phoneNumberEditText = null;
    target.cancel = null;
    target.next = null;
    target.text = null;
    target.userAgrement = null;
    target.passwordEditText = null;
    target.open = null;
    target.passwordLayout = null;
    target.userAgrementLayout = null;

    // Each listener is an anonymous class holding the activity, so removing it keeps the views
    // from holding the activity after unbind.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
  }
}
