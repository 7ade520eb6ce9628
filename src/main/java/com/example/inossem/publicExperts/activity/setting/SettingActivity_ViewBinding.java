/*
 * Binds SettingActivity to its layout. It looks up each required view by id, writes the views the
 * activity declares as fields, and attaches a click listener to the seven rows the activity's
 * onClick handles. The notice and policy rows are only listened to and never stored on the
 * activity. Every clickable view is also held in a private field here, which lets unbind detach
 * all seven listeners after the activity fields are cleared.
 */
package com.example.inossem.publicExperts.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296454;

  private View view2131296735;

  private View view2131296917;

  private View view2131296466;

  private View view2131296804;

  private View view2131296866;

  private View view2131296280;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so every id looked up below must be in the
    // content already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout that lacks any of these rows fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.changePasswordLayout, "field 'changePasswordLayout' and method 'onClick'");
    target.changePasswordLayout = Utils.castView(view, R.id.changePasswordLayout, "field 'changePasswordLayout'", RelativeLayout.class);
    view2131296454 = view;
    // Every listener forwards to the single onClick, which tells rows apart by view id. The
    // debouncing wrapper ignores a click that arrives before the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // language and cache only display text, so they are bound by type with no listener and no
    // private view field.
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    view = Utils.findRequiredView(source, R.id.languageLayout, "field 'languageLayout' and method 'onClick'");
    target.languageLayout = Utils.castView(view, R.id.languageLayout, "field 'languageLayout'", RelativeLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheLayout, "field 'clearCacheLayout' and method 'onClick'");
    target.clearCacheLayout = Utils.castView(view, R.id.clearCacheLayout, "field 'clearCacheLayout'", RelativeLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "field 'aboutUsLayout' and method 'onClick'");
    target.aboutUsLayout = Utils.castView(view, R.id.aboutUsLayout, "field 'aboutUsLayout'", RelativeLayout.class);
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOut, "field 'logOut' and method 'onClick'");
    target.logOut = Utils.castView(view, R.id.logOut, "field 'logOut'", TextView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    // The notice and policy rows are only click sources: the description mentions just the method,
    // and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.noticeLayout, "method 'onClick'");
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policyLayout, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because target is nulled right after this check, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordLayout = null;
    target.language = null;
    target.languageLayout = null;
    target.clearCacheLayout = null;
    target.aboutUsLayout = null;
    target.logOut = null;
    target.cache = null;

    // The private view fields are needed here because the two rows without activity fields could
    // not otherwise have their listeners removed.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
