/*
 * Wires GuideActivity's pager, indicator and "now" fields to views found under a root view, and
 * routes taps on both "now" and the skip view to the same onClick. The one-argument constructor
 * uses the window's decor view as that root. unbind nulls every bound field, detaches both
 * listeners and clears target. Because target is cleared, a second unbind throws
 * IllegalStateException.
 */
package com.example.inossem.publicExperts.activity.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewNow;

  private View viewSkip;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.indicatorOne = Utils.findRequiredViewAsType(source, R.id.indicatorOne, "field 'indicatorOne'", TextView.class);
    target.indicatorTwo = Utils.findRequiredViewAsType(source, R.id.indicatorTwo, "field 'indicatorTwo'", TextView.class);
    target.indicatorThree = Utils.findRequiredViewAsType(source, R.id.indicatorThree, "field 'indicatorThree'", TextView.class);
    target.indicatorFour = Utils.findRequiredViewAsType(source, R.id.indicatorFour, "field 'indicatorFour'", TextView.class);
    // "now" is both a field and a click target, so it is found once as a plain View, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.now, "field 'now' and method 'onClick'");
    target.now = Utils.castView(view, R.id.now, "field 'now'", TextView.class);
    viewNow = view;
    // Rapid repeated taps are filtered out, so onClick runs once per tap rather than once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The skip view has no field; only the view is kept, in viewSkip, so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.indicatorOne = null;
    target.indicatorTwo = null;
    target.indicatorThree = null;
    target.indicatorFour = null;
    target.now = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewNow.setOnClickListener(null);
    viewNow = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
