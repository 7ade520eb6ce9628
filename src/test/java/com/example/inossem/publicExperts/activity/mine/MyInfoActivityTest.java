/*
 * Tests the my-info screen against the test server's users and profiles records. open logs in,
 * sets Chinese so the birth date shows as yyyy-MM-dd, builds the activity and waits until the work
 * email is filled in, which the tests take as the data having loaded. Edits go through tap and the
 * TestUi dialog helpers. Saving with right_text is checked by its toast and by reading both
 * records: name, sex and birth land in users, while marriage, children and the contact phone land
 * in profiles.
 */
package com.example.inossem.publicExperts.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyInfoActivityTest extends ServerTest {

    /**
     * Set by open, so text and tap work only after open has run.
     */
    private MyInfoActivity screen;

    private void open(String loginId) {
        loginAs(loginId, "1");
        ACacheUtils.setLanguage("zh_CN"); // birth shows as yyyy-MM-dd in Chinese
        screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // The work email is filled in only after loading, so waiting on it keeps the assertions
        // from reading empty views.
        waitFor(() -> text(R.id.tv_work_email).length() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        // Runs queued work after the click, so the dialog it opens is showing before the next
        // TestUi call.
        TestUi.idle();
    }

    @Test
    public void detailsAreShownEditedAndSaved() {
        open("10001");
        assertEquals("张伟", text(R.id.tv_name));
        assertEquals(screen.getString(R.string.man), text(R.id.tv_sex));
        assertEquals("1988-05-12", text(R.id.tv_birth));
        assertEquals(screen.getString(R.string.married), text(R.id.tv_marige));
        assertEquals(screen.getString(R.string.no_child), text(R.id.tv_has_children));
        assertEquals("13800000001", text(R.id.tv_phone));
        assertEquals("E0001", text(R.id.tv_work_num));
        assertEquals("P5", text(R.id.tv_level));
        assertEquals("李娜", text(R.id.tv_uper_leader));

        tap(R.id.ll_name);
        TestUi.type("张大伟");
        tap(R.id.ll_phone);
        TestUi.type("021-5555 0101");
        tap(R.id.ll_sex);
        // Sex option 1 is stored as "2", while marriage option 0 and children option 1 are stored
        // as "0" and "1", so option index and stored code differ only for sex.
        TestUi.pick(1);
        tap(R.id.ll_marige);
        TestUi.pick(0);
        tap(R.id.ll_has_children);
        TestUi.pick(1);
        tap(R.id.ll_birth);
        TestUi.dialogClick(R.id.sure); // the picker opens on today
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("张大伟", text(R.id.tv_name));
        assertEquals(today, text(R.id.tv_birth));

        tap(R.id.right_text);
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.store.find("users", "loginId", "10001");
        JsonObject profile = server.store.find("profiles", "userId", "10001");
        assertEquals("张大伟", user.get("name").getAsString());
        assertEquals("2", user.get("sex").getAsString());
        assertEquals(today, user.get("birth").getAsString());
        assertEquals("0", profile.get("isMarry").getAsString());
        assertEquals("1", profile.get("hasChild").getAsString());
        // The edited phone goes to the profile record, while the users record keeps the login
        // phone.
        assertEquals("021-5555 0101", profile.get("phone").getAsString());
        assertEquals("13800000001", user.get("phone").getAsString()); // the login phone stays
    }

    @Test
    public void emptyWorkFieldsShowNotFilledInAndEditsAreGuarded() {
        open("10003");
        // Empty work fields show the did_not_fill_in text instead of a blank.
        assertEquals(screen.getString(R.string.did_not_fill_in), text(R.id.tv_work_num));
        assertEquals(screen.getString(R.string.did_not_fill_in), text(R.id.tv_uper_leader));
        assertEquals(screen.getString(R.string.did_not_fill_in), text(R.id.tv_in_date));

        tap(R.id.ll_name);
        TestUi.type("   ");
        // Text of only spaces is refused with a toast, and the dialog stays open, so the next type
        // goes into the same dialog.
        assertEquals(screen.getString(R.string.content_can_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestUi.type("王小芳");

        screen.onBackPressed();
        TestUi.dialogClick(R.id.cancle);
        assertFalse(screen.isFinishing());
        // Cancelling the back prompt saves nothing; the server still holds the old name.
        assertEquals("王芳", server.store.find("users", "loginId", "10003").get("name").getAsString());
        screen.onBackPressed();
        TestUi.dialogClick(R.id.sure);
        assertTrue(screen.isFinishing());
    }
}
