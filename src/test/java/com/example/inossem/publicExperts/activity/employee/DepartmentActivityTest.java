/*
 * Tests the department screen, which is started with a department id and a name path. When the
 * department has sub-departments, all their headers share the first row, followed by the people
 * placed directly in that department. A header opens a nested department screen with the path
 * extended by ">" and its name, and a person opens their card. The letter side bar scrolls the
 * list to a person, and an unknown id shows the error state. Each test builds the screen, waits
 * for the list to fill from the server, then lays the rows out at a fixed size to read them.
 */
package com.example.inossem.publicExperts.activity.employee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DepartmentActivityTest extends ServerTest {

    /**
     * Set by open and used by row, so each test must call open first.
     */
    private DepartmentActivity screen;
    private RecyclerView list;

    /** As the staff tab's head count opens it. */
    private void open(String id, String namePath) {
        loginAs("10001", "1");
        Intent intent = new Intent().putExtra("id", id).putExtra("namePath", namePath);
        screen = Robolectric.buildActivity(DepartmentActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recyclerView);
    }

    /**
     * Measures and lays the list out at exactly 480×800. findViewHolderForAdapterPosition returns
     * null for rows that are not laid out, so a position that does not fit would fail here.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void departmentsThenPeopleAndTheyOpenTheirScreens() {
        open("1", "华东咨询有限公司");
        assertEquals("华东咨询有限公司", ((TextView) screen.findViewById(R.id.tv_company)).getText().toString());
        // one row holds the three department headers, then the people placed in the company itself
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ViewGroup headers = (ViewGroup) row(0);
        assertEquals(3, headers.getChildCount());
        assertEquals("咨询一部", text(headers.getChildAt(0), R.id.tv_name_header));
        // Each header shows its member count as "<n> people".
        assertEquals("3 people", text(headers.getChildAt(0), R.id.tv_member_nums));
        assertEquals("财务部", text(headers.getChildAt(2), R.id.tv_name_header));
        assertEquals("2 people", text(headers.getChildAt(2), R.id.tv_member_nums));
        assertEquals("孙丽", text(row(1), R.id.tv_staff_name));
        assertEquals("吴强", text(row(2), R.id.tv_staff_name));

        // The second header belongs to the department with id 12. The path passed on is the
        // current path, ">", and that department's name.
        headers.getChildAt(1).performClick();
        Intent sub = shadowOf(screen).getNextStartedActivity();
        assertEquals(DepartmentActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("12", sub.getStringExtra("id"));
        assertEquals("华东咨询有限公司>咨询二部", sub.getStringExtra("namePath"));

        // The third row is the second person, whose card opens with staff id "5009".
        row(2).performClick();
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(StaffCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("5009", card.getStringExtra("id"));
    }

    @Test
    public void sideBarJumpsPastTheHeadersAndShowsTheLetter() {
        open("12", "华东咨询有限公司>咨询二部");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("黄磊", text(row(0), R.id.tv_staff_name));
        assertEquals("杨帆", text(row(2), R.id.tv_staff_name));

        View bar = screen.findViewById(R.id.sideBar);
        // Laid out 270 px high, the bar gives 27 slots of 10 px, so y 245 falls in slot index 24
        // (240 to 250). The letter overlay shows on the down event and hides on the up event.
        bar.layout(0, 0, 24, 270);
        long t = SystemClock.uptimeMillis();
        // "Y" is the 25th of 27 letters, 10 px each
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 12, 245, 0));
        TextView dialog = screen.findViewById(R.id.dialog);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("Y", dialog.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 12, 245, 0));
        assertEquals(View.INVISIBLE, dialog.getVisibility());
        // Laying the list out only 60 px high exposes the scroll position. First visible position
        // 2 is the person under "Y", so the jump skipped the two rows before it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 60);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void unknownDepartmentShowsTheErrorAndSearchesNobody() {
        // No department has id 99, so the status view switches to its error state.
        open("99", "x");
        MultipleStatusView status = screen.findViewById(R.id.multiple_status_view);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        // The search screen started from here lists nobody, so its adapter count is 0.
        screen.findViewById(R.id.search_layout).performClick();
        StaffSearchActivity search = Robolectric.buildActivity(StaffSearchActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
