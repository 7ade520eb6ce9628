package com.example.inossem.publicExperts.activity.setting.extra;

/**
 * 设置相关常量
 */
public class SetExtra {
    /**
     * 传递URL
     */
    public static String URL = "url";
}
