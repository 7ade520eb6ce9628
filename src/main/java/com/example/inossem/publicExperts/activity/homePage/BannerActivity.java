/*
 * Shows one web page in a WebView under a title bar, taking the page address and the title text
 * from the launching Intent. initView must run before initData, because it looks up the WebView
 * and reads the address that initData loads. The two nested clients mostly pass each callback on
 * to the platform defaults. The one change is that links clicked inside the page keep loading in
 * the same WebView. onDestroy tears the WebView down after the activity's own destroy step.
 */
package com.example.inossem.publicExperts.activity.homePage;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;

public class BannerActivity extends BaseTitleActivity {

    private WebView mWebView;
    /**
     * Both values come from the launching Intent's extras; url is read in initView and loaded in
     * initData, and title is shown in the title bar as it is.
     */
    private String url,title;

    @Override
    public int initLayout() {
        return R.layout.activity_banner;
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.wv);
        url=getIntent().getStringExtra(MineExtra.URL);
        title=getIntent().getStringExtra(MineExtra.TITLE);
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setOnLeftImageClickListener(v -> finish());
        setTitleText(title, R.color.black);

    }

    @Override
    public void initData() {
        //网页页面内容管理
        mWebView.setWebViewClient(new SafeWebViewClient());
        //WebView进度、filechooser等等
        mWebView.setWebChromeClient(new SafeWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        // The settings are null-checked before being applied, so the page still loads if none are
        // returned.
        if (webSettings != null) webSetting(webSettings);
        // 加载刚才设置的url
        mWebView.loadUrl(url);
    }

    @Override
    public void initClick() {
    }

    /**
     * Each override here only calls super, so the behaviour matches WebChromeClient's default.
     */
    public class SafeWebChromeClient extends WebChromeClient {
        /**
         * 输出一些控制台信息
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * 网页的加载进度百分比
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * 弹窗内容警告
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }


        /**
         * 弹出确认框
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        /**
         * 弹窗提示输入
         */
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * 获取网页在标签中的icon
         */
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }


        /**
         * 获取网页标签中的title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


    }

    /**
     * Apart from shouldOverrideUrlLoading, each override here only defers to WebViewClient's
     * default.
     */
    public class SafeWebViewClient extends WebViewClient {
        /**
         * 页面缩放比改变的时候调用的方法
         */
        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        /**
         * 进行页面跳转的时候，在当前WebView中加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL itself and returning true tells the WebView the navigation has been
            // handled, so the link opens in this same view; only the String overload of this
            // callback is overridden.
            view.loadUrl(url);
            return true;
        }

        /**
         * 页面开始加载
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * 页面加载结束
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * 页面中的资源加载
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * 拦截资源请求
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * URL加载错误
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * SSL校验错误，交给默认处理
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default implementation cancels the load, so a page with a certificate error is
            // not shown.
            super.onReceivedSslError(view, handler, error);

        }
    }


    /**
     * Applied once from initData before loadUrl, so each page loaded in this activity gets
     * JavaScript, DOM storage, caching and zoom, while scripts in file URLs stay blocked from
     * reading other files or other origins.
     */
    private void webSetting(WebSettings webSettings) {
        //打开js
        webSettings.setJavaScriptEnabled(true);
        //是否允许本地存储
        webSettings.setDomStorageEnabled(true);
        //是否使用内置数据库
        webSettings.setDatabaseEnabled(true);
        //是否允许自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否使用缓存
        webSettings.setAppCacheEnabled(true);
        //缓存的路径
        webSettings.setAppCachePath(this.getCacheDir().getAbsolutePath());
        //是否支持缩放
        webSettings.setSupportZoom(true);
        //自定义UserAgent，空字符串表示使用默认值
        webSettings.setUserAgentString("");
        //是否允许访问文件
        webSettings.setAllowFileAccess(true);
        //禁止file URL中的脚本访问其他file URL
        webSettings.setAllowFileAccessFromFileURLs(false);
        //禁止file URL中的脚本访问任意来源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load, then clears find matches, history, SSL choices and the cache including
        // disk files, loads a blank page and removes child views before destroy; after destroy the
        // WebView must not be used again.
        mWebView .stopLoading();
        mWebView .clearMatches();
        mWebView .clearHistory();
        mWebView .clearSslPreferences();
        mWebView.clearCache(true);
        mWebView.loadUrl("about:blank");
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
