/*
 * Shows the user service agreement in a WebView. The request is sent when data is initialized and
 * again on each tap of the status view, and the answer switches the status view between empty,
 * error and content.
 */
package com.example.inossem.publicExperts.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.login.UserAgreementResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.webview.SettingWeb;

import retrofit2.Response;

/**
 * 用户服务协议：向服务器取协议（getProtocal）并显示。
 * The answer's data is the agreement's address, or the agreement itself as HTML.
 */
public class UserAgreementActivity extends BaseTitleActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int initLayout() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.user_service_agreement), R.color.black);
        // The network callbacks below switch this view, so it has to be assigned before a request
        // can answer.
        mMultipleStatusView = findViewById(R.id.multiple_status_view);
        SettingWeb.set(mActivity, webView);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initClick() {
        // Tapping the status view, for example on the error screen, sends the same request again.
        setOnStatusViewClickListener(() -> getData());
        setOnLeftImageClickListener(view -> finish());
    }

    private void getData() {
        RetrofitUtils.getRetrofit(this).create(NewLoginApiService.class)
                .getProtocal()
                .enqueue(new InossemRetrofitCallback<UserAgreementResult>(this) {
                    @Override
                    public void onSuccess(Response<UserAgreementResult> response) {
                        // The answer can arrive after the screen was closed; returning early keeps
                        // a finishing activity from touching its views.
                        if (isFinishing()) {
                            return;
                        }
                        String data = response.body().getData();
                        // Null or empty data counts as no agreement and shows the empty state
                        // instead of a blank page.
                        if (TextUtils.isEmpty(data)) {
                            mMultipleStatusView.showEmpty();
                            return;
                        }
                        mMultipleStatusView.showContent();
                        // Only an absolute http or https address is loaded as a page; anything
                        // else, such as "<p>Terms</p>", is treated as markup.
                        if (data.startsWith("http://") || data.startsWith("https://")) {
                            webView.loadUrl(data);
                        } else {
                            // With a null base URL the markup is loaded against about:blank, so
                            // relative links in it have nothing real to resolve against.
                            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // Any failure shows the error state, from which the status view listener
                        // above retries.
                        mMultipleStatusView.showError();
                    }
                });
    }
}
