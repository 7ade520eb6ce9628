/*
 * Attaches the views of RegisteredInputPhoneNumberActivity's layout to its eight fields and routes
 * clicks on next, cancel and registeredLayout to the activity's onClick. The constructor looks up
 * each required view by ID, casts it and assigns it to the activity. For the three clickable views
 * it also stores the view locally and sets a debouncing click listener. unbind nulls every field
 * and detaches those three listeners. It is meant to be called once, after which the activity
 * holds no bound views.
 */
package com.example.inossem.publicExperts.activity.registered;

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

public class RegisteredInputPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private RegisteredInputPhoneNumberActivity target;

  private View nextView;

  private View cancelView;

  private View registeredLayoutView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found by
   * ID.
   */
  public RegisteredInputPhoneNumberActivity_ViewBinding(RegisteredInputPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and any missing or mistyped view throws here. The activity's
   * initView and initData rely on these fields, such as next and phoneNumberEditText, being
   * non-null.
   */
  public RegisteredInputPhoneNumberActivity_ViewBinding(final RegisteredInputPhoneNumberActivity target, View source
  ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // All three clickable views share the activity's onClick, which switches on the clicked view's
    // ID. DebouncingOnClickListener filters rapid repeated taps, so one quick double tap on next
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without an @OnClick binding are only looked up and assigned, with no listener and no
    // local copy.
    target.emailToRegister = Utils.findRequiredViewAsType(source, R.id.email_to_register, "field 'emailToRegister'", TextView.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.registeredLayout, "field 'registeredLayout' and method 'onClick'");
    target.registeredLayout = Utils.castView(view, R.id.registeredLayout, "field 'registeredLayout'", RelativeLayout.class);
    registeredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  public void unbind() {
    RegisteredInputPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next = null;
    target.emailToRegister = null;
    target.phoneNumberEditText = null;
    target.layout = null;
    target.cancel = null;
    target.titleTv = null;
    target.text = null;
    target.registeredLayout = null;

    // The stored views are used because the activity's fields were just nulled; removing the
    // listeners releases the anonymous classes that hold the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    registeredLayoutView.setOnClickListener(null);
    registeredLayoutView = null;
  }
}
