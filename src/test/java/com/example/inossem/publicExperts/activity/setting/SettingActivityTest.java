/*
 * Checks the settings screen of user 10001: picking a language, clearing the cache, the rows that
 * open other pages, and logging out. open logs in and builds the screen into the settings field.
 * tap clicks a row, runs TestUi.idle, and returns the next activity the screen started, or null.
 * Pages reached this way are built from the returned Intent to check what they show. The language
 * test follows the choice past the restart, down to the answer of a real request.
 */
package com.example.inossem.publicExperts.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.activity.mine.AboutActivity;
import com.example.inossem.publicExperts.api.NewCompanyApiService;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends ServerTest {

    private SettingActivity settings;

    private void open() {
        loginAs("10001", "1");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each tap reads only its own start.
     */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        TestUi.idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void englishIsStoredToldToTheServerAndTheAppRestartsInIt() throws Exception {
        open();
        assertEquals(LanguageActivity.class.getName(), tap(R.id.languageLayout).getComponent().getClassName());
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView rows = language.findViewById(R.id.recyclerView);
        // Position 1 of the language list is English, as the checks below show. The tap stores the
        // choice, tells the server, and then restarts into MainActivity.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout).performClick();
        waitFor(() -> shadowOf(language).peekNextStartedActivity() != null);
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart also kills the app's process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals("en", ACacheUtils.getLanguage());
        assertEquals("en", server.store.find("users", "loginId", "10001").get("language").getAsString());

        // A fresh screen built after the change resolves its strings in English.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", again.getString(R.string.setting));
        assertEquals("English", ((TextView) again.findViewById(R.id.language)).getText().toString());
        // requests now carry language: en, and the server answers in English
        assertEquals("Company switched", RetrofitUtils.getRetrofit(again).create(NewCompanyApiService.class)
                .tabCompany("1").execute().body().getMsg());
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        open();
        // 4096 bytes go into a subfolder of the cache directory, so the size count has to walk
        // into folders.
        File cached = new File(settings.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        // The screen is rebuilt so the size is computed with the file present; 4096 / 1024 gives
        // 4.00KB.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4.00KB", ((TextView) settings.findViewById(R.id.cache)).getText().toString());
        tap(R.id.clearCacheLayout);
        assertFalse(cached.exists());
        // After clearing, the file is gone and the size text reads 0B.
        assertEquals("0B", ((TextView) settings.findViewById(R.id.cache)).getText().toString());
        assertEquals(settings.getString(R.string.cache_has_been_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyNotificationsAndAboutOpenTheirPages() {
        open();
        Intent policy = tap(R.id.policyLayout);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, policy).setup().get();
        // The policy row opens WebActivity on this fixed protocol address.
        assertEquals("http://portal.example:30201/static/app/protocol/protocol.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        Intent notice = tap(R.id.noticeLayout);
        // The notifications row opens the system's notification settings for this package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notice.getAction());
        assertEquals(settings.getPackageName(), notice.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        Intent about = tap(R.id.aboutUsLayout);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("v1.0", ((TextView) page.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void logOutAsksFirstThenClearsTheLoginAndOpensLogin() {
        open();
        tap(R.id.logOut);
        // Cancel in the confirm dialog leaves the screen open.
        TestUi.dialogClick(R.id.cancle);
        assertFalse(settings.isFinishing());
        tap(R.id.logOut);
        TestUi.dialogClick(R.id.sure);
        assertTrue(settings.isFinishing());
        // The cached token is emptied and the login screen is started.
        assertEquals("", ACacheUtils.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
