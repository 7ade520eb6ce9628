/*
 * Tests the first-time profile form for user 10003, whose answers are saved into the test server's
 * legacyProfiles record. open logs in and passes the registration email as an extra, null when
 * there is none. toast presses complete and checks the message, so the first test walks the
 * required fields in order, each missing one named by its own message, until the form saves and
 * MainActivity starts. industry and fill chain through the chooser screen and the rest of the
 * form; the other tests cover the permission check before the head picker, the picked and the
 * default head images, and what the job intention screen and the editor show afterwards.
 */
package com.example.inossem.publicExperts.activity.mine;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.dialogClick;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.pick;
import static com.example.inossem.publicExperts.TestUi.tapRow;
import static com.example.inossem.publicExperts.TestUi.text;
import static com.example.inossem.publicExperts.TestUi.through;
import static com.example.inossem.publicExperts.TestUi.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.industry.ChooseIndustryActivity;
import com.example.inossem.publicExperts.activity.mine.jobIntention.JobIntentionActivity;
import com.example.inossem.publicExperts.utils.Utils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalInformationActivityTest extends ServerTest {

    /**
     * Granted together, so the head tap opens the picker dialog instead of asking.
     */
    private static final String[] PHOTO = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the form, with the email the registration used when there is one. */
    private PersonalInformationActivity open(String email) {
        loginAs("10003", "");
        return Robolectric.buildActivity(PersonalInformationActivity.class,
                intent(PersonalInformationActivity.class).putExtra("email", email)).setup().get();
    }

    private JsonObject profile() {
        return server.store.find("legacyProfiles", "userId", "10003");
    }

    private static void toast(Activity page, int expected) {
        // Each call also tries to save, so a matching toast shows the form stopped at the first
        // missing field.
        click(page, R.id.complete);
        assertEquals(page.getString(expected), ShadowToast.getTextOfLatestToast());
    }

    /** Picks the industry of that row of the industry screen. */
    private static void industry(Activity page, int row) {
        click(page, R.id.industryLayout);
        // through runs the block on the ChooseIndustryActivity the tap started.
        through(page, ChooseIndustryActivity.class, chooser -> {
            RecyclerView grid = chooser.findViewById(R.id.recyclerView);
            // The grid gets its adapter only after the industries load, so rows cannot be tapped
            // before then.
            waitFor(() -> grid.getAdapter() != null);
            // Taps the text view of that row, then the right layout below confirms the choice.
            tapRow(grid, row, R.id.text);
            click(chooser, R.id.rightLayout);
        });
    }

    @Test
    public void completesTheProfileWithEveryFieldChecked() {
        PersonalInformationActivity page = open(null);
        toast(page, R.string.please_input_name);
        click(page, R.id.nameLayout);
        type("王芳");
        toast(page, R.string.please_input_birthday);
        click(page, R.id.birthdayLayout);
        // The date dialog is confirmed without changes, which is why the saved birthday is the
        // current month.
        dialogClick(R.id.sure);
        toast(page, R.string.please_input_working_time);
        click(page, R.id.workingTimeLayout);
        dialogClick(R.id.sure);
        toast(page, R.string.please_input_email);
        click(page, R.id.emailLayout);
        type("wang.fang@example.com");
        toast(page, R.string.please_input_position);
        click(page, R.id.positionLayout);
        type("财务分析师");
        toast(page, R.string.please_choose_industry);
        // Row 5 shows the label checked below, yet the stored industry is the code "21", not the
        // label.
        industry(page, 5);
        assertEquals("银行", text(page, R.id.industry));
        toast(page, R.string.please_choose_status);
        click(page, R.id.currentStateLayout);
        pick(1);
        // women is stored as sex "1" and status option 1 as "1".
        click(page, R.id.women);

        click(page, R.id.complete);
        waitFor(page::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject saved = profile();
        assertEquals("王芳", saved.get("truename").getAsString());
        assertEquals("1", saved.get("sex").getAsString());
        assertEquals(month, saved.get("birthday").getAsString());
        assertEquals(month, saved.get("startWorkDate").getAsString());
        assertEquals("wang.fang@example.com", saved.get("email").getAsString());
        assertEquals("财务分析师", saved.get("position").getAsString());
        assertEquals("21", saved.get("industry").getAsString());
        assertEquals("1", saved.get("projectStatus").getAsString());
        // No picture was picked, yet useDefaultImage is "1" and an image name is still stored, so
        // a default head is uploaded.
        assertEquals("1", saved.get("useDefaultImage").getAsString());
        assertFalse(saved.get("image").getAsString().isEmpty());
    }

    @Test
    public void theHeadPickerWaitsForThePermissions() throws Exception {
        PersonalInformationActivity page = open("wang.fang@example.com");
        assertEquals("wang.fang@example.com", text(page, R.id.email));
        click(page, R.id.headImage);
        // Without the permissions the tap asks for them, CAMERA first, and opens no dialog.
        assertEquals(Manifest.permission.CAMERA, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        click(page, R.id.headImage);
        pick(1);
        // Option 1 of the head dialog starts an ACTION_GET_CONTENT pick.
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(page.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small 20 by 20 PNG on disk stands as the file the gallery returns.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file comes back as the result's data URI.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Runs queued work so the picked head is handled before the form is filled.
        TestUi.idle();
        // the rest of the form, then the picked head is sent
        fill(page);
        // A picked head clears useDefaultImage, and with women never tapped the stored sex is "0".
        assertEquals("0", profile().get("useDefaultImage").getAsString());
        assertEquals("0", profile().get("sex").getAsString());
    }

    @Test
    public void theDefaultHeadSentFollowsTheSex() throws Exception {
        PersonalInformationActivity page = open("wang.fang@example.com");
        click(page, R.id.women);
        fill(page);
        try (InputStream in = new URL(server.baseUrl() + "files/" + profile().get("image").getAsString()).openStream()) {
            // Only women was set, so the uploaded head must equal the women_default drawable's
            // bytes.
            assertArrayEquals(Base64.decode(Utils.bitmapToBase64(page, R.drawable.women_default), Base64.NO_WRAP), in.readAllBytes());
        }
    }

    @Test
    public void theJobIntentionAndTheEditorShowTheProfileSavedLast() {
        fill(open("wang.fang@example.com"));
        JobIntentionActivity job = Robolectric.buildActivity(JobIntentionActivity.class, intent(JobIntentionActivity.class)).setup().get();
        // fill picked row 1, whose industry the job intention screen shows.
        assertEquals("财务分析师", text(job, R.id.position));
        assertEquals("汽车", text(job, R.id.industry));
        click(job, R.id.positionLayout);
        type("高级财务分析师");
        click(job, R.id.rightLayout);
        waitFor(job::isFinishing);
        // Nothing seeds the cached profile here, so the name and email shown must come from what
        // the form saved earlier in this test.
        EditPersonalInformationActivity edit = Robolectric.buildActivity(EditPersonalInformationActivity.class,
                intent(EditPersonalInformationActivity.class)).setup().get();
        assertEquals("王芳", text(edit, R.id.name));
        assertEquals("wang.fang@example.com", text(edit, R.id.email));
    }

    /** Fills in the form but the email and sex, with the industry of row 1, and saves it. */
    private static void fill(PersonalInformationActivity page) {
        // Leaves email and sex alone, so each test supplies the email through open and sets sex
        // itself.
        click(page, R.id.nameLayout);
        type("王芳");
        click(page, R.id.birthdayLayout);
        dialogClick(R.id.sure);
        click(page, R.id.workingTimeLayout);
        dialogClick(R.id.sure);
        click(page, R.id.positionLayout);
        type("财务分析师");
        industry(page, 1);
        click(page, R.id.currentStateLayout);
        // Status option 0, unlike option 1 in the first test.
        pick(0);
        click(page, R.id.complete);
        // Waits for the save to finish, so callers can read the stored profile at once.
        waitFor(page::isFinishing);
    }
}
