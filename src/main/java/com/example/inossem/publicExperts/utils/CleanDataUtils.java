/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * both directory sizes recursively and formats the sum in 1024-based units. clearAllCache deletes
 * everything inside both directories but keeps the directories themselves.
 */
package com.example.inossem.publicExperts.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除缓存（应用的 cache 目录与外部 cache 目录）
 */
public class CleanDataUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a directory that still
                // has contents.
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * 格式化大小，如 0B、12.50KB、3.20MB
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal unit = new BigDecimal(1024);
        int i = -1;
        // Divides by 1024 until the value is below 1024 or the unit is TB. i starts at -1, so the
        // first division selects KB. For example, 5,242,880 bytes becomes 5120 and then 5, giving
        // "5.00MB".
        while (i < units.length - 1 && value.compareTo(unit) >= 0) {
            value = value.divide(unit, 10, RoundingMode.HALF_UP);
            i++;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
