// Stand-in for JPush (vendor push service, not served): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push service here, so the device never gets a registration id.
 */
public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
