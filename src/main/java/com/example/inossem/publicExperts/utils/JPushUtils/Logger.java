/*
 * Forwards error-level messages to Android's Log under the given tag.
 */
package com.example.inossem.publicExperts.utils.JPushUtils;

import android.util.Log;

/**
 * 推送相关日志
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
