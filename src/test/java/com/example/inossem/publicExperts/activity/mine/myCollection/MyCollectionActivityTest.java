/*
 * Tests the saved-positions list. Its rows come from the user's records in the store's "favors"
 * list. A position still recruiting opens ChanceDetailActivity, while a closed one opens
 * MyCollectionFinishActivity, whose first menu item removes the favourite. Other tests cover a
 * pull that overlaps the first answer, a retry after a failed load of the next page, the empty
 * state, and how an onboarding date without a year is shown. collected() reads the store directly,
 * so a removal can be checked without the UI.
 */
package com.example.inossem.publicExperts.activity.mine.myCollection;

import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.layout;
import static com.example.inossem.publicExperts.TestUi.menu;
import static com.example.inossem.publicExperts.TestUi.menuText;
import static com.example.inossem.publicExperts.TestUi.next;
import static com.example.inossem.publicExperts.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.chanceDetail.ChanceDetailActivity;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCollectionActivityTest extends ServerTest {

    /**
     * true if any favourite of user 10001 names the position; duplicate records still give a
     * single true.
     */
    private boolean collected(String chanceId) {
        return server.store.where("favors", "userId", "10001").stream()
                .anyMatch(f -> chanceId.equals(f.get("positionId").getAsString()));
    }

    @Test
    public void listsMyCollectionsAndUncollectsAFinishedOne() {
        loginAs("10001", "1");
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class, intent(MyCollectionActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The adapter is set only when the first answer arrives.
        waitFor(() -> list.getAdapter() != null);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView open = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        assertEquals("供应链实施顾问", open.getText().toString());
        TextView closed = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wage);
        // A closed position shows the recruitment-closed text in the wage slot, not its pay.
        assertEquals(page.getString(R.string.recruitment_close), closed.getText().toString());

        // a position still recruiting opens its detail
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ChanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The position id is passed under the literal key "chance_id".
        assertEquals("402", detail.getStringExtra("chance_id"));

        // a finished one opens the short detail, whose menu uncollects it
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MyCollectionFinishActivity finished = next(page, MyCollectionFinishActivity.class);
        waitFor(() -> "人力系统顾问".equals(text(finished, R.id.chanceName)));
        assertEquals("杭州", text(finished, R.id.tag1));
        assertEquals("华东咨询有限公司", text(finished, R.id.companyName));
        // While the position is collected, the menu title reads has_collect; once the server
        // confirms the removal, it switches to collect.
        assertEquals(finished.getString(R.string.has_collect), menuText(finished, 0));
        menu(finished, 0);
        waitFor(() -> finished.getString(R.string.collect).equals(menuText(finished, 0)));
        assertFalse(collected("403"));

        // back on the list, only the other one is left
        MyCollectionActivity again = Robolectric.buildActivity(MyCollectionActivity.class, intent(MyCollectionActivity.class)).setup().get();
        RecyclerView left = again.findViewById(R.id.recyclerView);
        waitFor(() -> left.getAdapter() != null);
        assertEquals(1, left.getAdapter().getItemCount());
    }

    @Test
    public void aPullBeforeTheFirstAnswerLoadsTheList() {
        loginAs("10001", "1");
        MyCollectionActivity page;
        SmartRefreshLayout refresh;
        synchronized (server.store) {
            // a slow server: the first answer is still out when the user pulls
            page = Robolectric.buildActivity(MyCollectionActivity.class, intent(MyCollectionActivity.class)).setup().get();
            refresh = page.findViewById(R.id.refreshLayout);
            // true shows that the refresh started while the first request was still unanswered.
            assertTrue(refresh.autoRefresh());
        }
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Both requests must finish: the adapter is set and the refresh has ended.
        waitFor(() -> list.getAdapter() != null && !refresh.isRefreshing());
        // Two rows and not four: the two answers do not pile up in the list.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRetryAfterAFailedLoadMoreStartsAtTheFirstPage() {
        loginAs("10001", "1");
        // Twenty-three more favourites are added for the user, so there is more than one page.
        for (int i = 0; i < 23; i++) {
            JsonObject favor = new JsonObject();
            favor.addProperty("userId", "10001");
            favor.addProperty("positionId", "402");
            server.store.list("favors").add(favor);
        }
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class, intent(MyCollectionActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first page stops at twenty rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        // Kept so that the retry can be detected by the list getting a different adapter.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // the second page fails for want of a network; the error view's retry reloads
        MultipleStatusView status = page.findViewById(R.id.multiple_status_view);
        offline(() -> {
            // The next page is requested inside offline(), so it fails and the status view
            // switches to its error state.
            assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore());
            waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        });
        // The error view's last child is clicked as its retry control, so this depends on the
        // order of the status view's children.
        status.getChildAt(status.getChildCount() - 1).performClick();
        waitFor(() -> list.getAdapter() != shown);
        // Twenty rows rather than forty: the retry reloads from page one and does not add page two
        // to the earlier rows.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCollectionShowsTheEmptyView() {
        // User 10003 has no favourites.
        loginAs("10003", "");
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class, intent(MyCollectionActivity.class)).setup().get();
        MultipleStatusView status = page.findViewById(R.id.multiple_status_view);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void anOnboardDateWithoutAYearShowsNoYear() {
        // The date has a month and day but no year.
        server.store.find("positions", "id", "402").addProperty("onboardDate", "5月1日");
        loginAs("10001", "1");
        MyCollectionActivity page = Robolectric.buildActivity(MyCollectionActivity.class, intent(MyCollectionActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        layout(list);
        TextView require = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.require);
        // Worked example: "5月1日" is shown as " 1 May" after the before_the_group text, day before
        // month, with no year.
        assertEquals(page.getString(R.string.before_the_group) + " 1 May", require.getText().toString());
    }
}
