/*
 * Tests the personal information editor against the test server, whose legacyProfiles record for
 * user 10001 both seeds the screen and receives its saves. open logs in, writes that record into
 * the cached profile through SPUtils, and only then builds the activity, which reads from that
 * cache. The tests edit fields through the TestUi dialog helpers, save with the right title-bar
 * layout, wait for the activity to finish and read the stored record back. Others cover the
 * default head image uploaded after a sex change, the routing of the bank rows, an empty cache,
 * and the MyInformation screen.
 */
package com.example.inossem.publicExperts.activity.mine;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.pick;
import static com.example.inossem.publicExperts.TestUi.text;
import static com.example.inossem.publicExperts.TestUi.through;
import static com.example.inossem.publicExperts.TestUi.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myBankCard.BankInformationActivity;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.example.inossem.publicExperts.utils.SP.SPUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class EditPersonalInformationActivityTest extends ServerTest {

    private JsonObject profile() {
        // Looked up on each call, so assertions made after a save read the server's current
        // record.
        return server.store.find("legacyProfiles", "userId", "10001");
    }

    private EditPersonalInformationActivity open() {
        loginAs("10001", "1");
        // Has to run before the activity is built; the bank test shows the screen finishes at once
        // when the cached profile is empty.
        SPUtils.savePersonalInformation(RuntimeEnvironment.getApplication(), profile().toString());
        return Robolectric.buildActivity(EditPersonalInformationActivity.class, intent(EditPersonalInformationActivity.class)).setup().get();
    }

    @Test
    public void editsThePersonalInformation() {
        EditPersonalInformationActivity page = open();
        assertEquals("张伟", text(page, R.id.name));
        assertEquals(page.getString(R.string.man), text(page, R.id.sex));
        assertEquals("zhang.wei@example.com", text(page, R.id.email));

        click(page, R.id.nameLayout);
        type("张伟明");
        click(page, R.id.sexLayout);
        // Sex option 1 is stored as "1", as checked below.
        pick(1);
        click(page, R.id.emailLayout);
        type("zwm@example.com");
        click(page, R.id.rightLayout);
        waitFor(page::isFinishing);
        assertEquals("张伟明", profile().get("truename").getAsString());
        assertEquals("1", profile().get("sex").getAsString());
        assertEquals("zwm@example.com", profile().get("email").getAsString());
        // The birthday was never edited, so this checks that untouched fields are sent back as the
        // server held them.
        assertEquals("1988-05", profile().get("birthday").getAsString());
    }

    @Test
    public void theDefaultHeadSentFollowsTheSexChosenAfterIt() throws Exception {
        EditPersonalInformationActivity page = open();
        // Granted before the head image is tapped, so the tap opens the picker dialog instead of
        // asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page, R.id.headImage);
        // The head choice is made before the sex changes, and the upload must still match the
        // women_default drawable, so the default head has to follow the sex at save time.
        pick(2);
        click(page, R.id.sexLayout);
        pick(1);
        click(page, R.id.rightLayout);
        waitFor(page::isFinishing);
        // The stored image field is a file name the test server serves under files/.
        try (InputStream in = new URL(server.baseUrl() + "files/" + profile().get("image").getAsString()).openStream()) {
            // bitmapToBase64 gives Base64 text; decoding it with NO_WRAP yields the raw bytes to
            // compare with the downloaded file.
            assertArrayEquals(Base64.decode(Utils.bitmapToBase64(page, R.drawable.women_default), Base64.NO_WRAP), in.readAllBytes());
        }
    }

    @Test
    public void theBankRowsNeedACard() {
        EditPersonalInformationActivity page = open();
        click(page, R.id.openingBankLayout);
        // With no card saved, the opening bank row only shows this toast and starts nothing.
        assertEquals(page.getString(R.string.please_add_bank_card), ShadowToast.getTextOfLatestToast());
        click(page, R.id.bankAccountLayout);
        // through runs the block on the PaymentAccountActivity the tap started.
        through(page, PaymentAccountActivity.class, add -> {
            ((EditText) add.findViewById(R.id.editText)).setText("6225880112345678");
            click(add, R.id.rightLayout);
        });
        // After the account is saved, the editor starts BankInformationActivity and tells it where
        // it came from and which account to show.
        Intent check = shadowOf(page).getNextStartedActivity();
        assertEquals(BankInformationActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(MineExtra.EDIT_PERSONALL_INFORMATION, check.getStringExtra(MineExtra.WHERE));
        assertEquals("6225880112345678", check.getStringExtra(MineExtra.BANK_ACCOUNT));

        // without the cached profile there is nothing to edit
        SPUtils.savePersonalInformation(RuntimeEnvironment.getApplication(), "");
        // With the cached profile emptied, the editor finishes during setup.
        assertTrue(Robolectric.buildActivity(EditPersonalInformationActivity.class,
                intent(EditPersonalInformationActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void myInformationShowsItsTwoRows() {
        loginAs("10001", "1");
        MyInformationActivity page = Robolectric.buildActivity(MyInformationActivity.class, intent(MyInformationActivity.class)).setup().get();
        assertEquals(page.getString(R.string.objective), text(page, R.id.title));
        click(page, R.id.name);
        click(page, R.id.birthday);
        // Neither row tap starts another activity.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
