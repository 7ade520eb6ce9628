/*
 * Connects SetPasswordActivity's annotated fields and its onClick handler to views in the layout.
 * The constructor looks up each required view by id and assigns it to the target. For the eye
 * icon, the next button and the agreement row, it also installs a debouncing listener that
 * forwards to target.onClick. Those three views are kept in fields so that unbind can later detach
 * their listeners and drop every reference.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131296878;

  private View view2131296853;

  private View view2131296740;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", ImageView.class);
    view2131296878 = view;
    // DebouncingOnClickListener filters rapid repeated taps before it passes the tapped view to
    // onClick, which switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userAgrement = Utils.findRequiredViewAsType(source, R.id.userAgrement, "field 'userAgrement'", TextView.class);
    target.ttileTv = Utils.findRequiredViewAsType(source, R.id.ttileTv, "field 'ttileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Bindings can be cleared only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.open = null;
    target.next = null;
    target.userAgrement = null;
    target.ttileTv = null;
    target.layout = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold the activity
    // through the anonymous listener classes.
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
