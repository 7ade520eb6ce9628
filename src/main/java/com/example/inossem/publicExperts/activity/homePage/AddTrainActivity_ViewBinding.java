/*
 * Connects AddTrainActivity's layout to its fields. Each of the five views is looked up by id in
 * the source view, cast, stored into the activity's field, and given a debouncing click listener
 * that forwards to onViewClicked. unbind() undoes this once, clearing the activity fields and the
 * listeners; a second call throws.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class AddTrainActivity_ViewBinding implements Unbinder {
  private AddTrainActivity target;

  /**
   * These keep each view separately, so unbind can still remove its listener after the activity
   * fields are cleared.
   */
  private View etContentView;
  private View etAchievementView;
  private View etStartTimeView;
  private View etEndTimeView;
  private View btnDeleteView;

  public AddTrainActivity_ViewBinding(AddTrainActivity target) {
    // The one-argument form binds against the window's decor view, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddTrainActivity_ViewBinding(final AddTrainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source. The description names both the
    // field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    etContentView = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on the main
    // thread, so a quick double tap does not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_achievement, "field 'etAchievement' and method 'onViewClicked'");
    target.etAchievement = Utils.castView(view, R.id.et_achievement, "field 'etAchievement'", TextView.class);
    etAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.et_start_time, "field 'tvStartTime'", TextView.class);
    etStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.et_end_time, "field 'tvEndTime'", TextView.class);
    etEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTrainActivity target = this.target;
    // target also marks whether binding is active: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etAchievement = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnDelete = null;

    // The listeners are removed as well as the references, so the views no longer call back into
    // the activity.
    etContentView.setOnClickListener(null);
    etContentView = null;
    etAchievementView.setOnClickListener(null);
    etAchievementView = null;
    etStartTimeView.setOnClickListener(null);
    etStartTimeView = null;
    etEndTimeView.setOnClickListener(null);
    etEndTimeView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
