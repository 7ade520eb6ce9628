/*
 * Connects LoginActivity's views to its fields and its click handler. The constructor looks up
 * each required view in the source tree. It fills the activity's phoneNumberEditText, cancel, next
 * and text fields. Clicks on cancel, next and loginTypeLayout are routed to target.onClick through
 * a DebouncingOnClickListener. Those three clicked views are also kept here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.example.inossem.publicExperts.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0900b7;

  private View view7f090255;

  private View view7f090226;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    // cancel is both a field and a click source, so it is fetched once as a plain View, cast for
    // the field, and kept in view7f0900b7 for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    view7f0900b7 = view;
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
    // loginTypeLayout has no field on the activity; the reference is kept only so its click
    // listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.loginTypeLayout, "method 'onClick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of nulling
    // everything twice.
    this.target = null;

    target.phoneNumberEditText = null;
    target.cancel = null;
    target.next = null;
    target.text = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
