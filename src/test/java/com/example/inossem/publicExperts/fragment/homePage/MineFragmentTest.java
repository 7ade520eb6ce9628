/*
 * Tests the Mine tab inside MainActivity against the stub server. It covers the profile header,
 * which rows open screens with and without a company, changing the avatar, and closing the host
 * while the profile request is in flight. openMine logs in, builds MainActivity, taps the fourth
 * tab, picks the MineFragment out of the fragment manager into the mine field, and waits for the
 * header to settle. text and click work on that fragment's view, so openMine must run before
 * either of them. user reads a user back from the server's store.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.activity.chanceDetail.CompanyDetailActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.FeedBackActivity;
import com.example.inossem.publicExperts.activity.mine.MyInfoActivity;
import com.example.inossem.publicExperts.activity.mine.TabCompanyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends ServerTest {

    private MainActivity main;
    private MineFragment mine;

    /** The Mine tab, tapped in MainActivity, after its header request has been answered. */
    private void openMine(String loginId, String companyId) throws InterruptedException {
        // With companyId "" the fragment ends up with noCompany set, which ends the wait below
        // just as a filled name does for a user with a company.
        loginAs(loginId, companyId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(400); // MainActivity ignores tab taps in its first 350 ms
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(3).performClick();
        // If the manager lists several MineFragments, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        waitFor(() -> mine.noCompany || text(R.id.name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        mine.getView().findViewById(id).performClick();
        // Idling the main looper runs the click's posted work before the started Intent is read;
        // null means nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private JsonObject user(String loginId) {
        return server.store.find("users", "loginId", loginId);
    }

    @Test
    public void headerShowsTheProfileAndTheRowsOpenTheirScreens() throws Exception {
        openMine("10001", "1");
        assertEquals("张伟", text(R.id.name));
        assertEquals("咨询一部", text(R.id.tv_department));
        assertEquals("高级顾问", text(R.id.tv_position));
        assertEquals(MyInfoActivity.class.getName(), click(R.id.objectiveLayout).getComponent().getClassName());
        Intent company = click(R.id.myCompanyLayout);
        assertEquals(CompanyDetailActivity.class.getName(), company.getComponent().getClassName());
        TextView companyName = Robolectric.buildActivity(CompanyDetailActivity.class, company).setup().get().findViewById(R.id.companyName);
        // The company page fills its name from its own request, so the test waits for it.
        waitFor(() -> "华东咨询有限公司".equals(companyName.getText().toString()));
        assertEquals(TabCompanyActivity.class.getName(), click(R.id.tv_tab_company).getComponent().getClassName());
    }

    @Test
    public void withoutACompanyOnlyFeedbackAndSettingsOpen() throws Exception {
        openMine("10003", "");
        assertTrue(mine.noCompany);
        ShadowToast.reset(); // what the other tabs showed
        // Without a company these rows start nothing and show a toast instead.
        assertNull(click(R.id.objectiveLayout));
        assertNull(click(R.id.cardLayout));
        assertTrue(ShadowToast.showedToast("您还未加入任何公司"));
        assertEquals(FeedBackActivity.class.getName(), click(R.id.adviceLayout).getComponent().getClassName());
    }

    @Test
    public void aPickedPictureBecomesTheAvatarAndDefaultResetsIt() throws Exception {
        // Granted up front so that choosing a picture does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMine("10001", "1");
        click(R.id.headImage);
        TestUi.pick(1); // from the gallery
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Uri photo = TestUi.photo(main.getCacheDir(), "photo.jpg");
        // Returning the photo as the picker's result starts the upload. The server's headImgUrl
        // turns non-empty once the file is stored.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> !user("10001").get("headImgUrl").getAsString().isEmpty());
        String url = user("10001").get("headImgUrl").getAsString();
        // The stored address points under the stub server's files path and serves the uploaded
        // bytes.
        assertTrue(url.startsWith(server.baseUrl() + "files/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        click(R.id.headImage);
        TestUi.pick(2); // the default avatar
        // Choosing the default avatar empties headImgUrl on the server.
        waitFor(() -> user("10001").get("headImgUrl").getAsString().isEmpty());
    }

    @Test
    public void closingWhileTheProfileLoadsDoesNotCrash() throws Exception {
        loginAs("10001", "1");
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        // Waits for the home tab's request first, so its load is over before the Mine tab is
        // tapped.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_company_name)).length() > 0); // home tab done
        Thread.sleep(400);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(3).performClick();
        Thread.sleep(1000); // the reply arrives, not yet handled
        // Destroying the host before idling means the reply is handled only after the fragment's
        // view is gone. The test passes if the idle that follows throws nothing.
        host.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
