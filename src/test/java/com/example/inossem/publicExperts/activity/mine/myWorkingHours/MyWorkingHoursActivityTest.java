/*
 * Exercises the monthly work-sheet list against the test server. Sheets are seeded with
 * WorkSheets.addSheet, the activity is built after login, and rows are read by scrolling the
 * RecyclerView and draining the main looper so their view holders exist. The tests cover the month
 * picker dialog, the month total, deleting a draft versus a sheet already sent, and a month change
 * made while a delete is pending. They also cover which screen a row or the "+" button opens for
 * each status, including the report-settings gate that can stop a draft or a new sheet from
 * opening.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import static com.example.inossem.publicExperts.WorkSheets.addSheet;
import static com.example.inossem.publicExperts.WorkSheets.order;
import static com.example.inossem.publicExperts.WorkSheets.workday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.utils.MineUtils;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyWorkingHoursActivityTest extends ServerTest {

    /**
     * Both fields are set by open(), so every helper below needs open() to have run first.
     */
    private MyWorkingHoursActivity screen;
    private RecyclerView rows;

    private void open() {
        loginAs("10001", "1");
        screen = Robolectric.buildActivity(MyWorkingHoursActivity.class).setup().get();
        rows = screen.findViewById(R.id.recyclerView);
    }

    /**
     * RecyclerView binds holders only for laid-out positions, so the test scrolls and then idles
     * the looper to run the layout pass before findViewHolderForAdapterPosition is called.
     */
    private View row(int position) {
        rows.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private String cell(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /** The row's click (or its delete button), then the next screen the app opens, if any. */
    private Intent click(int position, int id) {
        row(position).findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // starts; null means the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Depth-first search for the index-th NumberPicker under a view. The index is a one-element
     * array so that one countdown is shared across all recursive calls, and it is decremented only
     * at pickers. With {0} the first picker found is returned. With {1} the first picker turns 1
     * into 0 and is skipped, and the second one is returned.
     */
    private static NumberPicker wheel(View view, int[] index) {
        if (view instanceof NumberPicker && index[0]-- == 0) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i), index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aMonthsSheetsAreListedAndADraftIsDeleted() {
        // The sheets go a month back, so the screen first opens on a month without them, and the
        // first wait sees a zero total.
        LocalDate month = LocalDate.now().minusMonths(1);
        // Sheet 800010 is a draft (status "0") with 8 hours, and 800011 was sent (status "1") with
        // 4 hours; both fall on workdays of the earlier month.
        addSheet(server, "800010", "10001", "301", "0", workday(server, month, 0).toString(), "8");
        addSheet(server, "800011", "10001", "302", "1", workday(server, month, 1).toString(), "4");
        open();
        String[] status = screen.getResources().getStringArray(R.array.my_working_hours_status);
        TextView total = screen.findViewById(R.id.total);
        // MineUtils.getHour formats an hour count the way the total label shows it, so comparing
        // against it keeps the test free of the label's wording.
        waitFor(() -> MineUtils.getHour(screen, "0").equals(total.getText().toString()));

        screen.findViewById(R.id.timeLayout).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's first picker is the year wheel and its second is the month wheel, in view
        // order.
        wheel(picker, new int[]{0}).setValue(month.getYear());
        wheel(picker, new int[]{1}).setValue(month.getMonthValue());
        picker.findViewById(R.id.sure).performClick();
        // The adapter can be null until the first list answer arrives, hence the null check.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // the month's total counts no drafts, so deleting one leaves it
        assertEquals(MineUtils.getHour(screen, "4"), total.getText().toString());
        assertEquals("财务系统升级", cell(0, R.id.name));
        assertEquals("8", cell(0, R.id.total));
        // The status labels are indexed by status code: the draft row shows status[0] and the sent
        // sheet shows status[1].
        assertEquals(status[0], cell(0, R.id.status));
        assertEquals(status[1], cell(1, R.id.status));

        // A delete click starts no activity; it only opens the confirm dialog checked next.
        assertNull(click(0, R.id.del));
        assertEquals(screen.getString(R.string.sure_delete),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The test waits for both the record to leave the server store and the list to shrink, so
        // the total is read after the refresh.
        waitFor(() -> order(server, "800010") == null && rows.getAdapter().getItemCount() == 1);
        assertEquals(MineUtils.getHour(screen, "4"), total.getText().toString());

        // a sheet sent for approval cannot be deleted
        click(0, R.id.del);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Deleting the sent sheet only shows this toast, and the record is still in the store
        // afterwards.
        waitFor(() -> "只能删除草稿".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(order(server, "800011"));
    }

    @Test
    public void anotherMonthPickedWhileADeleteIsUnderwayKeepsTheScreen() {
        LocalDate earlier = LocalDate.now().minusMonths(1);
        // workday(server, 0) falls in the current month, the one the screen opens on, so the list
        // shows this one sheet.
        addSheet(server, "800012", "10001", "301", "0", workday(server, 0).toString(), "8");
        open();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        click(0, R.id.del);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // the month changes before the answer to the delete arrives
        screen.findViewById(R.id.timeLayout).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheel(picker, new int[]{0}).setValue(earlier.getYear());
        wheel(picker, new int[]{1}).setValue(earlier.getMonthValue());
        picker.findViewById(R.id.sure).performClick();
        TextView total = screen.findViewById(R.id.total);
        waitFor(() -> order(server, "800012") == null && MineUtils.getHour(screen, "0").equals(total.getText().toString()));
        // Zero rows shows that the late delete answer did not refill the list with the old month's
        // data.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void rowsOpenTheSheetByStatusAndNewSheetsPassTheGate() {
        String day = workday(server, 0).toString();
        // The array index doubles as the stored status code, and sheet numbers are "80002" plus
        // that index, from 800020 to 800024.
        String[] statuses = {MineExtra.DRAFT, MineExtra.PENDING, MineExtra.ALREADY_PASSED, MineExtra.NOT_THROUGH, MineExtra.INVALID};
        for (int status = 0; status < statuses.length; status++) {
            addSheet(server, "80002" + status, "10001", "301", String.valueOf(status), day, "8");
        }
        open();
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == statuses.length);
        // The loop starts at 1 because non-draft rows open the sheet at once with its status and
        // number. Row 0, the draft, goes through the gate below.
        for (int status = 1; status < statuses.length; status++) {
            Intent next = click(status, R.id.layout);
            assertEquals(SubmitWorkingHoursActivityNew.class.getName(), next.getComponent().getClassName());
            assertEquals(statuses[status], next.getStringExtra(MineExtra.STATUS));
            assertEquals("80002" + status, next.getStringExtra(MineExtra.REIMBURSEMENT_ID));
        }

        // a draft and "+" ask the reporting switch first
        row(0).findViewById(R.id.layout).performClick();
        // The draft row and "+" start the next screen only after an asynchronous settings check,
        // so the test waits with peek instead of reading at once.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MineExtra.DRAFT, shadowOf(screen).getNextStartedActivity().getStringExtra(MineExtra.STATUS));
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MineExtra.CREATE, shadowOf(screen).getNextStartedActivity().getStringExtra(MineExtra.STATUS));

        // openOff set to 1 closes reporting, so "+" shows the closed toast instead of opening a
        // screen.
        server.store.find("reportSettings", "companyId", "1").addProperty("openOff", 1);
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> screen.getString(R.string.closed_cannot_report_timesheets).equals(ShadowToast.getTextOfLatestToast()));
        // With autoReportTime also set to 1, the draft opens a dialog with a "know" button, and no
        // activity starts.
        server.store.find("reportSettings", "companyId", "1").addProperty("autoReportTime", 1);
        row(0).findViewById(R.id.layout).performClick();
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.know) != null;
        });
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
