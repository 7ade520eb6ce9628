/*
 * Binds SalaryActivity's view fields from a view tree and connects the ll_years row to
 * onViewClicked; unbind nulls every bound field and detaches that click listener. The
 * single-argument constructor searches the activity's window decor view, and each required lookup
 * throws if its id is missing or its view has another type.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SalaryActivity_ViewBinding implements Unbinder {
  private SalaryActivity target;

  /**
   * Kept only so unbind can remove the click listener, since target.llYears is nulled before that
   * happens.
   */
  private View llYearsView;

  public SalaryActivity_ViewBinding(SalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public SalaryActivity_ViewBinding(final SalaryActivity target, View source) {
    this.target = target;

    View view;
    target.circleIv = Utils.findRequiredViewAsType(source, R.id.circle_iv, "field 'circleIv'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // ll_years is looked up once and used both as the llYears field, after a cast to LinearLayout,
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_years, "field 'llYears' and method 'onViewClicked'");
    target.llYears = Utils.castView(view, R.id.ll_years, "field 'llYears'", LinearLayout.class);
    llYearsView = view;
    // DebouncingOnClickListener drops taps that come in rapid succession, so a quick double tap
    // opens or closes the year popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleIv = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvDepartment = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvContractNum = null;
    target.tvYears = null;
    target.ivArrow = null;
    target.llYears = null;

    // Clearing the listener drops the view's reference to the captured activity.
    llYearsView.setOnClickListener(null);
    llYearsView = null;
  }
}
