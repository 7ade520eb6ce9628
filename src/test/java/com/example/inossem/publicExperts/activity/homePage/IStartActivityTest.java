/*
 * Robolectric tests for IStartActivity, the list of items that user 10001 started. Sheets are
 * seeded through WorkSheets, and the tests check that each row opens the right screen with the
 * right MineExtra status. They also cover the detail shown for a pending sheet, reopening a
 * rejected sheet as a draft, loading in pages of twenty, and retrying a failed load-more. open()
 * logs in, builds the screen and keeps its list. row() scrolls a position into view before reading
 * its holder, and click() reads the start right after a row tap.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static com.example.inossem.publicExperts.WorkSheets.addSheet;
import static com.example.inossem.publicExperts.WorkSheets.onlySheets;
import static com.example.inossem.publicExperts.WorkSheets.scheme;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class IStartActivityTest extends ServerTest {

    private IStartActivity screen;
    private RecyclerView rows;

    @Before
    public void onlyTheSeededSheet() {
        onlySheets(server);
    }

    private void open() {
        // Written to the cache before the screen is built, so it is in place when the activity
        // starts.
        ACacheUtils.setIsFirstShowWorkingHoursGuide("1");
        loginAs("10001", "1");
        screen = Robolectric.buildActivity(IStartActivity.class).setup().get();
        rows = screen.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // A holder exists only for bound positions, so the row is scrolled into view and laid out
        // by idling before it is read.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent click(int position) {
        row(position).performClick();
        // No wait here: the row data is already loaded, so the tap starts its screen straight
        // away.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mySheetOpensWithItsStatusAndTimeline() {
        open();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(screen.getString(R.string.work_hour_apply), text(row(0), R.id.tv_title));
        assertEquals("2025-03-07 17:42", text(row(0), R.id.tv_time));

        Intent next = click(0);
        assertEquals(SubmitWorkingHoursActivityNew.class.getName(), next.getComponent().getClassName());
        // The seeded sheet opens as PENDING. The sheet screen then loads its own detail, which is
        // why the timeline count is waited for.
        assertEquals(MineExtra.PENDING, next.getStringExtra(MineExtra.STATUS));
        SubmitWorkingHoursActivityNew sheet = Robolectric.buildActivity(SubmitWorkingHoursActivityNew.class, next).setup().get();
        RecyclerView timeline = sheet.findViewById(R.id.recyclerView_reviewers);
        waitFor(() -> timeline.getChildCount() == 2);
        assertEquals(sheet.getString(R.string.pending), text(sheet, R.id.status));
        assertEquals("供应链咨询", text(sheet, R.id.name));
        assertEquals("20", text(sheet, R.id.total));
        assertEquals("张伟", text(timeline.getChildAt(0), R.id.tv_name));
        assertEquals("李娜", text(timeline.getChildAt(1), R.id.tv_name));
        assertEquals("待审批", text(timeline.getChildAt(1), R.id.tv_state));
        // scheme reads the calendar mark for a day. The seeded sheet logs 8 h on 2025-03-03 and 4
        // h on 2025-03-05, within its total of 20.
        assertEquals("8h", scheme(sheet.findViewById(R.id.calendarView), LocalDate.of(2025, 3, 3)));
        assertEquals("4h", scheme(sheet.findViewById(R.id.calendarView), LocalDate.of(2025, 3, 5)));
    }

    @Test
    public void rowsOpenTheirScreenByTypeAndStatus() {
        // With newest first, the sheets dated 05-10 down to 05-06 fill rows 0–4, and the seeded
        // March sheet is row 5. workOrderType "0" opens the project application and "2" the claim.
        // The fourth-argument codes 2, 4, 0 and 3 open ALREADY_PASSED, INVALID, DRAFT and
        // NOT_THROUGH.
        JsonObject rejected = addSheet(server, "800040", "10001", "301", "3", "2025-05-06", "8");
        rejected.addProperty("rejectReason", "请补充说明");
        addSheet(server, "800041", "10001", "301", "0", "2025-05-07", "8");
        addSheet(server, "800042", "10001", "301", "4", "2025-05-08", "8");
        addSheet(server, "800043", "10001", "301", "2", "2025-05-09", "8").addProperty("workOrderType", "2");
        addSheet(server, "800044", "10001", "301", "1", "2025-05-10", "8").addProperty("workOrderType", "0");
        open();
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        // newest first: the project application, the claim, then the sheets
        assertEquals(IstartProjectActivity.class.getName(), click(0).getComponent().getClassName());
        Intent claim = click(1);
        assertEquals(ReimbursementSelectProjectActivity.class.getName(), claim.getComponent().getClassName());
        assertEquals(MineExtra.ALREADY_PASSED, claim.getStringExtra(MineExtra.STATUS));
        assertEquals(MineExtra.INVALID, click(2).getStringExtra(MineExtra.STATUS));
        assertEquals(MineExtra.DRAFT, click(3).getStringExtra(MineExtra.STATUS));
        Intent sheet = click(4);
        assertEquals(MineExtra.NOT_THROUGH, sheet.getStringExtra(MineExtra.STATUS));

        // a rejected sheet shows its reason and opens again as a draft
        SubmitWorkingHoursActivityNew view = Robolectric.buildActivity(SubmitWorkingHoursActivityNew.class, sheet).setup().get();
        // The reject reason arrives with the sheet detail, so the test waits for it before
        // pressing again.
        waitFor(() -> "请补充说明".equals(text(view, R.id.reason)));
        view.findViewById(R.id.again).performClick();
        waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        Intent draft = shadowOf(view).getNextStartedActivity();
        assertEquals(MineExtra.DRAFT, draft.getStringExtra(MineExtra.STATUS));
        assertEquals("800040", draft.getStringExtra(MineExtra.REIMBURSEMENT_ID));
        // Again starts the draft screen for the same id (800040) and closes the rejected view.
        assertEquals(true, view.isFinishing());
    }

    /** Twenty more sheets than the seed's one, so a second page holds the oldest. */
    private SmartRefreshLayout openWithTwoPages() {
        // Twenty June sheets fill the first page exactly, which pushes the seeded March sheet onto
        // page two.
        for (int day = 1; day <= 20; day++) {
            addSheet(server, String.valueOf(800100 + day), "10001", "301", "1", String.format("2025-06-%02d", day), "8");
        }
        open();
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        return screen.findViewById(R.id.refreshLayout);
    }

    @Test
    public void pagesOfTwentyLoadOnDemand() {
        SmartRefreshLayout refresh = openWithTwoPages();
        refresh.autoLoadMore();
        // Page two adds one row, giving 21.
        waitFor(() -> rows.getAdapter().getItemCount() == 21);
        // the oldest comes last, and there is nothing more to load
        assertEquals("2025-03-07 17:42", text(row(20), R.id.tv_time));
        // autoLoadMore returns false once page two has ended the data, so no further load starts.
        assertEquals(false, refresh.autoLoadMore());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        SmartRefreshLayout refresh = openWithTwoPages();
        MultipleStatusView status = screen.findViewById(R.id.multiple_status_view);
        offline(() -> {
            // The load-more runs offline and fails, which switches the status view to its error
            // state.
            refresh.autoLoadMore();
            waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        });
        refresh.autoLoadMore();
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_CONTENT);
        // 21 rows means the retry asked for page two again. Had the failed request advanced the
        // page counter, the retry would ask for page three and the count would stay at 20.
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    /**
     * An Activity overload of text(), used for fields on the opened sheet screen rather than on
     * list rows.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
