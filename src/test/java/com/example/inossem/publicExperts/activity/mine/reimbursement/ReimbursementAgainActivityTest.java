/*
 * Covers resubmitting an existing claim, id 701, on the edit-again screen: loading it, completing
 * and changing its rows, submitting, and leaving with a saved draft. open() logs in as the owner
 * 10001 and waits first for the project name and then for the loading dialog of the follow-up
 * request to close, so no test acts while that request is open. openAsAnother() opens the same
 * claim as 10002 and waits for the error status instead. Results are read back from the server's
 * reimburses record through claim().
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.dialogClick;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.ok;
import static com.example.inossem.publicExperts.TestUi.pick;
import static com.example.inossem.publicExperts.TestUi.tapRow;
import static com.example.inossem.publicExperts.TestUi.text;
import static com.example.inossem.publicExperts.TestUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReimbursementAgainActivityTest extends ServerTest {

    private ReimbursementAgainActivity open() {
        loginAs("10001", "1");
        ReimbursementAgainActivity page = Robolectric.buildActivity(ReimbursementAgainActivity.class,
                intent(ReimbursementAgainActivity.class).putExtra(MineExtra.REIMBURSEMENT_ID, "701")).setup().get();
        waitFor(() -> "财务系统升级".equals(text(page, R.id.name)));
        // then the claim number is asked for; its loading dialog closes with the answer
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    /** The claim opened by someone whose claim it is not: it does not load. */
    private ReimbursementAgainActivity openAsAnother() {
        loginAs("10002", "1");
        ReimbursementAgainActivity other = Robolectric.buildActivity(ReimbursementAgainActivity.class,
                intent(ReimbursementAgainActivity.class).putExtra(MineExtra.REIMBURSEMENT_ID, "701")).setup().get();
        MultipleStatusView status = other.findViewById(R.id.multiple_status_view);
        // Loading fails for this user, which the status view shows as its error state; the tests
        // key on that state rather than on a toast.
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        return other;
    }

    private JsonObject claim() {
        return server.store.find("reimburses", "id", "701");
    }

    private static String row(RecyclerView rows, int position, int id) {
        // Forces a layout pass so that the holder at that position exists before it is read.
        TestUi.layout(rows);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void resubmitsTheClaimWithItsRowsCompleted() {
        ReimbursementAgainActivity page = open();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("350.00", text(page, R.id.total));
        assertEquals("li.na@corp.example.com", text(page, R.id.approver));

        // the first row has a period but no date yet
        click(page, R.id.rightLayout);
        // The first row lacks a date, so submitting is refused with the please_completion toast.
        assertEquals(page.getString(R.string.please_completion), ShadowToast.getTextOfLatestToast());
        tapRow(rows, 0, R.id.dateDescribeLayout);
        // ok() accepts the picker's default, which the final assertion shows to be today's date.
        ok();
        // the second row becomes an air ticket of another amount on another WBS
        tapRow(rows, 1, R.id.invoiceTypeDescribeLayout);
        pick(5);
        assertEquals(page.getResources().getStringArray(R.array.invoice_type)[5], row(rows, 1, R.id.invoiceType));
        tapRow(rows, 1, R.id.dateDescribeLayout);
        ok();
        tapRow(rows, 1, R.id.amountLayout);
        type("180");
        // The second row goes to 180 and the total moves from 350.00 to 380.00, so that row held
        // 150 before and the other rows 200 together.
        assertEquals("380.00", text(page, R.id.total));
        tapRow(rows, 1, R.id.wbsLayout);
        pick(0);
        assertEquals("WBS-301-01", row(rows, 1, R.id.wbsDescribe));

        click(page, R.id.rightLayout);
        waitFor(page::isFinishing);
        JsonObject saved = claim();
        // A resubmitted claim is stored with status "0" under a fresh number that still starts
        // with "BX" but differs from the old one.
        assertEquals("0", saved.get("status").getAsString());
        assertTrue(saved.get("no").getAsString().startsWith("BX"));
        assertFalse("BX20250110001".equals(saved.get("no").getAsString()));
        assertEquals("380.00", saved.get("sum").getAsString());
        JsonObject ticket = saved.getAsJsonArray("items").get(1).getAsJsonObject();
        // The stored field is invoiceTyp, holding the picked index 5 as text.
        assertEquals("5", ticket.get("invoiceTyp").getAsString());
        assertEquals("180", ticket.get("amount").getAsString());
        assertEquals("WBS-301-01", ticket.get("wbs").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ticket.get("happenDate").getAsString());
    }

    @Test
    public void aClaimThatDidNotLoadCanBeSubmittedAtAndLeft() {
        ReimbursementAgainActivity other = openAsAnother();
        click(other, R.id.rightLayout);
        // The screen is still open after the tap on submit, so the back press brings up the leave
        // dialog, and its cancle button closes the screen.
        other.onBackPressed();
        TestUi.idle();
        dialogClick(R.id.cancle);
        waitFor(other::isFinishing);
        // The stored status is still "3", so neither the submit nor leaving changed a claim that
        // never loaded.
        assertEquals("3", claim().get("status").getAsString());
    }

    @Test
    public void leavingSavesADraftAndAnotherOnesClaimIsNotShown() {
        // This user's screen stays in its error state, and the owner then opens the same claim
        // normally.
        ReimbursementAgainActivity other = openAsAnother();

        ReimbursementAgainActivity page = open();
        page.onBackPressed();
        TestUi.idle();
        dialogClick(R.id.cancle);
        waitFor(page::isFinishing);
        // Leaving through the cancle button saves the claim with status "4" and two items.
        assertEquals("4", claim().get("status").getAsString());
        assertEquals(2, claim().getAsJsonArray("items").size());
    }
}
