/*
 * Checks the finished-project detail screen against the test server. In one test the user who owns
 * project 303 should see its name, experience range, position type, two tags and company. In the
 * other, a different user asks for project 302 and the status view should turn to its error state
 * with the name left blank. Both tests use open(), which logs in before the activity is built,
 * since the project id travels only as an intent extra.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.text;
import static org.junit.Assert.assertEquals;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyProjectFinishDetailActivityTest extends ServerTest {

    /**
     * Logs in before setup(), because setup() runs the activity's create and resume steps, where
     * loading can start.
     */
    private MyProjectFinishDetailActivity open(String loginId, String projectId) {
        loginAs(loginId, "1");
        return Robolectric.buildActivity(MyProjectFinishDetailActivity.class,
                intent(MyProjectFinishDetailActivity.class).putExtra(MineExtra.PROJECT_ID, projectId)).setup().get();
    }

    @Test
    public void showsAFinishedProject() {
        MyProjectFinishDetailActivity page = open("10001", "303");
        // The fields fill only after the server answers, so the test waits on the name before
        // reading the others, which would still be empty.
        waitFor(() -> "人力系统实施".equals(text(page, R.id.chanceName)));
        // The age label joins the server's range with the localized year word, giving "3-6"
        // followed by R.string.year.
        assertEquals("3-6" + page.getString(R.string.year), text(page, R.id.age));
        assertEquals(page.getString(R.string.induction), text(page, R.id.positionNature));
        assertEquals("杭州", text(page, R.id.tag1));
        assertEquals("金融业", text(page, R.id.tag2));
        assertEquals("华东咨询有限公司", text(page, R.id.companyName));
    }

    @Test
    public void aProjectOfOthersIsNotShown() {
        MyProjectFinishDetailActivity page = open("10002", "302");
        MultipleStatusView status = page.findViewById(R.id.multiple_status_view);
        // The error state is awaited first, so the blank name afterwards shows that the refused
        // request filled no project fields.
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        assertEquals("", text(page, R.id.chanceName));
    }
}
