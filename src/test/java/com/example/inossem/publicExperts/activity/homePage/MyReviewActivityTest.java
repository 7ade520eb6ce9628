/*
 * Drives the review screens against the test server through Robolectric, from an approver's
 * pending list to a decision and on to the copied-to view. Each test seeds the server store with
 * sheets or notifications, logs in a user, builds the activities and clicks through them the way a
 * user would. Intents the screens start are caught from their shadows and used to build the next
 * activity by hand. Because the server answers asynchronously, each check that depends on a reply
 * waits through waitFor until the condition holds, and only then asserts.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static com.example.inossem.publicExperts.WorkSheets.addSheet;
import static com.example.inossem.publicExperts.WorkSheets.notices;
import static com.example.inossem.publicExperts.WorkSheets.onlySheets;
import static com.example.inossem.publicExperts.WorkSheets.order;
import static com.example.inossem.publicExperts.WorkSheets.scheme;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyReviewActivityTest extends ServerTest {

    /**
     * Set by the tests that open the list screen; tab() reads it, so it must be assigned before
     * tab() is called.
     */
    private MyReviewActivity review;

    /**
     * Switches the pager to a tab and returns that tab's list; the review.fragments entries are
     * assumed to sit in the same order as the pager pages.
     */
    private RecyclerView tab(int index) {
        review.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(index);
        // Running the queued main-looper work lets the pager create the fragment's view, so
        // getView() below is not null when the page is shown for the first time.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return review.fragments.get(index).getView().findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds ApproveActivity from the given intent, types the remark and taps confirm; the caller
     * waits for the outcome, because the request is sent asynchronously.
     */
    private ApproveActivity decide(Intent start, String remark) {
        ApproveActivity approve = Robolectric.buildActivity(ApproveActivity.class, start).setup().get();
        ((EditText) approve.findViewById(R.id.et)).setText(remark);
        approve.findViewById(R.id.btn_confirm).performClick();
        return approve;
    }

    @Test
    public void theApproverOpensAPendingSheetAndAgrees() {
        // onlySheets seeds the sheet data this test reads, including order 900001.
        onlySheets(server);
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "700001");
        notice.addProperty("userId", "10002");
        notice.addProperty("type", "23346");
        notice.addProperty("contentId", "900001");
        notice.addProperty("isRead", "0");
        // An unread notification that points at sheet 900001 for the approver 10002; the test
        // later waits for its isRead to become "1" once the detail screen is opened.
        server.store.list("notifications").add(notice);
        loginAs("10002", "1");
        ActivityController<MyReviewActivity> screen = Robolectric.buildActivity(MyReviewActivity.class).setup();
        review = screen.get();
        RecyclerView toAudit = tab(0);
        waitFor(() -> toAudit.getChildCount() == 1);
        View row = toAudit.getChildAt(0);
        assertEquals(String.format(review.getString(R.string.sbs_workhour), "张伟"), text(row, R.id.tv_title));
        // The total is built from the string resource followed directly by the hours, so a seeded
        // sheet of 20 hours reads as that prefix plus "20".
        assertEquals(review.getString(R.string.total_workhour_) + "20", text(row, R.id.tv2));
        // The red dot shows because the matching notification above is still unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_dot).getVisibility());

        row.performClick();
        Intent open = shadowOf(review).getNextStartedActivity();
        MyReviewDetailWorkTimeActivity detail = Robolectric.buildActivity(MyReviewDetailWorkTimeActivity.class, open).setup().get();
        waitFor(() -> "供应链咨询".equals(((TextView) detail.findViewById(R.id.tv_project_title)).getText().toString()));
        assertEquals("待审批", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        // scheme reads the calendar's mark for a given day; 3 March 2025 is expected to carry 8
        // hours.
        assertEquals("8h", scheme(detail.findViewById(R.id.calendarView), LocalDate.of(2025, 3, 3)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView_reviewers)).getAdapter().getItemCount());
        // Opening the detail marks the notification read on the server; this mutates the same
        // JsonObject that was added to the store, so the test can watch it directly.
        waitFor(() -> "1".equals(notice.get("isRead").getAsString()));

        detail.findViewById(R.id.btn_agree).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApproveActivity.class.getName(), start.getComponent().getClassName());
        // An empty remark is accepted when agreeing.
        ApproveActivity approve = decide(start, "");
        waitFor(approve::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // After approval the test expects order status "2" and exactly one notification to the
        // filer 10001 for this order.
        assertEquals("2", order(server, "900001").get("status").getAsString());
        assertEquals(1, notices(server, "10001", "23344", "900001"));
        // Feeding RESULT_OK back to the detail screen is what makes it finish; without it
        // isFinishing would stay false.
        shadowOf(detail).receiveResult(start, Activity.RESULT_OK, null);
        assertEquals(true, detail.isFinishing());

        // the sheet moves from the to-audit tab to the reviewed one
        screen.pause().resume();
        waitFor(() -> toAudit.getAdapter().getItemCount() == 0);
        RecyclerView reviewed = tab(1);
        waitFor(() -> reviewed.getChildCount() == 1);
        // Entry 2 of the status array is the label for status "2", which matches the status the
        // server now holds.
        assertEquals(review.getResources().getStringArray(R.array.my_working_hours_status)[2],
                text(reviewed.getChildAt(0), R.id.tv_state));
    }

    @Test
    public void aRejectionKeepsItsReasonAndAnOrderIsDecidedOnce() {
        // Two pending sheets from user 10001; only 800031 is copied to user 10003, which the last
        // part of the test relies on.
        addSheet(server, "800030", "10001", "301", "1", "2025-04-01", "8");
        JsonObject copied = addSheet(server, "800031", "10001", "301", "1", "2025-04-02", "8");
        copied.getAsJsonArray("copyToIds").add("10003");
        loginAs("10002", "1");
        // Starts ApproveActivity directly with agree=false, so it acts as a rejection of sheet
        // 800030 of type 1.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApproveActivity.class)
                .putExtra("id", "800030").putExtra("type", 1).putExtra("agree", false);
        StringBuilder tooLong = new StringBuilder();
        // 60 repeats of ten digits make a 600-character remark; the field keeps only 500, so the
        // counter reads "500/500" and the stored rejectReason is 500 characters long.
        for (int i = 0; i < 60; i++) {
            tooLong.append("0123456789");
        }
        ApproveActivity approve = decide(start, tooLong.toString());
        assertEquals("500/500" + approve.getString(R.string.character),
                ((TextView) approve.findViewById(R.id.tv_length)).getText().toString());
        waitFor(approve::isFinishing);
        JsonObject sheet = order(server, "800030");
        // A rejection is expected to set status "3" and send one notification with a code that
        // differs from the approval code.
        assertEquals("3", sheet.get("status").getAsString());
        assertEquals(500, sheet.get("rejectReason").getAsString().length());
        assertEquals(1, notices(server, "10001", "23345", "800030"));

        // Deciding the same order again is refused by the server, whose message is shown as a
        // toast, and the screen stays open.
        ApproveActivity again = decide(start, "");
        waitFor(() -> "该申请不在待审批状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // an expense claim is decided the same way and tells its filer with the claim's codes
        addSheet(server, "800032", "10001", "301", "1", "2025-04-03", "8").addProperty("workOrderType", "2");
        waitFor(decide(new Intent(start).putExtra("id", "800032").putExtra("type", 2).putExtra("agree", true), "")::isFinishing);
        assertEquals("2", order(server, "800032").get("status").getAsString());
        assertEquals(1, notices(server, "10001", "23342", "800032"));

        // the person a sheet is copied to sees it on the third tab, without the buttons
        loginAs("10003", "");
        // After logging in as 10003, a fresh list screen is built; the copied-to tab is the third
        // page, index 2.
        review = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        RecyclerView copy = tab(2);
        waitFor(() -> copy.getChildCount() == 1);
        copy.getChildAt(0).performClick();
        Intent open = shadowOf(review).getNextStartedActivity();
        // The row passes the sheet id under MineExtra.REIMBURSEMENT_ID, which the detail screen
        // reads.
        assertEquals("800031", open.getStringExtra(MineExtra.REIMBURSEMENT_ID));
        MyReviewDetailWorkTimeActivity detail = Robolectric.buildActivity(MyReviewDetailWorkTimeActivity.class, open).setup().get();
        // A copied-to viewer gets no agree or reject buttons, since ll_btns is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_btns).getVisibility());
        waitFor(() -> "8h".equals(scheme((CalendarView) detail.findViewById(R.id.calendarView), LocalDate.of(2025, 4, 2))));
    }

    @Test
    public void aSheetOfThisMonthOffersNoLaterMonth() {
        // A sheet dated today, so the calendar sits on the current month.
        addSheet(server, "800050", "10001", "301", "1", LocalDate.now().toString(), "8");
        loginAs("10002", "1");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyReviewDetailWorkTimeActivity.class)
                .putExtra(MineExtra.REIMBURSEMENT_ID, "800050").putExtra("type", 1);
        MyReviewDetailWorkTimeActivity detail = Robolectric.buildActivity(MyReviewDetailWorkTimeActivity.class, open).setup().get();
        waitFor(() -> "8".equals(((TextView) detail.findViewById(R.id.total)).getText().toString()));
        // afterLayout, the control for moving to a later month, is hidden when the sheet is in the
        // current month.
        assertEquals(View.GONE, detail.findViewById(R.id.afterLayout).getVisibility());
    }

    @Test
    public void scrollingWhileARefreshRunsKeepsTheList() {
        for (int i = 0; i < 15; i++) {
            // The ids run from "910010" to "910024", giving 15 distinct sheets on one day.
            addSheet(server, "9100" + (10 + i), "10001", "302", "1", "2025-03-03", "8");
        }
        loginAs("10002", "1");
        review = Robolectric.buildActivity(MyReviewActivity.class).setup().get();
        RecyclerView toAudit = tab(0);
        // At least 15 rows, because other seeded sheets may also be pending for this approver.
        waitFor(() -> toAudit.getAdapter().getItemCount() >= 15);
        int shown = toAudit.getAdapter().getItemCount();
        // The list needs a real size to lay out rows; without measure and layout, scrollBy would
        // move nothing and the scroll-during-refresh case would not be exercised.
        toAudit.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        toAudit.layout(0, 0, 480, 800);
        SmartRefreshLayout refresh = review.fragments.get(0).getView().findViewById(R.id.refreshLayout);
        // autoRefresh starts the refresh, and the scroll is made while it is still running.
        refresh.autoRefresh();
        toAudit.scrollBy(0, 3000);
        waitFor(() -> !refresh.isRefreshing());
        // Once the refresh ends the adapter must hold the same number of items as before, with
        // none dropped or doubled.
        assertEquals(shown, toAudit.getAdapter().getItemCount());
    }
}
