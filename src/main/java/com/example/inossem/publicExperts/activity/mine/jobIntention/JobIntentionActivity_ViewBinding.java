/*
 * Binds the job-intention screen's views into the activity and sends row clicks to it. The
 * two-argument constructor looks up seven pairs of a value TextView and its RelativeLayout row by
 * id and stores them in the activity's fields. It keeps its own reference to each row and gives
 * each row a debouncing click listener that calls target.onClick. unbind undoes all of this: it
 * clears the activity's fields, removes the row listeners and drops the row references. It can run
 * only once on a given binding.
 */
package com.example.inossem.publicExperts.activity.mine.jobIntention;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class JobIntentionActivity_ViewBinding implements Unbinder {
  private JobIntentionActivity target;

  /**
   * Row views kept here only so unbind can remove their click listeners; the other six fields
   * below serve the same purpose for their rows.
   */
  private View positionLayoutView;

  private View industryLayoutView;

  private View natureOfWorkLayoutView;

  private View expectedSalaryLayoutView;

  private View currentStateLayoutView;

  private View arrivalTimeLayoutView;

  private View personalProfileLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public JobIntentionActivity_ViewBinding(JobIntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The seven blocks below all follow one pattern: find the value text, find the row once, store
   * it both in the activity and in this binding, then attach the listener.
   */
  public JobIntentionActivity_ViewBinding(final JobIntentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView; the quoted description is used in that error message.
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    // The row is looked up once and reused both as the activity's field and as the click source,
    // so both always refer to the same view.
    view = Utils.findRequiredView(source, R.id.positionLayout, "field 'positionLayout' and method 'onClick'");
    target.positionLayout = Utils.castView(view, R.id.positionLayout, "field 'positionLayout'", RelativeLayout.class);
    positionLayoutView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven rows call the same onClick, so the activity has to tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.industryLayout, "field 'industryLayout' and method 'onClick'");
    target.industryLayout = Utils.castView(view, R.id.industryLayout, "field 'industryLayout'", RelativeLayout.class);
    industryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.natureOfWork = Utils.findRequiredViewAsType(source, R.id.natureOfWork, "field 'natureOfWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.natureOfWorkLayout, "field 'natureOfWorkLayout' and method 'onClick'");
    target.natureOfWorkLayout = Utils.castView(view, R.id.natureOfWorkLayout, "field 'natureOfWorkLayout'", RelativeLayout.class);
    natureOfWorkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.expectedSalary = Utils.findRequiredViewAsType(source, R.id.expectedSalary, "field 'expectedSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expectedSalaryLayout, "field 'expectedSalaryLayout' and method 'onClick'");
    target.expectedSalaryLayout = Utils.castView(view, R.id.expectedSalaryLayout, "field 'expectedSalaryLayout'", RelativeLayout.class);
    expectedSalaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.currentState = Utils.findRequiredViewAsType(source, R.id.currentState, "field 'currentState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.currentStateLayout, "field 'currentStateLayout' and method 'onClick'");
    target.currentStateLayout = Utils.castView(view, R.id.currentStateLayout, "field 'currentStateLayout'", RelativeLayout.class);
    currentStateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrivalTimeLayout, "field 'arrivalTimeLayout' and method 'onClick'");
    target.arrivalTimeLayout = Utils.castView(view, R.id.arrivalTimeLayout, "field 'arrivalTimeLayout'", RelativeLayout.class);
    arrivalTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.personalProfile = Utils.findRequiredViewAsType(source, R.id.personalProfile, "field 'personalProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalProfileLayout, "field 'personalProfileLayout' and method 'onClick'");
    target.personalProfileLayout = Utils.castView(view, R.id.personalProfileLayout, "field 'personalProfileLayout'", RelativeLayout.class);
    personalProfileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so any later call finds null
    // and fails.
    JobIntentionActivity target = this.target;
    // A second unbind throws instead of silently clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.position = null;
    target.positionLayout = null;
    target.industry = null;
    target.industryLayout = null;
    target.natureOfWork = null;
    target.natureOfWorkLayout = null;
    target.expectedSalary = null;
    target.expectedSalaryLayout = null;
    target.currentState = null;
    target.currentStateLayout = null;
    target.arrivalTime = null;
    target.arrivalTimeLayout = null;
    target.personalProfile = null;
    target.personalProfileLayout = null;

    // The listeners are removed because each anonymous listener holds the activity; clearing them
    // keeps the row views from keeping the activity reachable.
    positionLayoutView.setOnClickListener(null);
    positionLayoutView = null;
    industryLayoutView.setOnClickListener(null);
    industryLayoutView = null;
    natureOfWorkLayoutView.setOnClickListener(null);
    natureOfWorkLayoutView = null;
    expectedSalaryLayoutView.setOnClickListener(null);
    expectedSalaryLayoutView = null;
    currentStateLayoutView.setOnClickListener(null);
    currentStateLayoutView = null;
    arrivalTimeLayoutView.setOnClickListener(null);
    arrivalTimeLayoutView = null;
    personalProfileLayoutView.setOnClickListener(null);
    personalProfileLayoutView = null;
  }
}
