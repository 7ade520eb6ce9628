/*
 * Tests the screen where a user picks which app tiles the home tab shows. openAll logs in as 10001
 * and waits until the home grid ends with the All tile. It then taps that tile and builds
 * AllActivity from the intent it started. The header's right text toggles between edit and save,
 * and in edit mode each tile's tag adds it to or removes it from the "my" grid. One test saves a
 * new choice and checks both the stored keys and the refreshed home grid. The other checks the
 * limit of seven and the prompt about unsaved changes on back.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.utils.ACacheUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AllActivityTest extends ServerTest {

    /**
     * Kept from openAll so that the first test can pause and resume the home screen after saving.
     */
    private ActivityController<MainActivity> home;
    private AllActivity all;

    /** Opens the home tab of user 10001 and its "All" tile. */
    private void openAll() {
        ACacheUtils.setIsFirst("1");
        loginAs("10001", "1");
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The All tile is the last one in the home grid. Waiting for it means the user's tiles
        // have loaded, and the tap below relies on it being the last child.
        waitFor(() -> tileNames().endsWith(home.get().getString(R.string.all)));
        RecyclerView tiles = home.get().findViewById(R.id.recyclerView_btns);
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        all = Robolectric.buildActivity(AllActivity.class, intent).setup().get();
        settle();
    }

    /** Runs what is posted and the next frame (the grids lay out their new rows). */
    private static void settle() {
        // 20 ms is just over one 16 ms frame, so both posted work and a layout pass run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private String tileNames() {
        return names(home.get().findViewById(R.id.recyclerView_btns), R.id.tv_mainpage_btn);
    }

    /**
     * Only children that are laid out are counted, so the result lists what is on screen rather
     * than everything in the adapter.
     */
    private static String names(RecyclerView grid, int textId) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            s.append(s.length() == 0 ? "" : ",").append(((TextView) grid.getChildAt(i).findViewById(textId)).getText());
        }
        return s.toString();
    }

    private RecyclerView grid(int id) {
        return all.findViewById(id);
    }

    /** Taps the +/- tag of the tile at that position of a grid. */
    private void tag(int gridId, int position) {
        grid(gridId).getChildAt(position).findViewById(R.id.iv_tag).performClick();
        settle();
    }

    private TextView rightText() {
        return all.findViewById(R.id.right_text);
    }

    private String str(int id) {
        return all.getString(id);
    }

    /**
     * Joins resource strings with commas in the same shape names() produces, so the two results
     * can be compared as plain strings.
     */
    private String join(int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() == 0 ? "" : ",").append(str(id));
        }
        return s.toString();
    }

    @Test
    public void chooseTheAppsOfTheHomePage() {
        openAll();
        // The user's six tiles, in their stored order.
        assertEquals(join(R.string.my_review, R.string.my_strart, R.string.mention_working_hours,
                R.string.submit_an_expense_account, R.string.wage, R.string.company_notice),
                names(grid(R.id.recyclerView_my), R.id.tv_btn_all));
        // The full grid has eight tiles. The one at position 5 is not among the user's six and
        // shows no tag until edit mode is on.
        assertEquals(8, grid(R.id.recyclerView_all).getChildCount());
        assertEquals(View.GONE, grid(R.id.recyclerView_all).getChildAt(5).findViewById(R.id.iv_tag).getVisibility());

        // The first tap switches the screen into edit mode, and the right text then reads save.
        rightText().performClick();
        settle();
        assertEquals(str(R.string.save), rightText().getText().toString());
        tag(R.id.recyclerView_all, 5);          // add the invoice information
        tag(R.id.recyclerView_my, 1);           // remove "started by me"
        // The removed tile drops out, the others keep their order, and the added tile is appended
        // at the end.
        assertEquals(join(R.string.my_review, R.string.mention_working_hours, R.string.submit_an_expense_account,
                R.string.wage, R.string.company_notice, R.string.receipt_info),
                names(grid(R.id.recyclerView_my), R.id.tv_btn_all));
        rightText().performClick();
        waitFor(() -> str(R.string.edit).equals(rightText().getText().toString()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The keys are stored in grid order, so the tile added last is also stored last. The key
        // dropped from the six is the removed tile's.
        assertEquals("[\"0\",\"2\",\"3\",\"4\",\"6\",\"5\"]",
                server.store.find("homeApps", "userId", "10001").get("appKeys").toString());

        // back on the home tab, the grid shows the new choice
        all.onBackPressed();
        assertTrue(all.isFinishing());
        // Pausing and resuming the home screen is what brings the saved choice into its grid. The
        // expected text is the "my" grid's names followed by the All tile.
        home.pause().resume();
        String expected = names(grid(R.id.recyclerView_my), R.id.tv_btn_all) + "," + str(R.string.all);
        waitFor(() -> tileNames().equals(expected));
    }

    @Test
    public void atMostSevenAndUnsavedChangesAskBeforeLeaving() {
        openAll();
        // editing without a change: back only leaves edit mode
        rightText().performClick();
        all.onBackPressed();
        assertEquals(str(R.string.edit), rightText().getText().toString());
        assertFalse(all.isFinishing());

        rightText().performClick();
        settle();
        // Adding the tile at position 7 takes the "my" grid from six tiles to seven.
        tag(R.id.recyclerView_all, 7);
        assertEquals(7, grid(R.id.recyclerView_my).getAdapter().getItemCount());
        // An eighth tile is refused with the max7 toast, and the count stays at seven.
        tag(R.id.recyclerView_all, 5);
        assertEquals(str(R.string.max7), ShadowToast.getTextOfLatestToast());
        assertEquals(7, grid(R.id.recyclerView_my).getAdapter().getItemCount());

        // With unsaved changes, back opens a dialog. Cancel keeps the screen open, while sure
        // finishes it without sending anything.
        all.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.the_modified_content_has_not_been_saved3),
                ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.cancle).performClick();
        assertFalse(all.isFinishing());
        all.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(all.isFinishing());
        // nothing was saved
        assertEquals(6, server.store.find("homeApps", "userId", "10001").getAsJsonArray("appKeys").size());
    }
}
