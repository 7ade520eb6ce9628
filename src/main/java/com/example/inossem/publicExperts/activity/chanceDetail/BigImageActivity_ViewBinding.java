/*
 * Binds BigImageActivity's bigImgVp to the ViewPager with id big_img_vp, looked up in the window's
 * decor view; unbind clears that field and the stored target.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.inossem.publicExperts.R;

public class BigImageActivity_ViewBinding implements Unbinder {
    private BigImageActivity target;

    public BigImageActivity_ViewBinding(BigImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
        this.target = target;

        target.bigImgVp = Utils.findRequiredViewAsType(source, R.id.big_img_vp, "field 'bigImgVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BigImageActivity target = this.target;
        // The first unbind nulls the target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bigImgVp = null;
    }
}
