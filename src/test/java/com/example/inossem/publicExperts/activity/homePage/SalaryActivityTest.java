/*
 * Tests the pay-slip screens: the yearly list of monthly slips, the year picker and the per-month
 * detail. Expected counts come from the server store through slipsIn rather than fixed numbers,
 * and months are worked out from today's date, so the tests follow the current calendar. row() and
 * text() are shared helpers that other test classes import. Notifications are seeded in the store
 * and watched for their isRead flag to change once a slip is opened.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SalaryActivityTest extends ServerTest {

    /**
     * Lays the list out at 480 by 8000 pixels so that every row up to the requested position gets
     * a view holder; for a row that was not laid out, findViewHolderForAdapterPosition returns
     * null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Calendar.add carries across the year, so in January month(1) gives December of the previous
     * year, formatted as "yyyy-MM".
     */
    private static String month(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** The slips the server holds for the user in that year. */
    private int slipsIn(String userId, String year) {
        // Matches createMonth against the year plus a dash, so "2025" counts only slips whose
        // month begins with "2025-".
        return (int) server.store.where("salarySlips", "userId", userId).stream()
                .filter(s -> s.get("createMonth").getAsString().startsWith(year + "-")).count();
    }

    private static String label(android.app.Activity a, int month) {
        // month_array is indexed from zero, so month 3 takes entry 2, followed by the pay-slip
        // suffix.
        return a.getResources().getStringArray(R.array.month_array)[month - 1] + a.getString(R.string.pay_slip);
    }

    private static int status(android.app.Activity a) {
        return ((MultipleStatusView) a.findViewById(R.id.multiple_status_view)).getViewStatus();
    }

    @Test
    public void yearOfSlipsThenTheMonthIsShownAndMarkedRead() {
        loginAs("10001", "1");
        JsonObject notice = new JsonObject();
        // A notification whose contentId is the current month in "yyyy-MM", which is how the slip
        // list links its dot to a month.
        for (String[] kv : new String[][]{{"id", "9001"}, {"userId", "10001"}, {"type", "23350"},
                {"contentId", month(0)}, {"isRead", "0"}}) {
            notice.addProperty(kv[0], kv[1]);
        }
        server.store.list("notifications").add(notice);

        ActivityController<SalaryActivity> c = Robolectric.buildActivity(SalaryActivity.class).setup();
        SalaryActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        String year = month(0).substring(0, 4);
        // The list is ready once it holds as many rows as the store has slips for this year.
        waitFor(() -> list.getAdapter().getItemCount() == slipsIn("10001", year));
        assertEquals(year, ((TextView) a.findViewById(R.id.tv_years)).getText().toString());
        assertEquals("张伟", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("E0001", ((TextView) a.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("HT-2023-0015", ((TextView) a.findViewById(R.id.tv_contract_num)).getText().toString());
        // The department line is the FTE label, then the organisation, then the job, joined by
        // "/".
        assertEquals(a.getString(R.string.FTE) + "/咨询一部/高级顾问", ((TextView) a.findViewById(R.id.tv_department)).getText().toString());
        View first = row(list, 0);
        // substring(5) keeps the "MM" part; parseInt turns "03" into 3 for label().
        assertEquals(label(a, Integer.parseInt(month(0).substring(5))), text(first, R.id.tv_key));
        assertEquals("￥14425.00", text(first, R.id.tv_value));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_dot).getVisibility());

        first.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SalaryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(month(0), next.getStringExtra("month"));
        SalaryDetailActivity d = Robolectric.buildActivity(SalaryDetailActivity.class, next).setup().get();
        RecyclerView rows = d.findViewById(R.id.recyclerView);
        // An FTE slip shows eleven rows, and opening it marks the month's notification read; both
        // are waited for together.
        waitFor(() -> rows.getAdapter().getItemCount() == 11 && "1".equals(notice.get("isRead").getAsString()));
        assertEquals("￥14425.00", text(row(rows, 0), R.id.tv_salary));
        // Row 2 is attendance; a number of days is shown with the days suffix appended, here 22.
        assertEquals("22" + a.getString(R.string.days), text(row(rows, 2), R.id.tv_value));
        assertEquals(a.getString(R.string.curr_month_actual), text(row(rows, 10), R.id.tv_key));
        assertEquals("￥14425.00", text(row(rows, 10), R.id.tv_value));

        c.pause().resume();
        // On resume the list reloads and the dot turns INVISIBLE, not GONE.
        waitFor(() -> row(list, 0).findViewById(R.id.tv_dot).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void anotherYearMapsEachMonthAndFreeSlipsHaveFourRows() {
        loginAs("10001", "1");
        SalaryActivity a = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        String year = month(0).substring(0, 4);
        waitFor(() -> list.getAdapter().getItemCount() == slipsIn("10001", year));

        // the drop-down holds this year back 25 years; the second entry is last year
        a.findViewById(R.id.ll_years).performClick();
        ListView years = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 26 entries: the current year and the 25 years before it.
        assertEquals(26, years.getAdapter().getCount());
        // Position 1 is last year, since the list runs back from the current year.
        years.performItemClick(years.getAdapter().getView(1, null, years), 1, 1);
        String last = String.valueOf(Integer.parseInt(year) - 1);
        assertEquals(last, ((TextView) a.findViewById(R.id.tv_years)).getText().toString());
        waitFor(() -> list.getAdapter().getItemCount() == slipsIn("10001", last));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows run from December downwards, so position i carries the label of month 12 - i.
            assertEquals(label(a, 12 - i), text(row(list, i), R.id.tv_key));
        }

        // a month whose attendance is a word keeps it as it is (opened as a salary message does)
        Intent fromMessage = new Intent(RuntimeEnvironment.getApplication(), SalaryDetailActivity.class).putExtra("month", month(3));
        SalaryDetailActivity d = Robolectric.buildActivity(SalaryDetailActivity.class, fromMessage).setup().get();
        RecyclerView rows = d.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        // This month stores attendance as text, and the detail shows it unchanged, with no days
        // suffix.
        assertEquals("全勤", text(row(rows, 2), R.id.tv_value));

        // a FREE consultant: "FREE/org/job" and four rows: name, days, day rate, pay
        loginAs("10002", "1");
        SalaryActivity free = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        RecyclerView months = free.findViewById(R.id.recyclerView);
        waitFor(() -> months.getAdapter().getItemCount() == slipsIn("10002", year));
        assertEquals(a.getString(R.string.FREE) + "/咨询一部/项目经理", ((TextView) free.findViewById(R.id.tv_department)).getText().toString());
        assertEquals("￥27000.00", text(row(months, 0), R.id.tv_value));
        SalaryDetailActivity fd = Robolectric.buildActivity(SalaryDetailActivity.class,
                new Intent(free, SalaryDetailActivity.class).putExtra("month", month(0))).setup().get();
        RecyclerView fRows = fd.findViewById(R.id.recyclerView);
        // A FREE slip's detail has five adapter items; the name, days, day rate and pay sit at
        // positions 1 to 4.
        waitFor(() -> fRows.getAdapter().getItemCount() == 5);
        assertEquals("李娜", text(row(fRows, 1), R.id.tv_value));
        assertEquals("18" + a.getString(R.string.days), text(row(fRows, 2), R.id.tv_value));
        assertEquals("￥1500.00", text(row(fRows, 3), R.id.tv_value));
        assertEquals("￥27000.00", text(row(fRows, 4), R.id.tv_value));
    }

    @Test
    public void noSlipsShowTheEmptyView() {
        // a month without a slip
        loginAs("10001", "1");
        // "2001-01" has no slip, so the detail switches to the empty state.
        SalaryDetailActivity d = Robolectric.buildActivity(SalaryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SalaryDetailActivity.class).putExtra("month", "2001-01")).setup().get();
        waitFor(() -> status(d) == MultipleStatusView.STATUS_EMPTY);
        // a user without a salary sheet
        loginAs("10003", "");
        SalaryActivity a = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        waitFor(() -> status(a) == MultipleStatusView.STATUS_EMPTY);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
