/*
 * Drives the new work-hours entry screen against the test server. open() sets the guide flag, logs
 * in and builds the activity with a status and sheet number; for a new sheet it also waits for the
 * current month's weekend marks. Days are set through WorkSheets.tap and longPress on the
 * CalendarView and read back with scheme. A value such as "8h" or "4h" gives hours, " " marks a
 * day off, and null means an empty day. The tests cover project picking, the tap cycle, custom
 * hours, drafts saved on leaving and then reopened, month navigation, refetched holidays, already
 * reported days, a failed load, and the submit gate.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import static com.example.inossem.publicExperts.WorkSheets.addSheet;
import static com.example.inossem.publicExperts.WorkSheets.longPress;
import static com.example.inossem.publicExperts.WorkSheets.notices;
import static com.example.inossem.publicExperts.WorkSheets.saturday;
import static com.example.inossem.publicExperts.WorkSheets.scheme;
import static com.example.inossem.publicExperts.WorkSheets.tap;
import static com.example.inossem.publicExperts.WorkSheets.workday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SubmitWorkingHoursActivityNewTest extends ServerTest {

    private SubmitWorkingHoursActivityNew screen;
    private CalendarView calendar;

    private void open(String status, String number) {
        // Set before setup(), so the value is in place when the activity is created.
        ACacheUtils.setIsFirstShowWorkingHoursGuide("1");
        loginAs("10001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitWorkingHoursActivityNew.class)
                .putExtra(MineExtra.STATUS, status).putExtra(MineExtra.REIMBURSEMENT_ID, number);
        screen = Robolectric.buildActivity(SubmitWorkingHoursActivityNew.class, intent).setup().get();
        calendar = screen.findViewById(R.id.calendarView);
        // the days off of the month shown are marked once they arrive
        waitFor(() -> " ".equals(scheme(calendar, saturday(LocalDate.now()))) || !MineExtra.CREATE.equals(status));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * position counts the dialog list's child views, not adapter positions, so the test first
     * waits until that many rows are laid out.
     */
    private void pickProject(int position, String name) {
        screen.findViewById(R.id.chooseProjectLayout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() > position);
        rows.getChildAt(position).findViewById(R.id.layout).performClick();
        waitFor(() -> name.equals(text(R.id.name)));
        // the name shows at once; the project's reported days come with the loading dialog's close
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void typeHours(String hours) {
        // The latest dialog must be the hours dialog opened by longPress; the typed value is taken
        // only on the sure click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(hours);
        dialog.findViewById(R.id.sure).performClick();
    }

    /** Submit in the title bar, the gate, then the confirm dialog. */
    private void submit() {
        // rightLayout is the title-bar submit. The gate check runs asynchronously, so the confirm
        // dialog is awaited before its text is read.
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        assertEquals(screen.getString(R.string.is_it_confirmed_and_submitted_to_the_responsible_person_for_approval),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The screen finishes only after the submit answer comes back.
        waitFor(screen::isFinishing);
    }

    @Test
    public void enterHoursAndSubmit() {
        open(MineExtra.CREATE, null);
        LocalDate first = workday(server, 0);
        LocalDate second = workday(server, 1);
        pickProject(0, "财务系统升级");
        assertEquals("li.na@corp.example.com", text(R.id.approver));
        // One tap on an empty day gives a full day of 8 hours, and a long press opens the dialog
        // for a custom amount.
        tap(calendar, first);
        assertEquals("8h", scheme(calendar, first));
        longPress(calendar, second);
        typeHours("6");
        assertEquals("6h", scheme(calendar, second));
        // The total sums the entered days: 8 + 6 = 14.
        assertEquals("14", text(R.id.total));

        submit();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray orders = server.store.list("workOrders");
        // The new sheet is the last entry of the store's workOrders list.
        JsonObject sheet = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("1", sheet.get("workOrderType").getAsString());
        assertEquals("301", sheet.get("projectId").getAsString());
        // Days are stored as date and hours pairs in date order, with hours kept as strings.
        assertEquals("[{\"date\":\"" + first + "\",\"hours\":\"8\"},{\"date\":\"" + second + "\",\"hours\":\"6\"}]",
                sheet.get("days").toString());
        // Exactly one notice for user 10002 must refer to the new sheet's number.
        assertEquals(1, notices(server, "10002", "23346", sheet.get("workOrderNumber").getAsString()));
    }

    @Test
    public void leaveSavesADraftThatReopensAndIsSubmitted() {
        open(MineExtra.CREATE, null);
        LocalDate day = workday(server, 0);
        pickProject(1, "供应链咨询");
        tap(calendar, day);
        // Going back with a day entered shows the saved dialog. Its cancle button closes the
        // screen and leaves a status "0" sheet on the server.
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.has_been_saved),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        waitFor(screen::isFinishing);
        JsonObject draft = server.store.where("workOrders", "status", "0").get(0);
        assertEquals("302", draft.get("projectId").getAsString());

        open(MineExtra.DRAFT, draft.get("workOrderNumber").getAsString());
        // The reopened draft loads its 8-hour day, and a tap moves it on to the half day, making
        // the total 4.
        waitFor(() -> "8".equals(text(R.id.total)));
        assertEquals("供应链咨询", text(R.id.name));
        tap(calendar, day);
        assertEquals("4", text(R.id.total));
        submit();
        // draft is the store's own object, so its new status shows the submit updated the same
        // record instead of adding another.
        assertEquals("1", draft.get("status").getAsString());
        assertEquals("4", draft.getAsJsonArray("days").get(0).getAsJsonObject().get("hours").getAsString());
    }

    @Test
    public void aTapCyclesFullHalfNoneAndALongPressSetsCustomHours() {
        open(MineExtra.CREATE, null);
        LocalDate day = workday(server, 0);
        LocalDate reported = workday(server, 1);
        addSheet(server, "800001", "10001", "301", "1", reported.toString(), "8");
        tap(calendar, day);
        // Before a project is picked, a day tap and a submit each only toast, so the toast count
        // reaches 2.
        assertEquals(screen.getString(R.string.please_choose_project), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> screen.getString(R.string.please_choose_project).equals(ShadowToast.getTextOfLatestToast())
                && ShadowToast.shownToastCount() == 2);
        pickProject(0, "财务系统升级");

        // Starting from an empty day, taps go full (8h), half (4h), empty, then full again.
        String[] cycle = {"8h", "4h", null, "8h"};
        for (String expected : cycle) {
            tap(calendar, day);
            assertEquals(expected, scheme(calendar, day));
        }
        longPress(calendar, day);
        // 25 is refused with the maximum-hours toast and the dialog stays open for the next value.
        // Entering 0 then empties the day and sets the total to 0.
        typeHours("25");
        assertEquals(screen.getString(R.string.amount_up_to_hours), ShadowToast.getTextOfLatestToast());
        typeHours("0");
        assertNull(scheme(calendar, day));
        assertEquals("0", text(R.id.total));

        // a day off, and a day already reported for this project, take no hours
        tap(calendar, saturday(LocalDate.now()));
        assertEquals("8h", scheme(calendar, reported));
        tap(calendar, reported);
        assertEquals(screen.getString(R.string.the_working_hours_had_been_reported_that_day), ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.total));
        // With no hours entered, the submit stops at the please-add toast.
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> screen.getString(R.string.please_add_working_hours).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void monthsGoBackAndForthButNotPastTheCurrentOne() {
        // The draft's only day falls in the next month, which the submit check refuses.
        LocalDate next = workday(server, LocalDate.now().plusMonths(1), 0);
        addSheet(server, "800002", "10001", "301", "0", next.toString(), "8");
        open(MineExtra.DRAFT, "800002");
        waitFor(() -> "8".equals(text(R.id.total)));
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> screen.getString(R.string.unable_to_submit_time_after_current_month_please_modify)
                .equals(ShadowToast.getTextOfLatestToast()));

        open(MineExtra.CREATE, null);
        LocalDate now = LocalDate.now();
        // On the current month the forward arrow is hidden; it shows only after the test moves
        // back a month.
        assertEquals(View.GONE, screen.findViewById(R.id.afterLayout).getVisibility());
        screen.findViewById(R.id.beforeLayout).performClick();
        LocalDate before = now.minusMonths(1);
        // The date label joins year and month with no zero padding, e.g. a third month reads as
        // the year followed by "-3".
        assertEquals(before.getYear() + "-" + before.getMonthValue(), text(R.id.date));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.afterLayout).getVisibility());
        // Waiting for the earlier month's days off keeps that answer from arriving after the move
        // forward.
        waitFor(() -> " ".equals(scheme(calendar, saturday(before))));
        screen.findViewById(R.id.afterLayout).performClick();
        assertEquals(now.getYear() + "-" + now.getMonthValue(), text(R.id.date));
        assertEquals(View.GONE, screen.findViewById(R.id.afterLayout).getVisibility());
    }

    @Test
    public void comingBackToAMonthFetchesItsDaysOffAgain() {
        // Leaving a month and coming back fetches its days off again, so a holiday added to the
        // store in between shows on return.
        LocalDate now = LocalDate.now();
        LocalDate reported = workday(server, 1);
        addSheet(server, "800005", "10001", "301", "1", reported.toString(), "8");
        open(MineExtra.CREATE, null);
        pickProject(0, "财务系统升级");
        waitFor(() -> "8h".equals(scheme(calendar, reported)));
        screen.findViewById(R.id.beforeLayout).performClick();
        waitFor(() -> " ".equals(scheme(calendar, saturday(now.minusMonths(1)))));
        // a day off declared meanwhile shows once the month is back
        LocalDate declared = workday(server, 0);
        server.store.list("holidays").add(declared.toString());
        screen.findViewById(R.id.afterLayout).performClick();
        waitFor(() -> " ".equals(scheme(calendar, declared)));
        // A tap on a day off keeps its " " mark and adds no hours, so the total stays 0.
        tap(calendar, saturday(now));
        assertEquals(" ", scheme(calendar, saturday(now)));
        assertEquals("0", text(R.id.total));
    }

    @Test
    public void pickingTheProjectAgainShowsItsReportedDaysOnce() {
        LocalDate day = workday(server, 0);
        LocalDate reported = workday(server, 1);
        addSheet(server, "800006", "10001", "301", "1", reported.toString(), "8");
        open(MineExtra.CREATE, null);
        pickProject(0, "财务系统升级");
        waitFor(() -> "8h".equals(scheme(calendar, reported)));
        tap(calendar, day);
        pickProject(0, "财务系统升级");
        // the answer for the project picked again wipes the days entered
        waitFor(() -> scheme(calendar, day) == null);
        tap(calendar, day);
        // clear empties the entered days but keeps the marks of days already reported.
        screen.findViewById(R.id.clear).performClick();
        assertEquals("8h", scheme(calendar, reported));
    }

    @Test
    public void aProjectSwitchThatCannotLoadItsDaysKeepsNoDaysOfTheOldProject() throws Exception {
        // The order count is taken first, to show later that no sheet was created.
        int orders = server.store.list("workOrders").size();
        open(MineExtra.CREATE, null);
        LocalDate day = workday(server, 0);
        pickProject(0, "财务系统升级");
        tap(calendar, day);
        // the server cannot be reached while the other project's reported days are asked for
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        pickProject(1, "供应链咨询");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The old project's entered day is dropped even though the new project's days failed to
        // load, so the total is 0.
        assertEquals("0", text(R.id.total));
        server.start(port);
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> screen.getString(R.string.please_add_working_hours).equals(ShadowToast.getTextOfLatestToast()));
        // The submit after the restart stops at the please-add toast, and the store holds no extra
        // sheet.
        assertEquals(orders, server.store.list("workOrders").size());
    }

    @Test
    public void theGateStopsSubmittingWhenReportingIsClosedOrAutomatic() {
        // setting is the store's own object. The settings are changed only after open(), and the
        // gate's answer changes accordingly at each submit.
        JsonObject setting = server.store.find("reportSettings", "companyId", "1");
        int orders = server.store.list("workOrders").size();
        open(MineExtra.CREATE, null);
        pickProject(0, "财务系统升级");
        tap(calendar, workday(server, 0));
        setting.addProperty("openOff", 1);
        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(() -> screen.getString(R.string.closed_cannot_report_timesheets).equals(ShadowToast.getTextOfLatestToast()));
        setting.addProperty("autoReportTime", 1);
        screen.findViewById(R.id.rightLayout).performClick();
        // The "know" button identifies the dialog shown when reporting is automatic.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.know) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders, server.store.list("workOrders").size());
    }

    @Test
    public void aDraftOfAnEarlierMonthLoadsItsReportedDaysOnceAndItsZeroHourDayCyclesOn() {
        // July 2025: the 1st is reported for another project, the draft holds the 2nd with 0 h
        LocalDate reported = LocalDate.of(2025, 7, 1);
        LocalDate zero = LocalDate.of(2025, 7, 2);
        // This sent sheet is for project 302, yet its day still shows as reported on the draft for
        // project 301.
        addSheet(server, "800003", "10001", "302", "2", reported.toString(), "8");
        // The draft's day holds 0 hours and shows as "0h", which differs from an empty day (null).
        JsonObject draft = addSheet(server, "800004", "10001", "301", "0", zero.toString(), "0");
        open(MineExtra.DRAFT, "800004");
        waitFor(() -> "8h".equals(scheme(calendar, reported)) && "0h".equals(scheme(calendar, zero)));
        assertEquals("2025-7", text(R.id.date));
        screen.findViewById(R.id.afterLayout).performClick();
        screen.findViewById(R.id.beforeLayout).performClick();
        // The forward and back round trip refetches the draft's month, and the test waits for its
        // days off before clearing.
        waitFor(() -> " ".equals(scheme(calendar, saturday(reported))));
        // clear keeps the reported 8h day and empties the zero-hour day.
        screen.findViewById(R.id.clear).performClick();
        assertEquals("8h", scheme(calendar, reported));
        assertNull(scheme(calendar, zero));

        open(MineExtra.DRAFT, "800004");
        waitFor(() -> "0h".equals(scheme(calendar, zero)));
        // A tap on the "0h" day continues the cycle to a full 8h.
        tap(calendar, zero);
        assertEquals("8h", scheme(calendar, zero));
        submit();
        // Submitting replaces the draft's days with the single 8-hour entry and sets status "1".
        assertEquals("[{\"date\":\"2025-07-02\",\"hours\":\"8\"}]", draft.get("days").toString());
        assertEquals("1", draft.get("status").getAsString());
    }
}
