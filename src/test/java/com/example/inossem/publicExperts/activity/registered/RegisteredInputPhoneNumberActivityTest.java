/*
 * Walks the registration flow screen by screen: each screen is opened with the Intent the previous
 * one started, filled in, and its next button tapped. At the end the test checks the stub server's
 * store. enterCode and setPassword are shared steps that the password reset tests also use.
 * enterCode reads the code the server recorded for the account, so an earlier screen must already
 * have asked for one. The last test checks that the server itself blocks an account that is
 * already registered and a password set without a checked code.
 */
package com.example.inossem.publicExperts.activity.registered;

import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.next;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.open;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

public class RegisteredInputPhoneNumberActivityTest extends ServerTest {

    /** The code screen: types the code the account got and goes on to the screen after it. */
    static Intent enterCode(StubServer server, Intent toCode, String account, String business) {
        // Checks that the incoming Intent targets the code screen before opening it, so a wrong
        // turn earlier fails here rather than as a missing view. business is "1" in the
        // registration tests and "2" in the reset tests. It must match the earlier request for the
        // lookup to find that code.
        assertEquals(GetVerificationCodeActivity.class.getName(), toCode.getComponent().getClassName());
        GetVerificationCodeActivity screen = open(GetVerificationCodeActivity.class, toCode);
        type(screen, R.id.et_code, server.store.codeSentTo(account, business));
        screen.findViewById(R.id.next).performClick();
        return next();
    }

    static Intent setPassword(Intent toSetPassword, String password) {
        assertEquals(SetPasswordActivity.class.getName(), toSetPassword.getComponent().getClassName());
        SetPasswordActivity screen = open(SetPasswordActivity.class, toSetPassword);
        type(screen, R.id.passwordEditText, password);
        screen.findViewById(R.id.next).performClick();
        return next();
    }

    private static Intent registration() {
        // The flag travels with the flow and reaches SetPasswordActivity unchanged, as
        // registerWithAPhoneNumber asserts.
        return new Intent().putExtra("get_verification_code_flag", "registered");
    }

    /**
     * Checks that the server stored the typed password under the given field. It also checks that
     * the cache now holds the new user's login: a digits-only id equal to the one the server
     * assigned, the account, an empty company id and a non-empty token.
     */
    private void assertRegistered(String field, String account, String password) {
        JsonObject user = server.store.find("users", field, account);
        assertEquals(password, user.get("password").getAsString());
        assertEquals(user.get("loginId").getAsString(), ACacheUtils.getUserLoginId());
        assertTrue(ACacheUtils.getUserLoginId().matches("\\d+"));
        assertEquals(account, ACacheUtils.getUserAccount());
        assertEquals("", ACacheUtils.getCompanyId());
        assertFalse(ACacheUtils.getToken().isEmpty());
    }

    @Test
    public void registerWithAPhoneNumber() {
        RegisteredInputPhoneNumberActivity screen = open(RegisteredInputPhoneNumberActivity.class, registration());
        type(screen, R.id.phoneNumberEditText, "13900000009");
        screen.findViewById(R.id.next).performClick();
        // Registration asks for the code under business "1".
        Intent toSetPassword = enterCode(server, next(), "13900000009", "1");
        assertEquals("13900000009", toSetPassword.getStringExtra("phone_number"));
        assertEquals("registered", toSetPassword.getStringExtra("get_verification_code_flag"));

        assertEquals(MainActivity.class.getName(), setPassword(toSetPassword, "abc123").getComponent().getClassName());
        assertRegistered("phone", "13900000009", "abc123");
    }

    @Test
    public void registerWithAnEmail() {
        RegisteredInputPhoneNumberActivity phone = open(RegisteredInputPhoneNumberActivity.class, registration());
        // Switching to email finishes the phone screen and starts EmailRegisteredActivity.
        phone.findViewById(R.id.registeredLayout).performClick();
        assertTrue(phone.isFinishing());
        Intent toEmail = next();
        assertEquals(EmailRegisteredActivity.class.getName(), toEmail.getComponent().getClassName());

        EmailRegisteredActivity email = open(EmailRegisteredActivity.class, toEmail);
        type(email, R.id.emailEditText, "new.user@example.com");
        email.findViewById(R.id.next).performClick();
        Intent toSetPassword = enterCode(server, next(), "new.user@example.com", "1");
        // The email travels in the same phone_number extra that the phone flow uses.
        assertEquals("new.user@example.com", toSetPassword.getStringExtra("phone_number"));

        assertEquals(MainActivity.class.getName(), setPassword(toSetPassword, "abcdef").getComponent().getClassName());
        assertRegistered("email", "new.user@example.com", "abcdef");
    }

    @Test
    public void aRegisteredAccountGetsNoCodeAndAnUncheckedOneCannotRegister() {
        RegisteredInputPhoneNumberActivity screen = open(RegisteredInputPhoneNumberActivity.class, registration());
        type(screen, R.id.phoneNumberEditText, "13800000001");
        screen.findViewById(R.id.next).performClick();
        // 13800000001 is an existing account. The screen shows the server's message, and no code
        // is recorded for that number.
        waitFor(() -> "该账号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.codeSentTo("13800000001", "1"));

        // SetPasswordActivity without a checked code: the server refuses and nothing is stored
        Intent skipped = registration().putExtra("phone_number", "13900000008");
        SetPasswordActivity setPassword = open(SetPasswordActivity.class, skipped);
        type(setPassword, R.id.passwordEditText, "abc123");
        setPassword.findViewById(R.id.next).performClick();
        waitFor(() -> "请先验证手机号或邮箱".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("users", "phone", "13900000008"));
    }
}
