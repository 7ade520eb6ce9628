/*
 * Binds a SubmitWorkingHoursActivity to its views using ButterKnife. The constructor finds each
 * required view by id, assigns it to the matching activity field, and gives five views debounced
 * click listeners that all call the activity's onClick(View). The binding keeps its own references
 * to those five views so that unbind() can detach their listeners. unbind() also nulls every bound
 * field in the activity, and it rejects a repeated call with an IllegalStateException.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.calendarview.CalendarLayout;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class SubmitWorkingHoursActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs; that null marks the binding as spent.
   */
  private SubmitWorkingHoursActivity target;

  /**
   * Keeps the chooseProjectLayout view so its listener can be removed later; the next four fields
   * serve the other clickable views.
   */
  private View view7f0900cb;

  private View view7f090078;

  private View view7f090054;

  private View view7f090055;

  private View view7f0900d1;

  public SubmitWorkingHoursActivity_ViewBinding(SubmitWorkingHoursActivity activity) {
    // The decor view is the lookup root, so the activity's content must already be set, or the
    // required ids will not be found and the lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  public SubmitWorkingHoursActivity_ViewBinding(final SubmitWorkingHoursActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has a different
    // class.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // Looked up as a plain View first because the same reference is both cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.chooseProjectLayout, "field 'chooseProjectLayout' and method 'onClick'");
    target.chooseProjectLayout = Utils.castView(view, R.id.chooseProjectLayout, "field 'chooseProjectLayout'", RelativeLayout.class);
    view7f0900cb = view;
    // Repeated taps in quick succession are filtered before reaching onClick; the final parameter
    // lets this anonymous class use target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here with itself as the argument, so the handler can branch
        // on the view's id.
        target.onClick(p0);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reasonLayout, "field 'reasonLayout'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The field statusTv is bound to the id status; the two names differ, so both must be kept in
    // step here.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.itemNumber, "field 'itemNumber'", TextView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beforeLayout, "field 'beforeLayout' and method 'onClick'");
    target.beforeLayout = Utils.castView(view, R.id.beforeLayout, "field 'beforeLayout'", RelativeLayout.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterLayout, "field 'afterLayout' and method 'onClick'");
    target.afterLayout = Utils.castView(view, R.id.afterLayout, "field 'afterLayout'", RelativeLayout.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onClick'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.projectLayout, "field 'projectLayout'", RelativeLayout.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'tvHour'", TextView.class);
    // The field recyclerView takes the reviewers list; a failure here leaves earlier fields and
    // listeners already assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_reviewers, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubmitWorkingHoursActivity target = this.target;
    // Because this.target is nulled just below, a repeated unbind reaches this throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset, so code in the activity that runs after unbind finds null in
    // these fields.
    target.multipleStatusView = null;
    target.chooseProjectLayout = null;
    target.reason = null;
    target.reasonLayout = null;
    target.name = null;
    target.statusTv = null;
    target.itemNumber = null;
    target.approver = null;
    target.total = null;
    target.date = null;
    target.beforeLayout = null;
    target.afterLayout = null;
    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.again = null;
    target.projectLayout = null;
    target.nextImage = null;
    target.clear = null;
    target.tvHour = null;
    target.recyclerView = null;

    // The saved view references are used because the activity fields are already null; removing
    // the listeners releases the closures that hold the target.
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
