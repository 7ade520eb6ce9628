/*
 * Screen for signing in with a phone number by way of a verification code. The base hooks run in
 * turn: initView, initData, then initClick, which attaches the phone watcher. That watcher calls
 * nextStatus, which enables next only for 11-character input. On next, a cached time stamp and the
 * last cached phone number decide whether getValidCode asks the server for a new code or
 * GetVerificationCodeActivity is opened at once for the same number. getValidCode caches the
 * number on success and opens that screen with restart set to true. A bottom sheet switches to
 * password or email sign-in, and a double back press leaves the app as on the email screen.
 */
package com.example.inossem.publicExperts.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.registered.GetVerificationCodeActivity;
import com.example.inossem.publicExperts.activity.registered.RegisteredInputPhoneNumberActivity;
import com.example.inossem.publicExperts.activity.registered.extra.RegisteredExtra;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.registered.GetValidCodeRequestBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.LoginUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class LoginActivity extends BaseTitleActivity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.next)
    TextView next;


    /**
     * True only while the phone field holds exactly 11 characters; onClick ignores next otherwise.
     */
    private boolean nextFlag = false;


    private List<BottomDialogBean> list;

    /**
     * Built from R.array.login_type1; position 0 goes to password login, 1 to email login, and any
     * other position to password login.
     */
    private List<BottomDialogBean> loginTypeList;

    private GetValidCodeRequestBean requestBean;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setTitleLayoutBackground(R.color.base_white);
        setRightText( getResources().getString(R.string.registered),R.color.base_blue);
        next.setSelected(false);
        // Runs each time this screen is built.
        ACacheUtils.clearLoginInfo();
    }

    @Override
    public void initData() {
        list = LoginUtils.getAreaList(this);
        String[] strings = getResources().getStringArray(R.array.login_type1);
        loginTypeList = new ArrayList<BottomDialogBean>();
        for (int i = 0; i < strings.length; i++) {
            BottomDialogBean dialogBean = new BottomDialogBean();
            dialogBean.setName(strings[i]);
            loginTypeList.add(dialogBean);
        }
    }

    @Override
    public void initClick() {
        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-checks the next button on every change, and the lines below show the clear
                // icon only for non-empty text.
                nextStatus();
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

        // Only a cached account without "@" is put here; EmailLoginActivity takes the accounts
        // that contain "@". The watcher is already attached, so prefilling also runs nextStatus.
        if (!TextUtils.isEmpty(ACacheUtils.getUserAccount())) {
            if (!ACacheUtils.getUserAccount().contains("@")) {
                phoneNumberEditText.setText(ACacheUtils.getUserAccount());
            }
        }

        setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), RegisteredInputPhoneNumberActivity.class);
                intent.putExtra("get_verification_code_flag", "registered");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.cancel, R.id.next, R.id.loginTypeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next://下一步
                if (nextFlag) {
                    // A stored time stamp of 0 sends a new code request at once, without looking
                    // at the cached number.
                    long druition = ACacheUtils.getTimeStamp();
                    long time = System.currentTimeMillis();
                    if(druition==0){
                        getValidCode();
                        return;
                    }
                    // If no phone number was cached by an earlier successful request, a code is
                    // requested.
                    if (TextUtils.isEmpty(ACacheUtils.getSendCodeCount())) {
                        getValidCode();
                    } else {
                        // A number other than the cached one always gets a new code.
                        if (!ACacheUtils.getSendCodeCount().equals(phoneNumberEditText.getText().toString())) {
                            getValidCode();
                        } else {
                            // Same number: when TimeUtils.isGreaterThan(druition, time) is true a
                            // new code is requested; otherwise the code screen opens directly.
                            // Example: cached "13800000000", the same number typed, a non-zero
                            // stamp and isGreaterThan false, so no request is sent.
                            if(TimeUtils.isGreaterThan(druition,time)){
                                getValidCode();
                            }else {
                                // This path omits the "restart" extra that getValidCode sets, so
                                // the code screen can tell it was opened without a new code.
                                Intent intent = new Intent(this, GetVerificationCodeActivity.class);
                                intent.putExtra("phone_number", phoneNumberEditText.getText().toString());
                                intent.putExtra("area_code", text.getText().toString());
                                intent.putExtra("get_verification_code_flag", "login");
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case R.id.cancel://清空
                // Emptying the field fires the watcher, which hides the clear icon and turns
                // nextFlag off.
                phoneNumberEditText.setText("");
                phoneNumberEditText.clearFocus();
                Utils.closeSoftKeyboard(this, view);
                break;
            case R.id.loginTypeLayout:
                DialogUtils.getBottomDialog(this, loginTypeList, (dialog, item, val, position) -> {
                    switch (position) {
                        case 0:
                            // Each branch finishes this screen after starting the chosen one.
                            Utils.startActivity(this,PassWordLoginActivity.class);
                            finish();
                            break;
                        case 1:
                            Utils.startActivity(this,EmailLoginActivity.class);
                            finish();
                            break;
                        default:
                            Utils.startActivity(this,PassWordLoginActivity.class);
                            finish();
                            break;
                    }
                }).show();
                break;
            default:
                break;
        }
    }



    private void getValidCode() {
        // Rebuilt on every call; the request below passes its own arguments rather than this bean.
        requestBean = new GetValidCodeRequestBean();
        requestBean.setPhone(phoneNumberEditText.getText().toString());
        String areaCode = text.getText().toString();
        requestBean.setAreaCode(Utils.deleteSymbol(areaCode,"+"));
        requestBean.setCodeType("0");

        NewLoginApiService service = RetrofitUtils.getRetrofit(this).create(NewLoginApiService.class);
        // Sends the typed number, code type "0" and the login purpose constant; the area code is
        // not in this call.
        service.getCode(phoneNumberEditText.getText().toString(), "0", RegisteredExtra.GET_VALID_CODE_LOGIN).enqueue(new InossemRetrofitCallback<BaseBean>(mActivity) {

            @Override
            public void onSuccess(Response<BaseBean> response) {
                // Drops a reply that arrives after the user has left the screen, so neither the
                // cache nor navigation changes.
                if (isFinishing()) {
                    return;
                }
                // Caching the number lets a later next tap for the same number skip a new request
                // in onClick.
                ACacheUtils.setSendCodeCount(getStr(phoneNumberEditText.getText().toString()));
                Intent intent = new Intent(LoginActivity.this, GetVerificationCodeActivity.class);
                intent.putExtra("phone_number", phoneNumberEditText.getText().toString());
                intent.putExtra("area_code", text.getText().toString());
                intent.putExtra("get_verification_code_flag", "login");
                // Set only after a fresh code was requested, unlike the direct path in onClick.
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFail(String message) {
                // On failure the user stays here and can tap next again.
                showToast(message);
            }
        });
    }


    /**
     * 下一步按钮状态
     */
    private void nextStatus() {
        String phoneNumberText = phoneNumberEditText.getText().toString();
        if (!TextUtils.isEmpty(phoneNumberText)) {
            // Only the character count is checked, not whether the characters are digits; 10 or 12
            // characters leave next disabled.
            if (phoneNumberText.length() == 11) {
                next.setSelected(true);
                nextFlag = true;
            } else {
                // Disabling happens only while nextFlag is set, so further invalid input changes
                // nothing.
                if(nextFlag){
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
    }


    /**
     * volatile because the Timer thread clears it while the main thread reads it.
     */
    private volatile boolean backKeyPressed = false;//记录了是否有首次点击过返回键
    private final static int DELAY_EXIT_APP_TIME = 2*1000;

    @Override
    public void onBackPressed() {
        if (!backKeyPressed) {
            showToast(R.string.activity_main_exit_prompt);
            backKeyPressed = true;
            // The timer clears the flag after 2000 ms on its own thread and then cancels itself,
            // which closes the exit window.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    backKeyPressed = false;
                    timer.cancel();
                }
            }, DELAY_EXIT_APP_TIME);
        } else {
            // Inside the window: go to the home screen, remove the app's activities, finish this
            // one, then exit the application, in that order.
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
