package com.example.inossem.publicExperts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.inossem.publicExperts.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the suite (the pom leaves it out): runs the app from its launcher against the server
 * that -DpublicExperts.baseUrl names and prints each screen it reaches. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    @SuppressWarnings("unchecked")
    public void runFromLauncher() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[app] started " + activity.getClass().getSimpleName());
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("[app] now at " + activity.getClass().getSimpleName());
        }
        System.out.println("[app] got to " + activity.getClass().getSimpleName());
    }
}
