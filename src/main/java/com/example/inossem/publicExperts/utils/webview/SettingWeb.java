/*
 * Applies one shared WebView setup: JavaScript and DOM storage on, the page scaled to the view
 * width, UTF-8 as the default text encoding, and plain clients.
 */
package com.example.inossem.publicExperts.utils.webview;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 的通用设置
 */
public class SettingWeb {

    public static void set(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this lays the page out at its viewport width and zooms
        // out to fit the view.
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        //页面内的链接在当前 WebView 中打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }
}
