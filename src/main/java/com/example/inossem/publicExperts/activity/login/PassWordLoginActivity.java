/*
 * Phone-number-and-password login screen. initView, initData and initClick set up the title bar,
 * masked password, loading dialog, agreement text and login-type list. They also attach watchers
 * that call nextStatus on every edit of either field, which keeps nextFlag and the next button's
 * selected state in step. A tap on next while nextFlag is true runs login, which posts the
 * credentials through Retrofit, caches the returned token and ids in ACacheUtils, then changes
 * language and opens MainActivity. Other taps switch login type, open the agreement, toggle
 * password visibility, or start registration or password reset.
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * 手机号密码登录
 */
public class PassWordLoginActivity extends BaseTitleActivity {
  /**
   * 间隔退出app的时间
   */
  private static final int DELAY_EXIT_APP_TIME = 2000;
  @BindView(R.id.phoneNumberEditText)
  EditText phoneNumberEditText;
  @BindView(R.id.cancel)
  ImageView cancel;
  @BindView(R.id.next)
  TextView next;
  @BindView(R.id.text)
  TextView text;
  @BindView(R.id.userAgrement)
  TextView userAgrement;
  @BindView(R.id.passwordEditText)
  EditText passwordEditText;
  @BindView(R.id.open)
  ImageView open;
  @BindView(R.id.passwordLayout)
  RelativeLayout passwordLayout;
  @BindView(R.id.userAgrementLayout)
  LinearLayout userAgrementLayout;
  /**
   * Mirrors next's selected state; onClick reads it to decide whether a tap on next logs in.
   */
  private boolean nextFlag = false;
  /**
   * True while the password is shown as plain text; only open and close write it.
   */
  private boolean openFlag = false;
  private List<BottomDialogBean> list;
  private List<BottomDialogBean> loginTypeList;
  /**
   * 进度条dialog
   */
  private Dialog dialog;

  @Override
  public void initView() {
    setTitleLayoutBackground(R.color.base_white);
    setRightText(getResources().getString(R.string.registered), R.color.base_blue);
    next.setSelected(false);
    //密码设置为不可见
    close();
    // The loading dialog is created here but shown only after a successful login, just before this
    // screen finishes.
    dialog = DialogUtils.loadingDialog(this);
    // Cached login info is cleared each time this screen builds its views, so a stale token is not
    // kept while logging in again.
    ACacheUtils.clearLoginInfo();
  }

