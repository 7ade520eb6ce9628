/*
 * Robolectric tests for the home tab of MainActivity, backed by the test server's store. openHome
 * sets the main field, logs a user in, builds the activity and waits until the company name
 * arrives. The tile, text and start helpers then read from main. Tests cover the banners, the tile
 * grid and its unread badge, the company row, the QR-scan path from a scanned offer to the
 * entry-registration form, which tiles open which screens, and the refusals and tab debounce shown
 * to a user without a company. nextStarted waits and then takes the started intent off the queue,
 * so each start is checked once and in order.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.chanceDetail.CompanyDetailActivity;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTabTest extends ServerTest {

    /**
     * Set by openHome. Every helper that reads it needs openHome to have run in the same test.
     */
    private MainActivity main;

    private void openHome(String loginId, String companyId) {
        // Written to the cache before MainActivity is built, so it is in place when the activity
        // starts.
        ACacheUtils.setIsFirst("1");
        loginAs(loginId, companyId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The company name is filled from the server, so a non-empty name means the home data has
        // loaded.
        waitFor(() -> text(main, R.id.tv_company_name).length() > 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String str(int id) {
        return main.getString(id);
    }

    private RecyclerView tiles() {
        return main.findViewById(R.id.recyclerView_btns);
    }

    /**
     * Searches only the tile views that currently exist, matching the label text, and throws
     * AssertionError when no tile shows that label.
     */
    private View tile(int name) {
        for (int i = 0; i < tiles().getChildCount(); i++) {
            View row = tiles().getChildAt(i);
            if (str(name).equals(((TextView) row.findViewById(R.id.tv_mainpage_btn)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no tile " + str(name));
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner's pages, in order. */
    private static ViewPager pages(Activity a, int id) {
        // The banner view holds its ViewPager as child 0; the pager's adapter count is the number
        // of banners.
        return (ViewPager) ((ViewGroup) a.findViewById(id)).getChildAt(0);
    }

    private Intent nextStarted() {
        // Screens often start only after a server reply, so this waits for a start and then takes
        // it off the queue.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannersTilesBadgesAndCompany() {
        // the seeded messages are read: only the one added here makes a badge
        server.store.list("notifications").forEach(n -> n.getAsJsonObject().addProperty("isRead", "1"));
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", "10001");
        unread.addProperty("type", "23346");
        unread.addProperty("isRead", "0");
        server.store.list("notifications").add(unread);
        openHome("10001", "1");

        assertEquals("华东咨询有限公司", text(main, R.id.tv_company_name));
        assertEquals(2, pages(main, R.id.banner_main_zoom).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.iv_banner_default).getVisibility());
        // The tile order expected for user 10001. All comes last, and a tile missing here fails
        // the child-count check.
        int[] names = {R.string.my_review, R.string.my_strart, R.string.mention_working_hours,
                R.string.submit_an_expense_account, R.string.wage, R.string.company_notice, R.string.all};
        assertEquals(names.length, tiles().getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView badge = tiles().getChildAt(i).findViewById(R.id.tv_dot);
            assertEquals(str(names[i]), ((TextView) tiles().getChildAt(i).findViewById(R.id.tv_mainpage_btn)).getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        }
        assertEquals("1", ((TextView) tile(R.string.my_review).findViewById(R.id.tv_dot)).getText().toString());
    }

    @Test
    public void bannerWithAPageOpensItInTheWebView() {
        openHome("10001", "1");
        ViewPager pager = pages(main, R.id.banner_main_zoom);
        // Child 1 is a banner with no page, so tapping it starts nothing.
        click(pager.getChildAt(1));     // the second banner has no page
        assertNull(shadowOf(main).getNextStartedActivity());
        click(pager.getChildAt(0));
        Intent intent = nextStarted();
        assertEquals(BannerActivity.class.getName(), intent.getComponent().getClassName());

        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
        assertEquals("2024 年度顾问大会", text(banner, R.id.title));
        WebView web = banner.findViewById(R.id.wv);
        // The banner page is loaded from the server's base URL plus files/banner-1.html.
        assertEquals(server.baseUrl() + "files/banner-1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void companyNameOpensTheCompanyInformation() {
        openHome("10001", "1");
        click(main.findViewById(R.id.rela_company_name));
        Intent intent = nextStarted();
        assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());

        CompanyDetailActivity company = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        // The detail screen fetches the company itself, so the test waits for the name before
        // checking the fields and banners.
        waitFor(() -> text(company, R.id.companyName).length() > 0);
        assertEquals("华东咨询有限公司", text(company, R.id.companyName));
        assertEquals("上海市浦东新区张江路 100 号", text(company, R.id.location));
        assertEquals("为企业提供管理与信息化咨询服务。", text(company, R.id.companyIntroduce));
        assertEquals(2, pages(company, R.id.banner).getAdapter().getCount());
        assertEquals(View.GONE, company.findViewById(R.id.iv_banner_default).getVisibility());
    }

    /** Taps the scan icon and hands the scanned text back as QRActivity does. */
    private void scanned(String text) {
        click(main.findViewById(R.id.iv_scan));
        // The for-result record supplies the intent for receiveResult. The plain started queue is
        // then checked for the same QRActivity start.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Delivers the scanned text in the "qrcode" extra with RESULT_OK, as a finished scanner
        // would.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("qrcode", text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanAnOfferAndAcceptIt() {
        openHome("10003", "");
        click(main.findViewById(R.id.iv_scan));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Camera permission is granted before QRActivity is built, so it handles the scanned
        // string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The key is spelled comanyName, as the scan handling expects. The values flow into the
        // welcome text and the entry-form extras.
        String offer = "{\"comanyName\":\"华东咨询有限公司\",\"empId\":\"7001\",\"companyId\":\"1\",\"workType\":\"1\"}";
        QRActivity qr = Robolectric.buildActivity(QRActivity.class,
                new Intent(started.intent).putExtra(CodeUtils.RESULT_STRING, offer)).setup().get();
        // With a valid offer, QRActivity finishes by itself with RESULT_OK, and its result intent
        // is passed on unchanged to main.
        waitFor(qr::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        assertEquals(main.getString(R.string.welcome_to_join, "华东咨询有限公司"),
                ((TextView) welcome.findViewById(R.id.tv_welcome)).getText().toString());
        click(welcome.findViewById(R.id.tv_accept));
        // Accept starts EntryRegistrationActivity with id, companyId and workType taken straight
        // from the offer fields.
        Intent entry = nextStarted();
        assertEquals(EntryRegistrationActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("7001", entry.getStringExtra("id"));
        assertEquals("1", entry.getStringExtra("companyId"));
        assertEquals("1", entry.getStringExtra("workType"));
    }

    @Test
    public void scannedTextMustBeAnOffer() {
        openHome("10001", "1");
        // Three rejects: text that is not JSON, an offer without empId, and one with an empty
        // empId. Each gives the scan_offer toast at LENGTH_LONG.
        for (String bad : new String[]{"https://example.com", "{\"comanyName\":\"A\"}", "{\"comanyName\":\"A\",\"empId\":\"\"}"}) {
            // The reset clears earlier toasts, so each pass checks a toast from its own scan.
            ShadowToast.reset();
            scanned(bad);
            assertEquals(str(R.string.scan_offer), ShadowToast.getTextOfLatestToast());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        }
        // companyId and workType may be missing; cancel only closes the dialog
        scanned("{\"comanyName\":\"A\",\"empId\":\"8\"}");
        Dialog welcome = ShadowDialog.getLatestDialog();
        // Cancel closes the welcome dialog and starts nothing, so the same offer is scanned again
        // for accept.
        click(welcome.findViewById(R.id.tv_cancel));
        assertFalse(welcome.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        scanned("{\"comanyName\":\"A\",\"empId\":\"8\"}");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept));
        Intent entry = nextStarted();
        assertEquals("8", entry.getStringExtra("id"));
        // Missing companyId and workType reach the entry form as empty strings, not null.
        assertEquals("", entry.getStringExtra("companyId"));
        assertEquals("", entry.getStringExtra("workType"));

        // the scanner read nothing: no result; without the camera it does not scan
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An empty scan string ends QRActivity with RESULT_CANCELED and the scan_offer toast.
        QRActivity qr = Robolectric.buildActivity(QRActivity.class,
                new Intent().putExtra(CodeUtils.RESULT_STRING, "")).setup().get();
        waitFor(qr::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(qr).getResultCode());
        assertEquals(str(R.string.scan_offer), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        qr = Robolectric.buildActivity(QRActivity.class,
                new Intent().putExtra(CodeUtils.RESULT_STRING, "{\"comanyName\":\"A\",\"empId\":\"8\"}")).setup().get();
        // Request code 1 with a denial shows the_lack_of_permissions toast, and the scanner stays
        // open.
        qr.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(str(R.string.the_lack_of_permissions), ShadowToast.getTextOfLatestToast());
        assertFalse(qr.isFinishing());
    }

    @Test
    public void tilesOpenTheirScreensByKey() {
        // App keys 0, 1 and 3–7 are stored for user 10001 before the home tab loads, giving seven
        // key tiles plus All. These are the eight routes checked below.
        JsonArray keys = new JsonArray();
        for (String k : new String[]{"0", "1", "3", "4", "5", "6", "7"}) {
            keys.add(k);
        }
        server.store.find("homeApps", "userId", "10001").add("appKeys", keys);
        openHome("10001", "1");
        Object[][] routes = {{R.string.my_review, MyReviewActivity.class}, {R.string.my_strart, IStartActivity.class},
                {R.string.submit_an_expense_account, ReimbursementSelectProjectActivity.class},
                {R.string.wage, SalaryActivity.class}, {R.string.receipt_info, ReceiptActivity.class},
                {R.string.company_notice, CompanyNoticeActivity.class}, {R.string.tutor, CounselorActivity.class},
                {R.string.all, AllActivity.class}};
        // nextStarted takes each start off the queue, so every pass sees only the start from its
        // own tile.
        for (Object[] route : routes) {
            click(tile((Integer) route[0]));
            assertEquals(((Class<?>) route[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    private static void sleep(long ms) {
        try {
            // Real time has to pass, since the tab debounce in the test below is measured against
            // wall-clock time.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutACompanyTilesAndTabsRefuse() {
        openHome("10003", "");
        String refusal = "您还未加入企业，请联系管理员";
        // User 10003 has no company, so the name row shows the no_company text.
        assertEquals(str(R.string.no_company), text(main, R.id.tv_company_name));
        // the fallback grid: keys 0..6 and All, no tutor
        assertEquals(8, tiles().getChildCount());
        // Tiles stay visible but refuse with the server's text instead of opening their screens.
        click(tile(R.string.wage));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        click(tile(R.string.all));
        // All also opens nothing for this user.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.rela_company_name));
        assertEquals(str(R.string.please_contact_administrator_to_add_you_to_the_company), ShadowToast.getTextOfLatestToast());

        // tab taps closer than 350 ms are ignored; messages and staff refuse with the server's text
        ViewPager pager = main.findViewById(R.id.viewPager);
        ViewGroup tabs = main.findViewById(R.id.alphaIndicator);
        ShadowToast.reset();
        // Waits past the 350 ms window, so the tap below is not dropped by a tap from earlier in
        // the test.
        sleep(400);
        click(tabs.getChildAt(1));
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
        // Follows the tab-1 tap with no pause, so it is ignored even though tab 3 itself is
        // allowed.
        click(tabs.getChildAt(3));
        assertEquals(0, pager.getCurrentItem());
        sleep(400);
        click(tabs.getChildAt(3));
        // After the pause, the same tap switches the pager to page 3.
        assertEquals(3, pager.getCurrentItem());
    }
}
