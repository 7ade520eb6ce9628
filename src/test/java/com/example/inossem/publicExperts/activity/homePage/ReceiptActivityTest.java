/*
 * Checks the invoicing-details screen, which loads the current company's billing details and shows
 * them in a status view with content, empty and error states. One test reads the filled-in fields.
 * The other changes the user's company in the server store to get the empty state, then points the
 * base URL at an address that cannot be reached to force the error state, restores the URL and
 * taps retry to get the content back.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static com.example.inossem.publicExperts.activity.homePage.SalaryActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReceiptActivityTest extends ServerTest {

    /** Clicks the status view (empty, error) that shows: its retry. */
    static void retry(MultipleStatusView status) {
        // Children are checked in order and the first visible one is clicked; if none is visible,
        // nothing happens.
        for (int i = 0; i < status.getChildCount(); i++) {
            View child = status.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.performClick();
                return;
            }
        }
    }

    @Test
    public void invoicingDetailsOfTheCurrentCompany() {
        loginAs("10001", "1");
        ReceiptActivity a = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        View page = a.findViewById(R.id.multiple_status_view);
        // Waits for the name first, since all the fields arrive in the same reply.
        waitFor(() -> "华东咨询有限公司".equals(text(page, R.id.tv_name)));
        assertEquals("91310115MA1H8X2Q3K", text(page, R.id.tv_value1));
        assertEquals("上海市浦东新区张江路 100 号", text(page, R.id.tv_value2));
        assertEquals("021-50801234", text(page, R.id.tv_value3));
        assertEquals("招商银行上海张江支行", text(page, R.id.tv_value4));
        assertEquals("121908765410001", text(page, R.id.tv_value5));
    }

    @Test
    public void noDetailsShowEmptyAndAFailureOffersRetry() {
        loginAs("10001", "2");
        // Moves user 10001 to company org "2", for which the server has no invoicing details, so
        // the screen shows the empty state.
        server.store.find("users", "loginId", "10001").addProperty("companyOrgId", "2");
        MultipleStatusView empty = Robolectric.buildActivity(ReceiptActivity.class).setup().get().findViewById(R.id.multiple_status_view);
        waitFor(() -> empty.getViewStatus() == MultipleStatusView.STATUS_EMPTY);

        // Puts the user back on company "1" so that the retry after the failure finds details.
        server.store.find("users", "loginId", "10001").addProperty("companyOrgId", "1");
        String url = System.getProperty("publicExperts.baseUrl");
        // Nothing listens on port 1 of the loopback address, so the request fails and the screen
        // switches to the error state; the URL must be changed before the activity is built,
        // because it is read while the screen loads.
        System.setProperty("publicExperts.baseUrl", "http://127.0.0.1:1/web/");
        MultipleStatusView status = Robolectric.buildActivity(ReceiptActivity.class).setup().get().findViewById(R.id.multiple_status_view);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        // Restoring the URL before retry lets the second request reach the test server.
        System.setProperty("publicExperts.baseUrl", url);
        retry(status);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_CONTENT);
        assertEquals("华东咨询有限公司", text(status, R.id.tv_name));
    }
}
