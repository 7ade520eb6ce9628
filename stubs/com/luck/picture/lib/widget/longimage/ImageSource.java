// Stand-in for PictureSelector 2.x (not usable here): only the members this app calls.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

/**
 * A picture to show in a {@link SubsamplingScaleImageView}.
 */
public final class ImageSource {

    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
