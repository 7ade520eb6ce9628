/*
 * Opens the PictureSelector image picker from an Activity or a Fragment in three modes: single
 * gallery pick, single camera shot and multi-select gallery. Every variant limits the picker to
 * still images with GIFs excluded, uses the default picture style and the image engine from
 * GlideEngine.createGlideEngine(), compresses the result and leaves cropping off. The picked media
 * returns to the caller's onActivityResult under the request code passed as mType, so that code
 * must differ from the caller's other request codes.
 */
package com.example.inossem.publicExperts.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.example.inossem.publicExperts.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PicSelectUtils {
    /**
     * 单张选择
     * @param mContext
     * @param mType
     */
    public static void selectSingle(Activity mContext, int mType, boolean isCut) {
        // Four images per row, single selection, preview and a camera tile in the grid.
        // enableCrop(false) turns cropping off, so the crop frame, grid, aspect ratio and cropWH
        // settings in this chain only take effect if cropping is switched on. compress(true) with
        // minimumCompressSize(100) compresses picked images but leaves those under 100 KB as they
        // are.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .cropCompressQuality(200)
                .minimumCompressSize(100)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(false)
                .rotateEnabled(true)
                .scaleEnabled(false)
                .cropWH(100, 100)
                .withAspectRatio(16, 9)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .hideBottomControls(true)
                .isGif(false)
                .previewEggs(true)
                .forResult(mType);
    }
    /**
     * Fragment version with the same settings as the Activity one; the result goes to the
     * Fragment's onActivityResult rather than the host Activity's.
     */
    public static void selectSingle(Fragment mContext, int mType, boolean isCut) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .cropCompressQuality(200)
                .minimumCompressSize(100)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(false)
                .rotateEnabled(true)
                .scaleEnabled(false)
                .cropWH(100, 100)
                .withAspectRatio(16, 9)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .hideBottomControls(true)
                .isGif(false)
                .previewEggs(true)
                .forResult(mType);
    }

    /**
     * 单张拍照
     * @param mContext
     * @param mType
     * @param isCut
     */
    public static void selectSingleCamera(Activity mContext, int mType, boolean isCut) {
        // openCamera goes straight to the camera instead of the gallery and returns the single
        // shot. Compared with the gallery version, scaling is enabled, the aspect ratio is 3:2
        // (again relevant only with cropping on) and cropCompressQuality is 10.
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .minimumCompressSize(100)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .cropWH(100, 100)
                .withAspectRatio(3, 2)
                .compress(true)
                .cropCompressQuality(10)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .hideBottomControls(true)
                .isGif(false)
                .previewEggs(true)
                .forResult(mType);
    }
    /**
     * Fragment version of the camera shot; it matches the Activity chain except that
     * cropCompressQuality is not set, so the library default applies.
     */
    public static void selectSingleCamera(Fragment mContext, int mType, boolean isCut) {
        PictureSelector.create(mContext)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .minimumCompressSize(100)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .cropWH(100, 100)
                .withAspectRatio(3, 2)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .hideBottomControls(true)
                .isGif(false)
                .previewEggs(true)
                .forResult(mType);
    }

    /**
     * 多张
     * @param mContext
     * @param mType
     * @param maxNum
     * @param imgList
     */
    public static void selectMore(Activity mContext, int mType, int maxNum, List<LocalMedia> imgList) {
        // Multi-select gallery capped at maxNum picks; selectionMedia(null) opens with nothing
        // preselected each time.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .minimumCompressSize(100)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(false)
                .compress(true)
                .cropCompressQuality(10)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .hideBottomControls(true)
                .isGif(false)
                .selectionMedia(null)
                .previewEggs(true)
                .forResult(mType);
    }
    /**
     * Fragment multi-select: passing imgList to selectionMedia preselects media the caller already
     * holds. This chain omits sizeMultiplier and cropCompressQuality, so the library defaults
     * apply to those.
     */
    public static void selectMoreFragment(Fragment mContext, int mType, int maxNum, List<LocalMedia> imgList) {
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .minimumCompressSize(100)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .hideBottomControls(true)
                .isGif(false)
                .selectionMedia(imgList)
                .previewEggs(true)
                .forResult(mType);
    }
}
