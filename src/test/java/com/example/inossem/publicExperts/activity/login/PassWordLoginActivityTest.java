/*
 * Tests the phone-password and email-password login screens and the sheet that switches between
 * the three login methods. logIn fills an account field and the password and taps next; the caught
 * intents and the values cached in ACacheUtils show where the login led. pick() opens the
 * login-type sheet in a dialog, lays its list out by hand and taps one row, returning the class of
 * the screen that opens. The next button's selected state is used as the sign of valid input.
 */
package com.example.inossem.publicExperts.activity.login;

import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.next;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.open;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PassWordLoginActivityTest extends ServerTest {

    /**
     * Types into the given account field, then the password, then taps next; the next button
     * reacts to the whole input, so the order of typing does not matter.
     */
    private void logIn(Activity screen, int accountField, String account, String password) {
        type(screen, accountField, account);
        type(screen, R.id.passwordEditText, password);
        screen.findViewById(R.id.next).performClick();
    }

    @Test
    public void phoneAndPasswordLogIn() {
        PassWordLoginActivity screen = open(PassWordLoginActivity.class, null);
        // This phone belongs to user 10002, whose account and company are then cached.
        logIn(screen, R.id.phoneNumberEditText, "13800000002", "123456");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("10002", ACacheUtils.getUserLoginId());
        // The phone login caches the account under getUserAccount, and the email login under
        // getLoginAccount.
        assertEquals("13800000002", ACacheUtils.getUserAccount());
        assertEquals("1", ACacheUtils.getCompanyId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emailAndPasswordLogIn() {
        EmailLoginActivity screen = open(EmailLoginActivity.class, null);
        logIn(screen, R.id.emailEditText, "zhang.wei@example.com", "123456");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("10001", ACacheUtils.getUserLoginId());
        assertEquals("zhang.wei@example.com", ACacheUtils.getLoginAccount());
        assertFalse(ACacheUtils.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        PassWordLoginActivity screen = open(PassWordLoginActivity.class, null);
        logIn(screen, R.id.phoneNumberEditText, "13800000001", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A rejected password leaves the token as an empty string, and the screen stays open.
        assertEquals("", ACacheUtils.getToken());
    }

    @Test
    public void nextStaysOffUntilBothFieldsAreValid() {
        PassWordLoginActivity phone = open(PassWordLoginActivity.class, null);
        type(phone, R.id.phoneNumberEditText, "1380000000");
        type(phone, R.id.passwordEditText, "123456");
        // A ten-digit phone keeps next off even with a password typed.
        assertFalse(phone.findViewById(R.id.next).isSelected());
        type(phone, R.id.phoneNumberEditText, "13800000001");
        assertTrue(phone.findViewById(R.id.next).isSelected());
        // Clearing the password turns next off again, so both fields must be valid.
        type(phone, R.id.passwordEditText, "");
        assertFalse(phone.findViewById(R.id.next).isSelected());

        EmailLoginActivity email = open(EmailLoginActivity.class, null);
        // An address with no dot after the "@" part is rejected, so the tap starts nothing.
        logIn(email, R.id.emailEditText, "zhang.wei@example", "123456");
        assertFalse(email.findViewById(R.id.next).isSelected());
        // Idling runs any queued start before checking that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(email).getNextStartedActivity());
        type(email, R.id.emailEditText, "zhang.wei@example.com");
        assertTrue(email.findViewById(R.id.next).isSelected());
    }

    /** Opens the login-type sheet and picks a row; returns the screen that opens. */
    private String pick(Activity screen, int row, String label) {
        screen.findViewById(R.id.loginTypeLayout).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows gives the list room so
        // view holders exist for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView item = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text);
        assertEquals(label, item.getText().toString());
        // The click goes on the row's inner layout view, which holds the listener, not on the row
        // itself.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layout).performClick();
        // Choosing another method finishes the current screen before the new one is shown.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSheetSwitchesTheLoginMethod() {
        // Each login screen has its own array listing the two other methods in row order:
        // login_type1 for SMS, login_type2 for password and login_type3 for email.
        String[] type1 = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.login_type1);
        assertEquals(EmailLoginActivity.class.getName(), pick(open(LoginActivity.class, null), 1, type1[1]));
        assertEquals(PassWordLoginActivity.class.getName(), pick(open(LoginActivity.class, null), 0, type1[0]));
        String[] type2 = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.login_type2);
        assertEquals(LoginActivity.class.getName(), pick(open(PassWordLoginActivity.class, null), 0, type2[0]));
        assertEquals(EmailLoginActivity.class.getName(), pick(open(PassWordLoginActivity.class, null), 1, type2[1]));
        String[] type3 = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.login_type3);
        assertEquals(LoginActivity.class.getName(), pick(open(EmailLoginActivity.class, null), 0, type3[0]));
        assertEquals(PassWordLoginActivity.class.getName(), pick(open(EmailLoginActivity.class, null), 1, type3[1]));
    }
}
