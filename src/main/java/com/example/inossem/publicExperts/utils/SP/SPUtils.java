/*
 * Reads and writes the personal information string in a private preferences file named FILE_NAME.
 */
package com.example.inossem.publicExperts.utils.SP;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final String FILE_NAME = "public_experts";
    private static final String KEY_PERSONAL_INFORMATION = "personal_information";

    /**
     * 个人信息（JSON），没有保存过时为 ""
     */
    public static String getPersonalInformation(Context context) {
        return getSharedPreferences(context).getString(KEY_PERSONAL_INFORMATION, "");
    }

    public static void savePersonalInformation(Context context, String information) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getPersonalInformation already sees the new value.
        getSharedPreferences(context).edit().putString(KEY_PERSONAL_INFORMATION, information).apply();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
