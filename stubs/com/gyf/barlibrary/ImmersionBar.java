// Stand-in for ImmersionBar (not served in this package): only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Chained window settings for one activity. init() applies the dark status bar icons and the
 * keyboard mode asked for; nothing else is drawn.
 */
public class ImmersionBar {

    private final Activity activity;
    private Boolean darkFont;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Dark status bar icons when {@code isDarkFont}; the alpha for systems without them is unused.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        return this;
    }

    /**
     * The window resizes for the soft keyboard.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (darkFont != null) {
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkFont);
        }
    }

    /**
     * Nothing is held per activity, so there is nothing to release.
     */
    public void destroy() {
    }

    /**
     * Whether the activity's window shows a navigation bar (from its current insets).
     */
    public static boolean hasNavigationBar(Activity activity) {
        return getNavigationBarHeight(activity) > 0;
    }

    /**
     * Height in pixels of the navigation bar at the bottom of the window, 0 when none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(window.getDecorView());
        if (insets == null) {
            return 0;
        }
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }
}