  @Override
  public void initData() {
    String text = getResources().getString(R.string.logging_in_means_that_you_have_read_and_agreed) + getResources().getString(R.string.zhiren_user_service_agreement);
    SpannableString spannableString = new SpannableString(text);
    // The sentence is two string resources joined. The blue span runs from the first quote
    // (non-Chinese locale) or from 《 (Chinese) to the end, so only the agreement title is
    // coloured.
    if (!Utils.isChinese(this)) {
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_blue)), text.indexOf("\""), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_blue)), text.indexOf("《"), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    userAgrement.setText(spannableString);

    list = LoginUtils.getAreaList(this);
    String[] loginTypes = getResources().getStringArray(R.array.login_type2);
    loginTypeList = new ArrayList<>();
    // Each login_type2 entry becomes a BottomDialogBean holding only its name. The array order
    // matters, because the bottom dialog callback switches on the position.
    for (int i = 0; i < loginTypes.length; i++) {
      BottomDialogBean bottomDialogBean = new BottomDialogBean();
      bottomDialogBean.setName(loginTypes[i]);
      loginTypeList.add(bottomDialogBean);
    }
  }

  @Override
  public void initClick() {
    //手机号
    phoneNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        //改变下一步按钮的状态
        nextStatus();
        //输入框内容为空不显示删除图标
        if (s.length() != 0) {
          cancel.setVisibility(View.VISIBLE);
        } else {
          if (cancel.getVisibility() == View.VISIBLE) {
            cancel.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    //已存储的账号不是邮箱时填入手机号
    if (!TextUtils.isEmpty(ACacheUtils.getUserAccount()) && !ACacheUtils.getUserAccount().contains("@")) {
      // Setting the text fires the phone watcher above, so the clear icon and nextStatus update
      // for the prefilled number; the watcher must be attached before this line.
      phoneNumberEditText.setText(ACacheUtils.getUserAccount());
    }
    addPasswordEditTextChangeListener();
    // The title bar's right text opens registration with get_verification_code_flag set to
    // registered; forgetPasswordLayout reuses that activity with reset_password.
    setOnRightLayoutClickListener(view -> {
      Intent intent = new Intent(getContext(), RegisteredInputPhoneNumberActivity.class);
      intent.putExtra("get_verification_code_flag", "registered");
      startActivity(intent);
    });
  }

  @OnClick({R.id.next, R.id.cancel, R.id.loginTypeLayout, R.id.userAgrement, R.id.open, R.id.forgetPasswordLayout})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.next://下一步
        // Taps are ignored until nextStatus sets nextFlag, that is, until the phone text has
        // exactly 11 characters and the password is not empty.
        if (nextFlag) {
          login();
        }
        break;
      case R.id.cancel: {//删除
        phoneNumberEditText.setText("");
        phoneNumberEditText.clearFocus();
        Utils.closeSoftKeyboard(this, view);
        break;
      }
      case R.id.loginTypeLayout: {
        DialogUtils.getBottomDialog(this, loginTypeList, (dialog, s, s1, position) -> {
          // Position 0 and any unexpected position open LoginActivity, and 1 opens
          // EmailLoginActivity. This screen finishes in every case, so only the chosen login
          // screen stays on the stack.
          switch (position) {
            case 0: {
              startActivity(new Intent(PassWordLoginActivity.this, LoginActivity.class));
              finish();
              break;
            }
            case 1: {
              startActivity(new Intent(PassWordLoginActivity.this, EmailLoginActivity.class));
              finish();
              break;
            }
            default: {
              startActivity(new Intent(PassWordLoginActivity.this, LoginActivity.class));
              finish();
              break;
            }
          }
        }).show();
        break;
      }
      case R.id.userAgrement: {//用户服务协议
        startActivity(new Intent(this, UserAgreementActivity.class));
        break;
      }
      case R.id.open: {//打开关闭密码
        if (openFlag) {
          close();
        } else {
          open();
        }
        break;
      }
      case R.id.forgetPasswordLayout: {//忘记密码
        Intent intent = new Intent(getContext(), RegisteredInputPhoneNumberActivity.class);
        intent.putExtra("get_verification_code_flag", "reset_password");
        startActivity(intent);
        break;
      }
      default:
        break;
    }
  }

  /**
   * 登录
   */
  private void login() {
    // A cached JPush registration id is used first. If it is empty or null, the id is read from
    // JPushInterface, with null turned into an empty string.
    String registrationId = ACacheUtils.getRegistrationId();
    //获取极光推送id
    if (TextUtils.isEmpty(registrationId)) {
      registrationId = JPushInterface.getRegistrationID(this) == null ? "" : JPushInterface.getRegistrationID(this);
    }
    NewLoginApiService service = RetrofitUtils.getRetrofit(this).create(NewLoginApiService.class);
    // Phone and password are sent exactly as typed, with no trimming; the third argument is null
    // and the two fixed arguments are the string 1.
    Call<LoginResult> call = service.login(phoneNumberEditText.getText().toString(), passwordEditText.getText().toString(), null, "1", registrationId, "1");
    call.enqueue(new InossemRetrofitCallback<LoginResult>(this) {
      @Override
      public void onSuccess(Response<LoginResult> response) {
        // Returns without caching anything if the user has already left this screen while the
        // request was in flight.
        if (PassWordLoginActivity.this.isFinishing()) {
          return;
        }
        // Each value passes through getStr before caching. The stored user account is the phone
        // text as typed, not a value from the response.
        LoginResult.DataBean data = response.body().getData();
        ACacheUtils.setToken(getStr(data.getToken()));
        ACacheUtils.setUserAccount(getStr(phoneNumberEditText.getText().toString()));
        ACacheUtils.setUserLoginId(getStr(data.getLoginId()));
        ACacheUtils.setUserRosterId(getStr(data.getRosterAccountId()));
        ACacheUtils.setCompanyId(getStr(data.getCompanyOrgId()));
        ACacheUtils.setLoginAccount(getStr(data.getLoginAccount()));
        //修改语言
        Utils.setLanguage(mActivity, () -> {
          startActivity(new Intent(mActivity, MainActivity.class));

        });
        //进度条dialog
        if (!dialog.isShowing()) {
          dialog.show();
        }
        finish();
      }

      @Override
      public void onFail(String info) {
        // On failure only the message is shown; nothing is written to the cache.
        PassWordLoginActivity.this.showToast(info);
      }
    });
  }

  /**
   * 密码不可见
   */
  private void close() {
    openFlag = false;
    open.setImageResource(R.drawable.close_eyes);
    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  /**
   * 密码可见
   */
  private void open() {
    openFlag = true;
    open.setImageResource(R.drawable.open_eyes);
    // HideReturnsTransformationMethod shows the characters, while close restores
    // PasswordTransformationMethod to mask them.
    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
  }


  /**
   * 下一步按钮状态改变
   */
  private void nextStatus() {
    String phone = phoneNumberEditText.getText().toString();
    String password = passwordEditText.getText().toString();
    // Example: an 11-character phone with password a selects next. Deleting one phone character
    // leaves 10, so the else branch clears both. The nextFlag checks only skip redundant
    // setSelected(false) calls.
    if (!TextUtils.isEmpty(phone)) {
      if (phone.length() == 11&&!TextUtils.isEmpty(password)) {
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
  }

  private void addPasswordEditTextChangeListener() {
    //密码
    passwordEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        //改变下一步按钮的状态
        nextStatus();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }


  @Override
  public int initLayout() {
    return R.layout.activity_password_login;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismisses the dialog shown in onSuccess so it does not outlive this activity's window.
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * volatile because the Timer thread resets it while the UI thread reads it in onBackPressed.
   */
  private volatile boolean backKeyPressed = false;//记录是否有首次按键

  @Override
  public void onBackPressed() {
    // First press shows the exit prompt and opens a 2000 ms window. A second press within it
    // exits; after the window the timer resets the flag and cancels itself so its thread ends.
    if (!backKeyPressed) {
      showToast(R.string.activity_main_exit_prompt);
      backKeyPressed = true;
      final Timer timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          backKeyPressed = false;
          timer.cancel();
        }
      }, DELAY_EXIT_APP_TIME);
    } else {
      // The HOME intent brings the launcher forward before all activities are removed and the app
      // exits.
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
