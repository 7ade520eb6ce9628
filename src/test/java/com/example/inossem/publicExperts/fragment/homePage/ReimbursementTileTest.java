/*
 * Opens the home tab for a logged-in user and checks that the reimbursement tile starts a new
 * claim. tapTile waits for the home data, checks the tile's label and clicks it, and the test then
 * waits for the started intent.
 */
package com.example.inossem.publicExperts.fragment.homePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.reimbursement.ReimbursementSelectProjectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReimbursementTileTest extends ServerTest {

    /** Opens the home tab as that user and taps the reimbursement tile (app key 3). */
    private MainActivity tapTile(String loginId, String companyId, String companyName) {
        loginAs(loginId, companyId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView company = main.findViewById(R.id.tv_company_name);
        // The company name appearing means the home data, and with it the tiles, has loaded.
        waitFor(() -> companyName.equals(company.getText().toString()));
        RecyclerView tiles = main.findViewById(R.id.recyclerView_btns);
        // Waits until the tile at position 3 has been bound.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(3) != null);
        TextView name = tiles.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_mainpage_btn);
        assertEquals(main.getString(R.string.submit_an_expense_account), name.getText().toString());
        tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
        return main;
    }

    @Test
    public void aMemberStartsAClaim() {
        MainActivity main = tapTile("10001", "1", "华东咨询有限公司");
        Intent[] next = new Intent[1];
        // next[0] keeps the intent between polls. The || short-circuits once it is set, so a later
        // poll cannot take another intent off the queue and overwrite it.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ReimbursementSelectProjectActivity.class.getName(), next[0].getComponent().getClassName());
        // A new claim is marked CREATE.
        assertEquals(MineExtra.CREATE, next[0].getStringExtra(MineExtra.STATUS));
    }
}
