/*
 * Screen where the user types a new password, either to finish registration or to reset a
 * forgotten one, chosen by the flag string in the launching Intent. initData reads that flag, the
 * phone number and the code, and sets the title, button text and agreement row to match. A text
 * watcher keeps flag in step with the password length, and the next button acts only while flag is
 * true. Registration calls register and caches the returned session before opening MainActivity; a
 * reset calls resetPwd and then opens a login screen.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.UserAgreementActivity;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.EmailLoginActivity;
import com.example.inossem.publicExperts.activity.login.PassWordLoginActivity;
import com.example.inossem.publicExperts.activity.registered.extra.RegisteredExtra;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.login.RegisterResult;
import com.example.inossem.publicExperts.bean.registered.ResetPasswordRequestBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import retrofit2.Response;

/**
 * 功能：创建密码
 */

public class SetPasswordActivity extends BaseTitleActivity {
    /**
     * 标题
     */
    @BindView(R.id.ttileTv)
    TextView ttileTv;
    /**
     * 同意协议
     */
    @BindView(R.id.userAgrement)
    TextView userAgrement;

    /**
     * 密码
     */
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    /**
     * Eye icon that switches the password between masked and plain text; which state is current is
     * tracked by openFlag.
     */
    @BindView(R.id.open)
    ImageView open;

    /**
     * 下一步
     */
    @BindView(R.id.next)
    TextView next;

    /**
     * Tappable row holding the agreement text; it is visible only in the two registration modes
     * and opens UserAgreementActivity.
     */
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Mode string from the Intent, compared against the RegisteredExtra constants in initData,
     * onClick and the reset callback to choose what the screen does.
     */
    private String getVerificationCodeFlag;

    /**
     * Account sent as the first argument of both register and resetPwd, and cached as the user
     * account when either call succeeds.
     */
    private String phoneNumber;
    /**
     * 完成判断标志位默认不完成
     */
    private boolean flag = false;
    /**
     * 密码是否被查看标志
     */
    private boolean openFlag = false;

    /**
     * Verification code from the Intent; resetPwd sends it, but register does not.
     */
    private String validCode;

    private ResetPasswordRequestBean resetPasswordRequestBean;


    @Override
    public int initLayout() {
        return R.layout.activity_set_password;
    }

