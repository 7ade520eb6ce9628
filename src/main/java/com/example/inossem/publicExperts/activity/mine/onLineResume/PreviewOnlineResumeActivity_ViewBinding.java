/*
 * Connects each bound field of PreviewOnlineResumeActivity to its view in the layout and clears
 * those fields again on unbind. Each field is found by id under a root view and checked against
 * the field's declared type, and a missing or mistyped view fails at construction. Only the
 * activity's own lifecycle, not shown here, decides when unbind is called.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import me.codeboy.android.aligntextview.CBAlignTextView;

/**
 * Holds the target activity so unbind can clear its fields; a null target means the bindings have
 * already been cleared.
 */
public class PreviewOnlineResumeActivity_ViewBinding implements Unbinder {
  private PreviewOnlineResumeActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public PreviewOnlineResumeActivity_ViewBinding(PreviewOnlineResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds all fields at once. Each lookup is required, so an absent id or a view of another class
   * throws here instead of leaving a null field.
   */
  public PreviewOnlineResumeActivity_ViewBinding(PreviewOnlineResumeActivity target, View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.titlePerson = Utils.findRequiredViewAsType(source, R.id.titlePerson, "field 'titlePerson'", TextView.class);
    target.workingYears = Utils.findRequiredViewAsType(source, R.id.workingYears, "field 'workingYears'", TextView.class);
    target.editPersonalProfile = Utils.findRequiredViewAsType(source, R.id.editPersonalProfile, "field 'editPersonalProfile'", TextView.class);
    target.personalProfile = Utils.findRequiredViewAsType(source, R.id.personalProfile, "field 'personalProfile'", CBAlignTextView.class);
    target.workHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.workHistoryRecyclerView, "field 'workHistoryRecyclerView'", RecyclerView.class);
    target.projectExperienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.projectExperienceRecyclerView, "field 'projectExperienceRecyclerView'", RecyclerView.class);
    target.educationExperienceRecyclerView = Utils.findRequiredViewAsType(source, R.id.educationExperienceRecyclerView, "field 'educationExperienceRecyclerView'", RecyclerView.class);
    target.personalProfileLayout = Utils.findRequiredViewAsType(source, R.id.personalProfileLayout, "field 'personalProfileLayout'", RelativeLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
  }

  /**
   * Must be called at most once: clearing target first makes a second call throw
   * IllegalStateException. It then nulls every view field so the activity no longer holds
   * references to its views.
   */
  @Override
  public void unbind() {
    PreviewOnlineResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.titlePerson = null;
    target.workingYears = null;
    target.editPersonalProfile = null;
    target.personalProfile = null;
    target.workHistoryRecyclerView = null;
    target.projectExperienceRecyclerView = null;
    target.educationExperienceRecyclerView = null;
    target.personalProfileLayout = null;
    target.multipleStatusView = null;
    target.image1 = null;
    target.image4 = null;
  }
}
