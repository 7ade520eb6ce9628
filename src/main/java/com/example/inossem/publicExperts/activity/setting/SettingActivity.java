/*
 * Main settings screen: it shows the current language and cache size, and routes taps on its rows
 * to several actions. These are password change, language choice, cache clearing, about, the
 * policy page, the notice row and logout. onResume rewrites the language label every time the
 * screen comes back into view, so the label follows the stored choice. Logout asks for
 * confirmation, wipes local login data and opens the login screen before telling the server, so
 * the device is logged out whatever the request returns.
 */
package com.example.inossem.publicExperts.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.activity.mine.AboutActivity;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.CleanDataUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.Utils;

import retrofit2.Response;

public class SettingActivity extends BaseTitleActivity {

    @BindView(R.id.changePasswordLayout)
    RelativeLayout changePasswordLayout;
    @BindView(R.id.language)
    TextView language;
    @BindView(R.id.languageLayout)
    RelativeLayout languageLayout;
    @BindView(R.id.clearCacheLayout)
    RelativeLayout clearCacheLayout;
    @BindView(R.id.aboutUsLayout)
    RelativeLayout aboutUsLayout;
    @BindView(R.id.logOut)
    TextView logOut;
    @BindView(R.id.cache)
    TextView cache;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        setTitleText(getResources().getString(R.string.setting), R.color.black);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored language takes priority, and anything other than "zh_CN" is labelled English.
        // Without one, the system language decides. If that is empty too, the label keeps the text
        // the layout gave it.
        if (!TextUtils.isEmpty(ACacheUtils.getLanguage())) {
            if (ACacheUtils.getLanguage().equals("zh_CN")) {
                language.setText(getResources().getString(R.string.simplified_chinese));
            } else {
                language.setText(getResources().getString(R.string.english));
            }
        } else {
            if (!TextUtils.isEmpty(Utils.getSystemLanguage())) {
                if (Utils.getSystemLanguage().equals("zh")) {
                    language.setText(getResources().getString(R.string.simplified_chinese));
                } else {
                    language.setText(getResources().getString(R.string.english));
                }
            }
        }
    }

    @Override
    public void initData() {
        try {
            // Any exception from reading the cache size is only printed, and the label keeps its
            // layout text.
            cache.setText(CleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.changePasswordLayout, R.id.languageLayout, R.id.clearCacheLayout, R.id.aboutUsLayout, R.id.policyLayout, R.id.logOut, R.id.noticeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePasswordLayout:
                startActivity(new Intent(getContext(), AuthenticateActivity.class));
                break;
            case R.id.languageLayout:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.clearCacheLayout:
                // The size is read again after clearing, so the label shows what remains. The
                // toast sits inside the try, so it appears only if that read succeeds.
                CleanDataUtils.clearAllCache(this);
                try {
                    cache.setText(CleanDataUtils.getTotalCacheSize(this));
                    showToast(R.string.cache_has_been_cleared);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.aboutUsLayout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.policyLayout:
                Utils.toWeb(mActivity, "http://portal.example:30201/static/app/protocol/protocol.html");
                break;
            case R.id.noticeLayout:
                Utils.toSetting(this);
                break;
            case R.id.logOut:
                // Logout runs only from the dialog's confirm callback, and cancel just leaves the
                // dialog's own handling in place.
                DialogUtils.getConfirmDialog(this, getResources().getString(R.string.sure_logout1), new DialogUtils.OnSureDialogListener() {
                    @Override
                    public void onSure(Dialog dialog) {
                        logout();
                    }

                    @Override
                    public void onCnacel(Dialog dialog) {
                    }
                }).show();
                break;
        }
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(v -> finish());
    }

    private void logout() {

        //先将本地数据删除，并回到登陆界面，再请求注销接口
        afterLouOut();
        // The request goes out after local state is already gone. Both callbacks are empty, so
        // neither success nor failure changes anything on the device.
        NewLoginApiService apiService =
                RetrofitUtils.getRetrofit(this).create(NewLoginApiService.class);
        apiService.logout()
                .enqueue(new InossemRetrofitCallback<BaseBean>() {

                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                    }

                    @Override
                    public void onFail(String errorCode) {
                    }
                });
    }

    //注销后做的事
    private void afterLouOut() {
        //删除数据，销毁所有页面
        ACacheUtils.clearLoginInfo();
        // Login info is cleared first, so anything started afterwards sees a signed-out state. The
        // tracked activities are then removed before the login screen opens.
        MyApplication.getInstance().removeAllActivity();
        Utils.startActivity(this, LoginActivity.class);
        finish();
    }
}
