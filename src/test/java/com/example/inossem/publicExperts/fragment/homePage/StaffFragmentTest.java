/*
 * Checks the staff tab of MainActivity against the server from ServerTest, which serves ten people
 * of company 1 to user 10001. open() logs in, taps the staff tab and caches the tab view and its
 * list, which count() and row() then read. The tests check the pinyin-sorted rows and their letter
 * headers and the side bar's jumps. They also check the intents for a person card, the company's
 * department view and the search screen, including search and retry after a failed load.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.employee.DepartmentActivity;
import com.example.inossem.publicExperts.activity.employee.StaffCardActivity;
import com.example.inossem.publicExperts.activity.employee.StaffSearchActivity;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.bean.employee.DepartmentOrStaffResult;
import com.example.inossem.publicExperts.utils.staff_about.SideBar;
import com.example.inossem.publicExperts.view.statusView.MultipleStatusView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StaffFragmentTest extends ServerTest {

    private MainActivity main;
    private View tab;
    private RecyclerView list;

    /** MainActivity as the launcher opens it, then a tap on its staff tab (taps within 350 ms are dropped). */
    private void open() throws InterruptedException {
        loginAs("10001", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Past the 350 ms window, so the tap is not dropped.
        Thread.sleep(400);
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(2).performClick();
        // Keeps the view of the last StaffFragment found. If none is attached, tab stays null and
        // the lookup below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StaffFragment) {
                tab = f.getView();
            }
        }
        list = tab.findViewById(R.id.recyclerView);
    }

    private int count() {
        // There is no null check, so call this only after the list's adapter is set.
        return list.getAdapter().getItemCount();
    }

    /** Lays the list out 200 px high and gives the row at that position. */
    private View row(int position) {
        // At 200 px only a few rows get bound, so callers scroll to a position before asking for
        // it. A null return means that position was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browseStaffSortedByPinyinAndOpenCardOrCompany() throws Exception {
        open();
        waitFor(() -> count() == 10);
        // The header counts all loaded people.
        assertEquals("10 people", ((TextView) tab.findViewById(R.id.tv_all_nums)).getText().toString());
        View first = row(0);
        assertEquals("陈静", text(first, R.id.tv_staff_name));
        assertEquals("咨询一部/顾问", text(first, R.id.tv_department));
        // The first row of a letter group shows that letter.
        assertEquals("C", text(first, R.id.tv_index));

        first.performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(StaffCardActivity.class.getName(), card.getComponent().getClassName());
        // The card is opened by the person's id.
        assertEquals("5003", card.getStringExtra("id"));

        tab.findViewById(R.id.ll_all_nums).performClick();
        Intent company = shadowOf(main).getNextStartedActivity();
        assertEquals(DepartmentActivity.class.getName(), company.getComponent().getClassName());
        // The header opens company 1's department view, with the company name as the path.
        assertEquals("1", company.getStringExtra("id"));
        assertEquals("华东咨询有限公司", company.getStringExtra("namePath"));
    }

    @Test
    public void pinyinOrderGroupsAndSideBarJump() throws Exception {
        open();
        waitFor(() -> count() == 10);
        String[] names = {"陈静", "黄磊", "李娜", "刘洋", "孙丽", "吴强", "杨帆", "张伟", "赵敏", "周婷"};
        // A letter shows only on the first row of its group. 刘洋 follows 李娜 under L, and 赵敏 and 周婷
        // follow 张伟 under Z.
        String[] index = {"C", "H", "L", null, "S", "W", "Y", "Z", null, null};
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        for (int i = 0; i < names.length; i++) {
            // Puts the row at the top so the 200 px layout binds it.
            manager.scrollToPositionWithOffset(i, 0);
            View row = row(i);
            assertEquals(names[i], text(row, R.id.tv_staff_name));
            assertEquals(index[i] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_index).getVisibility());
            if (index[i] != null) {
                assertEquals(index[i], text(row, R.id.tv_index));
            }
        }
        // the side bar: 27 letters 10 px each; "Z" jumps to 张伟, "A" (nobody) leaves the list
        SideBar bar = tab.findViewById(R.id.sideBar);
        // 270 px gives 27 slots of 10 px with A in slot 0. y 255 falls in slot 25, Z, and y 5 in
        // slot 0, A.
        bar.layout(0, 0, 24, 270);
        // Starts at row 2 so a jump to row 7 can be seen.
        manager.scrollToPositionWithOffset(2, 0);
        row(2);
        touch(bar, 255);
        // Lays out again so the scroll the touch asked for takes effect.
        row(7);
        assertEquals(7, manager.findFirstVisibleItemPosition());
        // A has no rows, so the list stays at row 7.
        touch(bar, 5);
        row(7);
        assertEquals(7, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void sideBarTouchOnTheHighlightedLetterJumpsToItsFirstRow() throws Exception {
        open();
        waitFor(() -> count() == 10);
        SideBar bar = tab.findViewById(R.id.sideBar);
        bar.layout(0, 0, 24, 270);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // a drag leaves 刘洋 (the second "L") on top, and the side bar highlights "L" when it stops
        manager.scrollToPositionWithOffset(3, 0);
        row(3);
        long t = SystemClock.uptimeMillis();
        // A 30 px upward drag over two seconds, after which row 3 is expected to still be first.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 120, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 120, 0));
        row(3);
        assertEquals(3, manager.findFirstVisibleItemPosition());
        // touching "L" goes to 李娜, the first "L"
        touch(bar, 115);
        row(2);
        assertEquals(2, manager.findFirstVisibleItemPosition());
    }

    private static void touch(View bar, float y) {
        long t = SystemClock.uptimeMillis();
        // x 12 is the middle of the 24 px bar; a down and an up at the same y make one tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 12, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 12, y, 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchOpensWithTheLoadedPeople() throws Exception {
        open();
        waitFor(() -> count() == 10);
        tab.findViewById(R.id.search_layout).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(StaffSearchActivity.class.getName(), search.getComponent().getClassName());
        List<DepartmentOrStaffResult.DataBean.PeopleListBean> people =
                (List<DepartmentOrStaffResult.DataBean.PeopleListBean>) search.getSerializableExtra("data");
        assertEquals(10, people.size());
    }

    @Test
    public void errorViewSearchesNobodyAndRetriesTheLoad() throws Exception {
        // Kept so the real server can be restored for the retry.
        String base = server.baseUrl();
        // Nothing listens on local port 1, so the first load fails.
        System.setProperty("publicExperts.baseUrl", "http://127.0.0.1:1/web/");
        open();
        MultipleStatusView status = tab.findViewById(R.id.multiple_status_view);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
        // search before any load opens with nobody
        tab.findViewById(R.id.search_layout).performClick();
        StaffSearchActivity search = Robolectric.buildActivity(StaffSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Restores the real server before retrying.
        System.setProperty("publicExperts.baseUrl", base);
        // The test takes the last child of the status view as the error view and clicks it to
        // retry.
        status.getChildAt(status.getChildCount() - 1).performClick();
        // The retry must both leave the error view and load all ten people.
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_CONTENT && count() == 10);
    }
}
