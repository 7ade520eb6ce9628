/*
 * Tests SMS-code login, from entering a phone number to the code screen, the home screen and the
 * session cached through ACacheUtils. Its static helpers next, open and type are shared with the
 * password-login tests. Each test types into the real views, taps next and follows the intents the
 * app starts; next() takes them off the application's queue, waiting for the server where needed.
 * The resend window is driven both by advancing the main looper clock and by rewriting the cached
 * timestamp.
 */
package com.example.inossem.publicExperts.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.registered.GetVerificationCodeActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {

    /**
     * Eleven characters, the length at which the next button turns on.
     */
    private static final String PHONE = "13800000001";

    /** The next screen the app starts (consumed), waiting for the server's answer. */
    public static Intent next() {
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // Once an intent has been taken, the short-circuit stops further polls from taking, and
        // losing, another.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private LoginActivity askForCode() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.phoneNumberEditText, PHONE);
        login.findViewById(R.id.next).performClick();
        return login;
    }

    @Test
    public void smsCodeLogsInAndCachesTheSession() {
        askForCode();
        Intent toCode = next();
        assertEquals(GetVerificationCodeActivity.class.getName(), toCode.getComponent().getClassName());
        // "restart" is set to true when a new code has just been sent.
        assertTrue(toCode.getBooleanExtra("restart", false));
        // The cache entry read by getSendCodeCount holds the phone number the code went to.
        assertEquals(PHONE, ACacheUtils.getSendCodeCount());

        GetVerificationCodeActivity code = open(GetVerificationCodeActivity.class, toCode);
        // The code screen records a timestamp when it opens, and the resend window is measured
        // from it.
        assertTrue(ACacheUtils.getTimeStamp() > 0);
        type(code, R.id.et_code, server.store.codeSentTo(PHONE, "0"));
        code.findViewById(R.id.next).performClick();

        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("10001", ACacheUtils.getUserLoginId());
        assertEquals("20001", ACacheUtils.getUserRosterId());
        assertEquals("1", ACacheUtils.getCompanyId());
        assertEquals(PHONE, ACacheUtils.getLoginAccount());
        assertFalse(ACacheUtils.getToken().isEmpty());
        assertTrue(code.isFinishing());
        // the code is used up, and the language call went through with the new token
        assertNull(server.store.codeSentTo(PHONE, "0"));
        // The language setting is sent after login and stored on the user record.
        assertEquals(Utils.getLanguage(), server.store.find("users", "loginId", "10001").get("language").getAsString());
    }

    @Test
    public void repeatTapInsideTheResendWindowReopensWithoutSending() {
        askForCode();
        open(GetVerificationCodeActivity.class, next());
        String first = server.store.codeSentTo(PHONE, "0");

        // A second tap inside the resend window opens the code screen at once, with no "restart"
        // extra, and sends no new code, so the stored code is unchanged.
        LoginActivity again = askForCode();
        // The intent is read straight from the activity's shadow, since this path starts the
        // screen without waiting for the server.
        Intent reopen = shadowOf(again).getNextStartedActivity();
        assertEquals(GetVerificationCodeActivity.class.getName(), reopen.getComponent().getClassName());
        assertFalse(reopen.hasExtra("restart"));
        assertEquals(first, server.store.codeSentTo(PHONE, "0"));
        GetVerificationCodeActivity code = open(GetVerificationCodeActivity.class, reopen);
        TextView resend = code.findViewById(R.id.tv_resend);
        assertFalse(resend.isEnabled());

        // past the window the code screen offers a resend, and a tap on Login sends a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(code.getString(R.string.resend_code), resend.getText().toString());
        resend.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(resend.isEnabled());
        // Setting the cached timestamp back 61 seconds puts the next Login tap outside the window,
        // so a new code is sent and "restart" comes back as true.
        ACacheUtils.setTimeStamp(System.currentTimeMillis() - 61_000);
        askForCode();
        assertTrue(next().getBooleanExtra("restart", false));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        askForCode();
        GetVerificationCodeActivity code = open(GetVerificationCodeActivity.class, next());
        // Picks whichever of two six-digit values is not the code that was sent, so the entered
        // code is always wrong.
        type(code, R.id.et_code, "000000".equals(server.store.codeSentTo(PHONE, "0")) ? "111111" : "000000");
        code.findViewById(R.id.next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // No token is cached after a failed login; it stays an empty string.
        assertEquals("", ACacheUtils.getToken());
    }

    @Test
    public void nextStaysOffUnlessThePhoneHasElevenCharacters() {
        LoginActivity login = open(LoginActivity.class, null);
        // Ten digits: the tap is ignored, and no screen is started and no code is sent.
        type(login, R.id.phoneNumberEditText, "1380000000");
        login.findViewById(R.id.next).performClick();
        assertFalse(login.findViewById(R.id.next).isSelected());
        type(login, R.id.phoneNumberEditText, PHONE);
        assertTrue(login.findViewById(R.id.next).isSelected());
        // Twelve digits turn the button off again, so the length must be exactly eleven.
        type(login, R.id.phoneNumberEditText, "138000000012");
        assertFalse(login.findViewById(R.id.next).isSelected());
        // Idling first runs any queued start before the check, so the null below is conclusive.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.store.codeSentTo("1380000000", "0"));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        // A password screen is opened first, to show that leaving the app also closes the screens
        // beneath.
        PassWordLoginActivity under = open(PassWordLoginActivity.class, null);
        LoginActivity login = open(LoginActivity.class, null);
        // The first back press only shows the exit prompt; a second press starts the home screen
        // and finishes both activities.
        login.onBackPressed();
        assertEquals(login.getString(R.string.activity_main_exit_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertEquals(Intent.CATEGORY_HOME, shadowOf(login).getNextStartedActivity().getCategories().iterator().next());
        assertTrue(login.isFinishing());
        assertTrue(under.isFinishing());
    }
}
