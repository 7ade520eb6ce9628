/*
 * Connects MyCollectionFinishActivity's ten annotated view fields to the views with matching ids,
 * and routes taps on the company layout to its onClick method. The constructor looks everything up
 * in the given source view. unbind reverses this by nulling the fields and detaching the click
 * listener.
 */
package com.example.inossem.publicExperts.activity.mine.myCollection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class MyCollectionFinishActivity_ViewBinding implements Unbinder {
  private MyCollectionFinishActivity target;

  private View companyLayoutView;

  public MyCollectionFinishActivity_ViewBinding(MyCollectionFinishActivity target) {
    // When no source view is given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionFinishActivity_ViewBinding(final MyCollectionFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, each lookup throws an exception naming
    // the field instead of leaving the field null.
    target.chanceName = Utils.findRequiredViewAsType(source, R.id.chanceName, "field 'chanceName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.positionNature = Utils.findRequiredViewAsType(source, R.id.positionNature, "field 'positionNature'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.companyImage = Utils.findRequiredViewAsType(source, R.id.companyImage, "field 'companyImage'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyLocation = Utils.findRequiredViewAsType(source, R.id.companyLocation, "field 'companyLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyLayout, "method 'onClick'");
    // The layout view is kept so that unbind can remove its click listener later.
    companyLayoutView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionFinishActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chanceName = null;
    target.age = null;
    target.positionNature = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.companyImage = null;
    target.companyName = null;
    target.companyLocation = null;

    // Detaching the listener drops its reference to the activity, along with the fields cleared
    // above.
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
  }
}
