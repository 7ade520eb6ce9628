/*
 * Binds StaffCardActivity's eight annotated view fields from a root view, which defaults to the
 * window's decor view, and clears them in unbind. Every lookup is required and type-checked, so a
 * missing id or a view of another class fails while the binding is built. No click handlers are
 * bound here, so unbind only has to null the fields, and it must run at most once.
 */
package com.example.inossem.publicExperts.activity.employee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StaffCardActivity_ViewBinding implements Unbinder {
  private StaffCardActivity target;

  @UiThread
  public StaffCardActivity_ViewBinding(StaffCardActivity target) {
    // The decor view is the root of the whole window, so the ids are looked up throughout the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffCardActivity_ViewBinding(StaffCardActivity target, View source) {
    this.target = target;

    target.circleIv = Utils.findRequiredViewAsType(source, R.id.circle_iv, "field 'circleIv'", CircleImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvDepartmentPosition = Utils.findRequiredViewAsType(source, R.id.tv_department_position, "field 'tvDepartmentPosition'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPersonalEmail = Utils.findRequiredViewAsType(source, R.id.tv_personal_email, "field 'tvPersonalEmail'", TextView.class);
    target.tvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_email, "field 'tvCompanyEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call throws instead of clearing the fields
    // again.
    this.target = null;

    target.circleIv = null;
    target.tvStaffName = null;
    target.tvDepartmentPosition = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tvPersonalEmail = null;
    target.tvCompanyEmail = null;
  }
}
