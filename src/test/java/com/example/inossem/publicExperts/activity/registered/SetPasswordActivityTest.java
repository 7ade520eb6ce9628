/*
 * Covers resetting a password through the screens that registration uses, starting either from the
 * login screen or from settings, and also the password screen's own input checks. Each reset
 * follows the Intents from screen to screen with the shared enterCode and setPassword steps, using
 * business "2". It then reads the stored password back from the stub server's users. A reset ends
 * on the login screen that matches how the code was sent, and it finishes the screen the flow
 * began from.
 */
package com.example.inossem.publicExperts.activity.registered;

import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.next;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.open;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.type;
import static com.example.inossem.publicExperts.activity.registered.RegisteredInputPhoneNumberActivityTest.enterCode;
import static com.example.inossem.publicExperts.activity.registered.RegisteredInputPhoneNumberActivityTest.setPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.EmailLoginActivity;
import com.example.inossem.publicExperts.activity.login.PassWordLoginActivity;
import com.example.inossem.publicExperts.activity.setting.AuthenticateActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SetPasswordActivityTest extends ServerTest {

    /**
     * Reads the password stored on the server for a login id, so each test checks the real outcome
     * rather than a toast.
     */
    private String password(String loginId) {
        return server.store.find("users", "loginId", loginId).get("password").getAsString();
    }

    @Test
    public void resetByPhoneFromTheLoginScreen() {
        PassWordLoginActivity login = open(PassWordLoginActivity.class, null);
        // The forgot-password link leads to the phone number screen, which is opened here with the
        // Intent it started.
        login.findViewById(R.id.forgetPasswordLayout).performClick();
        RegisteredInputPhoneNumberActivity phone = open(RegisteredInputPhoneNumberActivity.class, next());
        type(phone, R.id.phoneNumberEditText, "13800000001");
        phone.findViewById(R.id.next).performClick();
        Intent toLogin = setPassword(enterCode(server, next(), "13800000001", "2"), "newpw1");
        assertEquals(PassWordLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("newpw1", password("10001"));
        // The login screen the flow began from is finished once the reset succeeds.
        assertTrue(login.isFinishing());

        // the login screen it opens is prefilled; the old password fails, the new one logs in
        PassWordLoginActivity again = open(PassWordLoginActivity.class, toLogin);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.phoneNumberEditText)).getText().toString());
        // 123456 is the password from before the reset, and the server now rejects it.
        type(again, R.id.passwordEditText, "123456");
        again.findViewById(R.id.next).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.passwordEditText, "newpw1");
        again.findViewById(R.id.next).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void resetByEmailFromSettings() {
        loginAs("10001", "1");
        // The next button below is tapped without typing anything, so the email comes from this
        // cached account.
        ACacheUtils.setUserAccount("zhang.wei@example.com");
        AuthenticateActivity authenticate = open(AuthenticateActivity.class, null);
        authenticate.findViewById(R.id.emailLayout).performClick();
        Intent toEmail = next();
        assertEquals("email_reset_password", toEmail.getStringExtra("get_verification_code_flag"));
        EmailRegisteredActivity email = open(EmailRegisteredActivity.class, toEmail);
        email.findViewById(R.id.next).performClick();

        Intent toLogin = setPassword(enterCode(server, next(), "zhang.wei@example.com", "2"), "mailpw");
        assertEquals(EmailLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("mailpw", password("10001"));
        assertTrue(authenticate.isFinishing());
    }

    @Test
    public void passwordNeedsSixToElevenCharactersAndAFreshCode() {
        // valid_code is filled in, but no code was ever sent for 13800000002, so the server has
        // nothing to match it against.
        Intent reset = new Intent().putExtra("get_verification_code_flag", "reset_password")
                .putExtra("phone_number", "13800000002").putExtra("valid_code", "123456");
        SetPasswordActivity screen = open(SetPasswordActivity.class, reset);
        type(screen, R.id.passwordEditText, "abcde");
        // Five characters leave the next button unselected, and six select it.
        assertFalse(screen.findViewById(R.id.next).isSelected());
        type(screen, R.id.passwordEditText, "abcdef");
        assertTrue(screen.findViewById(R.id.next).isSelected());
        type(screen, R.id.passwordEditText, "abcdefghijkl");
        // Twelve characters are typed and eleven are kept, because the field caps the length.
        assertEquals(11, ((EditText) screen.findViewById(R.id.passwordEditText)).length());

        // no code was sent for this reset: the server refuses and the password stays
        screen.findViewById(R.id.next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // 10002 still has the password "123456", so the refused reset changed nothing.
        assertEquals("123456", password("10002"));
    }
}
