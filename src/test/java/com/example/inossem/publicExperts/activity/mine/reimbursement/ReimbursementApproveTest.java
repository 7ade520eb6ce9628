/*
 * Tests the approval flow of a reimbursement claim: the approver agrees to or rejects the claim
 * from the claim screen, and the filer then sees the outcome. open() builds the claim screen for
 * the seeded PENDING claim with an approve flag. decide() carries a decision through
 * ApproveActivity and feeds its result back to the claim screen only when that activity has
 * finished. Outcomes are checked on the server's workOrders record and its notifications list.
 * Decisions are made logged in as 10002, and the result is read logged in as 10001.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import static com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.ApproveActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ReimbursementApproveTest extends ServerTest {

    /** The seeded claim of 张伟 (10001) that waits for 李娜 (10002). */
    private static final String PENDING = "BX202506031002";

    private static ReimbursementSelectProjectActivity open(String status, boolean approve) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReimbursementSelectProjectActivity.class)
                .putExtra(MineExtra.STATUS, status).putExtra(MineExtra.REIMBURSEMENT_ID, PENDING).putExtra("approve", approve);
        ReimbursementSelectProjectActivity a = Robolectric.buildActivity(ReimbursementSelectProjectActivity.class, intent).setup().get();
        RecyclerView lines = a.findViewById(R.id.recyclerView);
        // Waiting for the line list's adapter is how the tests know the claim has loaded.
        waitFor(() -> lines.getAdapter() != null);
        return a;
    }

    /** Opens the approval screen from that button and confirms it with the remark. */
    private static Activity decide(ReimbursementSelectProjectActivity a, int button, String remark) {
        click(a.findViewById(button));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ApproveActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity approve = Robolectric.buildActivity(ApproveActivity.class, started.intent).setup().get();
        ((EditText) approve.findViewById(R.id.et)).setText(remark);
        click(approve.findViewById(R.id.btn_confirm));
        // Confirming ends either with the approval screen finishing or with a refusal toast, so
        // the wait needs both exits; a toast left over from earlier would end it at once.
        waitFor(() -> approve.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        if (approve.isFinishing()) {
            // Robolectric does not pass results between activities built separately, so the result
            // is delivered to the claim screen by hand, and the claim screen finishes on it.
            shadowOf(a).receiveResult(started.intent, shadowOf(approve).getResultCode(), shadowOf(approve).getResultIntent());
        }
        return approve;
    }

    private JsonObject claim() {
        return server.store.find("workOrders", "workOrderNumber", PENDING);
    }

    /**
     * True only when some notification for that user and type refers to the PENDING claim.
     */
    private boolean notified(String userId, String type) {
        for (JsonElement n : server.store.list("notifications")) {
            JsonObject o = n.getAsJsonObject();
            if (o.get("userId").getAsString().equals(userId) && o.get("type").getAsString().equals(type)
                    && o.get("contentId").getAsString().equals(PENDING)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void approverAgrees() {
        loginAs("10002", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.PENDING, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Approve).getVisibility());
        assertEquals("86.00", ((TextView) a.findViewById(R.id.total)).getText().toString());
        Activity approve = decide(a, R.id.btn_agree, "");
        assertEquals(Activity.RESULT_OK, shadowOf(approve).getResultCode());
        assertTrue(a.isFinishing());
        // Agreeing sets status "2" and notifies the filer with type "23342".
        assertEquals("2", claim().get("status").getAsString());
        assertTrue(notified("10001", "23342"));

        // the filer's claim now shows the approver as passed
        loginAs("10001", "1");
        a = open(MineExtra.ALREADY_PASSED, false);
        assertEquals(View.GONE, a.findViewById(R.id.ll_Approve).getVisibility());
        RecyclerView lines = a.findViewById(R.id.recyclerView);
        // The timeline sits inside row 1 of the line list, so that row is scrolled into view and
        // its first child is taken as the nested RecyclerView.
        lines.scrollToPosition(1);
        waitFor(() -> lines.findViewHolderForAdapterPosition(1) != null);
        RecyclerView timeline = (RecyclerView) ((android.view.ViewGroup) lines.findViewHolderForAdapterPosition(1).itemView).getChildAt(0);
        waitFor(() -> timeline.findViewHolderForAdapterPosition(1) != null);
        View approver = timeline.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李娜", ((TextView) approver.findViewById(R.id.tv_name)).getText().toString());
        // Timeline row 1 is the approver, shown with the passed label.
        assertEquals("已通过", ((TextView) approver.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void rejectShowsTheReasonAndOnlyOnce() {
        loginAs("10002", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.PENDING, true);
        decide(a, R.id.btn_reject, "发票不清晰");
        // Rejecting sets status "3" and notifies the filer with type "23343".
        assertEquals("3", claim().get("status").getAsString());
        assertTrue(notified("10001", "23343"));
        // a second decision on the same claim is refused and the screen stays
        ShadowToast.reset();
        Activity again = decide(open(MineExtra.PENDING, true), R.id.btn_agree, "");
        assertEquals("该申请不在待审批状态", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
        assertEquals("3", claim().get("status").getAsString());

        // the filer reads the reason and edits the claim again as a draft
        loginAs("10001", "1");
        a = open(MineExtra.NOT_THROUGH, false);
        TextView reason = a.findViewById(R.id.reason);
        // The remark typed at rejection comes back as the reason.
        waitFor(() -> "发票不清晰".equals(reason.getText().toString()));
        click(a.findViewById(R.id.again));
        // The again button reopens the same claim number for editing as a draft.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MineExtra.DRAFT, edit.getStringExtra(MineExtra.STATUS));
        assertEquals(PENDING, edit.getStringExtra(MineExtra.REIMBURSEMENT_ID));
    }
}
