// Stand-in for PictureSelector 2.x (not usable here): only the members this app calls.
package com.luck.picture.lib.listener;

/**
 * Told when an image engine starts and stops loading a picture.
 */
public interface ImageCompleteCallback {

    void onShowLoading();

    void onHideLoading();
}
