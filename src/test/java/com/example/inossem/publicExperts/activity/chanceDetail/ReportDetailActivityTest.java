/*
 * Tests reporting a position. The user picks a reason on the report screen, writes text, adds a
 * picture returned by the gallery intent, views it and submits. The test then checks the stored
 * report, that the server serves its uploaded picture, and that the screen goes back to the
 * position detail with CLEAR_TOP. A second test shows that an empty report is refused with a toast
 * and nothing is stored.
 */
package com.example.inossem.publicExperts.activity.chanceDetail;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.layout;
import static com.example.inossem.publicExperts.TestUi.next;
import static com.example.inossem.publicExperts.TestUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReportDetailActivityTest extends ServerTest {

    @Test
    public void reportsAPositionWithAPicture() throws Exception {
        loginAs("10001", "1");
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class,
                intent(ReportActivity.class).putExtra("chance_id", "401")).setup().get();
        RecyclerView rows = reasons.findViewById(R.id.recyclerView);
        layout(rows);
        // The third reason row is tapped; the stored reason "2" below matches its position.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout).performClick();
        ReportDetailActivity page = next(reasons, ReportDetailActivity.class);

        ((EditText) page.findViewById(R.id.contentEditText)).setText("职位信息与实际不符");
        // The counter shows the typed length, 9 characters here, followed by the length suffix
        // string.
        assertEquals("9" + page.getString(R.string.input_lenth), text(page, R.id.total));

        // the add cell opens the gallery, which hands back one picture
        RecyclerView pictures = page.findViewById(R.id.recyclerView);
        layout(pictures);
        // With no pictures yet, position 0 is the add cell, and tapping it starts a GET_CONTENT
        // intent.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A PNG written to the cache directory is handed back as the gallery's result through its
        // file URI.
        File picture = new File(page.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestUi.idle();
        layout(pictures);
        // Two items: the new picture at position 0 and the add cell after it.
        assertEquals(2, pictures.getAdapter().getItemCount());

        // a picture opens the viewer on it
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        BigImageActivity viewer = next(page, BigImageActivity.class);
        // The viewer opened on the only picture shows "1/1".
        assertEquals("1/1", text(viewer, R.id.right_text));

        // The title's right button submits, and the screen finishes once the server accepts the
        // report.
        click(page, R.id.rightLayout);
        waitFor(page::isFinishing);
        JsonObject report = server.store.list("reports").get(0).getAsJsonObject();
        assertEquals("401", report.get("positionId").getAsString());
        assertEquals("2", report.get("reason").getAsString());
        assertEquals("职位信息与实际不符", report.get("content").getAsString());
        // Picture entries are names under the server's "files/" path. Reading at least one byte
        // back shows the upload reached the server.
        String served = server.baseUrl() + "files/" + report.getAsJsonArray("pictures").get(0).getAsString();
        try (InputStream in = new URL(served).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // The screen then starts the detail for the same position with CLEAR_TOP, returning to it
        // rather than stacking another copy.
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(ChanceDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("401", back.getStringExtra("chance_id"));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void anEmptyReportIsNotSent() {
        loginAs("10001", "1");
        // Starts the detail screen directly with reason "0" and types nothing.
        ReportDetailActivity page = Robolectric.buildActivity(ReportDetailActivity.class,
                intent(ReportDetailActivity.class).putExtra("chance_id", "401").putExtra("reason_id", "0")).setup().get();
        click(page, R.id.rightLayout);
        // Submitting with no text shows the prompt toast and leaves the reports collection empty.
        assertEquals(page.getString(R.string.please_input_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.list("reports").size());
    }
}
