/*
 * Tests the logged-in user's team screen. The list starts with one header row that holds the tutor
 * between two titles, followed by one row per member. Tapping the tutor or a member starts
 * StaffCardActivity with that person's id. A user without a team gets the empty status view.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static com.example.inossem.publicExperts.activity.homePage.SalaryActivityTest.row;
import static com.example.inossem.publicExperts.activity.homePage.SalaryActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.employee.StaffCardActivity;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CounselorActivityTest extends ServerTest {

    @Test
    public void tutorAndMembersOpenTheirCards() {
        loginAs("10001", "1");
        CounselorActivity a = Robolectric.buildActivity(CounselorActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // one header row (tutor title, the tutor, member title), then the three members
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The header is a ViewGroup with three children, and index 1 is the tutor's own row.
        ViewGroup header = (ViewGroup) row(list, 0);
        assertEquals(3, header.getChildCount());
        assertEquals("李娜", text(header.getChildAt(1), R.id.tv_staff_name));
        assertEquals("项目经理", text(header.getChildAt(1), R.id.tv_department));
        // Members start at adapter position 1, right after the header.
        assertEquals("张伟", text(row(list, 1), R.id.tv_staff_name));
        assertEquals("顾问", text(row(list, 2), R.id.tv_department));

        header.getChildAt(1).performClick();
        Intent tutor = shadowOf(a).getNextStartedActivity();
        assertEquals(StaffCardActivity.class.getName(), tutor.getComponent().getClassName());
        assertEquals("5002", tutor.getStringExtra("id"));
        // Position 3 is the last of the three members, and tapping it passes that member's id.
        row(list, 3).performClick();
        assertEquals("5004", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void noTeamShowsTheEmptyView() {
        // User 10003 serves here as one who has no team.
        loginAs("10003", "");
        MultipleStatusView status = Robolectric.buildActivity(CounselorActivity.class).setup().get().findViewById(R.id.multiple_status_view);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }
}
