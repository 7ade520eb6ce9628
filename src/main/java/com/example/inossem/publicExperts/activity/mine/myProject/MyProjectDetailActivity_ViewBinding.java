/*
 * Looks up each view field of MyProjectDetailActivity in a root view and routes clicks on three
 * views to the activity's single onClick(View). The constructor both fills the fields and attaches
 * listeners, and unbind() undoes both. The one-argument constructor uses the activity window's
 * decor view as the root, so the activity's content must already be set. Each lookup goes through
 * ButterKnife's Utils, which throws if a required id is missing or the view has the wrong type, so
 * a layout change fails at bind time rather than later. unbind() may run only once.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class MyProjectDetailActivity_ViewBinding implements Unbinder {
  private MyProjectDetailActivity target;

  /**
   * Kept so unbind() can detach the listener; the target field alone would be nulled first.
   */
  private View submitReimbursementView;

  private View submitWorkingTimeView;

  /**
   * companyLayout has no field on the activity, so this reference is the only way unbind() can
   * reach it.
   */
  private View companyLayoutView;

  public MyProjectDetailActivity_ViewBinding(MyProjectDetailActivity target) {
    // Delegates with the whole window as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyProjectDetailActivity_ViewBinding(final MyProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.itemNumber, "field 'itemNumber'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.companyImage = Utils.findRequiredViewAsType(source, R.id.companyImage, "field 'companyImage'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.projectDescription = Utils.findRequiredViewAsType(source, R.id.projectDescription, "field 'projectDescription'", AlignTextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // The view is looked up once, then used both for the typed field and for the click listener,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.submitReimbursement, "field 'submitReimbursement' and method 'onClick'");
    target.submitReimbursement = Utils.castView(view, R.id.submitReimbursement, "field 'submitReimbursement'", TextView.class);
    submitReimbursementView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, and the view is passed on so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitWorkingTime, "field 'submitWorkingTime' and method 'onClick'");
    target.submitWorkingTime = Utils.castView(view, R.id.submitWorkingTime, "field 'submitWorkingTime'", TextView.class);
    submitWorkingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.workHoursNoTv = Utils.findRequiredViewAsType(source, R.id.workHoursNoTv, "field 'workHoursNoTv'", TextView.class);
    target.feeCodeTv = Utils.findRequiredViewAsType(source, R.id.feeCodeTv, "field 'feeCodeTv'", TextView.class);
    // Only a listener is attached here, since the lookup message names a method and no field.
    view = Utils.findRequiredView(source, R.id.companyLayout, "method 'onClick'");
    companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyProjectDetailActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must pair exactly one
    // unbind with each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, this binding no longer holds the
    // activity.
    this.target = null;

    target.name = null;
    target.tag1 = null;
    target.tag2 = null;
    target.itemNumber = null;
    target.time = null;
    target.position = null;
    target.companyImage = null;
    target.companyName = null;
    target.location = null;
    target.projectDescription = null;
    target.bottomLayout = null;
    target.submitReimbursement = null;
    target.submitWorkingTime = null;
    target.workHoursNoTv = null;
    target.feeCodeTv = null;

    // Removing the listeners drops the anonymous classes, which capture the final target, so the
    // views stop referencing the activity.
    submitReimbursementView.setOnClickListener(null);
    submitReimbursementView = null;
    submitWorkingTimeView.setOnClickListener(null);
    submitWorkingTimeView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
  }
}
