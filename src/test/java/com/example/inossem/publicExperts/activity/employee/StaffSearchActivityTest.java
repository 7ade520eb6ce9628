/*
 * Drives the staff search screen as it is reached from a department screen. The department first
 * loads its three people, and its search area then starts the search screen with them. Typing in
 * the box filters the people by name, but only after a pause, so the test advances the paused main
 * looper by hand to see the list both before and after the filter runs. It then taps a result,
 * tries a name that matches nobody, and checks that cancel first clears the text and that only a
 * second tap closes the screen.
 */
package com.example.inossem.publicExperts.activity.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StaffSearchActivityTest extends ServerTest {

    @Test
    public void searchFiltersByNameAfterThePause() {
        // opened from a department, with the people it loaded
        loginAs("10001", "1");
        Intent toDept = new Intent().putExtra("id", "11").putExtra("namePath", "华东咨询有限公司>咨询一部");
        DepartmentActivity dept = Robolectric.buildActivity(DepartmentActivity.class, toDept).setup().get();
        RecyclerView deptList = dept.findViewById(R.id.recyclerView);
        // Search is tapped only once the department list holds its three people, so the intent
        // started next comes from a loaded list.
        waitFor(() -> deptList.getAdapter().getItemCount() == 3);
        dept.findViewById(R.id.search_layout).performClick();
        Intent next = shadowOf(dept).getNextStartedActivity();

        StaffSearchActivity search = Robolectric.buildActivity(StaffSearchActivity.class, next).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        MultipleStatusView status = search.findViewById(R.id.multiple_status_view);
        EditText box = search.findViewById(R.id.et_search);
        // This is checked without waiting: the three people are present as soon as the search
        // screen is set up.
        assertEquals(3, list.getAdapter().getItemCount());

        box.setText("李");
        // At 600 ms the filter has not run yet and all 3 remain. After 100 ms more (700 in all)
        // only 1 matches, so the filter fires between 600 and 700 ms after the last change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out at 480 by 400 so that a view holder exists for
        // position 0. Without layout, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李娜", ((TextView) row.findViewById(R.id.tv_staff_name)).getText().toString());
        assertEquals("咨询一部/项目经理", ((TextView) row.findViewById(R.id.tv_department)).getText().toString());
        row.performClick();
        // Tapping a row starts the next screen with that person's id as the "id" extra.
        assertEquals("5002", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        box.setText("王");
        // 700 ms covers the whole pause. With no match the status view switches to empty and the
        // adapter holds no rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(MultipleStatusView.STATUS_EMPTY, status.getViewStatus());
        assertEquals(0, list.getAdapter().getItemCount());

        // cancel clears the text (all come back), then closes
        search.findViewById(R.id.tv_cancel).performClick();
        // Clearing the text goes through the same pause before all three people come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("", box.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(search.isFinishing());
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
