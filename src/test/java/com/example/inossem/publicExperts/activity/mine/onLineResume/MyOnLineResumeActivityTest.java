/*
 * Drives the online résumé screen and its editors under Robolectric against the test server, then
 * checks both the screen text and the records the server stores. Each test starts from open(),
 * which logs in as user 10001 and waits for the education list's adapter. From there a test taps
 * into an editor through tapRow or tapFooter and follows it with next(). A save is confirmed by
 * waiting for the editor to finish before server.store is read, so store reads never run ahead of
 * the request. Date pickers are set with wheels(year index, month index): the start year wheel
 * counts from 1950 and the end year wheel from the chosen start year.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.dialogClick;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.next;
import static com.example.inossem.publicExperts.TestUi.pick;
import static com.example.inossem.publicExperts.TestUi.tapFooter;
import static com.example.inossem.publicExperts.TestUi.tapRow;
import static com.example.inossem.publicExperts.TestUi.text;
import static com.example.inossem.publicExperts.TestUi.through;
import static com.example.inossem.publicExperts.TestUi.type;
import static com.example.inossem.publicExperts.TestUi.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseOneIndustryActivity;
import com.example.inossem.publicExperts.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyOnLineResumeActivityTest extends ServerTest {

    /**
     * Waiting for the education adapter is how the tests know the résumé has loaded; assertions on
     * the page's text would otherwise race the server reply.
     */
    private MyOnLineResumeActivity open() {
        loginAs("10001", "1");
        MyOnLineResumeActivity page = Robolectric.buildActivity(MyOnLineResumeActivity.class, intent(MyOnLineResumeActivity.class)).setup().get();
        RecyclerView education = page.findViewById(R.id.educationExperienceRecyclerView);
        waitFor(() -> education.getAdapter() != null);
        return page;
    }

    /**
     * Asserts that user 10001 has exactly one row in the named list, so a missing or duplicated
     * record fails here before the row is read.
     */
    private JsonObject only(String list) {
        assertEquals(1, server.store.where(list, "userId", "10001").size());
        return server.store.where(list, "userId", "10001").get(0);
    }

    @Test
    public void showsTheResumeAndAddsAWorkHistory() {
        MyOnLineResumeActivity page = open();
        assertEquals("张伟", text(page, R.id.name));
        assertEquals(page.getString(R.string.man), text(page, R.id.sex));
        // The expected age is the current year minus 1988 with the age suffix appended, so the
        // check does not go stale as years pass.
        assertEquals((Utils.getYear() - 1988) + page.getString(R.string.age), text(page, R.id.age));
        assertEquals("十年财务系统实施经验。", text(page, R.id.personalProfile));
        RecyclerView education = page.findViewById(R.id.educationExperienceRecyclerView);
        assertEquals(2, education.getAdapter().getItemCount());

        tapFooter(page.findViewById(R.id.workHistoryRecyclerView));
        EditWorkingHistoryActivity edit = next(page, EditWorkingHistoryActivity.class);
        click(edit, R.id.companyNameLayout);
        type("德勤咨询");
        click(edit, R.id.holdPositionLayout);
        type("高级顾问");
        click(edit, R.id.startDateLayout);
        // Year index 64 from 1950 is 2014, and month index 6 is the seventh month, giving the
        // stored "2014-7".
        wheels(2014 - 1950, 6);
        click(edit, R.id.endDateLayout);
        // The end wheel counts years from the start year, so index 1 is 2015 and month index 0
        // gives "2015-1".
        wheels(1, 0);
        click(edit, R.id.rightLayout);
        waitFor(edit::isFinishing);
        JsonObject added = server.store.find("workHistories", "comName", "德勤咨询");
        assertEquals("高级顾问", added.get("position").getAsString());
        assertEquals("2014-7", added.get("startTime").getAsString());
        assertEquals("2015-1", added.get("endTime").getAsString());
        // toNow stays "0" because an explicit end month was chosen.
        assertEquals("0", added.get("toNow").getAsString());
    }

    /** The editor of the page's first education, as a tap on its row opens it. */
    private EditEducationExperienceActivity editEducation(MyOnLineResumeActivity page) {
        tapRow(page.findViewById(R.id.educationExperienceRecyclerView), 0, R.id.layout);
        return next(page, EditEducationExperienceActivity.class);
    }

    @Test
    public void changesAProjectAndDeletesAnEducation() {
        MyOnLineResumeActivity page = open();
        tapRow(page.findViewById(R.id.projectExperienceRecyclerView), 0, R.id.layout);
        EditProjectExperienceActivity project = next(page, EditProjectExperienceActivity.class);
        assertEquals("总账系统上线", text(project, R.id.projectName));
        click(project, R.id.industryLayout);
        through(project, ChooseOneIndustryActivity.class, chooser -> {
            RecyclerView grid = chooser.findViewById(R.id.recyclerView);
            waitFor(() -> grid.getAdapter() != null);
            // Row 6 of the industry grid is the one that the assertions below expect to store as
            // code "22" with its label.
            tapRow(grid, 6, R.id.text);
        });
        assertEquals("保险", text(project, R.id.industry));
        click(project, R.id.rightLayout);
        waitFor(project::isFinishing);
        // only() also proves that editing replaced the project rather than adding a second one.
        assertEquals("22", only("projectExperiences").get("projectIndustry").getAsString());
        assertEquals("保险", only("projectExperiences").get("projectIndustryDesc").getAsString());

        EditEducationExperienceActivity education = editEducation(page);
        assertEquals("上海财经大学", text(education, R.id.school));
        click(education, R.id.delete);
        // Deleting asks for confirmation, and the record goes only after the dialog's sure button
        // is tapped.
        dialogClick(R.id.sure);
        waitFor(education::isFinishing);
        assertTrue(server.store.where("educations", "userId", "10001").isEmpty());
    }

    @Test
    public void anEducationEndsInAnyMonthOfALaterYear() {
        EditEducationExperienceActivity education = editEducation(open());
        // begun in September 2006, it ended in June 2010
        click(education, R.id.endDateLayout);
        // From the 2006 start, year index 4 is 2010 and month index 5 is June, giving "2010-6";
        // the end wheel offers every month of that later year.
        wheels(4, 5);
        click(education, R.id.rightLayout);
        waitFor(education::isFinishing);
        assertEquals("2010-6", only("educations").get("endTime").getAsString());
    }

    @Test
    public void aStartMovedPastTheEndAsksForTheEndAgain() {
        EditEducationExperienceActivity education = editEducation(open());
        // it ran from September 2006 to July 2010; the start becomes January 2012
        click(education, R.id.startDateLayout);
        // Index 62 from 1950 is 2012 and month index 0 is January, which puts the start after the
        // stored July 2010 end.
        wheels(2012 - 1950, 0);
        click(education, R.id.rightLayout);
        assertEquals(education.getString(R.string.please_fill_the_whole), ShadowToast.getTextOfLatestToast());
        assertFalse(education.isFinishing());
        // The refused save leaves the stored start untouched.
        assertEquals("2006-9", only("educations").get("startTime").getAsString());
    }

    @Test
    public void addsAnEducationOnlyWhenWhole() {
        MyOnLineResumeActivity page = open();
        tapFooter(page.findViewById(R.id.educationExperienceRecyclerView));
        EditEducationExperienceActivity edit = next(page, EditEducationExperienceActivity.class);
        click(edit, R.id.schoolLayout);
        type("复旦大学");
        // Only the school is filled, so saving is refused with a toast and the editor stays open.
        click(edit, R.id.rightLayout);
        assertEquals(edit.getString(R.string.please_fill_the_whole), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        click(edit, R.id.professionalLayout);
        type("金融学");
        click(edit, R.id.educationBackgroundLayout);
        // Level index 5 is shown by its name from edu_code_names and, per the assertion below,
        // stored as code "13226".
        pick(5);
        assertEquals(edit.getResources().getStringArray(R.array.edu_code_names)[5], text(edit, R.id.educationBackground));
        click(edit, R.id.startDateLayout);
        wheels(2010 - 1950, 8);
        click(edit, R.id.endDateLayout);
        // Year index 3 from the 2010 start is 2013 and month index 0 is January, so the end is
        // "2013-1".
        wheels(3, 0);
        click(edit, R.id.rightLayout);
        waitFor(edit::isFinishing);
        JsonObject added = server.store.find("educations", "schoolName", "复旦大学");
        assertEquals("13226", added.get("education").getAsString());
        assertEquals("2010-9", added.get("startTime").getAsString());
        assertEquals("2013-1", added.get("endTime").getAsString());

        // the résumé shows it with its level
        page = open();
        // The new record joins the two seeded educations, so a freshly opened page lists three.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.educationExperienceRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void editsTheSummaryAndPreviews() {
        MyOnLineResumeActivity page = open();
        click(page, R.id.personalProfileLayout);
        type("专注财务数字化。");
        // The wait covers the server round trip before the stored legacy profile's summary is
        // checked.
        waitFor(() -> "专注财务数字化。".equals(text(page, R.id.personalProfile)));
        assertEquals("专注财务数字化。", server.store.find("legacyProfiles", "userId", "10001").get("summary").getAsString());

        click(page, R.id.rightLayout);
        PreviewOnlineResumeActivity preview = next(page, PreviewOnlineResumeActivity.class);
        assertEquals("张伟", text(preview, R.id.name));
        // The preview reads the same résumé data and lists one work history row.
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.workHistoryRecyclerView)).getAdapter().getItemCount());
    }
}
