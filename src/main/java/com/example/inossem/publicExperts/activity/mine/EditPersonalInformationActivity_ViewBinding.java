/*
 * Binds the edit-profile activity's headImage field to its ImageView in a view tree, and later
 * clears that field. unbind may run only once per binding.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class EditPersonalInformationActivity_ViewBinding implements Unbinder {
  private EditPersonalInformationActivity target;

  public EditPersonalInformationActivity_ViewBinding(EditPersonalInformationActivity target) {
    // With no source view given, the lookup searches the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditPersonalInformationActivity_ViewBinding(EditPersonalInformationActivity target,
      View source) {
    this.target = target;

    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditPersonalInformationActivity target = this.target;
    // A second unbind call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
  }
}
