/*
 * Connects MyInformationActivity to its layout. It finds the name and birthday views, casts them
 * into the activity's fields and sends their clicks to onViewClicked. unbind undoes all of this
 * and may succeed only once.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.KeyValueView;

public class MyInformationActivity_ViewBinding implements Unbinder {
  private MyInformationActivity target;

  private View nameView;
  private View birthdayView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent. castView checks that
    // the view is a KeyValueView, so a layout mismatch shows up here.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", KeyValueView.class);
    // The view is kept apart from the target field, so unbind can still clear its listener after
    // the target is released.
    nameView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", KeyValueView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.birthday = null;

    nameView.setOnClickListener(null);
    nameView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
