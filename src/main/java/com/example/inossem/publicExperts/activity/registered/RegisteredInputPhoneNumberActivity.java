/*
 * Registration or password-reset screen that collects a mobile number and requests a verification
 * code. initData reads get_verification_code_flag from the intent; "registered" or
 * "reset_password" chooses the title, the visible controls and the code type sent. A TextWatcher
 * keeps flag and the selected state of the next button in step with the input length. A tap on
 * next either requests a new code through Retrofit or reuses the last send. The decision uses the
 * timestamp and the number stored by ACacheUtils. After a successful request the number is saved,
 * and GetVerificationCodeActivity opens with the number, area code and flag.
 */
package com.example.inossem.publicExperts.activity.registered;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.registered.extra.RegisteredExtra;
import com.example.inossem.publicExperts.api.NewLoginApiService;
import com.example.inossem.publicExperts.bean.BaseBean;
import com.example.inossem.publicExperts.bean.BottomDialogBean;
import com.example.inossem.publicExperts.bean.registered.GetValidCodeRequestBean;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.LoginUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 注册界面（输入手机号）
 */
public class RegisteredInputPhoneNumberActivity extends BaseTitleActivity{

    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.email_to_register)
    TextView emailToRegister;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.registeredLayout)
    RelativeLayout registeredLayout;

    private GetValidCodeRequestBean requestBean;
    private List<BottomDialogBean> list;
    /**
     * Kept equal to whether the input length is exactly 11; onClick ignores next while it is
     * false.
     */
    private boolean flag=false;
    /**
     * Read once in initData and reused by onClick and getValidCode, so the mode cannot change
     * during the screen's life.
     */
    private String getVerificationCodeFlag;

    @Override
    public int initLayout() {
        return R.layout.activity_registered_input_phone_number;
    }

    @Override
    public void initView() {
        setLeftImageResouce(R.drawable.back);
        setTitleLayoutBackground(R.color.base_white);
        // Starts unselected so the next button looks disabled until the watcher sees 11
        // characters.
        next.setSelected(false);
    }

    @Override
    public void initData() {
        list = LoginUtils.getAreaList(this);

        getVerificationCodeFlag = getIntent().getStringExtra("get_verification_code_flag");

        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //11位手机号才可进行下一步
                if (s.length() == 11) {
                    next.setSelected(true);
                    flag=true;
                }else {
                    next.setSelected(false);
                    flag=false;
                }
                // The cancel icon shows whenever there is any text and hides once the field is
                // empty.
                if(s.length()!=0){
                    cancel.setVisibility(View.VISIBLE);
                }else{
                    if(cancel.getVisibility()==View.VISIBLE)
                        cancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //判断类型是注册还是重置密码
        if(getVerificationCodeFlag.equals("registered")){
            titleTv.setText(getResources().getString(R.string.registration_of_mobile_phone_number));
            emailToRegister.setVisibility(View.VISIBLE);
            registeredLayout.setVisibility(View.VISIBLE);
        }else if(getVerificationCodeFlag.equals("reset_password")){
            titleTv.setText(getResources().getString(R.string.verify_mobile_phone_number));
            emailToRegister.setVisibility(View.INVISIBLE);
            registeredLayout.setVisibility(View.INVISIBLE);
            // The cached account is filled in only when it is non-empty and contains no "@", so an
            // email-style account never lands in the phone field.
            if(!TextUtils.isEmpty(ACacheUtils.getUserAccount())&&!ACacheUtils.getUserAccount().contains("@")){
                phoneNumberEditText.setText(ACacheUtils.getUserAccount());
            }
        }
    }

    @Override
    public void initClick() {
        setOnLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick({R.id.next, R.id.cancel,R.id.registeredLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Decision for next: with no stored timestamp or stored number, or when the stored
                // number differs from the input, a new code is requested. For the same number, a
                // new code is requested when TimeUtils.isGreaterThan(timeStamp, now) holds.
                // Otherwise the verification screen opens directly, without a request and without
                // the restart extra.
                if(flag){
                    long timeStamp = ACacheUtils.getTimeStamp();
                    long currentTimeMillis = System.currentTimeMillis();
                    if(timeStamp != 0) {
                        //判断手机号是否不一致
                        if(!TextUtils.isEmpty(ACacheUtils.getSendCodeCount())){
                            if(ACacheUtils.getSendCodeCount().equals(phoneNumberEditText.getText().toString())){
                                //判断距上次发送是否已超时
                                if(TimeUtils.isGreaterThan(timeStamp,currentTimeMillis)){
                                    getValidCode();
                                }else {
                                    Intent intent = new Intent(this, GetVerificationCodeActivity.class);
                                    intent.putExtra("phone_number", phoneNumberEditText.getText().toString());
                                    intent.putExtra("area_code", text.getText().toString());
                                    intent.putExtra("get_verification_code_flag", getVerificationCodeFlag);
                                    startActivity(intent);
                                }
                            }else{  //手机号不一致，获取验证码
                                getValidCode();
                            }
                        }else{  //首次发送
                            getValidCode();
                        }
                    }else {  //第一次获取验证码
                        getValidCode();
                    }
                }
                break;
            case R.id.cancel:
                // Setting empty text fires onTextChanged with length 0, which hides cancel and
                // resets flag and the next button.
                phoneNumberEditText.setText("");
                phoneNumberEditText.clearFocus();
                Utils.closeSoftKeyboard(this,view);
                break;
            case R.id.registeredLayout:
                // Moves to email registration with its own flag and finishes this screen, so back
                // navigation does not return here.
                Intent intent = new Intent(this, EmailRegisteredActivity.class);
                intent.putExtra("get_verification_code_flag", "email_registered");
                startActivity(intent);
                finish();
                break;
        }
    }

    //retrofit获取验证码
    private void getValidCode() {
        // Stays empty when the flag is neither "registered" nor "reset_password", and is then sent
        // as an empty code type.
        String codeType = "";
        if(getVerificationCodeFlag.equals("registered")){
            codeType = RegisteredExtra.GET_VALID_CODE_REGISTERED;
        }else if(getVerificationCodeFlag.equals("reset_password")){
            codeType = RegisteredExtra.GET_VALID_CODE_RESET;
        }
        // The call is enqueued, so onSuccess and onFail run later through InossemRetrofitCallback
        // and read the input text at that time rather than when the tap happened.
        Retrofit retrofit = RetrofitUtils.getRetrofit(this);
        retrofit.create(NewLoginApiService.class)
                .getCode(phoneNumberEditText.getText().toString(), "0",codeType)
                .enqueue(new InossemRetrofitCallback<BaseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        // Stores the number that a code was sent to; the next tap on next compares
                        // the input against it.
                        ACacheUtils.setSendCodeCount(phoneNumberEditText.getText().toString());
                        Intent intent = new Intent(RegisteredInputPhoneNumberActivity.this, GetVerificationCodeActivity.class);
                        intent.putExtra("phone_number", phoneNumberEditText.getText().toString());
                        intent.putExtra("area_code", text.getText().toString());
                        intent.putExtra("get_verification_code_flag", getVerificationCodeFlag);
                        // restart is set only on this path, where a code was just sent, and not
                        // when the verification screen is reopened without a new request.
                        intent.putExtra("restart",true);
                        startActivity(intent);
                    }
                    @Override
                    public void onFail(String errMsg) {
                        // The server or network message is shown to the user and the screen stays
                        // as it is.
                        RegisteredInputPhoneNumberActivity.this.showToast(errMsg);
                    }
                });
    }
}
