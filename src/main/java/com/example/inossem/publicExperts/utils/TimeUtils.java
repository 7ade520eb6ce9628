/*
 * Converts between date strings and Date objects under a Chinese or English locale, and checks the
 * resend interval of a verification code. parse and format do the conversion, returning null or ""
 * for empty, null or unparseable input. setTime chains them to show a Chinese-format time in
 * English.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间相关工具类
 */
public class TimeUtils {

    /**
     * 验证码重新发送的间隔（毫秒）
     */
    public static final long RESEND_INTERVAL = 60 * 1000;

    /**
     * 距离上次发送验证码（savedStamp，毫秒）是否已超过重新发送的间隔
     */
    public static boolean isGreaterThan(long savedStamp, long now) {
        // For example, sent at 100,000 and now 160,000: the difference is exactly 60,000, so
        // resending is allowed.
        return now - savedStamp >= RESEND_INTERVAL;
    }

    /**
     * 字符串转日期（中文环境），无法解析时为 null
     */
    public static Date transitionStringToData(String time, String pattern) {
        return parse(time, pattern, Locale.CHINA);
    }

    /**
     * 字符串转日期（英文环境，如 "MMM"），无法解析时为 null
     */
    public static Date transitionStringToDataEn(String time, String pattern) {
        return parse(time, pattern, Locale.ENGLISH);
    }

    /**
     * 日期转字符串（中文环境），日期为 null 时为 ""
     */
    public static String transitionDateToString(Date date, String pattern) {
        return format(date, pattern, Locale.CHINA);
    }

    /**
     * 日期转字符串（英文环境，如 "d MMM , yyyy"），日期为 null 时为 ""
     */
    public static String transitionDateToStringEn(Date date, String pattern) {
        return format(date, pattern, Locale.ENGLISH);
    }

    /**
     * 当前时间
     */
    public static String getCurrentDetailTime(String pattern) {
        return format(new Date(), pattern, Locale.CHINA);
    }

    /**
     * 中文界面原样显示 time；其他语言把 time 从 pattern 转成英文的 enPattern
     */
    public static String setTime(Context context, String pattern, String enPattern, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (Utils.isChinese(context)) {
            return time;
        }
        // Parsed with the English locale because pattern may contain month names such as "MMM". A
        // failed parse gives null, format turns that into "", and the original time is shown.
        String result = transitionDateToStringEn(transitionStringToDataEn(time, pattern), enPattern);
        return TextUtils.isEmpty(result) ? time : result;
    }

    private static Date parse(String time, String pattern, Locale locale) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // A new formatter per call lets these methods run from any thread, since
            // SimpleDateFormat is not thread-safe. parse(String) stops at the end of the pattern
            // and ignores trailing text.
            return new SimpleDateFormat(pattern, locale).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern, Locale locale) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}
