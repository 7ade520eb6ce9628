/*
 * Tests the claim editor: choosing a project, filling lines through bottom sheets, an amount
 * keypad and the calendar screen, then submitting or leaving with a draft. open() builds the
 * screen for a status and claim number. The helpers reach rows through line(), which scrolls and
 * waits for the row to bind, and find dialogs through shown(). open, shown and click are
 * package-visible, and the other reimbursement tests import shown and click. Submitted claims are
 * read back as the last record of the server's workOrders list, and totals are checked on the
 * screen.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import static com.example.inossem.publicExperts.activity.mine.CalendarActivityTest.day;
import static com.example.inossem.publicExperts.activity.mine.CalendarActivityTest.tapDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.CalendarActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReimbursementSelectProjectActivityTest extends ServerTest {

    static ReimbursementSelectProjectActivity open(String status, String workOrderNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReimbursementSelectProjectActivity.class)
                .putExtra(MineExtra.STATUS, status).putExtra(MineExtra.REIMBURSEMENT_ID, workOrderNumber);
        // Unlike the open helpers in the other tests, this one waits for nothing; callers wait
        // through the later helpers.
        return Robolectric.buildActivity(ReimbursementSelectProjectActivity.class, intent).setup().get();
    }

    /** The newest dialog on screen that holds a view of that id. */
    static Dialog shown(int id) {
        Dialog[] found = new Dialog[1];
        // Every showing dialog is checked and each later match overwrites an earlier one, so the
        // last match in the shown-dialog list is returned; the wait repeats until one appears.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps row `position` of the bottom sheet that is showing. */
    private static void pick(int position) {
        Dialog sheet = shown(R.id.recyclerView);
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        // Waiting for the sheet to close makes sure the choice was applied before the next step.
        waitFor(() -> !sheet.isShowing());
    }

    /** A view of the row at that position (the footer is the last row). */
    private static View line(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rows off screen have no view holder, so the list is scrolled first and then polled until
        // the row binds.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Id 0 means the row's first child, which for the footer is its add control.
        return id == 0 ? ((ViewGroup) row).getChildAt(0) : row.findViewById(id);
    }

    private static void addLine(Activity a) {
        // The footer is the adapter's last item, so the count minus one reaches it.
        click(line(a, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1, 0));
    }

    private static String text(Activity a, int position, int id) {
        return ((TextView) line(a, position, id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    private static void chooseProject(Activity a) {
        click(a.findViewById(R.id.chooseProjectLayout));
        pick(0);
    }

    /** Types keys on the amount keypad ("=" is its confirm key, "C" clears). */
    private static void keys(Dialog pad, String keys) {
        for (char k : keys.toCharArray()) {
            // Symbols map to the keypad's named buttons and digits are looked up by resource name,
            // so '5' finds btn_5; typing "120+30=" on the keypad gives 150.
            int id = k == '.' ? R.id.bt_pt : k == '-' ? R.id.bt_sub : k == '+' ? R.id.bt_add : k == '=' ? R.id.bt_eq
                    : k == 'C' ? R.id.bt_clr : pad.getContext().getResources().getIdentifier("btn_" + k, "id", pad.getContext().getPackageName());
            click(pad.findViewById(id));
        }
    }

    private static void amount(Activity a, int position, String typed) {
        click(line(a, position, R.id.amountLayout));
        Dialog pad = shown(R.id.et_input);
        keys(pad, typed);
        // The pad's right_text button hands the typed amount to the line and closes the pad.
        click(pad.findViewById(R.id.right_text));
    }

    private static void summary(Activity a, int position, String summary) {
        click(line(a, position, R.id.reimbursementDescribeLayout));
        Dialog edit = shown(R.id.editText);
        ((EditText) edit.findViewById(R.id.editText)).setText(summary);
        click(edit.findViewById(R.id.right_text));
    }

    /** Picks the dates of a line in the calendar screen and hands its answer back. */
    private static void dates(Activity a, int position, String... days) {
        click(line(a, position, R.id.dateDescribeLayout));
        // The date row opens CalendarActivity for a result, and that intent is captured here so
        // the calendar can be built from it.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CalendarActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity c = Robolectric.buildActivity(CalendarActivity.class, started.intent).setup().get();
        for (String d : days) {
            tapDay(c, d);
        }
        click(c.findViewById(R.id.sure));
        // Results are not passed between activities built separately, so the calendar's result is
        // handed to the claim screen by hand.
        shadowOf(a).receiveResult(started.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
    }

    /**
     * WBS option 1 is always picked, which for this project shows as WBS-301-02, as
     * fileAClaimWithTwoLines asserts.
     */
    private static void fill(Activity a, int position, String summary, int type, String keys, String... days) {
        summary(a, position, summary);
        click(line(a, position, R.id.wbsLayout));
        pick(1);
        click(line(a, position, R.id.invoiceTypeDescribeLayout));
        pick(type);
        amount(a, position, keys);
        dates(a, position, days);
    }

    private static void submit(Activity a) {
        click(a.findViewById(R.id.rightLayout));
        // Submitting asks for confirmation in a dialog, found by its sure button.
        click(shown(R.id.sure).findViewById(R.id.sure));
    }

    private JsonObject lastClaim() {
        // The tests take the last entry of workOrders as the claim just filed or saved.
        return server.store.list("workOrders").get(server.store.list("workOrders").size() - 1).getAsJsonObject();
    }

    private JsonObject lastLine(int i) {
        return lastClaim().getAsJsonArray("lines").get(i).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void fileAClaimWithTwoLines() {
        loginAs("10001", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.CREATE, null);
        chooseProject(a);
        assertEquals("财务系统升级", text(a, R.id.name));
        assertEquals("RC-301", text(a, R.id.itemNumber));
        fill(a, 0, "出租车", 0, "5.5=", day(0));
        addLine(a);
        fill(a, 1, "酒店", 2, "120+30==", day(-2), day(-1));
        // 5.5 plus 150 gives the total 155.50.
        assertEquals("155.50", text(a, R.id.total));
        assertEquals("WBS-301-02", text(a, 0, R.id.wbsDescribe));

        submit(a);
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.submitted_successfully), toast());
        // Submitting stores status "1" with approver 10002 and the screen's total.
        assertEquals("1", str(lastClaim(), "status"));
        assertEquals("155.50", str(lastClaim(), "totalAmount"));
        assertEquals("10002", str(lastClaim(), "approverId"));
        assertEquals(day(0), str(lastLine(0), "happenDate"));
        assertEquals("2", str(lastLine(1), "invoiceType"));
        // A two-day line stores its first and last day as happenDateStart and happenDateEnd.
        assertEquals(day(-2) + "~" + day(-1), str(lastLine(1), "happenDateStart") + "~" + str(lastLine(1), "happenDateEnd"));
    }

    @Test
    public void onlyProjectsWithACodeAndWbsAreOffered() {
        // 302 now takes claims but has no WBS; 303 (ongoing again) has WBS but no code
        server.store.find("projects", "projectId", "302").addProperty("reimburseFlag", "1");
        server.store.find("projects", "projectId", "302").addProperty("reimburseCode", "RC-302");
        JsonObject finished = server.store.find("projects", "projectId", "303");
        finished.addProperty("reimburseCode", "");
        finished.getAsJsonArray("members").get(0).getAsJsonObject().addProperty("status", "1");
        loginAs("10001", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.CREATE, null);
        click(a.findViewById(R.id.chooseProjectLayout));
        // With 302 lacking WBS and 303 lacking a code, the sheet offers a single project.
        assertEquals(1, ((RecyclerView) shown(R.id.recyclerView).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pick(0);
        assertEquals("财务系统升级", text(a, R.id.name));
    }

    @Test
    public void lineChecksAndDateRules() {
        loginAs("10001", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.CREATE, null);
        String rid = a.getString(R.string.reimbursement_item_label, 1);
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.please_choose_project), toast());
        click(line(a, 0, R.id.wbsLayout));
        // The WBS sheet needs a project, so tapping it first gives the same toast.
        assertEquals(a.getString(R.string.please_choose_project), toast());
        chooseProject(a);
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.please_choose_reimbursement_is_briefly, rid), toast());
        summary(a, 0, "交通");
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.please_choose_wbs, rid), toast());
        click(line(a, 0, R.id.wbsLayout));
        pick(0);
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.please_choose_invoice_type, rid), toast());
        click(line(a, 0, R.id.invoiceTypeDescribeLayout));
        pick(2);
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.input_money, rid), toast());
        amount(a, 0, "8=");
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.date_of_expense, rid), toast());

        // a stay needs its end; one day is not enough
        dates(a, 0, day(-1));
        // Invoice type 2 takes a range, so a single day still fails the date check.
        click(a.findViewById(R.id.rightLayout));
        assertEquals(a.getString(R.string.date_of_expense, rid), toast());
        dates(a, 0, day(-1), day(0));
        // Two chosen days are shown joined by "~".
        assertTrue(text(a, 0, R.id.date).contains("~"));
        // another type clears the dates; a fare (type 1) with one day ends on that day
        click(line(a, 0, R.id.invoiceTypeDescribeLayout));
        pick(1);
        assertEquals("", text(a, 0, R.id.date));
        dates(a, 0, day(-5));
        submit(a);
        waitFor(a::isFinishing);
        // One day on type 1 is stored as both the start and the end.
        assertEquals(day(-5) + "~" + day(-5), str(lastLine(0), "happenDateStart") + "~" + str(lastLine(0), "happenDateEnd"));
    }

    @Test
    public void amountRulesAndLines() {
        loginAs("10001", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.CREATE, null);
        chooseProject(a);
        // With a single line, the delete control is hidden.
        assertEquals(View.GONE, line(a, 0, R.id.delete).getVisibility());
        click(line(a, 0, R.id.amountLayout));
        Dialog pad = shown(R.id.et_input);
        keys(pad, "-5=");
        // Each "=" evaluates the pad and a bad amount gets a toast: a negative, zero and 1000000
        // are refused, while 999999.99 is accepted; "C" clears between tries.
        assertEquals(a.getString(R.string.number_must_greater_than_zero), toast());
        keys(pad, "C0=");
        assertEquals(a.getString(R.string.please_enter_the_correct_amount), toast());
        keys(pad, "C1000000=");
        assertEquals(a.getString(R.string.up_to), toast());
        keys(pad, "C999999.99=");
        click(pad.findViewById(R.id.right_text));
        assertEquals("999999.99", text(a, R.id.total));

        // a second line can go again, and its amount leaves the total
        addLine(a);
        assertEquals(a.getString(R.string.reimbursement_item_label, 2), text(a, 1, R.id.itemNumber));
        assertEquals(View.VISIBLE, line(a, 0, R.id.delete).getVisibility());
        amount(a, 1, "0.01=");
        // 999999.99 plus 0.01 shows 1000000.00, so the total is not held to the per-line limit.
        assertEquals("1000000.00", text(a, R.id.total));
        click(line(a, 0, R.id.delete));
        click(shown(R.id.sure).findViewById(R.id.sure));
        assertEquals("0.01", text(a, R.id.total));
        assertEquals(a.getString(R.string.reimbursement_item_label, 1), text(a, 0, R.id.itemNumber));
        assertEquals(View.GONE, line(a, 0, R.id.delete).getVisibility());
    }

    @Test
    public void leavingSavesADraftThatReopensAndIsSubmitted() {
        loginAs("10001", "1");
        ReimbursementSelectProjectActivity a = open(MineExtra.CREATE, null);
        a.onBackPressed();
        // An untouched new claim closes on back without asking or saving.
        assertTrue(a.isFinishing());

        a = open(MineExtra.CREATE, null);
        chooseProject(a);
        summary(a, 0, "打印资料");
        a.onBackPressed();
        Dialog ask = shown(R.id.cancle);
        // Once something is filled, back asks first; its cancle button reads leave and saves a
        // draft before the screen closes.
        assertEquals(a.getString(R.string.leave), ((TextView) ask.findViewById(R.id.cancle)).getText().toString());
        click(ask.findViewById(R.id.cancle));
        ReimbursementSelectProjectActivity closing = a;
        waitFor(closing::isFinishing);
        assertEquals(a.getString(R.string.save_successfully), toast());
        JsonObject draft = lastClaim();
        // Drafts are stored with status "0".
        assertEquals("0", str(draft, "status"));
        int claims = server.store.list("workOrders").size();

        a = open(MineExtra.DRAFT, str(draft, "workOrderNumber"));
        // Reopening as DRAFT with its number restores the line summary and the project.
        assertEquals("打印资料", text(a, 0, R.id.reimbursementDescribe));
        assertEquals("财务系统升级", text(a, R.id.name));
        click(line(a, 0, R.id.wbsLayout));
        pick(0);
        click(line(a, 0, R.id.invoiceTypeDescribeLayout));
        pick(4);
        amount(a, 0, "12.5=");
        dates(a, 0, day(-7));
        submit(a);
        ReimbursementSelectProjectActivity edited = a;
        waitFor(edited::isFinishing);
        assertEquals(a.getString(R.string.submitted_successfully), toast());
        // The claim count is unchanged, and the assertions read the draft object fetched before,
        // so the submit updated that same stored record to status "1" with total 12.50.
        assertEquals(claims, server.store.list("workOrders").size());
        assertEquals("1", str(draft, "status"));
        assertEquals("12.50", str(draft, "totalAmount"));
    }
}
