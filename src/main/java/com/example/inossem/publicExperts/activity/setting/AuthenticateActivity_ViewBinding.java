/*
 * Connects AuthenticateActivity to its layout. It looks up the phone and email rows, stores them
 * in the activity's fields and routes their clicks to the activity's onClick, and unbind undoes
 * all of this. Each row is also kept in a private field here, so its listener can be removed after
 * the activity fields are cleared.
 */
package com.example.inossem.publicExperts.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class AuthenticateActivity_ViewBinding implements Unbinder {
  private AuthenticateActivity target;

  private View view2131296902;

  private View view2131296553;

  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'onClick'");
    target.phoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'phoneLayout'", RelativeLayout.class);
    view2131296902 = view;
    // The debouncing wrapper ignores a click that follows another before the main thread has run
    // again, so a quick double tap starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailLayout, "field 'emailLayout' and method 'onClick'");
    target.emailLayout = Utils.castView(view, R.id.emailLayout, "field 'emailLayout'", RelativeLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticateActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneLayout = null;
    target.emailLayout = null;

    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
