/*
 * Robolectric tests that log in as user 10002, open the staff card screen for a person id, and
 * read the card's text views once the server's answer has filled them. One test checks each field
 * the card shows for a known person. The other checks that an unknown id leaves the status view in
 * its error state.
 */
package com.example.inossem.publicExperts.activity.employee;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StaffCardActivityTest extends ServerTest {

    /**
     * Logging in comes first so that the card's request is made as that user; setup() takes the
     * activity through create, start and resume.
     */
    private StaffCardActivity open(String id) {
        loginAs("10002", "1");
        return Robolectric.buildActivity(StaffCardActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * This throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(StaffCardActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsThePersonsData() {
        // 5001 is the user 张伟: the card shows what that user's profile holds
        StaffCardActivity card = open("5001");
        // Only the name is waited for, because it arrives asynchronously. The remaining fields are
        // checked without waiting, so they must be set in the same pass as the name.
        waitFor(() -> text(card, R.id.tv_staff_name).equals("张伟"));
        assertEquals("男", text(card, R.id.tv_sex));
        assertEquals("1988-05-12", text(card, R.id.tv_birthday));
        assertEquals("13800000001", text(card, R.id.tv_phone));
        assertEquals("zhang.wei@example.com", text(card, R.id.tv_personal_email));
        assertEquals("zhang.wei@corp.example.com", text(card, R.id.tv_company_email));
        // Department and position share one view, separated by a run of spaces.
        assertEquals("咨询一部      高级顾问", text(card, R.id.tv_department_position));
    }

    @Test
    public void unknownPersonShowsTheError() {
        StaffCardActivity card = open("9999");
        MultipleStatusView status = card.findViewById(R.id.multiple_status_view);
        // The wait is the whole check: no assertion follows it.
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }
}
