/*
 * Binds EmailLoginActivity's annotated fields and its onClick handler to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that source. Each clickable view is kept in its own field so that unbind can
 * remove its listener. Every listener is a DebouncingOnClickListener that passes the view to
 * target.onClick, which chooses the action by view id. A second unbind throws
 * IllegalStateException, because the first one sets target to null.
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

public class EmailLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind fail.
   */
  private EmailLoginActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its listener even when the
   * activity has no field for that view.
   */
  private View view2131296439;

  private View view2131296853;

  private View view2131296878;

  private View view2131296620;

  private View view2131296806;

  private View view2131297326;

  /**
   * Finds the views in the whole window of the activity.
   */
  public EmailLoginActivity_ViewBinding(EmailLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailLoginActivity_ViewBinding(final EmailLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view is
    // not an EditText.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    // cancel needs both a field and a click handler, so the view is looked up once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    view2131296439 = view;
    // The debouncing listener collapses quick repeated taps, so a double tap on any bound view
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAgrement, "field 'userAgrement' and method 'onClick'");
    target.userAgrement = Utils.castView(view, R.id.userAgrement, "field 'userAgrement'", TextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", ImageView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", RelativeLayout.class);
    target.userAgrementLayout = Utils.findRequiredViewAsType(source, R.id.userAgrementLayout, "field 'userAgrementLayout'", LinearLayout.class);
    // loginTypeLayout has only a click handler and no field in the activity, so it is kept only in
    // a view field here.
    view = Utils.findRequiredView(source, R.id.loginTypeLayout, "method 'onClick'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like loginTypeLayout, forgetPasswordLayout has no activity field and is held only here.
    view = Utils.findRequiredView(source, R.id.forgetPasswordLayout, "method 'onClick'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmailLoginActivity target = this.target;
    // Stops a second call, which would find the view fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at views.
    target.emailEditText = null;
    target.cancel = null;
    target.next = null;
    target.userAgrement = null;
    target.passwordEditText = null;
    target.open = null;
    target.passwordLayout = null;
    target.userAgrementLayout = null;

    // Removes each listener so the views no longer hold the anonymous listeners, which point back
    // at the activity.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
