/*
 * Checks the my-applications screen, where a TabLayout switches a ViewPager of list fragments, one
 * per status. shown() selects a tab, finds its fragment by tag and waits until the fragment either
 * has a list adapter or shows its empty view. row() lays out a fragment's list and reads one text
 * view from a row. The tests cover filtering by status, loading twenty rows per page, and
 * destroying the screen while its request is still unanswered.
 */
package com.example.inossem.publicExperts.activity.mine.myApply;

import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MyApplyActivityTest extends ServerTest {

    /** The tab's page once its list arrived (or its empty view shows). */
    private static Fragment shown(MyApplyActivity page, int tab) {
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        TestUi.idle();
        // The fragment is found by the tag format FragmentPagerAdapter uses,
        // "android:switcher:<pager id>:<position>"; the lookup depends on the pager keeping that
        // format.
        Fragment f = page.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        MultipleStatusView status = f.getView().findViewById(R.id.multiple_status_view);
        // An empty tab never gets an adapter, so reaching the empty state also ends the wait.
        waitFor(() -> list.getAdapter() != null || status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        return f;
    }

    private static String row(Fragment page, int position, int id) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The row holder exists only after layout, so the list is laid out before each lookup.
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyApplicationsByStatus() {
        loginAs("10001", "1");
        MyApplyActivity page = Robolectric.buildActivity(MyApplyActivity.class, intent(MyApplyActivity.class)).setup().get();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // Tab 0 lists every application; the others each filter by one status.
        assertEquals(5, tabs.getTabCount());
        String[] status = page.getResources().getStringArray(R.array.status);

        Fragment all = shown(page, 0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("人力系统顾问", row(all, 0, R.id.name));
        // The first row's status is shown as entry 4 of R.array.status.
        assertEquals(status[4], row(all, 0, R.id.status));
        assertEquals("供应链实施顾问", row(all, 1, R.id.name));
        // A position without a fixed wage shows the negotiable text in the wage slot.
        assertEquals(page.getString(R.string.face_to_face), row(all, 1, R.id.wage));

        Fragment viewed = shown(page, 1);
        assertEquals(1, ((RecyclerView) viewed.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(status[1], row(viewed, 0, R.id.status));

        // The third tab has no applications for this user, so it shows the empty view and not a
        // list.
        MultipleStatusView interested = shown(page, 2).getView().findViewById(R.id.multiple_status_view);
        assertEquals(MultipleStatusView.STATUS_EMPTY, interested.getViewStatus());
    }

    @Test
    public void pagesTwentyAtATime() {
        // Twenty-one more applications are added for the user; with the user's own two that makes
        // 23, checked after the second page.
        for (int i = 0; i < 21; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", "10001");
            a.addProperty("positionId", "401");
            a.addProperty("status", 0);
            a.addProperty("createDate", "02-01 09:00");
            server.store.list("applications").add(a);
        }
        loginAs("10001", "1");
        MyApplyActivity page = Robolectric.buildActivity(MyApplyActivity.class, intent(MyApplyActivity.class)).setup().get();
        Fragment all = shown(page, 0);
        RecyclerView list = all.getView().findViewById(R.id.recyclerView);
        // The first page stops at twenty rows.
        assertEquals(20, list.getAdapter().getItemCount());
        SmartRefreshLayout more = all.getView().findViewById(R.id.refreshLayout);
        // true shows that a load of the next page was started.
        assertTrue(more.autoLoadMore());
        // The second page brings the remaining three, so 20 + 3 = 23.
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // After every row is loaded, a further load is not started.
        assertFalse(more.autoLoadMore());
    }

    @Test
    public void leavingWhileTheListLoadsDoesNotCrash() {
        loginAs("10001", "1");
        // Holding the lock on server.store keeps the list request waiting until this block exits.
        synchronized (server.store) {
            // the stand-in answers only after the user has left the screen
            ActivityController<MyApplyActivity> page = Robolectric.buildActivity(MyApplyActivity.class, intent(MyApplyActivity.class)).setup();
            TestUi.idle();
            // The lifecycle is run down in order: pause, stop, destroy.
            page.pause().stop().destroy();
        }
        // When the late answer arrives, the loading dialog has to be dismissed on the destroyed
        // screen without an exception ending the test.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
