/*
 * Connects AboutActivity's two @BindView fields to views found by id inside a root view, and
 * clears them on unbind so the activity stops holding those views. A lookup fails if the id is
 * missing or the view has a different type.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.alignTextView = Utils.findRequiredViewAsType(source, R.id.alignTextView, "field 'alignTextView'", AlignTextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.alignTextView = null;
  }
}
