/*
 * Covers the my-projects list, the all-projects list and the project detail screen. row() measures
 * and lays out a list at a fixed size so the holders for its rows exist, and text() reads a
 * TextView found under any view. detail() builds the detail screen and waits until it has either
 * left the content state or filled in the project name. The tests check which projects each list
 * holds, the extras the detail screen passes to the hours and reimbursement screens, when its
 * bottom bar shows, and how a company report setting in server.store stops hours from being
 * submitted.
 */
package com.example.inossem.publicExperts.activity.mine.myProject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyProjectActivityTest extends ServerTest {

    private static View row(RecyclerView list, int position) {
        // At an exact 480 by 4000 pixels, every row of these short lists is bound; with too small
        // a height, later positions would have no holder and the lookup would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MyProjectDetailActivity detail(Intent intent) {
        MyProjectDetailActivity d = Robolectric.buildActivity(MyProjectDetailActivity.class, intent).setup().get();
        MultipleStatusView status = d.findViewById(R.id.multiple_status_view);
        // Leaving the content state also ends the wait, so the error and empty cases return
        // instead of waiting for a name that never comes.
        waitFor(() -> status.getViewStatus() != MultipleStatusView.STATUS_CONTENT || text(status, R.id.name).length() > 0);
        return d;
    }

    private MyProjectDetailActivity detail(String projectId) {
        return detail(new Intent(RuntimeEnvironment.getApplication(), MyProjectDetailActivity.class).putExtra(MineExtra.PROJECT_ID, projectId));
    }

    @Test
    public void projectsInProgressAllProjectsAndSubmittingFromOne() {
        loginAs("10001", "1");
        MyProjectActivity a = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list waits for two in-progress rows; the all-projects list later shows three.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("供应链咨询", text(row(list, 0), R.id.name));
        assertEquals("财务系统升级", text(row(list, 1), R.id.name));
        // both rows held: the total is reached, no more pages
        assertFalse(((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore());

        // The right text opens AllProjectActivity, which is then built from the intent that was
        // started.
        a.findViewById(R.id.right_text).performClick();
        Intent all = shadowOf(a).getNextStartedActivity();
        assertEquals(AllProjectActivity.class.getName(), all.getComponent().getClassName());
        AllProjectActivity b = Robolectric.buildActivity(AllProjectActivity.class, all).setup().get();
        RecyclerView allList = b.findViewById(R.id.recyclerView);
        waitFor(() -> allList.getAdapter() != null && allList.getAdapter().getItemCount() == 3);
        assertEquals("人力系统实施", text(row(allList, 2), R.id.name));

        // The second row opens the detail for project 301, as its TC-301 and RC-301 codes show.
        row(list, 1).performClick();
        MyProjectDetailActivity d = detail(shadowOf(a).getNextStartedActivity());
        View page = d.findViewById(R.id.multiple_status_view);
        assertEquals("P2024-001", text(page, R.id.itemNumber));
        assertEquals("华东咨询有限公司", text(page, R.id.companyName));
        assertEquals("TC-301", text(page, R.id.workHoursNoTv));
        assertEquals("RC-301", text(page, R.id.feeCodeTv));
        assertEquals("财务模块的升级与上线支持。", text(page, R.id.projectDescription));
        // A project in progress, for a member, shows the bottom bar.
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottomLayout).getVisibility());

        d.findViewById(R.id.submitWorkingTime).performClick();
        // The click starts the hours screen only after an asynchronous step, so the test waits for
        // a started intent before taking it.
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent hours = shadowOf(d).getNextStartedActivity();
        assertEquals(SubmitWorkingHoursActivityNew.class.getName(), hours.getComponent().getClassName());
        assertEquals(MineExtra.SUBMIT, hours.getStringExtra(MineExtra.STATUS));
        assertEquals("301", hours.getStringExtra(MineExtra.PROJECT_ID));
        // The day's hours are passed as the string "8", not a number.
        assertEquals("8", hours.getStringExtra(MineExtra.ALL_DAY_HOURS));
        assertEquals("TC-301", hours.getStringExtra(MineExtra.CHARGE_CODE));

        // Without moving the clock, the second click would come at the same looper time as the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        d.findViewById(R.id.submitReimbursement).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent claim = shadowOf(d).getNextStartedActivity();
        assertEquals(ReimbursementSelectProjectActivity.class.getName(), claim.getComponent().getClassName());
        // The project's WBS codes arrive joined by commas.
        assertEquals("WBS-301-01,WBS-301-02", claim.getStringExtra("wbs"));
        assertEquals("RC-301", claim.getStringExtra(MineExtra.CHARGE_CODE));
    }

    @Test
    public void bottomBarRules() {
        loginAs("10001", "1");
        // in progress without reimbursement: hours only
        MyProjectDetailActivity d = detail("302");
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottomLayout).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.submitReimbursement).getVisibility());
        // finished, or hidden by the caller: no bar
        assertEquals(View.GONE, detail("303").findViewById(R.id.bottomLayout).getVisibility());
        // Project 301 shows the bar when opened from the list, but HIDE_BOTTOM_BUTTON hides it
        // here.
        assertEquals(View.GONE, detail(new Intent(RuntimeEnvironment.getApplication(), MyProjectDetailActivity.class)
                .putExtra(MineExtra.PROJECT_ID, "301").putExtra(MineExtra.HIDE_BOTTOM_BUTTON, true))
                .findViewById(R.id.bottomLayout).getVisibility());
        // not a member: the error view
        loginAs("10003", "");
        // detail() returns here because the status view has left the content state.
        MultipleStatusView status = detail("301").findViewById(R.id.multiple_status_view);
        assertEquals(MultipleStatusView.STATUS_ERROR, status.getViewStatus());
    }

    @Test
    public void noProjectsShowTheEmptyViewAlsoAfterAPullUp() {
        loginAs("10003", "");
        MyProjectActivity a = Robolectric.buildActivity(MyProjectActivity.class).setup().get();
        MultipleStatusView status = a.findViewById(R.id.multiple_status_view);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // A load of more can still be started from the empty state; after it ends, the empty view
        // remains.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
        assertEquals(MultipleStatusView.STATUS_EMPTY, status.getViewStatus());
    }

    @Test
    public void theReportingGateStopsHours() {
        loginAs("10001", "1");
        JsonObject setting = server.store.find("reportSettings", "companyId", "1");
        // The company's setting may be missing from the store, so one is created for companyId
        // "1".
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("companyId", "1");
            server.store.list("reportSettings").add(setting);
        }
        // With openOff 1 and autoReportTime 0, submitting hours gives the closed toast and no
        // screen starts.
        setting.addProperty("openOff", 1);
        setting.addProperty("autoReportTime", 0);
        MyProjectDetailActivity d = detail("302");
        d.findViewById(R.id.submitWorkingTime).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(d.getString(R.string.closed_cannot_report_timesheets), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(d).peekNextStartedActivity() == null);

        // With autoReportTime 1, the same click shows the notice dialog instead, and still no
        // screen starts.
        setting.addProperty("autoReportTime", 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        d.findViewById(R.id.submitWorkingTime).performClick();
        // the automatic-reporting notice
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.know) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(d).peekNextStartedActivity() == null);
    }
}
