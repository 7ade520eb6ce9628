/*
 * Fills MyReviewActivity's viewPager and tabLayout fields by id from a view tree, which defaults
 * to the window's decor view, and nulls them in unbind. Each lookup throws if the id is missing or
 * the view has another type, naming the field in the message. unbind may run only once; a second
 * call finds target null and throws IllegalStateException.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.google.android.material.tabs.TabLayout;

public class MyReviewActivity_ViewBinding implements Unbinder {
  private MyReviewActivity target;

  @UiThread
  public MyReviewActivity_ViewBinding(MyReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReviewActivity_ViewBinding(MyReviewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