    /**
     * 功能：初始化试图
     */
    @Override
    public void initView() {

        // The agreement line is the two strings joined, with only the second part colored: a
        // 10-character first part and an 8-character second part give a blue span over indices 10
        // to 18.
        String textOne = getResources().getString(R.string.logging_in_means_that_you_have_read_and_agreed);
        String textTwo = getResources().getString(R.string.zhiren_user_service_agreement);

        SpannableString builder = new SpannableString(textOne + textTwo);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.base_blue));
        builder.setSpan(foregroundColorSpan, textOne.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgrement.setText(builder);

        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);

        // Start the button in its unselected look, matching the initial false flag, so it appears
        // disabled until the password reaches six characters.
        next.setSelected(false);
        open.setImageResource(R.drawable.close_eyes);
    }

    /**
     * 功能：初始化数据
     */
    @Override
    public void initData() {
        //获取页面跳转的标志符
        getVerificationCodeFlag = getIntent().getStringExtra(RegisteredExtra.GET_VERIFICATION_CODE_FLAG);
        // Registration modes show the agreement row and reset modes hide it; any other flag value
        // leaves the title and button text as laid out.
        if (getVerificationCodeFlag.equals(RegisteredExtra.REGISTERED) || getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_REGISTERED)) {
            ttileTv.setText(getResources().getString(R.string.set_password));
            next.setText(getResources().getString(R.string.register_and_log_in));
            layout.setVisibility(View.VISIBLE);
        } else if (getVerificationCodeFlag.equals(RegisteredExtra.RESET_PASSWORD) || getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_RESET_PASSWORD)) {
            ttileTv.setText(getResources().getString(R.string.reset_password));
            next.setText(getResources().getString(R.string.sure));
            layout.setVisibility(View.GONE);
        }
        //获取手机号
        phoneNumber = getIntent().getStringExtra(RegisteredExtra.PHONE_NUMBER);
        //获取验证码
        validCode = getIntent().getStringExtra(RegisteredExtra.VALID_CODE);
    }

    /**
     * 功能：初始化点击事件
     */
    @Override
    public void initClick() {

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths 0 to 5 clear flag and lengths 6 to 11 set it, and the inner checks touch
                // the button only when the state actually changes. At 12 or more neither branch
                // runs, so flag keeps its previous value: typing up from 11 to 12 leaves it true,
                // while pasting 15 characters into an empty field leaves it false.
                if (s.length() == 0 || s.length() < 6) {
                    if (flag) {
                        flag = false;
                        next.setSelected(false);
                    }
                } else if (s.length() > 6 || s.length() == 6) {
                    if (s.length() < 12) {
                        if (!flag) {
                            flag = true;
                            next.setSelected(true);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置监听器
        setOnLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back icon only closes this screen, returning to the one that
                // launched it.
                SetPasswordActivity.this.finish();
            }
        });
    }

    /**
     * 功能：自动登陆
     */
    private void login() {
        // Prefer the push registration id cached earlier; otherwise ask JPush, and send an empty
        // string if it has none yet.
        String registrationID = ACacheUtils.getRegistrationId();
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = JPushInterface.getRegistrationID(this) == null ? "" :
                    JPushInterface.getRegistrationID(this);
        }
        // Registers with the account, the typed password, the push id and
        // GET_VALID_CODE_REGISTERED as the type; the response carries the session fields used to
        // log straight in.
        RetrofitUtils.getRetrofit(this)
                .create(NewLoginApiService.class)
                .register(phoneNumber, passwordEditText.getText().toString(),
                        registrationID, RegisteredExtra.GET_VALID_CODE_REGISTERED)
                .enqueue(new InossemRetrofitCallback<RegisterResult>(this) {
                    @Override
                    public void onSuccess(Response<RegisterResult> response) {
                        // Each session field from the response is cached through getStr before the
                        // activity stack is cleared and MainActivity is started.
                        ACacheUtils.setToken(getStr(response.body().getData().getToken()));
                        ACacheUtils.setUserAccount(getStr(phoneNumber));
                        ACacheUtils.setUserRosterId(getStr(response.body().getData().getRosterAccountId()));
                        ACacheUtils.setUserLoginId(getStr(response.body().getData().getLoginId()));
                        ACacheUtils.setCompanyId(getStr(response.body().getData().getCompanyOrgId()));
                        ACacheUtils.setLoginAccount(getStr(response.body().getData().getLoginAccount()));
                        MyApplication.getInstance().removeAllActivity();
                        Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(String s) {
                        showToast(s);
                    }
                });
    }


    /**
     * 功能：重置密码
     */
    private void resetPassword(String accountType) {
        // accountType tells the server which kind of account to reset, "1" for phone and "0" for
        // email as chosen in onClick, and is sent along with the code from the Intent.
        RetrofitUtils.getRetrofit(this)
                .create(NewLoginApiService.class)
                .resetPwd(phoneNumber, passwordEditText.getText().toString(), accountType, validCode)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        ACacheUtils.setUserAccount(phoneNumber);
                        MyApplication.getInstance().removeAllActivity();
                        Intent intent;
                        // Only RESET_PASSWORD leads to the password login screen; any other mode
                        // reaching this point, which from onClick can only be
                        // EMAIL_RESET_PASSWORD, goes to the email login screen.
                        if (getVerificationCodeFlag.equals(RegisteredExtra.RESET_PASSWORD)) {
                            intent = new Intent(SetPasswordActivity.this, PassWordLoginActivity.class);
                        } else {
                            intent = new Intent(SetPasswordActivity.this, EmailLoginActivity.class);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String s) {
                        showToast(s);
                    }
                });
    }

    @OnClick({R.id.open, R.id.next, R.id.layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Taps are ignored until the watcher has set flag, so a password shorter than six
                // characters never reaches the server.
                if (flag) {
                    if (getVerificationCodeFlag.equals(RegisteredExtra.REGISTERED) || getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_REGISTERED)) {     //注册进入
                        login();
                    } else if (getVerificationCodeFlag.equals(RegisteredExtra.RESET_PASSWORD)) {   //重置密码进入
                        resetPassword("1");
                    } else if (getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_RESET_PASSWORD)) {
                        resetPassword("0");
                    }
                }
                break;
            case R.id.open:
                // openFlag true means the text is currently visible. Each tap flips it and swaps
                // both the icon and the transformation method: HideReturnsTransformationMethod
                // shows the characters and PasswordTransformationMethod masks them.
                if (openFlag) { //密码是明文状态
                    openFlag = false;
                    open.setImageResource(R.drawable.close_eyes);
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    openFlag = true;
                    open.setImageResource(R.drawable.open_eyes);
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            // Opens the agreement page; as the last case it needs no break.
            case R.id.layout: {
                startActivity(new Intent(SetPasswordActivity.this, UserAgreementActivity.class));
            }
        }
    }

}
