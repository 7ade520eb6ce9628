/*
 * Tests the position detail screen against the server's store: the fields it shows, collecting
 * from the title menu, applying with a résumé, contacting the publisher, sharing, and how the
 * apply button reacts to an application made on another screen. Tests log in as a seeded user and
 * open the screen on a position id. They then read the store's collections (favors, applications,
 * communications) to see what the screen sent. Answers arrive asynchronously, so checks poll with
 * waitFor rather than asserting right after a tap.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.menu;
import static com.example.inossem.publicExperts.TestUi.menuText;
import static com.example.inossem.publicExperts.TestUi.pick;
import static com.example.inossem.publicExperts.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class ChanceDetailActivityTest extends ServerTest {

    /**
     * Waits until the position name is filled in, so callers can read the other fields without
     * polling.
     */
    private ChanceDetailActivity open(String loginId, String chanceId) {
        loginAs(loginId, "1");
        ChanceDetailActivity page = Robolectric.buildActivity(ChanceDetailActivity.class,
                intent(ChanceDetailActivity.class).putExtra("chance_id", chanceId)).setup().get();
        TextView name = page.findViewById(R.id.chanceName);
        waitFor(() -> name.getText().length() > 0);
        return page;
    }

    /**
     * Scans the user's applications for the one on that position; null means none was sent, which
     * the no-résumé case asserts.
     */
    private JsonObject application(String loginId, String chanceId) {
        for (JsonObject a : server.store.where("applications", "userId", loginId)) {
            if (chanceId.equals(a.get("positionId").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /**
     * Looks only at user "10001", so it suits tests logged in as that user.
     */
    private boolean collected(String chanceId) {
        return server.store.where("favors", "userId", "10001").stream()
                .anyMatch(f -> chanceId.equals(f.get("positionId").getAsString()));
    }

    @Test
    public void showsThePositionAndCollectsIt() {
        ChanceDetailActivity page = open("10001", "401");
        assertEquals("SAP 财务顾问", text(page, R.id.chanceName));
        assertEquals("800-1200/" + page.getString(R.string.day), text(page, R.id.wage));
        assertEquals("3-5" + page.getString(R.string.year), text(page, R.id.age));
        assertEquals("财务系统升级", text(page, R.id.projectName));
        assertEquals("华东咨询有限公司", text(page, R.id.companyName));
        assertEquals(page.getString(R.string.send_a_resume_application), text(page, R.id.sendResume));

        // The first menu item toggles collecting. Its label is read back by reopening the menu on
        // each poll until it reads the collected text; a second tap then reverses it and removes
        // the favor.
        menu(page, 0);
        waitFor(() -> page.getString(R.string.has_collect).equals(menuText(page, 0)));
        assertTrue(collected("401"));
        menu(page, 0);
        waitFor(() -> page.getString(R.string.collect).equals(menuText(page, 0)));
        assertFalse(collected("401"));
    }

    @Test
    public void appliesWithTheOnlyResume() {
        ChanceDetailActivity page = open("10001", "401");
        // With one résumé on file, the tap applies at once without a picker, which the attId "601"
        // check confirms.
        click(page, R.id.sendResume);
        waitFor(() -> applied(page));
        assertEquals("601", application("10001", "401").get("attId").getAsString());
        // A new application is stored with status 0.
        assertEquals(0, application("10001", "401").get("status").getAsInt());
    }

    @Test
    public void applyingAsksForAResumeWhenThereIsNoneOrSeveral() {
        // no résumé: the prompt, and nothing is sent
        ChanceDetailActivity page = open("10003", "401");
        click(page, R.id.sendResume);
        // Polls until a dialog with a content view is up, which is the no-résumé prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.no_resume), ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        // Confirming the prompt must leave the applications collection without an entry for this
        // user and position.
        prompt.findViewById(R.id.sure).performClick();
        assertNull(application("10003", "401"));

        // two résumés: the one picked is sent
        JsonObject second = new JsonObject();
        // A second attachment for user 10001 makes applying show the picker. pick(1) takes the
        // second row, and the attId "602" check ties that row to this added attachment.
        second.addProperty("id", "602");
        second.addProperty("userId", "10001");
        second.addProperty("title", "张伟-英文简历.pdf");
        server.store.list("resumeAttachments").add(second);
        page = open("10001", "401");
        click(page, R.id.sendResume);
        pick(1);
        // The copy exists because the lambda needs an effectively final variable, and page is
        // reassigned below.
        ChanceDetailActivity picked = page;
        waitFor(() -> applied(picked));
        assertEquals("602", application("10001", "401").get("attId").getAsString());

        // an application already sent: the button says so and does nothing
        page = open("10001", "402");
        assertEquals(page.getString(R.string.has_applied_for), text(page, R.id.sendResume));
        assertFalse(page.findViewById(R.id.sendResume).hasOnClickListeners());
        assertEquals(page.getString(R.string.face_to_face), text(page, R.id.wage));
    }

    /**
     * The button's label serves as the sign that an application went through; tests poll it.
     */
    private static boolean applied(ChanceDetailActivity page) {
        return page.getString(R.string.has_applied_for).equals(text(page, R.id.sendResume));
    }

    @Test
    public void contactsThePublisherAndOpensTheCompany() {
        ChanceDetailActivity page = open("10001", "401");
        assertEquals(page.getString(R.string.immediately_communicate), text(page, R.id.immediatelyCommunicate));
        // The tap adds a communications entry for the user. Reopening the screen then shows the
        // continue label, so the label follows the server's state at load.
        click(page, R.id.immediatelyCommunicate);
        waitFor(() -> !server.store.where("communications", "userId", "10001").isEmpty());
        page = open("10001", "401");
        assertEquals(page.getString(R.string.continue_communicate), text(page, R.id.immediatelyCommunicate));

        // The company row starts the company detail screen with company_id "1".
        click(page, R.id.companyLayout);
        Intent company = shadowOf(page).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("company_id"));
    }

    @Test
    public void sharesThroughTheShareSheet() {
        ChanceDetailActivity page = open("10001", "401");
        // The third menu item opens the share dialog, and tapping the friend target closes it.
        menu(page, 2);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.friend).performClick();
        TestUi.idle();
        assertFalse(share.isShowing());
        // no client here: the stand-in logs what it would have shared
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareSDK");
        assertEquals("Wechat: 财务系统升级 | 负责财务模块的需求调研、方案设计与上线支持。 | "
                        + "http://files.example:30201/zr-admin/front/lhPosition/wx?id=401 | http://files.example:30201/upload/",
                shared.get(shared.size() - 1).msg);
    }

    @Test
    public void appliedFromAnotherScreenTheButtonStopsApplyingOnReturn() {
        // Two screens open on the same position: the first is set up, then stopped once its button
        // is active; the second applies; then the first is brought back through restart, start and
        // resume.
        loginAs("10001", "1");
        ActivityController<ChanceDetailActivity> first = Robolectric.buildActivity(ChanceDetailActivity.class,
                intent(ChanceDetailActivity.class).putExtra("chance_id", "401")).setup();
        // A click listener on the button shows the first screen has loaded the detail and still
        // offers to apply before it is stopped.
        waitFor(() -> first.get().findViewById(R.id.sendResume).hasOnClickListeners());
        first.pause().stop();
        ChanceDetailActivity second = open("10001", "401");
        click(second, R.id.sendResume);
        waitFor(() -> applied(second));
        // After resume, the first screen must show the applied label and drop its listener, so an
        // application made elsewhere is picked up on return.
        first.restart().start().resume();
        waitFor(() -> applied(first.get()));
        assertFalse(first.get().findViewById(R.id.sendResume).hasOnClickListeners());
    }
}
