/*
 * Takes the code sent to the account from the intent and, depending on the mode, either logs in
 * with it or checks it and opens SetPasswordActivity. The resend control is driven by
 * startCountDown, which reads the stored send time, so the countdown carries on when the screen is
 * left and reopened. getValidCode stores a new time and starts the countdown again. countDownTimer
 * is non-null only while a countdown runs, and onClick accepts a resend only when it is null.
 * nextFlag, written by the code field's watcher, gates next.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.registered.extra.RegisteredExtra;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.login.LoginResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import retrofit2.Response;

/**
 * 输入验证码界面：验证码登录，或验证后进入设置密码（手机/邮箱注册、重置密码）。
 * The screen before it has already sent the code when "restart" is true. KEY_TIME_STAMP holds
 * the time the last code was sent, and resending is allowed TimeUtils.RESEND_INTERVAL after it,
 * the same window the screens before it use.
 */
public class GetVerificationCodeActivity extends BaseTitleActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_send_to)
    TextView tvSendTo;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.next)
    TextView next;

    /**
     * One of LOGIN, REGISTERED, RESET_PASSWORD, EMAIL_REGISTERED or EMAIL_RESET_PASSWORD.
     */
    private String getVerificationCodeFlag;
    /**
     * The account the code was sent to: a phone number, or an email in the email modes.
     */
    private String phoneNumber;
    /**
     * Used only in the phone modes, to show where the code went; it may be empty.
     */
    private String areaCode;
    /**
     * True while a code has been typed; next only acts then.
     */
    private boolean nextFlag = false;
    /**
     * Replaced in startCountDown and set back to null in onFinish and onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * 进度条dialog
     */
    private Dialog dialog;

    @Override
    public int initLayout() {
        return R.layout.activity_get_verification_code;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        next.setSelected(false);
        // Created once here, shown after a successful login and dismissed in onDestroy.
        dialog = DialogUtils.loadingDialog(this);
    }

    @Override
    public void initData() {
        getVerificationCodeFlag = getStr(getIntent().getStringExtra(RegisteredExtra.GET_VERIFICATION_CODE_FLAG));
        phoneNumber = getStr(getIntent().getStringExtra(RegisteredExtra.PHONE_NUMBER));
        areaCode = getStr(getIntent().getStringExtra(RegisteredExtra.AREA_CODE));

        // The email modes show the address alone; the phone modes put the area code in front of
        // the number.
        if (isEmail()) {
            titleTv.setText(getResources().getString(R.string.verify_email));
            tvSendTo.setText(getResources().getString(R.string.verification_code_sent_to, phoneNumber));
        } else {
            titleTv.setText(getResources().getString(R.string.input_verification_code));
            // trim drops the space when there is no area code: "+86" and "123" show "+86 123",
            // while an empty area code and "123" show "123".
            tvSendTo.setText(getResources().getString(R.string.verification_code_sent_to, (areaCode + " " + phoneNumber).trim()));
        }

        // A fresh code was sent just before this screen opened; otherwise the countdown goes on
        // from the last send.
        if (getIntent().getBooleanExtra(RegisteredExtra.RESTART, false)) {
            ACacheUtils.setTimeStamp(System.currentTimeMillis());
        }
        // Runs in both cases; without restart, the time left comes from the earlier send.
        startCountDown();
    }

    @Override
    public void initClick() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // trim keeps a code made only of spaces from enabling next.
                nextFlag = s.toString().trim().length() != 0;
                next.setSelected(nextFlag);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setOnLeftImageClickListener(v -> finish());
    }

    @OnClick({R.id.tv_resend, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend://重新获取验证码
                // A running countdown means the interval has not passed, so the tap is ignored.
                if (countDownTimer == null) {
                    getValidCode();
                }
                break;
            case R.id.next://下一步
                if (nextFlag) {
                    Utils.closeSoftKeyboard(this, view);
                    // Only LOGIN signs in here; every other mode checks the code and moves on to
                    // setting the password.
                    if (getVerificationCodeFlag.equals(RegisteredExtra.LOGIN)) {
                        login();
                    } else {
                        checkCode();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 邮箱注册或邮箱重置密码
     */
    private boolean isEmail() {
        return getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_REGISTERED)
                || getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_RESET_PASSWORD);
    }

    /**
     * The businessType of getCode: 0 log in, 1 register, 2 reset the password.
     */
    private String getBusinessType() {
        // RESET_PASSWORD, EMAIL_RESET_PASSWORD and any unknown flag all fall through to the reset
        // type.
        if (getVerificationCodeFlag.equals(RegisteredExtra.LOGIN)) {
            return RegisteredExtra.GET_VALID_CODE_LOGIN;
        } else if (getVerificationCodeFlag.equals(RegisteredExtra.REGISTERED)
                || getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_REGISTERED)) {
            return RegisteredExtra.GET_VALID_CODE_REGISTERED;
        }
        return RegisteredExtra.GET_VALID_CODE_RESET;
    }

    /**
     * Counts down what is left of the resend interval since the last send; resend is offered at the
     * end, or at once when no time is left.
     */
    private void startCountDown() {
        // The old timer is cancelled, so two timers never write the label at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long timeStamp = ACacheUtils.getTimeStamp();
        // left is the interval minus the time since the last send. A stored 0 means no send is
        // recorded; both that case and a used-up interval show resend at once.
        long left = TimeUtils.RESEND_INTERVAL - (System.currentTimeMillis() - timeStamp);
        if (timeStamp == 0 || left <= 0) {
            showResend();
            return;
        }
        tvResend.setEnabled(false);
        tvResend.setTextColor(getResources().getColor(R.color.base_gray));
        // Seconds are rounded up: 45001 ms left shows 46 and 45000 ms shows 45, so the label never
        // shows 0 while time remains.
        tvResend.setText(getResources().getString(R.string.resend_code_countdown, (int) ((left + 999) / 1000)));
        // Ticks once a second for the remaining time, not the full interval.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(getResources().getString(R.string.resend_code_countdown, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before showResend, so the next resend tap is accepted.
                countDownTimer = null;
                showResend();
            }
        }.start();
    }

    private void showResend() {
        tvResend.setEnabled(true);
        tvResend.setTextColor(getResources().getColor(R.color.base_blue));
        tvResend.setText(getResources().getString(R.string.resend_code));
    }

    /**
     * 重新获取验证码
     */
    private void getValidCode() {
        // The type is "0" for a phone number and "1" for an email.
        RetrofitUtils.getRetrofit(this)
                .create(NewLoginApiService.class)
                .getCode(phoneNumber, isEmail() ? "1" : "0", getBusinessType())
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Records the account the code went to; EmailRegisteredActivity compares
                        // it with the typed email to skip a new request.
                        ACacheUtils.setSendCodeCount(phoneNumber);
                        // The time is stored before startCountDown, which reads it to work out the
                        // full interval again.
                        ACacheUtils.setTimeStamp(System.currentTimeMillis());
                        startCountDown();
                        showToast(response.body().getMsg());
                    }

                    @Override
                    public void onFail(String message) {
                        // The countdown stays off, so resend can be tapped again.
                        showToast(message);
                    }
                });
    }

    /**
     * 验证码登录
     */
    private void login() {
        // The cached push registration id is preferred; otherwise the JPush id is used, or an
        // empty string when that is null.
        String registrationId = ACacheUtils.getRegistrationId();
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = JPushInterface.getRegistrationID(this) == null ? "" : JPushInterface.getRegistrationID(this);
        }
        // loginType "0" logs in with the code; no password is sent.
        RetrofitUtils.getRetrofit(this)
                .create(NewLoginApiService.class)
                .login(phoneNumber, null, etCode.getText().toString().trim(), "0", registrationId, "1")
                .enqueue(new InossemRetrofitCallback<LoginResult>(this) {
                    @Override
                    public void onSuccess(Response<LoginResult> response) {
                        if (isFinishing()) {
                            return;
                        }
                        LoginResult.DataBean data = response.body().getData();
                        ACacheUtils.setToken(getStr(data.getToken()));
                        // The typed account is cached, and EmailRegisteredActivity prefills it
                        // when it contains @.
                        ACacheUtils.setUserAccount(phoneNumber);
                        ACacheUtils.setUserLoginId(getStr(data.getLoginId()));
                        ACacheUtils.setUserRosterId(getStr(data.getRosterAccountId()));
                        // This id becomes the current company that TabCompanyActivity marks and
                        // compares taps against.
                        ACacheUtils.setCompanyId(getStr(data.getCompanyOrgId()));
                        ACacheUtils.setLoginAccount(getStr(data.getLoginAccount()));
                        //修改语言
                        Utils.setLanguage(mActivity, () -> {
                            startActivity(new Intent(mActivity, MainActivity.class));
                        });
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        // Closes this screen and the login screen under it.
                        MyApplication.getInstance().removeAllActivity();
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 检查验证码，通过后设置密码
     */
    private void checkCode() {
        // The same trimmed code is checked here and passed on as VALID_CODE.
        String validCode = etCode.getText().toString().trim();
        RetrofitUtils.getRetrofit(this)
                .create(NewLoginApiService.class)
                .checkCode(phoneNumber, validCode)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (isFinishing()) {
                            return;
                        }
                        Intent intent = new Intent(GetVerificationCodeActivity.this, SetPasswordActivity.class);
                        // SetPasswordActivity gets the mode, the account and the checked code.
                        intent.putExtra(RegisteredExtra.GET_VERIFICATION_CODE_FLAG, getVerificationCodeFlag);
                        intent.putExtra(RegisteredExtra.PHONE_NUMBER, phoneNumber);
                        intent.putExtra(RegisteredExtra.VALID_CODE, validCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A showing dialog is dismissed, so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
