/*
 * Binds MyProjectFinishDetailActivity's ten view fields to views found under a root view, and
 * wires clicks on companyLayout to the activity's no-argument onClick(). The one-argument
 * constructor searches the window's decor view. ButterKnife's Utils throws at bind time if an id
 * is missing or the view has the wrong type. unbind() nulls every field, detaches the listener and
 * refuses a second call.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class MyProjectFinishDetailActivity_ViewBinding implements Unbinder {
  private MyProjectFinishDetailActivity target;

  /**
   * companyLayout is not a field on the activity, so this reference lets unbind() remove its
   * listener.
   */
  private View companyLayoutView;

  public MyProjectFinishDetailActivity_ViewBinding(MyProjectFinishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProjectFinishDetailActivity_ViewBinding(final MyProjectFinishDetailActivity target, View source) {
    this.target = target;

    View view;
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
    // The lookup message names only the method, because this view fills no field.
    view = Utils.findRequiredView(source, R.id.companyLayout, "method 'onClick'");
    companyLayoutView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. Because the target method takes no view, the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyProjectFinishDetailActivity target = this.target;
    // A repeated unbind() fails here, before any field is touched.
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

    // Detaching the listener releases the captured activity reference held by the anonymous class.
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
  }
}
