/*
 * Tests the company switcher for user 10001, whose list holds two companies. row builds a new
 * activity on each call, reassigns screen and waits until both rows are laid out, so every call
 * reads a fresh screen. Tapping the other company is checked by its toast, by the company id
 * cached in ACacheUtils and by the server's companyOrgId. The second test checks that the cached
 * id still changes when the activity finishes before the switch answers.
 */
package com.example.inossem.publicExperts.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TabCompanyActivityTest extends ServerTest {

    private TabCompanyActivity screen;

    private View row(int position) {
        // A new activity on each call, so the earlier screen is no longer the one screen points
        // to.
        screen = Robolectric.buildActivity(TabCompanyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for both items and for row 1's holder, so either position can be read.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPickedCompanyBecomesTheCurrentOne() {
        loginAs("10001", "1");
        assertEquals("华东咨询有限公司", text(row(0), R.id.tv_company_name));
        assertEquals(screen.getString(R.string.current_company), text(row(0), R.id.tv_current));
        View other = row(1);
        assertEquals("北美咨询有限公司", text(other, R.id.tv_company_name));
        // The row that is not current shows an empty label.
        assertEquals("", text(other, R.id.tv_current));

        other.performClick();
        waitFor(screen::isFinishing);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ACacheUtils.getCompanyId());
        assertEquals("2", server.store.find("users", "loginId", "10001").get("companyOrgId").getAsString());
        // The rebuilt screen now marks row 1 as current.
        assertEquals(screen.getString(R.string.current_company), text(row(1), R.id.tv_current));
    }

    @Test
    public void aCompanyPickedJustBeforeLeavingIsStillTheCurrentOne() {
        loginAs("10001", "1");
        row(1).performClick();
        // Finishing at once leaves the switch request still in flight.
        screen.finish(); // back, before the switch answers
        // Passes only if the cached id still becomes "2" after the activity has finished.
        waitFor(() -> "2".equals(ACacheUtils.getCompanyId()));
    }
}
