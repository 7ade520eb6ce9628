/*
 * Walks the bank-card flow. BankInformationActivity gets a card number in its intent, shows it
 * grouped by four and looks up the bank name. Its confirm button opens OpeningBankActivity to
 * enter the branch. The two branch() overloads share that path whether the bank screen is built
 * directly or reached from MyBankCardActivity, and enter() types a branch and confirms. The
 * MineExtra.WHERE value decides which screen follows, and whether the card is saved on the branch
 * screen or handed back to the personal-information screen.
 */
package com.example.inossem.publicExperts.activity.mine.myBankCard;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.menu;
import static com.example.inossem.publicExperts.TestUi.next;
import static com.example.inossem.publicExperts.TestUi.text;
import static com.example.inossem.publicExperts.TestUi.through;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.homePage.MainActivity;
import com.example.inossem.publicExperts.activity.mine.EditPersonalInformationActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.activity.mine.myProject.MyProjectDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BankInformationActivityTest extends ServerTest {

    /**
     * Sixteen digits, shown as "6225 8801 1234 5678" in groups of four.
     */
    private static final String CARD = "6225880112345678";

    private JsonObject profile() {
        return server.store.find("legacyProfiles", "userId", "10001");
    }

    /** The bank screen for the card, once its bank is known, then the branch screen it opens. */
    private OpeningBankActivity branch(String where) {
        loginAs("10001", "1");
        // PROJECT_ID and STATUS are passed so the return to the project detail has an id to carry;
        // the second test checks it arrives as "301".
        return branch(Robolectric.buildActivity(BankInformationActivity.class, intent(BankInformationActivity.class)
                .putExtra(MineExtra.WHERE, where).putExtra(MineExtra.BANK_ACCOUNT, CARD)
                .putExtra(MineExtra.PROJECT_ID, "301").putExtra(MineExtra.STATUS, "1")).setup().get());
    }

    private OpeningBankActivity branch(BankInformationActivity bank) {
        assertEquals("6225 8801 1234 5678", text(bank, R.id.bankAccountTv));
        // The bank name comes from an asynchronous lookup; confirming waits until it is filled in.
        waitFor(() -> "招商银行".equals(text(bank, R.id.bankName)));
        click(bank, R.id.rightLayout);
        return next(bank, OpeningBankActivity.class);
    }

    private static void enter(OpeningBankActivity page, String branch) {
        ((EditText) page.findViewById(R.id.editText)).setText(branch);
        click(page, R.id.rightLayout);
    }

    @Test
    public void looksUpTheBankAndSavesTheCard() {
        OpeningBankActivity page = branch(MineExtra.MAIN_ACTIVITY);
        enter(page, "上海张江支行");
        // From MAIN_ACTIVITY the card is saved to the server and the branch screen then finishes
        // and opens MainActivity.
        waitFor(page::isFinishing);
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(CARD, profile().get("bankAccount").getAsString());
        assertEquals("招商银行", profile().get("bankName").getAsString());
        assertEquals("上海张江支行", profile().get("subBranch").getAsString());
    }

    @Test
    public void theBranchIsNeededAndTheCardGoesBackWhereItCameFrom() {
        OpeningBankActivity page = branch(MineExtra.MY_PROJECT_DETAIL);
        enter(page, "");
        // An empty branch is refused with a toast and the screen stays open.
        assertEquals(page.getString(R.string.please_input_opening_bank_), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        enter(page, "上海张江支行");
        waitFor(page::isFinishing);
        Intent project = shadowOf(page).getNextStartedActivity();
        assertEquals(MyProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        // The project id given to the bank screen is passed on to the project detail.
        assertEquals("301", project.getStringExtra(MineExtra.PROJECT_ID));

        // from the personal information the card is handed back and saved with it
        profile().addProperty("bankAccount", "");
        page = branch(MineExtra.EDIT_PERSONALL_INFORMATION);
        enter(page, "上海张江支行");
        // No server call comes first on this path, so the screen has finished at once without
        // waiting.
        assertTrue(page.isFinishing());
        assertEquals("", profile().get("bankAccount").getAsString());
        EditPersonalInformationActivity info = next(page, EditPersonalInformationActivity.class);
        // The card arrives on the personal-information screen unsaved, and is stored only when
        // that screen confirms.
        assertEquals(CARD, text(info, R.id.bankAccount));
        click(info, R.id.rightLayout);
        waitFor(info::isFinishing);
        assertEquals(CARD, profile().get("bankAccount").getAsString());
        assertEquals("上海张江支行", profile().get("subBranch").getAsString());
    }

    @Test
    public void myBankCardShowsTheCardAndChangesIt() {
        loginAs("10001", "1");
        // The card number and bank name come in as extras.
        MyBankCardActivity page = Robolectric.buildActivity(MyBankCardActivity.class, intent(MyBankCardActivity.class)
                .putExtra(MineExtra.WHERE, MineExtra.MAIN_ACTIVITY)
                .putExtra(MineExtra.BANK_ACCOUNT, "6222020200001234").putExtra(MineExtra.BANK_NAME, "中国工商银行")).setup().get();
        assertEquals("中国工商银行", text(page, R.id.name));
        // Only the last four digits of the card are shown.
        assertEquals("1234", text(page, R.id.account));
        // The first menu item opens PaymentAccountActivity to enter a new number.
        menu(page, 0);
        through(page, PaymentAccountActivity.class, change -> {
            ((EditText) change.findViewById(R.id.editText)).setText(CARD);
            click(change, R.id.rightLayout);
        });
        // The new number goes on into BankInformationActivity, so the same display and lookup
        // checks apply to CARD.
        OpeningBankActivity bank = branch(next(page, BankInformationActivity.class));
        enter(bank, "上海张江支行");
        waitFor(bank::isFinishing);
        assertEquals(CARD, profile().get("bankAccount").getAsString());
    }
}
