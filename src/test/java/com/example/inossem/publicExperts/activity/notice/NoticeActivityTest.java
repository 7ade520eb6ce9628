/*
 * Drives NoticeActivity under Robolectric against the stub server from ServerTest. Each test logs
 * a user in, builds the screen, polls until the list adapter holds the expected rows, then taps
 * rows and checks both the views and the server's notifications store. open has to run first,
 * since it sets the screen field that list, count and row read. row scrolls to a position and
 * forces a fixed layout so a view holder exists there, and text reads a TextView inside that row.
 * The last test seeds extra notifications so the list reaches a second page.
 */
package com.example.inossem.publicExperts.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectDetailActivity;
import com.example.inossem.publicExperts.activity.mine.myWorkingHours.SubmitWorkingHoursActivityNew;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The message list as a screen of its own, opened by the host through its Intent. */
public class NoticeActivityTest extends ServerTest {

    /**
     * Set by open and read by list, and through list by count and row; each test builds its own
     * instance.
     */
    private NoticeActivity screen;

    /**
     * Logs in with company "1" before building, so the login is in place when the activity starts
     * its first load. setup() runs create, start and resume, and the empty Intent carries no
     * extras.
     */
    private NoticeActivity open(String loginId) {
        loginAs(loginId, "1");
        screen = Robolectric.buildActivity(NoticeActivity.class, new Intent()).setup().get();
        return screen;
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recyclerView);
    }

    /**
     * Returns 0 until an adapter is attached, so waitFor can poll it before the first reply
     * arrives.
     */
    private int count() {
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    private View row(int position) {
        RecyclerView list = list();
        // findViewHolderForAdapterPosition finds only holders that are laid out, and nothing lays
        // this list out by itself. The list is therefore scrolled to the position and then
        // measured and laid out in a fixed 480 by 800 box. A position that still falls outside
        // that box gives null and throws on itemView.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void readMessagesThenTheyReloadAsRead() {
        // User 10002 starts with five messages, and the first row is unread, so its notice dot is
        // visible.
        open("10002");
        waitFor(() -> count() == 5);
        assertEquals("工资单", text(row(0), R.id.resuleTitle));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.notice).getVisibility());

        // one second after the first list the loaded ids are marked read and page 1 reloads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> row(0).findViewById(R.id.notice).getVisibility() == View.GONE);
        for (String id : new String[]{"510", "511", "512", "513", "514"}) {
            assertEquals("1", server.store.find("notifications", "id", id).get("isRead").getAsString());
        }
        // 503 was not among the five loaded rows, so marking them read leaves it at "0".
        assertEquals("0", server.store.find("notifications", "id", "503").get("isRead").getAsString());
    }

    @Test
    public void aRefreshAfterAFailedFirstLoadLoadsTheList() {
        // While offline the first load fails and the status view switches to its error state. The
        // pull-to-refresh below runs back online and has to load the list anyway.
        offline(() -> {
            open("10002");
            MultipleStatusView status = screen.findViewById(R.id.multiple_status_view);
            waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        });
        screen.<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        waitFor(() -> count() == 5);
    }

    @Test
    public void deleteAfterConfirm() {
        open("10002");
        waitFor(() -> count() == 5);
        // Row 1 holds message 513; its delete button opens a dialog, and the dialog's sure button
        // removes the message on the server.
        row(1).findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor(() -> count() == 4);
        assertNull(server.store.find("notifications", "id", "513"));
        // The former third row now sits at position 1.
        assertEquals("报销待审批", text(row(1), R.id.resuleTitle));
    }

    @Test
    public void openByTypeCode() {
        open("10002");
        waitFor(() -> count() == 5);
        // salary (23350) and company notice (23351) open nothing on this screen
        row(0).findViewById(R.id.itemLayout).performClick();
        row(1).findViewById(R.id.itemLayout).performClick();
        // getNextStartedActivity removes what it returns, so each later call sees only the next
        // start. null here means neither tap started anything.
        assertNull(shadowOf(screen).getNextStartedActivity());

        row(3).findViewById(R.id.itemLayout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitWorkingHoursActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("WH202405003", next.getStringExtra(MineExtra.REIMBURSEMENT_ID));
        assertEquals(MineExtra.PENDING, next.getStringExtra(MineExtra.STATUS));
        // The flags are compared whole, so any extra flag on the Intent would fail this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());

        row(4).findViewById(R.id.itemLayout).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra(MineExtra.PROJECT_ID));
    }

    @Test
    public void aLoadMoreAfterAFailedOneLoadsTheNextPage() {
        // Forty read messages with ids 800 to 839 push user 10002 past the 20 rows that the first
        // page shows.
        for (int i = 0; i < 40; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", String.valueOf(800 + i));
            n.addProperty("userId", "10002");
            n.addProperty("type", "23351");
            n.addProperty("content", "c" + (800 + i));
            n.addProperty("createTime", "06-20 09:00");
            n.addProperty("isRead", "1");
            server.store.list("notifications").add(n);
        }
        open("10002");
        waitFor(() -> count() == 20);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        offline(() -> {
            refresh.autoLoadMore();
            // Waiting for loading to end lets the failed request finish before the network comes
            // back.
            waitFor(() -> !refresh.isLoading());
        });
        // the next pull-up asks for page 2 again, not page 3
        refresh.autoLoadMore();
        waitFor(() -> count() == 40);
        // Position 20 is the first row of the second page.
        assertEquals("c819", text(row(20), R.id.content));
    }
}
