/*
 * Binds DepartmentActivity's annotated fields to views found under a root view and routes clicks
 * on the search layout to onViewClicked. unbind reverses all of this. The one-argument constructor
 * uses the window's decor view as the root. Every lookup is required and type-checked, so a layout
 * that lacks one of the five ids, or has the wrong view class for one, fails while the binding is
 * built.
 */
package com.example.inossem.publicExperts.activity.employee;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.utils.staff_about.SideBar;

public class DepartmentActivity_ViewBinding implements Unbinder {
  private DepartmentActivity target;

  /**
   * Keeps the search layout so unbind can remove the click listener it installed.
   */
  private View view7f090303;

  @UiThread
  public DepartmentActivity_ViewBinding(DepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentActivity_ViewBinding(final DepartmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view7f090303 = view;
    // ButterKnife's debouncing listener drops repeat clicks arriving in quick succession, which
    // keeps a double tap from opening the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSidrbar'", SideBar.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.tvCompany = null;
    target.recyclerView = null;
    target.mSidrbar = null;
    target.mDialog = null;

    // Detaching the listener stops the view from holding a reference back to the activity.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
  }
}
