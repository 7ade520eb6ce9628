/*
 * Connects ChanceDetailActivity's @BindView fields and its @OnClick method to views in the layout,
 * using ButterKnife's helpers. The constructor finds each id under source, casts it to the field's
 * type, and keeps the two clickable views so unbind can detach their listeners. unbind clears
 * every field and the target, and may run only once.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class ChanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses its null value to detect a second
   * call.
   */
  private ChanceDetailActivity target;

  /**
   * Holds the company layout view so unbind can remove its listener.
   */
  private View view7f0900de;

  /**
   * Holds the communicate view so unbind can remove its listener.
   */
  private View view7f0901b0;

  public ChanceDetailActivity_ViewBinding(ChanceDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ChanceDetailActivity_ViewBinding(final ChanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found with findRequiredView and then
    // cast, unlike the fields that only use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.companyLayout, "field 'companyLayout' and method 'onClick'");
    target.companyLayout = Utils.castView(view, R.id.companyLayout, "field 'companyLayout'", RelativeLayout.class);
    view7f0900de = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick. Both clickable
    // views forward to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.chanceName = Utils.findRequiredViewAsType(source, R.id.chanceName, "field 'chanceName'", TextView.class);
    target.wage = Utils.findRequiredViewAsType(source, R.id.wage, "field 'wage'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.positionNature = Utils.findRequiredViewAsType(source, R.id.positionNature, "field 'positionNature'", TextView.class);
    target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", TextView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", TextView.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2'", TextView.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tag3'", TextView.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag4, "field 'tag4'", TextView.class);
    target.companyImage = Utils.findRequiredViewAsType(source, R.id.companyImage, "field 'companyImage'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyLocation = Utils.findRequiredViewAsType(source, R.id.companyLocation, "field 'companyLocation'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.impMethodDesc = Utils.findRequiredViewAsType(source, R.id.impMethodDesc, "field 'impMethodDesc'", AlignTextView.class);
    target.sendResume = Utils.findRequiredViewAsType(source, R.id.sendResume, "field 'sendResume'", TextView.class);
    // Bound last but wired the same way as the company layout, with its view kept for unbind.
    view = Utils.findRequiredView(source, R.id.immediatelyCommunicate, "field 'immediatelyCommunicate' and method 'onClick'");
    target.immediatelyCommunicate = Utils.castView(view, R.id.immediatelyCommunicate, "field 'immediatelyCommunicate'", TextView.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChanceDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.companyLayout = null;
    target.bottomLayout = null;
    target.chanceName = null;
    target.wage = null;
    target.age = null;
    target.positionNature = null;
    target.require = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.companyImage = null;
    target.companyName = null;
    target.companyLocation = null;
    target.projectName = null;
    target.impMethodDesc = null;
    target.sendResume = null;
    target.immediatelyCommunicate = null;

    // Removing the listeners drops the anonymous listeners that captured target, so these views no
    // longer refer to the activity.
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
