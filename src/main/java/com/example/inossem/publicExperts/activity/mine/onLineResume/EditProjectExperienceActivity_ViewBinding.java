/*
 * Binds the edit-project-experience screen's views to fields of its activity and sends clicks on
 * eight views to the activity's single onClick method. The constructor looks up each view by id in
 * the source tree and fails if one is missing. It stores the text views in the target's fields and
 * keeps each clickable view in a private field, so unbind can later detach its listener. unbind
 * clears the target's fields and all those listeners. It may run only once, because a second call
 * throws.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class EditProjectExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound-or-cleared marker. It is non-null from construction until unbind, and unbind
   * checks it to reject a second call.
   */
  private EditProjectExperienceActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The other view fields below
   * serve the same purpose for their own rows.
   */
  private View view7f090107;

  private View view7f0902ae;

  private View view7f0902a9;

  private View view7f0901bb;

  private View view7f09029e;

  private View view7f0902b0;

  private View view7f090335;

  private View view7f090137;

  public EditProjectExperienceActivity_ViewBinding(EditProjectExperienceActivity target) {
    // The decor view spans the whole window, so every id below is searched in the activity's full
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public EditProjectExperienceActivity_ViewBinding(final EditProjectExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the id is missing.
    // The text names both field and method because this view is stored and also clicked.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f090107 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step, so a view of the wrong type fails here
    // rather than at first use.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectDescribe = Utils.findRequiredViewAsType(source, R.id.projectDescribe, "field 'projectDescribe'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.positions = Utils.findRequiredViewAsType(source, R.id.positions, "field 'positions'", TextView.class);
    target.projectResponsibility = Utils.findRequiredViewAsType(source, R.id.projectResponsibility, "field 'projectResponsibility'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    // The layout rows are not stored on the activity. Only their listeners are set, all pointing
    // at the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.projectNameLayout, "method 'onClick'");
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectDescribeLayout, "method 'onClick'");
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.industryLayout, "method 'onClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positionsLayout, "method 'onClick'");
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.projectResponsibilityLayout, "method 'onClick'");
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startDateLayout, "method 'onClick'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateLayout, "method 'onClick'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditProjectExperienceActivity target = this.target;
    // Guards against a double unbind, when target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.projectName = null;
    target.projectDescribe = null;
    target.industry = null;
    target.positions = null;
    target.projectResponsibility = null;
    target.startDate = null;
    target.endDate = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // click handlers.
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
  }
}
