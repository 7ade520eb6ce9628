/*
 * Tests the salary card form. Each test logs in, opens BankCardActivity, waits for its status
 * view, and then reads or edits the rows of its list by adapter position. Row 0 chooses the kind
 * of card, and what the later rows mean depends on that choice. For an RMB card, the card number
 * is entered through a separate screen, and the other rows are typed in or picked from a list
 * through TestUi. The right text in the header submits the form, and the result is checked in the
 * server's salaryCards store.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class BankCardActivityTest extends ServerTest {

    private BankCardActivity screen;

    /**
     * Each call builds a new activity and replaces screen, so the row, value and edit helpers
     * always act on the newest one.
     */
    private void open(String loginId) {
        loginAs(loginId, "1");
        screen = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestUi.idle();
        waitFor(() -> screen.mMultipleStatusView.getViewStatus() == 0);
    }

    /**
     * The row must be laid out. findViewHolderForAdapterPosition returns null for a position with
     * no bound view holder, and reading itemView would then throw.
     */
    private View row(int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String value(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_value)).getText().toString();
    }

    private void edit(int position, String text) {
        row(position).performClick();
        TestUi.type(text);
    }

    /**
     * Reads the stored card for that login fresh on every call, so it reflects the latest save.
     */
    private JsonObject card(String loginId) {
        return server.store.find("salaryCards", "userId", loginId);
    }

    @Test
    public void anRmbCardIsEnteredThroughTheCardNumberScreenAndSaved() {
        open("10001");
        // User 10001 starts with an RMB card and no card number.
        assertEquals(screen.getString(R.string.rmb), value(0));
        assertEquals("", value(1));

        row(1).performClick();
        // The card number row is not edited in place. It starts PaymentAccountActivity for a
        // result, which is built here from that same intent.
        ShadowActivity.IntentForResult forNumber = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PaymentAccountActivity.class.getName(), forNumber.intent.getComponent().getClassName());
        PaymentAccountActivity numberScreen = Robolectric.buildActivity(PaymentAccountActivity.class, forNumber.intent).setup().get();
        ((EditText) numberScreen.findViewById(R.id.editText)).setText("6222000011112222");
        numberScreen.findViewById(R.id.rightLayout).performClick();
        assertTrue(numberScreen.isFinishing());
        // Robolectric does not pass a result from one activity to another, so the number screen's
        // result code and intent are handed to the form by hand.
        shadowOf(screen).receiveResult(forNumber.intent, shadowOf(numberScreen).getResultCode(), shadowOf(numberScreen).getResultIntent());
        TestUi.idle();
        assertEquals("6222000011112222", value(1));
        edit(2, "招商银行");
        edit(3, "上海");
        edit(4, "陆家嘴支行");

        screen.findViewById(R.id.right_text).performClick();
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // payType is "1" for the RMB card saved here and "2" for the Canadian account saved in the
        // next test.
        assertEquals("1", card("10001").get("payType").getAsString());
        assertEquals("6222000011112222", card("10001").get("bankCardNum").getAsString());
        assertEquals("陆家嘴支行", card("10001").get("bankFirstName").getAsString());

        open("10001"); // what is saved comes back
        assertEquals("招商银行", value(2));
    }

    @Test
    public void aCanadianAccountTakesItsCountryFromTheDropDown() {
        open("10002");
        assertEquals("6222020200112233445", value(1));
        // Row 0 opens a list, and choice 1 is the Canadian account.
        row(0).performClick();
        TestUi.pick(1);
        assertEquals(screen.getString(R.string.canadian), value(0));
        edit(1, "LI NA");
        edit(2, "00012");
        edit(3, "004");
        edit(4, "1234567");
        // The country row shows the picked name, while the store keeps its code CA.
        row(5).performClick();
        TestUi.pick(0);
        assertEquals("加拿大", value(5));

        screen.findViewById(R.id.right_text).performClick();
        waitFor(screen::isFinishing);
        JsonObject card = card("10002");
        assertEquals("2", card.get("payType").getAsString());
        assertEquals("CA", card.get("bankCountry").getAsString());
        assertFalse(card.has("bankFirstCity")); // the former RMB card is replaced
        open("10002");
        assertEquals("加拿大", value(5));
    }

    @Test
    public void submitNeedsEveryRowAndWorksAgainAfterANetworkError() {
        open("10001");
        View submit = screen.findViewById(R.id.right_text);
        submit.performClick(); // nothing changed: nothing is sent
        // getTextOfLatestToast returns null when no toast has been shown in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        edit(2, "招商银行");
        submit.performClick();
        // A partly filled card is refused with a toast, and the button stays clickable for another
        // try.
        assertEquals(screen.getString(R.string.card_info_not_none), ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isClickable());

        open("10002"); // a complete card
        submit = screen.findViewById(R.id.right_text);
        edit(2, "招商银行");
        // The base URL is switched after the screen opened, and the submit below fails with the
        // network hint. So the address is read when the request is made.
        System.setProperty("publicExperts.baseUrl", "http://127.0.0.1:9/web/");
        submit.performClick();
        waitFor(() -> screen.getString(R.string.no_network_view_hint).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button is clickable again, and once the server's URL is restored,
        // the same form goes through.
        assertTrue(submit.isClickable());
        System.setProperty("publicExperts.baseUrl", server.baseUrl());
        submit.performClick();
        waitFor(screen::isFinishing);
        assertEquals("招商银行", card("10002").get("bankName").getAsString());
    }
}
