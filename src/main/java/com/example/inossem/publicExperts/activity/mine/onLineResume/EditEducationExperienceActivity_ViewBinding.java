/*
 * Connects EditEducationExperienceActivity to its layout through ButterKnife. It fills six
 * TextView fields and sends clicks on six views to the activity's onClick through
 * DebouncingOnClickListener. The delete view is both a bound field and a click source. unbind()
 * undoes all of this and may run only once per binder.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class EditEducationExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind() nulls it and uses the null value to reject a second call.
   */
  private EditEducationExperienceActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind() can remove its listener.
   */
  private View view7f090107;

  private View view7f0902f4;

  private View view7f0902a4;

  private View view7f090125;

  private View view7f090335;

  private View view7f090137;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public EditEducationExperienceActivity_ViewBinding(EditEducationExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditEducationExperienceActivity_ViewBinding(final EditEducationExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, so a missing
    // row surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f090107 = view;
    // Debouncing drops taps that follow one another too quickly, so a fast double tap does not
    // open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These labels are only displayed, so they are bound without click listeners.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.professional = Utils.findRequiredViewAsType(source, R.id.professional, "field 'professional'", TextView.class);
    target.educationBackground = Utils.findRequiredViewAsType(source, R.id.educationBackground, "field 'educationBackground'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schoolLayout, "method 'onClick'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.professionalLayout, "method 'onClick'");
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.educationBackgroundLayout, "method 'onClick'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startDateLayout, "method 'onClick'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateLayout, "method 'onClick'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEducationExperienceActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.startDate = null;
    target.endDate = null;
    target.school = null;
    target.professional = null;
    target.educationBackground = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
