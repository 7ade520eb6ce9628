/*
 * Exercises the calendar picker screen under Robolectric by tapping its day cells and its confirm,
 * clear and outside views, then reading the title text and the result intent the screen sets. The
 * static helpers day and tapDay turn an offset from today into the yyyy-MM-dd text the result
 * carries, and find the adapter row whose date formats to that text. The extras given to open
 * (is_single, is_stay, the invoice type, position and date) choose between one-day and range
 * picking and decide which days are accepted. The last test pins the default time zone to check
 * CalendarUtils.getGapCount across a clock change.
 */
package com.example.inossem.publicExperts.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.bean.CalendarBean.DateBean;
import com.example.inossem.publicExperts.utils.CalendarUtils;
import com.example.inossem.publicExperts.view.CalendarList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CalendarActivityTest extends ServerTest {

    /** yyyy-MM-dd of today plus that many days. */
    public static String day(int fromToday) {
        // Calendar.getInstance uses the default time zone, and add rolls over month ends, so
        // adding 3 to the 30th of a 31-day month gives the 2nd of the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // The tests compare this text with the result extras, and take substring(5) of it to get
        // the MM-dd the title shows, since "yyyy-" is five characters.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps the cell of that day (yyyy-MM-dd) in the calendar screen. */
    public static void tapDay(Activity calendar, String date) {
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        // Reads the adapter's backing list directly, so this needs the recycler view to hold a
        // CalendarList.CalendarAdapter.
        List<DateBean> data = ((CalendarList.CalendarAdapter) days.getAdapter()).getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            // Cells whose getDay is null are skipped, and the loop does not stop at a match, so if
            // a date occurred twice the last index would win.
            if (data.get(i).getDay() != null && date.equals(CalendarUtils.dateToString(data.get(i).getDate(), "yyyy-MM-dd"))) {
                position = i;
            }
        }
        // Fails with the date in its message when no built cell matches, for example a day outside
        // the months the adapter holds.
        assertTrue("no cell for " + date, position >= 0);
        days.scrollToPosition(position);
        // Copies the index into a variable that is never reassigned, so the lambda below may
        // capture it.
        int p = position;
        // A view holder exists only for a row that has been laid out, so the test scrolls first
        // and then waits until the holder appears before clicking.
        waitFor(() -> days.findViewHolderForAdapterPosition(p) != null);
        days.findViewHolderForAdapterPosition(p).itemView.performClick();
    }

    private static Activity open(Intent extras) {
        // putExtras copies every extra of the given intent, and the screen reads all of its
        // options from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtras(extras);
        // setup moves the activity through its lifecycle to resumed and visible before the test
        // touches its views.
        return Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
    }

    private static String title(Activity calendar) {
        return ((TextView) calendar.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void pickOneDayAndConfirm() {
        // The position extra is handed back unchanged in the result, as checked below.
        Activity c = open(new Intent().putExtra("is_single", true).putExtra("position", 2));
        tapDay(c, day(0));
        assertEquals(day(0).substring(5), title(c));
        c.findViewById(R.id.sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Intent result = shadowOf(c).getResultIntent();
        assertEquals(day(0), result.getStringExtra("date"));
        assertEquals(2, result.getIntExtra("position", 0));
        // Confirming with a day chosen also finishes the screen.
        assertTrue(c.isFinishing());
    }

    @Test
    public void rangesFutureDaysClearAndCancel() {
        // a range for a stay: two taps, the earlier becomes the start
        Activity c = open(new Intent().putExtra("is_single", false).putExtra("is_stay", true)
                .putExtra(MineExtra.INVOICE_TYP, "2"));
        tapDay(c, day(0));
        tapDay(c, day(-3));
        // The later day was tapped first, yet the title puts the earlier day first, joined by "~".
        assertEquals(day(-3).substring(5) + "~" + day(0).substring(5), title(c));
        c.findViewById(R.id.sure).performClick();
        Intent result = shadowOf(c).getResultIntent();
        assertEquals(day(-3), result.getStringExtra(MineExtra.START_DATE));
        assertEquals(day(0), result.getStringExtra(MineExtra.END_DATE));

        // days after today are refused, except for type "5"
        c = open(new Intent().putExtra("is_single", false).putExtra(MineExtra.INVOICE_TYP, "1"));
        tapDay(c, day(1));
        // The refused tap leaves the select_a_date prompt in the title.
        assertEquals(c.getString(R.string.select_a_date), title(c));
        c = open(new Intent().putExtra("is_single", false).putExtra(MineExtra.INVOICE_TYP, "5"));
        tapDay(c, day(20));
        // The same tap that type "1" refused is accepted, twenty days ahead.
        assertEquals(day(20).substring(5), title(c));

        // clear takes the choice back, and confirm then does nothing
        c.findViewById(R.id.clear).performClick();
        assertEquals(c.getString(R.string.select_a_date), title(c));
        c.findViewById(R.id.sure).performClick();
        // With nothing chosen, confirm neither sets a result nor finishes the screen.
        assertTrue(!c.isFinishing());

        // a tap outside closes without a result
        c.findViewById(R.id.view).performClick();
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
        assertNull(shadowOf(c).getResultIntent());
    }

    @Test
    public void reopeningShowsTheChosenDateAndTodayIsAlwaysOffered() {
        // the line's date is titled and marked again (it was parsed with the title format)
        Activity c = open(new Intent().putExtra("is_single", true).putExtra("date", day(-40)));
        // The date extra is shown and marked without any tap.
        assertEquals(day(-40).substring(5), title(c));
        c.findViewById(R.id.sure).performClick();
        // Confirm with no tap returns the date extra as it was passed.
        assertEquals(day(-40), shadowOf(c).getResultIntent().getStringExtra("date"));

        // today's month is built on every day, the 1st included
        boolean found = false;
        for (DateBean d : CalendarUtils.getCalendarDayList("")) {
            // Only cells with both a day and a date take part; the |= keeps found true once any
            // cell matches today.
            found |= d.getDay() != null && d.getDate() != null && CalendarUtils.dateToString(d.getDate(), "yyyy-MM-dd").equals(day(0));
        }
        assertTrue(found);
    }

    @Test
    public void dayCountOverTheSpringClockChange() throws Exception {
        // the end cell's count for 30 March to 1 April 2024 where clocks go forward on the 31st
        TimeZone zone = TimeZone.getDefault();
        // Both the parse and getGapCount read the default zone, so it is set before either runs.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // In that zone the two local midnights are 47 hours apart, not 48, so a count that
            // floored the elapsed time over a full day would give 1 instead of 2.
            assertEquals(2, CalendarUtils.getGapCount(f.parse("2024-03-30"), f.parse("2024-04-01")));
        } finally {
            // Restored in finally so later tests in the same JVM do not run in this zone.
            TimeZone.setDefault(zone);
        }
    }
}
