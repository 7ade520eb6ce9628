package com.example.inossem.publicExperts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.inossem.publicExperts.utils.ACacheUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Starts the backend stand-in in-process and points the app's setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start(0);
        System.setProperty("publicExperts.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // ButterKnife's click debounce and pending callbacks run on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("publicExperts.baseUrl");
    }

    /** Caches a login of that seeded user, as a successful login does. */
    protected void loginAs(String loginId, String companyId) {
        ACacheUtils.setToken(server.store.tokenFor(loginId));
        ACacheUtils.setUserLoginId(loginId);
        ACacheUtils.setCompanyId(companyId);
    }

    /** Runs the step with the app pointed at a port where nothing listens, then at the stand-in again. */
    protected void offline(Runnable step) {
        System.setProperty("publicExperts.baseUrl", "http://127.0.0.1:1/web/");
        try {
            step.run();
        } finally {
            System.setProperty("publicExperts.baseUrl", server.baseUrl());
        }
    }

    /** Idles the main looper until the condition holds (server answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", met);
    }
}
