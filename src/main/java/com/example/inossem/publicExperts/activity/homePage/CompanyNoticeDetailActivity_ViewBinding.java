/*
 * Binds CompanyNoticeDetailActivity's three text views, for the title, the author and time, and
 * the content, to their views by id, and sets them back to null on unbind. The one-argument
 * constructor searches the activity's window decor view, and every lookup requires a view of type
 * TextView. The target is cleared before the fields, so a second unbind throws instead of running
 * again.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class CompanyNoticeDetailActivity_ViewBinding implements Unbinder {
  private CompanyNoticeDetailActivity target;

  public CompanyNoticeDetailActivity_ViewBinding(CompanyNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyNoticeDetailActivity_ViewBinding(CompanyNoticeDetailActivity target, View source) {
    this.target = target;

    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitleDetail'", TextView.class);
    target.tvAuthorTime = Utils.findRequiredViewAsType(source, R.id.tv_author_time, "field 'tvAuthorTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDetail = null;
    target.tvAuthorTime = null;
    target.tvContent = null;
  }
}
