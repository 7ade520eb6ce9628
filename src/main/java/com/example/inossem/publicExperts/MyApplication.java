/*
 * Holds the single Application object in a static field, installs one Android log adapter, and
 * tracks open activities in a list that screens add themselves to and remove themselves from.
 * Callers can then finish all tracked screens, or all but the login screen, in one call.
 */
package com.example.inossem.publicExperts;

import android.app.Activity;
import android.app.Application;

import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：持有全局 Context，并管理已打开的 Activity
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    /**
     * 已打开的 Activity（基类在 onCreate 中加入，onDestroy 中移除）
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //日志
        Logger.clearLogAdapters();
        // Clearing first leaves exactly one adapter, so each log line prints once.
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void removeAllActivity() {
        // Walking a copy after clearing means popActivity calls from the finishing screens find
        // nothing and never change the list being walked.
        List<Activity> list = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除登录页以外的所有 Activity
     */
    public void removeAllActivityWithoutLogin() {
        // Removes inside the loop, hence the copy; with login, main and detail open, main and
        // detail are finished and removed while login stays tracked.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!(activity instanceof LoginActivity)) {
                activityList.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 退出应用：关闭所有 Activity（进程交由系统回收）
     */
    public void exitApp() {
        removeAllActivity();
    }
}
