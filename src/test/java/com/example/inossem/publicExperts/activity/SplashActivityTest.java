/*
 * Checks where the launch screen sends the user. On a first start it opens the guide, whose skip
 * button leads to login and stores the first-run value, so a later start goes straight to login.
 * With that value set and a login cached, it opens the main screen. Each test reads the intent the
 * splash started and builds the target screen from that same intent.
 */
package com.example.inossem.publicExperts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.guide.GuideActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.login.LoginActivity;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends ServerTest {

    /**
     * Builds a new splash screen, runs it through setup and returns the intent it started, so a
     * second call in the same test sees anything the first run saved.
     */
    private Intent launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The guide's pager holds four pages.
        assertEquals(4, pager.getAdapter().getCount());
        guide.findViewById(R.id.tv_skip).performClick();
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Skipping stores "1" as the first-run value, which the second launch below relies on to
        // route to login.
        assertEquals("1", ACacheUtils.getIsFirst());

        // the guide is shown once: the next start goes to the login screen
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void cachedLoginOpensMainWithFourTabs() {
        // Setting the first-run value beforehand keeps the splash away from the guide, so only the
        // cached login decides the target.
        ACacheUtils.setIsFirst("1");
        loginAs("10001", "1");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the splash's own intent, and its pager must hold the four
        // tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
    }
}
