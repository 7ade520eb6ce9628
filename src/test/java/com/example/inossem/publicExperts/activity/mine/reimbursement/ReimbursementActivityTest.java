/*
 * Exercises the monthly reimbursement list by seeding claims straight into the server's workOrders
 * list, then opening the screen and checking rows, totals, navigation and deletion. claim() writes
 * one record and returns its number. open(rows) blocks until exactly that many rows are bound, so
 * row() can read their view holders. Deletion goes through delete(), which taps a row's delete
 * control and then the confirm dialog that shown() finds. The click and shown helpers are borrowed
 * from ReimbursementSelectProjectActivityTest.
 */
package com.example.inossem.publicExperts.activity.mine.reimbursement;

import static com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivityTest.click;
import static com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReimbursementActivityTest extends ServerTest {

    /** Files a claim of 张伟 on project 301 this month, created at 09:0N. */
    private String claim(String status, String amount, int minute) {
        // The claim is dated in the current month so that the list, which opens on the current
        // month, includes it.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject o = new JsonObject();
        o.addProperty("workOrderNumber", "BXT" + minute);
        o.addProperty("workOrderType", "2");
        o.addProperty("applyUserId", "10001");
        o.addProperty("approverId", "10002");
        o.add("copyToIds", new JsonArray());
        o.addProperty("projectId", "301");
        o.addProperty("status", status);
        // The minute is appended after "09:0", so the time format holds only for single-digit
        // minutes: minute 2 gives "-01 09:02:00" and number "BXT2". A higher minute makes a newer
        // claim, which decides the row order.
        o.addProperty("createTime", month + "-01 09:0" + minute + ":00");
        o.addProperty("yearAndMonth", month);
        o.addProperty("totalAmount", amount);
        o.add("lines", new JsonArray());
        server.store.list("workOrders").add(o);
        return "BXT" + minute;
    }

    private ReimbursementActivity open(int rows) {
        loginAs("10001", "1");
        ReimbursementActivity a = Robolectric.buildActivity(ReimbursementActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TextView total = a.findViewById(R.id.total);
        // With no rows, the only sign of loading is the total turning to "0". Otherwise the wait
        // checks the row count and that the last row is bound, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        waitFor(() -> rows == 0 ? "0".equals(total.getText().toString()) : list.getAdapter() != null
                && list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return a;
    }

    private static View row(ReimbursementActivity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The next screen, once the reporting flags have answered. */
    private static Intent next(ReimbursementActivity a) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands out each started intent once, so the first non-null result
        // is kept in the array and the short-circuit stops later polls from losing it. The array
        // is used because the lambda can only capture effectively final locals.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void delete(ReimbursementActivity a, int position) {
        click(row(a, position, R.id.del));
        click(shown(R.id.sure).findViewById(R.id.sure));
    }

    @Test
    public void browseOpenAndDeleteADraft() {
        String draft = claim("0", "50.00", 1);
        String pending = claim("1", "86.50", 2);
        ReimbursementActivity a = open(2);
        // the month's total counts no drafts, so deleting one leaves it
        assertEquals("86.50", text(a.findViewById(R.id.total)));
        // The claim at minute 2 is newer than the draft at minute 1, so it comes first as row 0.
        assertEquals("财务系统升级", text(row(a, 0, R.id.name)));
        assertEquals("86.50", text(row(a, 0, R.id.total)));
        // Status labels come from my_working_hours_status indexed by the status code: "1" for the
        // pending claim and "0" for the draft.
        assertEquals(a.getResources().getStringArray(R.array.my_working_hours_status)[1], text(row(a, 0, R.id.status)));
        assertEquals(a.getResources().getStringArray(R.array.my_working_hours_status)[0], text(row(a, 1, R.id.status)));

        click(row(a, 0, R.id.layout));
        // A non-draft row starts its reader at once, so the started intent is read directly
        // without next().
        Intent read = shadowOf(a).getNextStartedActivity();
        assertEquals(MineExtra.PENDING, read.getStringExtra(MineExtra.STATUS));
        assertEquals(pending, read.getStringExtra(MineExtra.REIMBURSEMENT_ID));
        click(row(a, 1, R.id.layout));
        Intent edit = next(a);
        assertEquals(MineExtra.DRAFT, edit.getStringExtra(MineExtra.STATUS));
        assertEquals(draft, edit.getStringExtra(MineExtra.REIMBURSEMENT_ID));

        // Deleting the draft removes it from the server, and the list then shrinks to one row; the
        // total stays 86.50 because drafts were never counted.
        delete(a, 1);
        waitFor(() -> server.store.find("workOrders", "workOrderNumber", draft) == null);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("86.50", text(a.findViewById(R.id.total)));
    }

    @Test
    public void onlyDraftsGoAndTheLastLeavesAZeroTotal() {
        claim("1", "86.50", 2);
        String draft = claim("0", "50.00", 3);
        ReimbursementActivity a = open(2);
        // Here row 1 is the pending claim (minute 2, older than the draft at minute 3), so the
        // delete is refused with a toast and both rows remain.
        delete(a, 1);
        waitFor(() -> "只能删除草稿".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The pending claim is removed from the store directly so that the draft becomes the only
        // row.
        server.store.list("workOrders").remove(server.store.find("workOrders", "workOrderNumber", "BXT2"));
        a = open(1);
        delete(a, 0);
        waitFor(() -> server.store.find("workOrders", "workOrderNumber", draft) == null);
        // Copied into a final local so the lambda below can capture it after a was reassigned.
        ReimbursementActivity screen = a;
        waitFor(() -> "0".equals(text(screen.findViewById(R.id.total))));

        // "+" opens a new claim
        click(a.findViewById(R.id.rightLayout));
        assertEquals(MineExtra.CREATE, next(a).getStringExtra(MineExtra.STATUS));
    }

    @Test
    public void closedReportingOpensNoClaim() {
        // Setting openOff to 1 on company 1's report settings makes "+" show the closed toast
        // instead of starting a claim.
        server.store.find("reportSettings", "companyId", "1").addProperty("openOff", 1);
        ReimbursementActivity a = open(0);
        click(a.findViewById(R.id.rightLayout));
        waitFor(() -> a.getString(R.string.closed_cannot_report_reimburse).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    @Test
    public void anotherMonthShowsItsClaims() {
        ReimbursementActivity a = open(0);
        click(a.findViewById(R.id.timeLayout));
        Dialog picker = shown(R.id.unit);
        List<NumberPicker> wheels = new ArrayList<>();
        // The picker dialog's NumberPicker wheels are gathered depth-first; the first is taken as
        // the year and the second as the month.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(2025);
        wheels.get(1).setValue(5);
        click(picker.findViewById(R.id.sure));
        assertTrue(text(a.findViewById(R.id.year)).startsWith("2025"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        // The chosen month holds one seeded claim of 1280.50 whose status label is index 2.
        assertEquals("1280.50", text(a.findViewById(R.id.total)));
        assertEquals(a.getResources().getStringArray(R.array.my_working_hours_status)[2], text(row(a, 0, R.id.status)));
    }

    /**
     * Walks the view tree depth-first in child order, adding each NumberPicker without descending
     * into it.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
