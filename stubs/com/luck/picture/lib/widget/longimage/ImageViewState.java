// Stand-in for PictureSelector 2.x (not usable here): only the members this app calls.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/**
 * Scale, centre and orientation a {@link SubsamplingScaleImageView} would start with; the
 * stand-in view always shows the picture fitted to its width from the top, so they are not kept.
 */
public class ImageViewState {

    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
