/*
 * Runs PaymentAccountActivity from a plain intent, with no login, and checks its two rules for the
 * card number. The scan path builds BankOCRActivity by hand from the intent started for a result,
 * closes it, and feeds its result back to the first screen. Finally a valid number is returned to
 * the caller as RESULT_OK with the BANK_ACCOUNT extra.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PaymentAccountActivityTest extends ServerTest {

    @Test
    public void theNumberNeedsTwelveCharactersAndTheScanFallsBackToTyping() {
        Intent intent = new Intent().putExtra(MineExtra.FLAG, false).putExtra(MineExtra.WHERE, MineExtra.MAIN_ACTIVITY);
        PaymentAccountActivity screen = Robolectric.buildActivity(PaymentAccountActivity.class, intent).setup().get();
        EditText number = screen.findViewById(R.id.editText);
        screen.findViewById(R.id.rightLayout).performClick();
        // An empty number gives its own message, not the length message.
        assertEquals(screen.getString(R.string.please_input_bank_account), ShadowToast.getTextOfLatestToast());
        number.setText("62220000111");
        screen.findViewById(R.id.rightLayout).performClick();
        assertEquals(screen.getString(R.string.bank_account_lenth), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // the camera icon: no recognizer here, so the scan screen stays loading and gives nothing back
        screen.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        // Built from the intent the screen started, so the scan screen receives the same extras it
        // would in a real launch.
        BankOCRActivity ocr = Robolectric.buildActivity(BankOCRActivity.class, scan.intent).setup().get();
        assertEquals(MultipleStatusView.STATUS_LOADING, ((MultipleStatusView) ocr.findViewById(R.id.multiple_status_view)).getViewStatus());
        ocr.findViewById(R.id.rightLayout).performClick();
        // Confirming with no recognised number is refused with a toast.
        assertEquals(ocr.getString(R.string.bank_account_can_not_null), ShadowToast.getTextOfLatestToast());
        ocr.findViewById(R.id.closeLayout).performClick();
        assertTrue(ocr.isFinishing());
        // Whatever result the closed scan screen set is delivered; the payment screen must stay
        // open and keep waiting for a typed number.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        assertFalse(screen.isFinishing());

        number.setText("622200001111");
        screen.findViewById(R.id.rightLayout).performClick();
        // A valid number ends the screen with RESULT_OK and the number in BANK_ACCOUNT.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("622200001111", shadowOf(screen).getResultIntent().getStringExtra(MineExtra.BANK_ACCOUNT));
    }
}
