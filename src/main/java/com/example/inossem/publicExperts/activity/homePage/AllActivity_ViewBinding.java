/*
 * Fills the two RecyclerView fields of AllActivity from a root view, which defaults to the
 * activity's window decor view. Views are looked up by id, and unbind nulls both fields.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class AllActivity_ViewBinding implements Unbinder {
  private AllActivity target;

  public AllActivity_ViewBinding(AllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllActivity_ViewBinding(AllActivity target, View source) {
    this.target = target;

    target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recyclerView_my, "field 'recyclerViewMy'", RecyclerView.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recyclerView_all, "field 'recyclerViewAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMy = null;
    target.recyclerViewAll = null;
  }
}
