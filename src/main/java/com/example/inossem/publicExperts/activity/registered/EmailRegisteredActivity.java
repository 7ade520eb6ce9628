/*
 * Checks the typed email on every change and, when it is valid, either reopens the code screen for
 * an address that already has a live code or requests a new code first. The mode from the intent
 * picks the title and the businessType sent with the request, and in reset mode the cached account
 * is prefilled. flag is written only by the text watcher and read by onClick. After a successful
 * request the email is recorded with setSendCodeCount, and the code screen opens with restart set,
 * so it stamps a new send time.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.registered.extra.RegisteredExtra;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import retrofit2.Response;

/**
 * 邮箱注册 / 邮箱重置密码（输入邮箱）
 * The email goes on to the code screen and to SetPasswordActivity as "phone_number", the extra
 * they read the account from.
 */
public class EmailRegisteredActivity extends BaseTitleActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.next)
    TextView next;

    /**
     * EMAIL_REGISTERED or EMAIL_RESET_PASSWORD.
     */
    private String getVerificationCodeFlag;
    /**
     * True only while the text is a valid email. It gates the next action.
     */
    private boolean flag = false;

    @Override
    public int initLayout() {
        return R.layout.activity_email_registered;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        // Starts unselected to match flag being false until a valid email is typed.
        next.setSelected(false);
    }

    @Override
    public void initData() {
        // Any value other than EMAIL_RESET_PASSWORD is handled as registration, both for the title
        // below and in getValidCode.
        getVerificationCodeFlag = getStr(getIntent().getStringExtra(RegisteredExtra.GET_VERIFICATION_CODE_FLAG));

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text is rechecked on each change, so flag follows the current
                // contents.
                flag = Utils.checkEmail(s.toString());
                next.setSelected(flag);
                if (s.length() != 0) {
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    if (cancel.getVisibility() == View.VISIBLE)
                        cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //判断类型是注册还是重置密码
        if (getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_RESET_PASSWORD)) {
            titleTv.setText(getResources().getString(R.string.verify_email));
            // The cached account is prefilled when it is an email.
            if (ACacheUtils.getUserAccount().contains("@")) {
                // The watcher is already attached, so this setText also sets flag and selects next
                // for the prefilled email.
                emailEditText.setText(ACacheUtils.getUserAccount());
            }
        } else {
            titleTv.setText(getResources().getString(R.string.email_registration));
        }
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(v -> finish());
    }

    @OnClick({R.id.next, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // An unselected next does nothing.
                if (flag) {
                    String email = emailEditText.getText().toString();
                    long timeStamp = ACacheUtils.getTimeStamp();
                    // The code screen reopens without a new code while the last one, sent to the
                    // same email, is inside its resend window.
                    if (timeStamp != 0 && email.equals(ACacheUtils.getSendCodeCount())
                            && !TimeUtils.isGreaterThan(timeStamp, System.currentTimeMillis())) {
                        // No restart extra is sent, so the code screen keeps counting down from
                        // the stored send time. For example, if a code went to one address,
                        // tapping next again with that address inside the window opens the screen
                        // without a request; another address falls through to getValidCode.
                        Intent intent = new Intent(this, GetVerificationCodeActivity.class);
                        intent.putExtra(RegisteredExtra.PHONE_NUMBER, email);
                        intent.putExtra(RegisteredExtra.GET_VERIFICATION_CODE_FLAG, getVerificationCodeFlag);
                        startActivity(intent);
                    } else {
                        getValidCode(email);
                    }
                }
                break;
            case R.id.cancel:
                // Setting empty text runs the watcher again, which recomputes flag and hides
                // cancel.
                emailEditText.setText("");
                emailEditText.clearFocus();
                Utils.closeSoftKeyboard(this, view);
                break;
        }
    }

    //retrofit获取验证码
    private void getValidCode(String email) {
        // type "1" is an email account; businessType "1" registers and "2" resets the password.
        String codeType = getVerificationCodeFlag.equals(RegisteredExtra.EMAIL_RESET_PASSWORD)
                ? RegisteredExtra.GET_VALID_CODE_RESET : RegisteredExtra.GET_VALID_CODE_REGISTERED;
        RetrofitUtils.getRetrofit(this)
                .create(NewLoginApiService.class)
                .getCode(email, "1", codeType)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Stored only after the server accepted the request, so the shortcut in
                        // onClick applies only to an address a code was sent to.
                        ACacheUtils.setSendCodeCount(email);
                        Intent intent = new Intent(EmailRegisteredActivity.this, GetVerificationCodeActivity.class);
                        intent.putExtra(RegisteredExtra.PHONE_NUMBER, email);
                        intent.putExtra(RegisteredExtra.GET_VERIFICATION_CODE_FLAG, getVerificationCodeFlag);
                        // Tells the code screen a code was just sent, so it stores the current
                        // time before counting down.
                        intent.putExtra(RegisteredExtra.RESTART, true);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        // The screen stays open for another try.
                        showToast(errMsg);
                    }
                });
    }
}
