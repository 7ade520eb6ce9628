// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called once while the picker is built, with the root of the custom layout given to
 * setLayoutRes, so the caller can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
