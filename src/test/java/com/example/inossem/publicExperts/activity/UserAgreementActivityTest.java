/*
 * Follows the agreement link from the password login screen to the agreement screen. It then
 * checks that the web view loads the agreement page under the server's base URL. The page arrives
 * after a server answer, so the test polls until the web view records a loaded URL.
 */
package com.example.inossem.publicExperts.activity;

import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.next;
import static com.example.inossem.publicExperts.activity.login.LoginActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.login.PassWordLoginActivity;

import org.junit.Test;

public class UserAgreementActivityTest extends ServerTest {

    @Test
    public void showsTheAgreementTheServerNames() {
        PassWordLoginActivity login = open(PassWordLoginActivity.class, null);
        login.findViewById(R.id.userAgrement).performClick();
        Intent toAgreement = next();
        assertEquals(UserAgreementActivity.class.getName(), toAgreement.getComponent().getClassName());

        WebView web = open(UserAgreementActivity.class, toAgreement).findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded address must be the base URL joined with "agreement.html".
        assertEquals(server.baseUrl() + "agreement.html", shadowOf(web).getLastLoadedUrl());
    }
}
