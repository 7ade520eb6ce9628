/*
 * Connects EntryRegistration2Activity's view fields to the layout and sends clicks on eight of
 * those views to its onViewClicked. The constructor finds each required view under the given root,
 * casts it and stores it in the activity. For each clickable view it also keeps a private copy, so
 * unbind can later remove the listener. unbind clears the activity's fields and the listeners, and
 * it can run only once.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class EntryRegistration2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EntryRegistration2Activity target;

  /**
   * Private copies of the eight clickable views, kept so unbind can detach their listeners; this
   * one holds view_id_front, and the others follow the order of lookup in the constructor.
   */
  private View view7f090447;

  private View view7f090446;

  private View view7f090445;

  private View view7f09044c;

  private View view7f0900a9;

  private View view7f0900ad;

  private View view7f090448;

  private View view7f090449;

  public EntryRegistration2Activity_ViewBinding(EntryRegistration2Activity target) {
    // With no explicit root, lookups search the whole window from its decor view, so this
    // constructor must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EntryRegistration2Activity_ViewBinding(final EntryRegistration2Activity target,
      View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, findRequiredView fails with an error that names this
    // field and method, instead of returning null.
    view = Utils.findRequiredView(source, R.id.view_id_front, "field 'viewIdFront' and method 'onViewClicked'");
    target.viewIdFront = Utils.castView(view, R.id.view_id_front, "field 'viewIdFront'", ImageView.class);
    view7f090447 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same onViewClicked, which switches on the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_id_back, "field 'viewIdBack' and method 'onViewClicked'");
    target.viewIdBack = Utils.castView(view, R.id.view_id_back, "field 'viewIdBack'", ImageView.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_card, "field 'viewBankCard' and method 'onViewClicked'");
    target.viewBankCard = Utils.castView(view, R.id.view_bank_card, "field 'viewBankCard'", ImageView.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_separation, "field 'viewSeparation' and method 'onViewClicked'");
    target.viewSeparation = Utils.castView(view, R.id.view_separation, "field 'viewSeparation'", ImageView.class);
    view7f09044c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnLast and btnSubmit share the same handler; onViewClicked finishes or submits depending on
    // their ids.
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views get no click listener, so unbind needs no saved copy of them.
    target.llIdcardBackKey = Utils.findRequiredViewAsType(source, R.id.ll_idcard_back_key, "field 'llIdcardBackKey'", LinearLayout.class);
    target.reIdcardBack = Utils.findRequiredViewAsType(source, R.id.re_idcard_back, "field 'reIdcardBack'", RelativeLayout.class);
    target.tvIdcardFront = Utils.findRequiredViewAsType(source, R.id.tv_idcard_front, "field 'tvIdcardFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_most_edu1, "field 'viewMostEdu1' and method 'onViewClicked'");
    target.viewMostEdu1 = Utils.castView(view, R.id.view_most_edu1, "field 'viewMostEdu1'", ImageView.class);
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_most_edu2, "field 'viewMostEdu2' and method 'onViewClicked'");
    target.viewMostEdu2 = Utils.castView(view, R.id.view_most_edu2, "field 'viewMostEdu2'", ImageView.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EntryRegistration2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity would meet null.
    target.viewIdFront = null;
    target.viewIdBack = null;
    target.viewBankCard = null;
    target.viewSeparation = null;
    target.btnLast = null;
    target.btnSubmit = null;
    target.llIdcardBackKey = null;
    target.reIdcardBack = null;
    target.tvIdcardFront = null;
    target.viewMostEdu1 = null;
    target.viewMostEdu2 = null;

    // Each saved view has its listener removed before its reference is dropped, so the old
    // listeners stop holding the activity.
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f09044c.setOnClickListener(null);
    view7f09044c = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
  }
}
