// Stand-in for lib_zxing (not served): only the members this app calls.
// No camera or decoder here: the scan result is what the host gives the scanning activity in its
// Intent extra CodeUtils.RESULT_STRING (see CaptureFragment).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    /**
     * Intent extra of the activity hosting a {@link CaptureFragment}: the text "scanned" there.
     */
    public static final String RESULT_STRING = "result_string";

    static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * The scanning screen shows {@code layoutId}.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }
}
