/*
 * Connects StaffFragment's annotated fields to views found in the inflated layout and routes
 * clicks on the search bar and the headcount row to onViewClicked. The constructor does the
 * lookups; unbind reverses them once, nulling the fields and removing the listeners it attached.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.utils.staff_about.SideBar;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class StaffFragment_ViewBinding implements Unbinder {
  private StaffFragment target;

  /**
   * Kept so that unbind can detach the search_layout click listener; view7f0901fe does the same
   * for ll_all_nums.
   */
  private View view7f090303;

  private View view7f0901fe;

  public StaffFragment_ViewBinding(final StaffFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view7f090303 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap cannot
    // open the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSidrbar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.ll_all_nums, "field 'llAllNums' and method 'onViewClicked'");
    target.llAllNums = Utils.castView(view, R.id.ll_all_nums, "field 'llAllNums'", LinearLayout.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllNums = Utils.findRequiredViewAsType(source, R.id.tv_all_nums, "field 'tvAllNums'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    StaffFragment target = this.target;
    // Guards against unbinding twice; target is nulled first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.recyclerView = null;
    target.mSidrbar = null;
    target.llAllNums = null;
    target.tvAllNums = null;
    target.multipleStatusView = null;

    // Removing the listeners stops these views from holding references to the fragment through the
    // anonymous callbacks.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
  }
}
