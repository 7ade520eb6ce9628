/*
 * Binds the views of the MineFragment layout to the fragment's fields and sends taps from ten of
 * them to the fragment's single onClick(View), then undoes both in unbind. The constructor looks
 * each view up in source by id; findRequiredView and findRequiredViewAsType fail if a view is
 * absent or of another type, so the layout must contain every id used here. Each view that gets a
 * click listener is also kept in one of the view fields, so unbind can detach that listener later.
 * unbind may run only once; a second call throws.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here means the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * Like the nine fields below it, this keeps a view that got a click listener, only so unbind can
   * remove that listener again.
   */
  private View view2131230767;

  private View view2131230824;

  private View view2131230773;

  private View view2131230817;

  private View view2131231193;

  private View view2131230982;

  private View view2131230769;

  private View view2131230768;

  private View view2131230818;

  private View view7f09024b;

  /**
   * The fragment's fields are written directly from this class, so they cannot be private; target
   * should be the fragment that owns source.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    view2131230767 = view;
    // Every listener forwards to target.onClick, so the fragment tells the views apart by the View
    // it receives; the debouncing base class drops a click that arrives before the previous one
    // has been processed, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myWorkingHoursLayout, "field 'myWorkingHoursLayout' and method 'onClick'");
    target.myWorkingHoursLayout = Utils.castView(view, R.id.myWorkingHoursLayout, "field 'myWorkingHoursLayout'", RelativeLayout.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myReimbursementLayout, "field 'myReimbursementLayout' and method 'onClick'");
    target.myReimbursementLayout = Utils.castView(view, R.id.myReimbursementLayout, "field 'myReimbursementLayout'", RelativeLayout.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adviceLayout, "field 'adviceLayout' and method 'onClick'");
    target.adviceLayout = Utils.castView(view, R.id.adviceLayout, "field 'adviceLayout'", RelativeLayout.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreSettingLayout, "field 'moreSettingLayout' and method 'onClick'");
    target.moreSettingLayout = Utils.castView(view, R.id.moreSettingLayout, "field 'moreSettingLayout'", RelativeLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text views are only bound to fields and take no clicks, so no view is kept for them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvPersonalInfoText = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_text, "field 'tvPersonalInfoText'", TextView.class);
    target.tvBankcardInfo = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_info, "field 'tvBankcardInfo'", TextView.class);
    target.tvBankcardText = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_text, "field 'tvBankcardText'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMyprojectCount = Utils.findRequiredViewAsType(source, R.id.tv_myproject_count, "field 'tvMyprojectCount'", TextView.class);
    target.tvMyworktime = Utils.findRequiredViewAsType(source, R.id.tv_myworktime, "field 'tvMyworktime'", TextView.class);
    target.tvMyReimbursement = Utils.findRequiredViewAsType(source, R.id.tv_my_reimbursement, "field 'tvMyReimbursement'", TextView.class);
    // tvTabCompany is the only text view that is both bound to a field and clickable.
    view = Utils.findRequiredView(source, R.id.tv_tab_company, "field 'tvTabCompany' and method 'onClick'");
    target.tvTabCompany = Utils.castView(view, R.id.tv_tab_company, "field 'tvTabCompany'", TextView.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // The next four views get only a click listener; the fragment has no field for them, so the
    // view field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.objectiveLayout, "method 'onClick'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCompanyLayout, "method 'onClick'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout, "method 'onClick'");
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myProjectLayout, "method 'onClick'");
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the fragment.
    MineFragment target = this.target;
    // Because this.target is cleared just below, every later call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is going away.
    target.headImage = null;
    target.myWorkingHoursLayout = null;
    target.myReimbursementLayout = null;
    target.adviceLayout = null;
    target.moreSettingLayout = null;
    target.name = null;
    target.tvPersonalInfoText = null;
    target.tvBankcardInfo = null;
    target.tvBankcardText = null;
    target.tvCompanyName = null;
    target.tvMyprojectCount = null;
    target.tvMyworktime = null;
    target.tvMyReimbursement = null;
    target.tvTabCompany = null;
    target.tvDepartment = null;
    target.tvPosition = null;

    // Each listener captures target, so removing it stops these views from holding the fragment;
    // the fields are then cleared as well.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
