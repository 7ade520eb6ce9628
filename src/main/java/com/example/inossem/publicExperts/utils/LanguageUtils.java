/*
 * Switches the app's resource locale between simplified Chinese and English by updating the
 * configuration of the context's Resources in place.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 切换界面语言
 */
public class LanguageUtils {

    /**
     * @param language "zh_CN" 为简体中文，其他为英文
     */
    public static void changeChooseLanguage(Context context, String language) {
        Locale locale = "zh_CN".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only resources read after this call use the new locale; views that are already inflated
        // keep their text.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
