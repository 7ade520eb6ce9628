/*
 * Tests the feedback screen against the test server's advices store. The first test types text,
 * checks the length counter, feeds a two-picture gallery result through the picture grid's add
 * cell, submits, and reads the stored advice back. The second checks that submitting with no text
 * is refused with nothing stored, and that pressing back with typed text asks before leaving.
 */
package com.example.inossem.publicExperts.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.TestUi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends ServerTest {

    private FeedBackActivity open() {
        loginAs("10001", "1");
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void feedbackWithTwoPicturesIsSent() throws Exception {
        FeedBackActivity screen = open();
        ((EditText) screen.findViewById(R.id.adviceEdittext)).setText("打卡页面偶尔白屏");
        // The counter shows the typed length, 8 for the eight characters entered, followed by the
        // input_lenth text.
        assertEquals("8" + screen.getString(R.string.input_lenth), ((TextView) screen.findViewById(R.id.total)).getText().toString());

        RecyclerView pictures = screen.findViewById(R.id.recyclerView);
        // Before any picture is added, position 0 is the add cell, whose image view starts the
        // gallery pick.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Two items in the ClipData stand for a multi-select answer, each a URI that TestUi.photo
        // builds in the cache directory.
        ClipData clip = ClipData.newRawUri("", TestUi.photo(screen.getCacheDir(), "a.jpg"));
        clip.addItem(new ClipData.Item(TestUi.photo(screen.getCacheDir(), "b.jpg")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // receiveResult delivers the answer to the request the screen started, with its request
        // code.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The grid keeps its add cell after the two pictures.
        assertEquals(3, pictures.getAdapter().getItemCount()); // two pictures and the add cell

        screen.findViewById(R.id.rightLayout).performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The only advice stored by this test.
        JsonObject advice = server.store.list("advices").get(0).getAsJsonObject();
        assertEquals("打卡页面偶尔白屏", advice.get("content").getAsString());
        assertEquals("10001", advice.get("userId").getAsString());
        assertEquals(2, advice.getAsJsonArray("pictures").size());
    }

    @Test
    public void emptyTextIsRefusedAndTypedTextIsNotDroppedWithoutAsking() {
        FeedBackActivity screen = open();
        screen.findViewById(R.id.rightLayout).performClick();
        assertEquals(screen.getString(R.string.please_input_feedback), ShadowToast.getTextOfLatestToast());
        // The refused submit stores nothing.
        assertEquals(0, server.store.list("advices").size());

        ((EditText) screen.findViewById(R.id.adviceEdittext)).setText("建议");
        screen.onBackPressed();
        // The question sits in the content view of the dialog the back press opened.
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals(screen.getString(R.string.the_modified_content_has_not_been_saved3), question.getText().toString());
        TestUi.dialogClick(R.id.cancle);
        // Cancel keeps the screen and its text; the second back press with sure then leaves.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        TestUi.dialogClick(R.id.sure);
        assertTrue(screen.isFinishing());
    }
}
