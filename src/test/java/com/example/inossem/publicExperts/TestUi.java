package com.example.inossem.publicExperts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Taps in the app's shared dialogs (DialogUtils: bottom sheet, edit dialog, confirm box); a photo file. */
public final class TestUi {

    private TestUi() {
    }

    /** Taps the row at that position of the bottom sheet that is showing. */
    public static void pickRow(int position) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        idle();
    }

    /** Types into the edit dialog that is showing and taps its done button. */
    public static void edit(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.right_text).performClick();
        idle();
    }

    /** Taps a button (R.id.sure, R.id.cancle) of the dialog that is showing. */
    public static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** A small JPEG in that folder, as a camera or gallery would hand back. */
    public static Uri photo(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
