/*
 * Binds the views of ReimbursementAgainActivity: the constructor finds each required view by id in
 * the source view, which is the window's decor view by default, and assigns it to the matching
 * activity field, failing with the quoted field name if a view is missing or of the wrong type.
 * unbind clears those fields and may run only once. No click listeners are set here, so unbind has
 * nothing else to release.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class ReimbursementAgainActivity_ViewBinding implements Unbinder {
  private ReimbursementAgainActivity target;

  public ReimbursementAgainActivity_ViewBinding(ReimbursementAgainActivity target) {
    // Uses the whole window as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ReimbursementAgainActivity_ViewBinding(ReimbursementAgainActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.itemNumber, "field 'itemNumber'", TextView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", TextView.class);
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.projectLayout, "field 'projectLayout'", RelativeLayout.class);
    target.chooseProjectLayout = Utils.findRequiredViewAsType(source, R.id.chooseProjectLayout, "field 'chooseProjectLayout'", RelativeLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.again = Utils.findRequiredViewAsType(source, R.id.again, "field 'again'", TextView.class);
  }

  @Override
  public void unbind() {
    ReimbursementAgainActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.name = null;
    target.itemNumber = null;
    target.approver = null;
    target.projectLayout = null;
    target.chooseProjectLayout = null;
    target.total = null;
    target.again = null;
  }
}
