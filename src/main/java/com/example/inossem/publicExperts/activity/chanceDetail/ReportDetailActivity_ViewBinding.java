/*
 * Binds ReportDetailActivity's counter text, input field and picture grid by id from the given
 * root, which defaults to the window's decor view. unbind nulls all three fields and throws if it
 * is called twice. A missing or wrongly typed view makes construction throw.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class ReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null marks the bindings as cleared.
   */
  private ReportDetailActivity target;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    this.target = target;

    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.contentEditText, "field 'contentEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    // A repeated unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.contentEditText = null;
    target.recyclerView = null;
  }
}
