/*
 * Looks up the SmartRefreshLayout with id refreshLayout inside a given view, or inside the
 * activity's window decor view, and stores it in MyProjectActivity.refreshLayout. unbind clears
 * that field and drops the held activity.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyProjectActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
