/*
 * Tests page 2 of the entry registration form, where the identity pictures are uploaded and the
 * form is submitted. Tapping a picture slot starts a gallery pick. handBack answers the pick with
 * a small file from the cache, waits for the broadcast that tells page 1 the uploaded picture, and
 * checks that the entryForms store now holds the image. Page 2 is either started by page 1's next
 * button, carrying the urls page 1 collected, or built directly with six empty slots. Company 1
 * needs both sides of the ID card, while company 2 needs only the passport.
 */
package com.example.inossem.publicExperts.activity.homePage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class EntryRegistration2ActivityTest extends ServerTest {

    /**
     * The permissions a picture slot asks for. The direct page2 helper grants them up front, while
     * the first test grants them only after the request.
     */
    private static final String[] PHOTO = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The stored form of that employee. Tests change it before the page loads and check it after
     * submit.
     */
    private JsonObject employee(String empId) {
        return server.store.find("entryForms", "empId", empId);
    }

    private static EntryRegistration2Activity page2(Intent intent) {
        return Robolectric.buildActivity(EntryRegistration2Activity.class, intent).setup().get();
    }

    /** Page 2 as page 1 opens it, for a form whose pictures are not uploaded yet. */
    private EntryRegistration2Activity page2(String empId, String companyId) {
        loginAs("10003", "");
        // Because the permissions are granted before the page opens, a slot tap goes straight to
        // the gallery pick with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        return page2(new Intent(RuntimeEnvironment.getApplication(), EntryRegistration2Activity.class)
                .putExtra("pics", new ArrayList<>(Arrays.asList("", "", "", "", "", "")))
                .putExtra("id", empId).putExtra("companyId", companyId));
    }

    /** Taps a slot and hands back a picture. */
    private byte[] upload(EntryRegistration2Activity page, int slot, String type) throws Exception {
        EntryRegistrationActivityTest.click(page, slot);
        return handBack(page, type);
    }

    /** The gallery the page opened hands back a picture file; waits until the server holds it. */
    private byte[] handBack(EntryRegistration2Activity page, String type) throws Exception {
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file content includes the slot type, so each upload has its own bytes that can be
        // compared with what the server serves back.
        File picture = new File(page.getCacheDir(), "slot" + type + ".jpg");
        byte[] bytes = ("picture " + type).getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), bytes);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the app has the answer once it broadcasts the url to page 1
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The broadcast count is taken right after the result, so only a broadcast sent for this
        // upload ends the wait.
        int before = sent.size();
        waitFor(() -> sent.size() > before);
        // Slot types count from 1 and broadcast positions from 0, so type "2" is sent with pos 1.
        assertEquals(Integer.parseInt(type) - 1, sent.get(before).getIntExtra("pos", -1));
        assertTrue(employee(page.getIntent().getStringExtra("id")).getAsJsonObject("images").has(type));
        return bytes;
    }

    @Test
    public void uploadsTheDocumentsAndSubmits() throws Exception {
        JsonObject form = employee("5001");
        // These fields are written into the stored form before page 1 loads it, so that page 1's
        // next button opens page 2.
        for (String[] f : new String[][]{{"birth", "1992-11-20"}, {"email", "wang.fang@example.com"},
                {"address", "上海"}, {"marryState", "0"}, {"hasChild", "0"}, {"bankCardNum", "6225880112345678"}}) {
            form.addProperty(f[0], f[1]);
        }
        loginAs("10003", "");
        EntryRegistrationActivity page1 = Robolectric.buildActivity(EntryRegistrationActivity.class,
                new Intent().putExtra("id", "5001").putExtra("companyId", "1")).setup().get();
        TextView xing = page1.findViewById(R.id.tv_xing);
        // Next is tapped only after page 1 shows the surname from the stored form.
        waitFor(() -> "王".equals(xing.getText().toString()));
        EntryRegistrationActivityTest.click(page1, R.id.btn_next);
        waitFor(() -> shadowOf(page1).peekNextStartedActivity() != null);
        EntryRegistration2Activity page = page2(shadowOf(page1).getNextStartedActivity());

        // the first tap asks for the camera and storage; the picker opens once they are granted
        EntryRegistrationActivityTest.click(page, R.id.view_id_front);
        // Request code 1 is the one passed back below, together with three grants, to carry on
        // with the tap.
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity. Consuming it here
        // leaves the gallery pick as the next started activity that handBack reads.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());
        // The grants are set in the application as well as reported to the callback, so any
        // permission check made after the callback also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        page.onRequestPermissionsResult(1, PHOTO, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        byte[] front = handBack(page, "1");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        upload(page, R.id.view_id_back, "2");
        // btn_last closes page 2 without submitting anything.
        EntryRegistrationActivityTest.click(page, R.id.btn_last);
        assertTrue(page.isFinishing());

        // page 1 got the urls through its broadcast: the next page 2 shows them and the server serves them
        EntryRegistrationActivityTest.click(page1, R.id.btn_next);
        waitFor(() -> shadowOf(page1).peekNextStartedActivity() != null);
        Intent again = shadowOf(page1).getNextStartedActivity();
        List<?> pics = (List<?>) again.getSerializableExtra("pics");
        // The first url is read from the test server, and its bytes must equal the file that was
        // picked.
        try (InputStream in = new URL((String) pics.get(0)).openStream()) {
            assertArrayEquals(front, in.readAllBytes());
        }
        EntryRegistration2Activity submit = page2(again);
        EntryRegistrationActivityTest.click(submit, R.id.btn_submit);
        waitFor(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", employee("5001").get("status").getAsString());
        // Page 1 finishes once page 2 reports RESULT_OK, and that result is handed to page 1 by
        // hand.
        shadowOf(page1).receiveResult(again, Activity.RESULT_OK, null);
        assertTrue(page1.isFinishing());
    }

    @Test
    public void theIdCardNeedsBothSidesAtCompanyOneAndThePassportElsewhere() throws Exception {
        EntryRegistration2Activity inland = page2("5001", "1");
        // Labels of missing pictures turn this red.
        int red = inland.getResources().getColor(R.color.base_red);
        assertEquals(View.VISIBLE, inland.findViewById(R.id.re_idcard_back).getVisibility());
        upload(inland, R.id.view_id_front, "1");
        EntryRegistrationActivityTest.click(inland, R.id.btn_submit);
        // With only the front side uploaded, submit is refused with a toast, the back-side label
        // turns red, and the stored status stays "0".
        assertEquals(inland.getString(R.string.content_can_not_null), ShadowToast.getTextOfLatestToast());
        assertEquals(red, ((TextView) inland.findViewById(R.id.tv_idcard_back)).getCurrentTextColor());
        assertEquals("0", employee("5001").get("status").getAsString());

        EntryRegistration2Activity overseas = page2("5002", "2");
        TextView front = overseas.findViewById(R.id.tv_idcard_front);
        // Outside company 1 there is no back side, and the front slot is labelled as the passport.
        assertEquals(View.GONE, overseas.findViewById(R.id.re_idcard_back).getVisibility());
        assertEquals(overseas.getString(R.string.passport), front.getText().toString());
        EntryRegistrationActivityTest.click(overseas, R.id.btn_submit);
        // Submitting with nothing uploaded turns the passport label red.
        assertEquals(red, front.getCurrentTextColor());
        upload(overseas, R.id.view_id_front, "1");
        EntryRegistrationActivityTest.click(overseas, R.id.btn_submit);
        waitFor(overseas::isFinishing);
        assertEquals("1", employee("5002").get("status").getAsString());
    }
}
