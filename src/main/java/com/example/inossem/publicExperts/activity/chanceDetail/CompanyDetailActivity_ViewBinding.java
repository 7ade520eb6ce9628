/*
 * Binds the six view fields of CompanyDetailActivity to views found by id, and unbind sets them
 * back to null. The one-argument constructor searches from the activity window's decor view.
 * findRequiredViewAsType throws if an id is absent or the view has a different type.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.inossem.publicExperts.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private CompanyDetailActivity target;

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.companyIntroduce, "field 'companyIntroduce'", AlignTextView.class);
    target.companyImage = Utils.findRequiredViewAsType(source, R.id.companyImage, "field 'companyImage'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.ivBannerDefault = Utils.findRequiredViewAsType(source, R.id.iv_banner_default, "field 'ivBannerDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.companyIntroduce = null;
    target.companyImage = null;
    target.companyName = null;
    target.location = null;
    target.ivBannerDefault = null;
  }
}
