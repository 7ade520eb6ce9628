/*
 * Drives the job-intention screen under Robolectric against the server that ServerTest provides.
 * Each test logs in and caches a profile with SPUtils so the screen has values to show. It then
 * edits fields through the TestUi helpers and reads the saved record back from server.store.
 * Industries are chosen inside ChooseIndustryActivity, entered with through(): rows are tapped by
 * adapter position and the pick count is read from its number view. The tests cover the full save
 * path and the guards: no industry, removing every pick, and leaving with unsaved changes.
 */
package com.example.inossem.publicExperts.activity.mine.jobIntention;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.layout;
import static com.example.inossem.publicExperts.TestUi.pick;
import static com.example.inossem.publicExperts.TestUi.text;
import static com.example.inossem.publicExperts.TestUi.through;
import static com.example.inossem.publicExperts.TestUi.type;
import static com.example.inossem.publicExperts.TestUi.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseIndustryActivity;
import com.example.inossem.publicExperts.utils.SP.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JobIntentionActivityTest extends ServerTest {

    /** Opens the screen with the profile cached as the older login left it. */
    private JobIntentionActivity open() {
        // The profile is cached before the activity is built, so the values checked right after
        // setup() in the first test come from it.
        loginAs("10001", "1");
        SPUtils.savePersonalInformation(RuntimeEnvironment.getApplication(), profile().toString());
        return Robolectric.buildActivity(JobIntentionActivity.class, intent(JobIntentionActivity.class)).setup().get();
    }

    /**
     * Looked up again on each call, so checks made after a save read the record as the store holds
     * it at that moment.
     */
    private JsonObject profile() {
        return server.store.find("legacyProfiles", "userId", "10001");
    }

    /** Taps the industry of that row in the industry grid (titles count as rows). */
    private static void tapIndustry(Activity chooser, int row) {
        RecyclerView grid = chooser.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition only returns holders for rows that have been laid out;
        // without this the lookup gives null and the click throws.
        layout(grid);
        grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text).performClick();
        // Runs the work posted by the click, so the pick count and the top list are updated before
        // the caller asserts.
        TestUi.idle();
    }

    @Test
    public void changesTheJobIntentionAndSavesIt() {
        JobIntentionActivity page = open();
        assertEquals("财务顾问", text(page, R.id.position));
        assertEquals("汽车,银行", text(page, R.id.industry));
        assertEquals("800-1200/" + page.getString(R.string.day), text(page, R.id.expectedSalary));
        // The cached state is shown as the third entry of R.array.state.
        assertEquals(page.getResources().getStringArray(R.array.state)[2], text(page, R.id.currentState));

        click(page, R.id.positionLayout);
        type("高级财务顾问");
        click(page, R.id.industryLayout);
        through(page, ChooseIndustryActivity.class, chooser -> {
            TextView count = chooser.findViewById(R.id.number);
            // The chooser loads its grid asynchronously; "2/3" means the two industries already on
            // the profile out of a cap of three.
            waitFor(() -> "2/3".equals(count.getText().toString()));
            tapIndustry(chooser, 6);
            assertEquals("3/3", count.getText().toString());
            click(chooser, R.id.rightLayout);
        });
        assertEquals("保险,汽车,银行", text(page, R.id.industry));
        // full-time work pays by the month: the salary goes back to negotiable, then a range
        click(page, R.id.natureOfWorkLayout);
        pick(0);
        assertEquals(page.getString(R.string.face_to_face), text(page, R.id.expectedSalary));
        click(page, R.id.expectedSalaryLayout);
        // The wheel positions give "5K-8K" per month, which is saved further down as salaryMin
        // 5000 and salaryMax 8000, the K values times 1000.
        wheels(5, 2);
        assertEquals("5K-8K/" + page.getString(R.string.month), text(page, R.id.expectedSalary));
        click(page, R.id.arrivalTimeLayout);
        pick(0);

        click(page, R.id.rightLayout);
        // Saving waits for the server's answer, and the screen finishes only after that, so the
        // store is read once it has finished.
        waitFor(page::isFinishing);
        JsonObject saved = profile();
        assertEquals("高级财务顾问", saved.get("position").getAsString());
        // The ids keep the same order as industryDesc, one id for each description.
        assertEquals("22,11,21", saved.get("industry").getAsString());
        assertEquals("保险,汽车,银行", saved.get("industryDesc").getAsString());
        assertEquals("0", saved.get("workNature").getAsString());
        assertEquals("5000", saved.get("salaryMin").getAsString());
        assertEquals("8000", saved.get("salaryMax").getAsString());
        assertEquals("0", saved.get("onboardDate").getAsString());
        // The summary was never edited, so it must come back unchanged from the cached profile.
        assertEquals("十年财务系统实施经验。", saved.get("summary").getAsString());
    }

    @Test
    public void industriesAreOneToThreeAndLeavingAsksFirst() {
        // a profile with no industry cannot be saved
        loginAs("10003", "");
        // The cached JSON has a name and no industry field at all.
        SPUtils.savePersonalInformation(RuntimeEnvironment.getApplication(), "{\"truename\":\"王芳\"}");
        JobIntentionActivity empty = Robolectric.buildActivity(JobIntentionActivity.class, intent(JobIntentionActivity.class)).setup().get();
        click(empty, R.id.rightLayout);
        assertEquals(empty.getString(R.string.please_choose_industry), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the screen open.
        assertFalse(empty.isFinishing());

        JobIntentionActivity page = open();
        click(page, R.id.industryLayout);
        through(page, ChooseIndustryActivity.class, chooser -> {
            TextView count = chooser.findViewById(R.id.number);
            waitFor(() -> "2/3".equals(count.getText().toString()));
            tapIndustry(chooser, 6);
            // With the count already at 3/3 after row 6, tapping row 7 does not raise it, so a
            // fourth industry is refused.
            tapIndustry(chooser, 7);
            assertEquals("3/3", count.getText().toString());
            // the picks are dropped from the top list until none is left
            RecyclerView picked = chooser.findViewById(R.id.headRecyclerView);
            for (int i = 0; i < 3; i++) {
                // Each delete changes the adapter, so the list is laid out again before position 0
                // is looked up.
                layout(picked);
                picked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteImage).performClick();
                TestUi.idle();
            }
            click(chooser, R.id.rightLayout);
            assertEquals(chooser.getString(R.string.industry_cannot_be_empty), ShadowToast.getTextOfLatestToast());
            // An empty selection is refused in the chooser itself, which stays open.
            assertFalse(chooser.isFinishing());
            tapIndustry(chooser, 9);
            click(chooser, R.id.rightLayout);
        });
        // Only the last pick remains, so the summary holds that single industry.
        assertEquals("快消", text(page, R.id.industry));

        // The industry was changed and not saved, so back asks for confirmation rather than
        // finishing.
        page.onBackPressed();
        TestUi.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.the_modified_content_has_not_been_saved),
                ((TextView) ask.findViewById(R.id.content)).getText().toString());
        assertFalse(page.isFinishing());
        ask.findViewById(R.id.sure).performClick();
        assertTrue(page.isFinishing());
        // Confirming leaves without saving: the store still holds the two original ids.
        assertEquals("11,21", profile().get("industry").getAsString());
    }
}
