/*
 * Tests the company notice list, which loads from the server in pages of twenty. open logs in and
 * waits for the first page of 20. The tests then check that reading a notice marks it read and
 * opens its detail, that load-more stops at the total of 23, and that a failed load-more is
 * recovered by retry or by another load-more. The row, text and retry helpers come from
 * SalaryActivityTest and ReceiptActivityTest. One test removes a notice from the store so that the
 * server refuses the mark-read.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static com.example.inossem.publicExperts.activity.homePage.ReceiptActivityTest.retry;
import static com.example.inossem.publicExperts.activity.homePage.SalaryActivityTest.row;
import static com.example.inossem.publicExperts.activity.homePage.SalaryActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompanyNoticeActivityTest extends ServerTest {

    /**
     * Set by open and used by every test and helper that runs after it.
     */
    private RecyclerView list;

    private CompanyNoticeActivity open() {
        loginAs("10001", "1");
        CompanyNoticeActivity a = Robolectric.buildActivity(CompanyNoticeActivity.class).setup().get();
        list = a.findViewById(R.id.recyclerView);
        // A full first page of 20 out of 23 means one more load-more is possible.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        return a;
    }

    @Test
    public void readANoticeMarksItRead() {
        CompanyNoticeActivity a = open();
        // Position 0 is the newest notice and starts unread, while the notice at position 3 is
        // already read.
        View newest = row(list, 0);
        assertEquals("元旦放假安排", text(newest, R.id.tv_title));
        assertEquals("2026-12-10 09:00", text(newest, R.id.tv_time));
        assertEquals(a.getString(R.string.notRead), text(newest, R.id.tv_state));
        assertEquals(a.getString(R.string.hasRead), text(row(list, 3), R.id.tv_state));

        newest.performClick();
        // The wait is on the list row, and by then the store already lists user 10001 in the
        // notice's readBy.
        waitFor(() -> a.getString(R.string.hasRead).equals(text(row(list, 0), R.id.tv_state)));
        assertTrue(server.store.find("companyNotices", "id", "423").getAsJsonArray("readBy").contains(new JsonPrimitive("10001")));
        // The same tap also starts the detail screen, which is built here from that intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        CompanyNoticeDetailActivity d = Robolectric.buildActivity(CompanyNoticeDetailActivity.class, next).setup().get();
        View page = d.findViewById(R.id.tv_content).getRootView();
        assertEquals("元旦放假安排", text(page, R.id.tv_title_detail));
        // Author and time share one view after the author label, separated by a run of spaces.
        assertEquals(d.getString(R.string.author) + "行政部 王敏        2026-12-10 09:00", text(page, R.id.tv_author_time));
        assertEquals("1 月 1 日至 1 月 3 日放假，共 3 天。", text(page, R.id.tv_content));
    }

    @Test
    public void loadMoreStopsAtTheTotalAndRetryStartsAgainAtPageOne() {
        CompanyNoticeActivity a = open();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        MultipleStatusView status = a.findViewById(R.id.multiple_status_view);

        // a failed load-more, then retry: page 1 again, and the next load-more brings page 2
        failALoadMore(refresh, status);
        retry(status);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_CONTENT);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("元旦放假安排", text(row(list, 0), R.id.tv_title));

        // autoLoadMore returns true when it starts a load. After retry, the next one brings page 2
        // with 3 more rows, for 23 in all. A further call returns false because the total has been
        // reached.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("关于 2026 年元旦后复工的通知", text(row(list, 22), R.id.tv_title));
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        CompanyNoticeActivity a = open();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        MultipleStatusView status = a.findViewById(R.id.multiple_status_view);
        // After a failed load-more, the next one asks for the same page again, so the rows go from
        // 20 straight to 23.
        failALoadMore(refresh, status);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_CONTENT);
        assertEquals(23, list.getAdapter().getItemCount());
    }

    private void failALoadMore(SmartRefreshLayout refresh, MultipleStatusView status) {
        // The load-more runs inside offline(...), so it ends in the error state instead of loading
        // page 2.
        offline(() -> {
            assertTrue(refresh.autoLoadMore());
            waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        });
    }

    @Test
    public void aNoticeTheServerDoesNotMarkStaysUnread() {
        CompanyNoticeActivity a = open();
        // withdrawn after the list came: the server answers the mark-read with an error code
        server.store.list("companyNotices").remove(server.store.find("companyNotices", "id", "423"));
        row(list, 0).performClick();
        // No state change can be waited for here, so the test lets one second of wall time pass
        // for the answer and then checks that the row is still unread.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(a.getString(R.string.notRead), text(row(list, 0), R.id.tv_state));
    }
}
