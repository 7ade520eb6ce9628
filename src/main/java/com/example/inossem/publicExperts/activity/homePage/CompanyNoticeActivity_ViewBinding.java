/*
 * Binds CompanyNoticeActivity's recyclerView and refreshLayout fields to their views by id, and
 * sets them back to null on unbind. Each lookup requires a view with that id and type. The
 * one-argument constructor searches the activity's whole window. Calling unbind twice throws,
 * because the target is cleared first.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyNoticeActivity_ViewBinding implements Unbinder {
  private CompanyNoticeActivity target;

  public CompanyNoticeActivity_ViewBinding(CompanyNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyNoticeActivity_ViewBinding(CompanyNoticeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
