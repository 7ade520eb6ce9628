/*
 * Wires StaffSearchActivity's view fields and its cancel click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. unbind clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.example.inossem.publicExperts.activity.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class StaffSearchActivity_ViewBinding implements Unbinder {
  private StaffSearchActivity target;

  private View viewTvCancel;

  public StaffSearchActivity_ViewBinding(StaffSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffSearchActivity_ViewBinding(final StaffSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is not under source, and the quoted text names the
    // field or method in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept apart from the field so unbind can still detach the listener.
    viewTvCancel = view;
    // Taps on the cancel view are forwarded to onViewClicked, with rapid repeats filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    StaffSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.multipleStatusView = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
