/*
 * Chooses the first real screen from two values read through ACacheUtils, starts it, then finishes
 * itself so going back from that screen does not return here.
 */
package com.example.inossem.publicExperts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.inossem.publicExperts.activity.guide.GuideActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;

/**
 * 启动页：首次打开进入引导页，否则已登录进入主页、未登录进入登录页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        // The first-run check comes before login: while that value is empty, the guide opens even
        // if a login id is stored.
        if (TextUtils.isEmpty(ACacheUtils.getIsFirst())) {
            next = GuideActivity.class;
        } else if (!TextUtils.isEmpty(ACacheUtils.getUserLoginId())) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
