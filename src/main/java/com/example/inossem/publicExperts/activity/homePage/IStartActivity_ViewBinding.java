/*
 * Fills IStartActivity's recyclerView and refreshLayout fields from views found by id under a root
 * view, the window's decor view by default, and unbind sets both fields back to null. A second
 * unbind throws IllegalStateException because the target is cleared on the first.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IStartActivity_ViewBinding implements Unbinder {
  private IStartActivity target;

  public IStartActivity_ViewBinding(IStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IStartActivity_ViewBinding(IStartActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
