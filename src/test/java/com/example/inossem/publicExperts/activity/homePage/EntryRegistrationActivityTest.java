/*
 * Robolectric tests for the entry-registration form, run against the test server and its store.
 * Each test logs in as user 10003, opens the form for one employee record and waits for the server
 * data to fill it. It then drives rows through edit dialogs, date pickers, bottom sheets and child
 * screens, and checks the labels and the record saved under "entryForms". Every interaction helper
 * idles the main looper afterwards, so work posted by a click has run before the next lookup or
 * assertion. through() links a screen the form started for result back to the form by replaying
 * its result.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.myBankCard.PaymentAccountActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EntryRegistrationActivityTest extends ServerTest {

    /**
     * The user has no company, and workType is fixed at "1". setup() runs the activity up to
     * resumed, but the server reply has not arrived yet, so callers must still wait for the fields
     * to fill.
     */
    private EntryRegistrationActivity open(String empId, String companyId) {
        loginAs("10003", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntryRegistrationActivity.class)
                .putExtra("id", empId).putExtra("companyId", companyId).putExtra("workType", "1");
        return Robolectric.buildActivity(EntryRegistrationActivity.class, intent).setup().get();
    }

    private EntryRegistrationActivity openLoaded() {
        // Employee 5001 of company 1, whose surname in the seed is 王; the surname showing in
        // tv_xing is the sign that the load has finished.
        EntryRegistrationActivity page = open("5001", "1");
        TextView xing = page.findViewById(R.id.tv_xing);
        waitFor(() -> "王".equals(xing.getText().toString()));
        return page;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click posted, such as a dialog show or a started request callback,
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the edit dialog the row opened and confirms. */
    static void edit(Activity a, int rowId, String text) {
        click(a, rowId);
        // This relies on the click having just shown a dialog. Otherwise getLatestDialog returns
        // an older dialog or null, and the casts and clicks below fail.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(text);
        d.findViewById(R.id.right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a row of the bottom sheet once it is shown (drop-downs wait for the server). */
    static void pick(int position) {
        // The wait also needs the recyclerView inside the dialog, which tells the bottom sheet
        // apart from any other dialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // RecyclerView creates view holders only during layout. Without this measure/layout at
        // 1000x2000, findViewHolderForAdapterPosition returns null and the click below throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The click listener sits on the row's inner layout view, not on itemView, so that view is
        // the one clicked.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen the page started for result through the steps and hands its result back. */
    private static void through(Activity page, Class<? extends Activity> type, Consumer<Activity> steps) {
        // getNextStartedActivity takes the intent off the queue, so a later call sees only starts
        // that came after it.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, started).setup().get();
        steps.accept(screen);
        // The child screen must finish itself in steps. Otherwise no result is meant and the test
        // fails here.
        assertTrue(screen.isFinishing());
        // Replaying the child's own result code and intent runs the form's onActivityResult, which
        // is how the picked card or the changed entry reaches the form.
        shadowOf(page).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static int labelColor(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private JsonObject employee(String empId) {
        return server.store.find("entryForms", "empId", empId);
    }

    @Test
    public void fillsPageOneSavesItAndOpensPageTwo() {
        EntryRegistrationActivity page = openLoaded();
        // Country and certificate type are already filled in for this record without any input.
        assertEquals("中国", ((TextView) page.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("居民身份证", ((TextView) page.findViewById(R.id.tv_certificate_type)).getText().toString());
        edit(page, R.id.ll_personal_email, "wang.fang@example.com");
        edit(page, R.id.ll_current_residence, "上海市浦东新区 1 号");
        click(page, R.id.ll_birth);
        confirm();
        click(page, R.id.ll_marige);
        pick(1);
        click(page, R.id.ll_has_children);
        pick(0);
        click(page, R.id.ll_politics);
        pick(2);
        assertEquals(page.getString(R.string.married), ((TextView) page.findViewById(R.id.tv_marige)).getText().toString());
        assertEquals("群众", ((TextView) page.findViewById(R.id.tv_politics)).getText().toString());

        // the RMB card number comes from the payment account screen
        RecyclerView bank = page.findViewById(R.id.recy_bank_card);
        // Row 1 of the bank-card list is the RMB card-number row, and clicking it starts
        // PaymentAccountActivity for result.
        bank.findViewHolderForAdapterPosition(1).itemView.performClick();
        through(page, PaymentAccountActivity.class, account -> {
            ((EditText) account.findViewById(R.id.editText)).setText("6225880112345678");
            account.findViewById(R.id.rightLayout).performClick();
        });

        click(page, R.id.btn_next);
        // Next saves first and starts page two only after the server replies, so the start has to
        // be waited for.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(EntryRegistration2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("companyId"));
        // Six pictures are passed to page two as a serializable ArrayList in the "pics" extra.
        assertEquals(6, ((ArrayList<?>) next.getSerializableExtra("pics")).size());

        JsonObject saved = employee("5001");
        assertEquals("wang.fang@example.com", saved.get("email").getAsString());
        assertEquals("上海市浦东新区 1 号", saved.get("address").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), saved.get("birth").getAsString());
        assertEquals("1", saved.get("marryState").getAsString());
        assertEquals("0", saved.get("hasChild").getAsString());
        assertEquals("13", saved.get("politicalOutlook").getAsString());
        assertEquals("6225880112345678", saved.get("bankCardNum").getAsString());
        // The seeded education entry (南京大学) is still first after the save, so saving page one
        // keeps existing entries.
        assertEquals("南京大学", saved.getAsJsonArray("education").get(0).getAsJsonObject().get("school").getAsString());
    }

    @Test
    public void addsAndDeletesEntriesThatAreSavedWithTheForm() {
        EntryRegistrationActivity page = openLoaded();
        click(page, R.id.ll_add_education);
        // Each child screen opens for result and is finished by its right_text save or its delete
        // confirm. The form then updates its own list from the returned result.
        through(page, AddEducationActivity.class, s -> {
            edit(s, R.id.et_school, "复旦大学");
            edit(s, R.id.et_major, "金融学");
            click(s, R.id.et_edu);
            pick(2);
            click(s, R.id.et_start_time);
            confirm();
            click(s, R.id.et_end_time);
            confirm();
            click(s, R.id.right_text);
        });
        RecyclerView contacts = page.findViewById(R.id.recy_contacts);
        // Clicking an existing contact opens AddContactActivity on it, where delete plus confirm
        // removes it. The list goes from its one seeded row to zero.
        contacts.findViewHolderForAdapterPosition(0).itemView.performClick();
        through(page, AddContactActivity.class, s -> {
            click(s, R.id.btn_delete);
            confirm();
        });
        click(page, R.id.ll_add_train);
        through(page, AddTrainActivity.class, s -> {
            edit(s, R.id.et_content, "项目管理");
            edit(s, R.id.et_achievement, "PMP 证书");
            click(s, R.id.et_start_time);
            confirm();
            click(s, R.id.et_end_time);
            confirm();
            click(s, R.id.right_text);
        });
        click(page, R.id.ll_add_work);
        through(page, AddWorkExpActivity.class, s -> {
            edit(s, R.id.et_company, "华信会计师事务所");
            edit(s, R.id.et_position, "审计助理");
            click(s, R.id.et_start_time);
            confirm();
            click(s, R.id.et_end_time);
            confirm();
            click(s, R.id.right_text);
        });
        // Two education rows: the seeded one plus the one just added, which is why the new one is
        // read at index 1 below.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recy_education)).getAdapter().getItemCount());
        assertEquals(0, contacts.getAdapter().getItemCount());

        // Back on a loaded form saves a draft and finishes only after that, so the stored record
        // is read after isFinishing turns true.
        page.onBackPressed();
        waitFor(page::isFinishing);
        JsonObject saved = employee("5001");
        assertEquals(0, saved.getAsJsonArray("emergency").size());
        JsonObject edu = saved.getAsJsonArray("education").get(1).getAsJsonObject();
        assertEquals("复旦大学", edu.get("school").getAsString());
        assertEquals("3", edu.get("degree").getAsString());
        // The new education entry gets a non-empty id by the time it is stored.
        assertFalse(edu.get("id").getAsString().isEmpty());
        assertEquals("项目管理", saved.getAsJsonArray("train").get(0).getAsJsonObject().get("course").getAsString());
        assertEquals("审计助理", saved.getAsJsonArray("work").get(0).getAsJsonObject().get("job").getAsString());
    }

    @Test
    public void nextStopsAtTheFirstEmptyRequiredField() {
        EntryRegistrationActivity page = open("5002", "2");
        TextView xing = page.findViewById(R.id.tv_xing);
        waitFor(() -> "Fang".equals(xing.getText().toString()));
        int red = page.getResources().getColor(R.color.base_red);
        int black = page.getResources().getColor(R.color.base_font);

        click(page, R.id.btn_next);
        // Checks run in form order and stop at the first gap: the toast appears and only that
        // label turns base_red.
        assertEquals(page.getString(R.string.content_can_not_null), ShadowToast.getTextOfLatestToast());
        assertEquals(red, labelColor(page, R.id.tv_key_Address));
        edit(page, R.id.ll_current_residence, "Toronto");
        click(page, R.id.btn_next);
        // Once the address is filled, its label goes back to base_font and the check moves on to
        // marriage.
        assertEquals(black, labelColor(page, R.id.tv_key_Address));
        assertEquals(red, labelColor(page, R.id.tv_key_Marige));
        click(page, R.id.ll_marige);
        pick(0);
        click(page, R.id.ll_has_children);
        pick(0);
        edit(page, R.id.ll_certificate_num, "E12345678");
        // the Canadian account block: its first row (account name) is next
        click(page, R.id.btn_next);
        RecyclerView bank = page.findViewById(R.id.recy_bank_card);
        // The Canadian account block sits in recy_bank_card, and its position 1 row is labelled
        // account_name; that row's tv_key is the one turned red.
        TextView accountName = bank.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_key);
        assertEquals(page.getString(R.string.account_name), accountName.getText().toString());
        assertEquals(red, accountName.getCurrentTextColor());
        assertEquals(black, labelColor(page, R.id.tv_key_CardNum));
        // None of the Next presses passed the checks, so the Toronto address was never saved.
        assertEquals("", employee("5002").get("address").getAsString());
    }

    @Test
    public void backSavesADraftOnlyOnceTheFormLoaded() {
        EntryRegistrationActivity failed = open("9999", "1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unknown empId loads nothing and shows the server's message instead.
        assertEquals("没有该入职信息", ShadowToast.getTextOfLatestToast());
        // Back on a form that never loaded finishes at once, with no draft save.
        failed.onBackPressed();
        assertTrue(failed.isFinishing());

        EntryRegistrationActivity page = open("5002", "2");
        TextView xing = page.findViewById(R.id.tv_xing);
        waitFor(() -> "Fang".equals(xing.getText().toString()));
        click(page, R.id.ll_nation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the nation dialog open, back only closes the dialog and the form stays open.
        page.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());
        edit(page, R.id.ll_nation, "汉族");
        // This time the form has loaded, so back saves the draft, including the new nation, before
        // finishing.
        page.onBackPressed();
        waitFor(page::isFinishing);
        assertEquals("汉族", employee("5002").get("nation").getAsString());
    }

    @Test
    public void aSubmittedRegistrationClosesTheForm() {
        // Status "1" marks the registration as submitted. Opening it then closes the form with a
        // toast instead of showing it for editing.
        employee("5002").addProperty("status", "1");
        EntryRegistrationActivity page = open("5002", "2");
        waitFor(page::isFinishing);
        assertEquals("您已完成入职登记", ShadowToast.getTextOfLatestToast());
    }
}
