// Stand-in for AndroidAutoSize (not served): only the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;

/**
 * No screen adaptation here: the density stays as the system gives it.
 */
public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
