/*
 * Assigns IstartProjectActivity's fifteen bound fields (title, state, five key and value pairs,
 * description, status view and reviewer list) from views looked up by id under a root view.
 * Utils.findRequiredViewAsType fails when an id is absent or the view is of another type. unbind
 * sets every field back to null and can run only once.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class IstartProjectActivity_ViewBinding implements Unbinder {
  private IstartProjectActivity target;

  public IstartProjectActivity_ViewBinding(IstartProjectActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IstartProjectActivity_ViewBinding(IstartProjectActivity target, View source) {
    this.target = target;

    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tvKey1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tv_key2, "field 'tvKey2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvKey3 = Utils.findRequiredViewAsType(source, R.id.tv_key3, "field 'tvKey3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvKey4 = Utils.findRequiredViewAsType(source, R.id.tv_key4, "field 'tvKey4'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.tvKey5 = Utils.findRequiredViewAsType(source, R.id.tv_key5, "field 'tvKey5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerViewReviewers = Utils.findRequiredViewAsType(source, R.id.recyclerView_reviewers, "field 'recyclerViewReviewers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IstartProjectActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind hits the exception
    // instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.tvProjectTitle = null;
    target.tvState = null;
    target.tvKey1 = null;
    target.tvValue1 = null;
    target.tvKey2 = null;
    target.tvValue2 = null;
    target.tvKey3 = null;
    target.tvValue3 = null;
    target.tvKey4 = null;
    target.tvValue4 = null;
    target.tvKey5 = null;
    target.tvValue5 = null;
    target.tvDes = null;
    target.multipleStatusView = null;
    target.recyclerViewReviewers = null;
  }
}
