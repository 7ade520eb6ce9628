/*
 * Checks the working-hours tile on the home tab for user 10001 as the company's report settings in
 * the server store change. With the seeded settings, a tap opens a new timesheet. After openOff is
 * set, a tap only shows a toast; after autoReportTime is also set, a tap shows a notice dialog,
 * and dismissing it starts nothing. Each tap acts on the settings current at that moment, since
 * the test edits the stored setting object between taps.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WorkingHoursTileTest extends ServerTest {

    @Test
    public void theTileOpensANewSheetUnlessReportingIsClosedOrAutomatic() {
        loginAs("10001", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView company = main.findViewById(R.id.tv_company_name);
        // The company name shows once the home data has loaded.
        waitFor(() -> "华东咨询有限公司".equals(company.getText().toString()));
        RecyclerView tiles = main.findViewById(R.id.recyclerView_btns);
        // The tile at position 2 must be bound before it can be clicked.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(2) != null);
        View tile = tiles.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(main.getString(R.string.mention_working_hours),
                ((TextView) tile.findViewById(R.id.tv_mainpage_btn)).getText().toString());

        tile.performClick();
        // peek leaves the intent queued for the get below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitWorkingHoursActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(MineExtra.CREATE, next.getStringExtra(MineExtra.STATUS));

        // the company closes reporting, then reports hours automatically
        JsonObject setting = server.store.find("reportSettings", "companyId", "1");
        // Edits the stored object in place, so later replies from the server carry the change.
        setting.addProperty("openOff", 1);
        tile.performClick();
        waitFor(() -> main.getString(R.string.closed_cannot_report_timesheets).equals(ShadowToast.getTextOfLatestToast()));
        // openOff is still 1 here, so this case has both flags set.
        setting.addProperty("autoReportTime", 1);
        tile.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.know) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.know).performClick();
        assertFalse(notice.isShowing());
        // No screen was started after the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
