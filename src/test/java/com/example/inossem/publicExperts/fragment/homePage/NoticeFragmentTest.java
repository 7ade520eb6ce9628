/*
 * Exercises the message tab of MainActivity under Robolectric against the in-process server that
 * ServerTest provides, whose server.store holds the notifications the app reads and changes. Tests
 * that need extra messages add them to the store before open(), because the tab loads its list
 * when it is opened. open() also sets the host, main and list fields that row() and count() read,
 * so it has to run first. Checks go through rendered rows, started intents, dialogs and the store
 * itself, and waitFor polls until an asynchronous load or update has landed. Several tests drive
 * the refresh layout and the activity lifecycle to check paging, reloading and teardown while
 * requests are in flight.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.homePage.SalaryDetailActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectDetailActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NoticeFragmentTest extends ServerTest {

    /**
     * Controller for the activity under test, kept so later steps can pause, resume or destroy it.
     */
    private ActivityController<MainActivity> host;
    private MainActivity main;
    /**
     * The tab's RecyclerView, set by open(); row() and count() read it.
     */
    private RecyclerView list;

    /** MainActivity as the launcher opens it, then a tap on its message tab (taps within 350 ms are dropped). */
    private NoticeFragment open(String loginId) throws InterruptedException {
        loginAs(loginId, "1");
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        // 400 ms clears the 350 ms window after launch, so the tab tap below is not dropped.
        Thread.sleep(400);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(1).performClick();
        // Scans the attached fragments for the NoticeFragment and caches its list before returning
        // it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
                return (NoticeFragment) f;
            }
        }
        // Reached only when no NoticeFragment is attached after the tap.
        throw new AssertionError("no message tab");
    }

    private View row(int position) {
        // Scrolling and then measuring and laying out at a fixed 480 by 800 px forces a layout
        // pass now, so the holder for that position is bound before it is looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int count() {
        // Gives 0 while no adapter is set, so waitFor conditions can be polled before the first
        // load finishes.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void readMessagesMarksThemReadAfterThreeSeconds() throws Exception {
        open("10001");
        // User 10001 starts with nine seeded messages.
        waitFor(() -> count() == 9);
        View newest = row(0);
        assertEquals("工资单", text(newest, R.id.resuleTitle));
        assertEquals("您 2024-05 的工资单已发放", text(newest, R.id.content));
        // "06-10 08:00" as the English locale shows it
        assertEquals("10 Jun 8:00 AM", text(newest, R.id.time));
        // The newest row shows its notice view, while the oldest, row 8, hides it.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.notice).getVisibility());
        assertEquals(View.GONE, row(8).findViewById(R.id.notice).getVisibility());

        // Advances the main looper's clock by 3 s so the delayed read marking runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The row's notice view hides once the marking is done.
        waitFor(() -> row(0).findViewById(R.id.notice).getVisibility() == View.GONE);
        // For user 10001, each message must now have isRead "1". For other users the expected
        // value is the message's own isRead, so the loop only constrains 10001's messages.
        for (JsonElement n : server.store.list("notifications")) {
            String user = n.getAsJsonObject().get("userId").getAsString();
            assertEquals(user.equals("10001") ? "1" : n.getAsJsonObject().get("isRead").getAsString(),
                    n.getAsJsonObject().get("isRead").getAsString());
        }
        // Message 511 must still be unread.
        assertEquals("0", server.store.find("notifications", "id", "511").get("isRead").getAsString());
    }

    /** Adds a message of that type to a user's list, as the other areas' Store.notify does. */
    private void add(String id, String userId, String type, String contentId) {
        // typeName repeats the type code, and content is "c" plus the id, which the paging tests
        // look for as "c724". createTime is fixed at 06-20 09:00, and the message starts unread.
        JsonObject n = new JsonObject();
        for (String[] kv : new String[][]{{"id", id}, {"userId", userId}, {"type", type}, {"typeName", type},
                {"content", "c" + id}, {"contentId", contentId}, {"createTime", "06-20 09:00"}, {"isRead", "0"}}) {
            n.addProperty(kv[0], kv[1]);
        }
        // Appended to the live store list, so only a list loaded after this call sees it.
        server.store.list("notifications").add(n);
    }

    @Test
    public void aMessageOfTheNoonHourShowsPm() throws Exception {
        add("601", "10001", "23351", "");
        // Noon hour: 12:30 must show as 12:30 PM.
        server.store.find("notifications", "id", "601").addProperty("createTime", "06-20 12:30");
        open("10001");
        waitFor(() -> count() == 10);
        assertEquals("20 Jun 12:30 PM", text(row(0), R.id.time));
    }

    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // Down at x 400, moves to 380 and 300, up at 300: a 100 px leftward drag at y 10, with one
        // event every 20 ms.
        float[] xs = {400, 380, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], 10, 0));
        }
        // Lets the menu's open animation finish before the caller checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void deleteBySwipeAfterConfirm() throws Exception {
        open("10001");
        waitFor(() -> count() == 9);
        View newest = row(0);
        swipeLeft(newest);
        // The static view cache holds the row whose menu is open, so this proves the swipe opened
        // it.
        assertTrue(SwipeMenuLayout.getViewCache() == newest);

        // cancel closes the menu and keeps the message
        newest.findViewById(R.id.del).performClick();
        // The delete button shows a confirmation dialog, which is the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancle).performClick();
        // Gives the menu's close animation time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(SwipeMenuLayout.getViewCache());
        // A scrollX back at 0 means the row slid closed.
        assertEquals(0, newest.getScrollX());

        // A second delete, this time confirmed with the sure button.
        row(0).findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // Confirming removes message 509, the newest seeded one, from the server, and the list
        // drops to eight rows headed by "公司通知".
        waitFor(() -> count() == 8);
        assertNull(server.store.find("notifications", "id", "509"));
        assertEquals("公司通知", text(row(0), R.id.resuleTitle));
    }

    @Test
    public void openingAMessageRoutesByTypeCode() throws Exception {
        // Type 23346 with a sheet id and type 23341 with a claim id, both expected to open as
        // pending.
        add("601", "10001", "23346", "WH202405003");
        add("602", "10001", "23341", "RB202405003");
        open("10001");
        waitFor(() -> count() == 11);
        // newest first: 602, 601, then the seeded 509 .. 501
        Object[][] expected = {
                {ReimbursementSelectProjectActivity.class, "RB202405003", MineExtra.PENDING},
                {SubmitWorkingHoursActivityNew.class, "WH202405003", MineExtra.PENDING},
                {SalaryDetailActivity.class, "2024-05", null},
                {null, null, null},
                {ReimbursementSelectProjectActivity.class, "RB202405004", MineExtra.INVALID},
                {ReimbursementSelectProjectActivity.class, "RB202405002", MineExtra.NOT_THROUGH},
                {ReimbursementSelectProjectActivity.class, "RB202404001", MineExtra.ALREADY_PASSED},
                {SubmitWorkingHoursActivityNew.class, "WH202405004", MineExtra.INVALID},
                {SubmitWorkingHoursActivityNew.class, "WH202405002", MineExtra.NOT_THROUGH},
                {SubmitWorkingHoursActivityNew.class, "WH202404001", MineExtra.ALREADY_PASSED},
                {MyProjectDetailActivity.class, "301", null}};
        // Clicks every row in order. getNextStartedActivity takes the intent off the queue, so
        // each pass sees only its own click.
        for (int i = 0; i < expected.length; i++) {
            row(i).findViewById(R.id.itemLayout).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (expected[i][0] == null) {
                // Row 3's message type starts nothing.
                assertNull(next);
                continue;
            }
            assertEquals(((Class<?>) expected[i][0]).getName(), next.getComponent().getClassName());
            // Every routed screen is opened with the bottom button hidden.
            assertTrue(next.getBooleanExtra(MineExtra.HIDE_BOTTOM_BUTTON, false));
            if (expected[i][0] == SalaryDetailActivity.class) {
                assertEquals(expected[i][1], next.getStringExtra("month"));
            } else if (expected[i][0] == MyProjectDetailActivity.class) {
                assertEquals(expected[i][1], next.getStringExtra(MineExtra.PROJECT_ID));
            } else {
                // Working-hours sheets are also passed under REIMBURSEMENT_ID, along with a STATUS
                // matching the message.
                assertEquals(expected[i][1], next.getStringExtra(MineExtra.REIMBURSEMENT_ID));
                assertEquals(expected[i][2], next.getStringExtra(MineExtra.STATUS));
            }
        }
    }

    @Test
    public void pagesOfTwentyUntilTheTotal() throws Exception {
        // 25 added plus the 9 seeded messages gives 34 in total, so pages of 20 need two loads:
        // 20, then 14.
        for (int i = 0; i < 25; i++) {
            add(String.valueOf(700 + i), "10001", "23351", "");
        }
        NoticeFragment tab = open("10001");
        waitFor(() -> count() == 20);
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> count() == 34);
        assertEquals("您已加入项目「财务系统升级」", text(row(33), R.id.content));
        // With all 34 shown, no further load starts.
        assertFalse(refresh.autoLoadMore());
        // a refresh starts again at page 1
        assertTrue(refresh.autoRefresh());
        waitFor(() -> count() == 20 && !refresh.isRefreshing());
        // Message 724, the last one added, heads the first page again.
        assertEquals("c724", text(row(0), R.id.content));
    }

    @Test
    public void emptyListShowsTheEmptyViewAndAFailureTheErrorView() throws Exception {
        JsonArray all = server.store.list("notifications");
        // Empties the live notifications array in place so the first load gets no rows.
        while (all.size() > 0) {
            all.remove(0);
        }
        NoticeFragment tab = open("10001");
        waitFor(() -> tab.mMultipleStatusView.getViewStatus() == MultipleStatusView.STATUS_EMPTY);

        // Nothing listens on local port 1, so the next request fails and the tab switches to its
        // error view.
        System.setProperty("publicExperts.baseUrl", "http://127.0.0.1:1/web/");
        tab.getView().<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        waitFor(() -> tab.mMultipleStatusView.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }

    @Test
    public void scrollingWhileARefreshRunsDoesNotCrash() throws Exception {
        for (int i = 0; i < 25; i++) {
            add(String.valueOf(700 + i), "10001", "23351", "");
        }
        NoticeFragment tab = open("10001");
        waitFor(() -> count() == 20);
        // Lays the list out once so there are bound rows to scroll.
        row(0);
        tab.getView().<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        // Scrolls 3000 px while the refreshed page is loading. The test passes if the refresh
        // still ends with 20 rows and nothing throws.
        list.scrollBy(0, 3000);
        waitFor(() -> count() == 20);
    }

    @Test
    public void comingBackAfterALoadMoreShowsTheFirstPage() throws Exception {
        for (int i = 0; i < 25; i++) {
            add(String.valueOf(700 + i), "10001", "23351", "");
        }
        NoticeFragment tab = open("10001");
        waitFor(() -> count() == 20);
        tab.getView().<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoLoadMore();
        waitFor(() -> count() == 34);
        // Pausing and resuming the activity reloads the tab from page 1, dropping the 14 rows of
        // page 2.
        host.pause().resume();
        waitFor(() -> count() == 20);
        assertEquals("c724", text(row(0), R.id.content));
    }

    @Test
    public void closingWhileTheListLoadsDoesNotCrash() throws Exception {
        loginAs("10001", "1");
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_company_name)).length() > 0); // home tab done
        // 400 ms clears the tap window before the message tab is clicked.
        Thread.sleep(400);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(1).performClick();
        Thread.sleep(1000); // the reply arrives, not yet handled
        // Tears the activity down before the main looper has run the reply's callback.
        host.pause().stop().destroy();
        // Runs whatever the reply posted, now against a destroyed activity. The test passes if
        // nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
