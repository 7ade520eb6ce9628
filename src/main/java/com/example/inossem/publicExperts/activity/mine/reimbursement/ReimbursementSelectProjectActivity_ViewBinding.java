/*
 * Binds the views of ReimbursementSelectProjectActivity and wires its click handlers. The
 * constructor finds each required view by id and assigns it to the activity field, and four of the
 * views also get a debounced listener: the choose-project layout and the again view call the
 * activity's onClick, and the reject and agree buttons call onViewClicked. Those four views are
 * kept in fields so unbind can remove their listeners after clearing every bound field. unbind may
 * run only once; a second call throws.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

public class ReimbursementSelectProjectActivity_ViewBinding implements Unbinder {
  private ReimbursementSelectProjectActivity target;

  /**
   * Holds a view that received a click listener, kept only so unbind can detach it; the next three
   * fields serve the same purpose.
   */
  private View view7f0900cb;

  private View view7f090055;

  private View view7f0900ab;

  private View view7f0900a0;

  public ReimbursementSelectProjectActivity_ViewBinding(ReimbursementSelectProjectActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ReimbursementSelectProjectActivity_ViewBinding(final ReimbursementSelectProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.itemNumber, "field 'itemNumber'", TextView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", TextView.class);
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.projectLayout, "field 'projectLayout'", RelativeLayout.class);
    // Looks the view up untyped first, because the same view must both be cast into the field and
    // get the listener.
    view = Utils.findRequiredView(source, R.id.chooseProjectLayout, "field 'chooseProjectLayout' and method 'onClick'");
    target.chooseProjectLayout = Utils.castView(view, R.id.chooseProjectLayout, "field 'chooseProjectLayout'", RelativeLayout.class);
    view7f0900cb = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread has run again, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reasonLayout, "field 'reasonLayout'", LinearLayout.class);
    // Reject and agree share onViewClicked, which receives the clicked view and can tell the two
    // apart by it.
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_Approve, "field 'llApprove'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onClick'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    view7f090055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReimbursementSelectProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, which makes any later call throw.
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.name = null;
    target.itemNumber = null;
    target.approver = null;
    target.projectLayout = null;
    target.chooseProjectLayout = null;
    target.reason = null;
    target.reasonLayout = null;
    target.btnReject = null;
    target.btnAgree = null;
    target.llApprove = null;
    target.total = null;
    target.again = null;
    target.statusTv = null;
    target.nextImage = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f090055.setOnClickListener(null);
    view7f090055 = null;
  }
}
