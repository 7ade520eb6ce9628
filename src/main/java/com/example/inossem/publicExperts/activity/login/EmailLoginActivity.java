/*
 * Screen for signing in with an email address and a password. The base activity's hooks run in
 * turn: initView sets up the views, initData builds the agreement text and the list of other
 * sign-in modes, and initClick attaches the watchers and listeners. Both text watchers call
 * nextStatus, which keeps nextFlag and the next button's selected state in step; a tap on next
 * sends login only while nextFlag is true. On success the token and account ids are cached through
 * ACacheUtils, MainActivity is started from the callback given to Utils.setLanguage, and this
 * screen finishes. A second back press within two seconds leaves for the home screen and asks the
 * application to close its activities.
 */
package com.example.inossem.publicExperts.activity.login;

import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.UserAgreementActivity;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.registered.EmailRegisteredActivity;
import com.example.inossem.publicExperts.activity.registered.RegisteredInputPhoneNumberActivity;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.login.LoginResult;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.LoginUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * 邮箱登录
 */

public class EmailLoginActivity extends BaseTitleActivity {


    /**
     * Its text is read by nextStatus to enable next and by login as the account sent to the
     * server.
     */
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.cancel)
    ImageView cancel;

    /**
     * True only while the email passes Utils.checkEmail and the password is not empty; onClick
     * ignores next while it is false.
     */
    private boolean nextFlag = false;

    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.userAgrement)
    TextView userAgrement;

    @BindView(R.id.passwordEditText)
    EditText passwordEditText;

    @BindView(R.id.open)
    ImageView open;

    /**
     * Whether the password is shown as plain text; initView calls close(), so it starts false with
     * the password masked.
     */
    private boolean openFlag = false;
    @BindView(R.id.passwordLayout)
    RelativeLayout passwordLayout;
    @BindView(R.id.userAgrementLayout)
    LinearLayout userAgrementLayout;

    /**
     * Loading dialog built in initView; login shows it just before finish() on success, and
     * onDestroy dismisses it.
     */
    private Dialog dialog;

    private List<BottomDialogBean> list;

    /**
     * One entry per string in R.array.login_type3; the position tapped in the bottom dialog picks
     * the next screen.
     */
    private List<BottomDialogBean> loginTypeList;


    @Override
    public int initLayout() {
        return R.layout.activity_email_login;
    }

    @Override
    public void initView() {
        setTitleLayoutBackground(R.color.base_white);
        setRightText(getResources().getString(R.string.registered), R.color.base_blue);
        next.setSelected(false);
        // Sets the masked state and closed-eye icon before the user can type, so openFlag and the
        // view agree from the start.
        close();
        dialog = DialogUtils.loadingDialog(this);
        // Runs each time this screen is built; a successful login writes the cached values again.
        ACacheUtils.clearLoginInfo();
    }

    @Override
    public void initData() {
        String hint = getResources().getString(R.string.logging_in_means_that_you_have_read_and_agreed);
        String agrement = getResources().getString(R.string.zhiren_user_service_agreement);
        SpannableString spannableString = new SpannableString(hint + agrement);
        // The span runs from hint.length() to the end, so only the agreement part is blue; with a
        // 10-char hint and an 8-char agreement, chars 10 to 17 are coloured.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_blue)), hint.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgrement.setText(spannableString);
        list = LoginUtils.getAreaList(this);
        String[] strings = getResources().getStringArray(R.array.login_type3);
        loginTypeList = new ArrayList<BottomDialogBean>();
        // Copies each string into a BottomDialogBean in array order, so a list position equals the
        // array index.
        for (int i = 0; i < strings.length; i++) {
            BottomDialogBean dialogBean = new BottomDialogBean();
            dialogBean.setName(strings[i]);
            loginTypeList.add(dialogBean);
        }
    }

    @Override
    public void initClick() {

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Called from the email watcher and the password watcher alike, so a change in
                // either field re-checks both.
                nextStatus();
                // The clear icon shows for any non-empty email and is hidden again once the field
                // is empty.
                if (charSequence.length() != 0) {
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    if (cancel.getVisibility() == View.VISIBLE) {
                        cancel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only a cached account that contains "@" is put here; LoginActivity takes the opposite
        // case, so a cached phone number never fills the email field. The watcher is attached
        // above first, so this setText already runs nextStatus and shows the clear icon.
        if (!TextUtils.isEmpty(ACacheUtils.getUserAccount())) {
            if (ACacheUtils.getUserAccount().contains("@")) {
                emailEditText.setText(ACacheUtils.getUserAccount());
            }
        }


        addPasswordEditTextChangeListener();
        // The registration entry starts with the phone-number screen, marked with the "registered"
        // flag.
        setOnRightLayoutClickListener(v -> {
            Intent intent = new Intent(getContext(), RegisteredInputPhoneNumberActivity.class);
            intent.putExtra("get_verification_code_flag", "registered");
            startActivity(intent);
        });

    }

    @OnClick({R.id.cancel, R.id.next, R.id.loginTypeLayout,R.id.userAgrement, R.id.open, R.id.forgetPasswordLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next://下一步
                // A tap while the fields are invalid does nothing; no message is shown.
                if (nextFlag) {
                    login();
                }
                break;
            case R.id.cancel://清空
                // Setting "" fires the email watcher, which hides the clear icon and turns
                // nextFlag off.
                emailEditText.setText("");
                emailEditText.clearFocus();
                Utils.closeSoftKeyboard(this, view);
                break;
            case R.id.open://开关密码
                // Toggles between the two states; close() and open() each set openFlag, the icon
                // and the transformation together.
                if (openFlag) {
                    close();
                } else {
                    open();
                }
                break;
            case R.id.userAgrement://用户协议
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.loginTypeLayout:
                // Position 0 goes to LoginActivity, position 1 to PassWordLoginActivity, and any
                // other position falls back to LoginActivity; every branch finishes this screen so
                // it is not left behind on the back stack.
                DialogUtils.getBottomDialog(this, loginTypeList, (dialog, item, val, position) -> {
                    switch (position) {
                        case 0:
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            break;
                        case 1:
                            startActivity(new Intent(this, PassWordLoginActivity.class));
                            finish();
                            break;
                        default:
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            break;
                    }
                }).show();
                break;
            case R.id.forgetPasswordLayout:
                // Password reset reuses the email registration screen, told apart by the
                // "email_reset_password" flag.
                Intent intent = new Intent(getContext(), EmailRegisteredActivity.class);
                intent.putExtra("get_verification_code_flag", "email_reset_password");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void login() {
        // The push registration id comes from the cache first, then from JPush; a null from JPush
        // becomes "", so the request never gets a null id.
        String virtuaIemei = ACacheUtils.getRegistrationId();
        if (TextUtils.isEmpty(virtuaIemei)) {
            virtuaIemei = JPushInterface.getRegistrationID(this) == null ? "" : JPushInterface.getRegistrationID(this);
        }
        NewLoginApiService service = RetrofitUtils.getRetrofit(this).create(NewLoginApiService.class);
        // Email and password go as typed, with no trimming.
        service.login(emailEditText.getText().toString(), passwordEditText.getText().toString(), null, "1", virtuaIemei, "1").enqueue(new InossemRetrofitCallback<LoginResult>(this) {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                // The reply can arrive after the user has left this screen; it is then dropped,
                // and nothing is cached.
                if (isFinishing()) {
                    return;
                }
                LoginResult.DataBean bean = response.body().getData();
                ACacheUtils.setToken(getStr(bean.getToken()));
                // Stores the typed email, which initClick reads back to prefill this field on a
                // later visit.
                ACacheUtils.setUserAccount(getStr(emailEditText.getText().toString()));
                ACacheUtils.setUserLoginId(getStr(bean.getLoginId()));
                ACacheUtils.setUserRosterId(getStr(bean.getRosterAccountId()));
                ACacheUtils.setCompanyId(getStr(bean.getCompanyOrgId()));
                ACacheUtils.setLoginAccount(getStr(bean.getLoginAccount()));
                // MainActivity is not started here but from the callback passed to
                // Utils.setLanguage.
                Utils.setLanguage(mActivity,()->{startActivity(new Intent(EmailLoginActivity.this, MainActivity.class));});

                // Shown just before finish(); onDestroy then dismisses it if it is still showing.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                finish();
            }

            @Override
            public void onFail(String message) {
                // On failure the fields keep their contents, so the user can correct them and tap
                // next again.
                showToast(message);
            }
        });
    }

    /**
     * 关闭密码
     */
    private void close() {
        openFlag = false;
        open.setImageResource(R.drawable.close_eyes);
        // Masks each character of the password.
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 开启密码
     */
    private void open() {
        openFlag = true;
        open.setImageResource(R.drawable.open_eyes);
        // Shows the password as plain text.
        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * 下一步按钮状态
     */
    private void nextStatus() {
        String emailText = emailEditText.getText().toString();
        String passwordText = passwordEditText.getText().toString();
        if(!TextUtils.isEmpty(emailText)){
            if (Utils.checkEmail(emailText)) {
                if (!TextUtils.isEmpty(passwordText)) {
                    next.setSelected(true);
                    nextFlag = true;
                } else {
                    if (nextFlag) {
                        next.setSelected(false);
                        nextFlag = false;
                    }
                }
            } else {
                if (nextFlag) {
                    next.setSelected(false);
                    nextFlag = false;
                }
            }
        }else {
            if (nextFlag) {
                next.setSelected(false);
                nextFlag = false;
            }
        }

    }


    private void addPasswordEditTextChangeListener() {
        // Re-checks the next button whenever the password changes; unlike the email watcher, it
        // has no clear icon to handle.
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                nextStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is never null here, because initView creates it before any other step.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * volatile because the Timer thread clears it while the main thread reads it in onBackPressed.
     */
    private volatile boolean backKeyPressed = false;//记录了是否有首次点击过返回键
    /**
     * Length of the exit window in milliseconds: 2 * 1000 = 2000.
     */
    private final static int DELAY_EXIT_APP_TIME = 2 * 1000;

    @Override
    public void onBackPressed() {
        // The first press only shows a prompt and arms the flag; a second press inside the window
        // exits.
        if (!backKeyPressed) {
            showToast(R.string.activity_main_exit_prompt);
            backKeyPressed = true;
            // The Timer runs on its own thread, clears the flag when the window ends, then stops.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backKeyPressed = false;
                    timer.cancel();
                }
            }, DELAY_EXIT_APP_TIME);
        } else {
            // Sends the user to the home screen first, then asks the application to remove its
            // activities, finishes this one and exits.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

            MyApplication.getInstance().removeAllActivity();
            finish();
            MyApplication.getInstance().exitApp();
        }
    }


}
