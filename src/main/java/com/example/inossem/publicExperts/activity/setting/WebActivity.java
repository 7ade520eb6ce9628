/*
 * Shows a web page: initView configures the WebView through SettingWeb.set, then loads the address
 * passed in the SetExtra.URL intent extra. A missing or empty address is logged, and the activity
 * finishes without loading anything.
 */
package com.example.inossem.publicExperts.activity.setting;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseNoTitleActivity;
import com.example.inossem.publicExperts.activity.setting.extra.SetExtra;
import com.example.inossem.publicExperts.utils.webview.SettingWeb;

public class WebActivity extends BaseNoTitleActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initView() {
        // Configuration runs before loadUrl, so it governs the first page load.
        SettingWeb.set(mActivity, webView);
        String url = getIntent().getStringExtra(SetExtra.URL);
        if (TextUtils.isEmpty(url)) {
            Log.e("app_error", "---------------------------------WebActivity中, Url为空");
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initClick() {

    }
}
