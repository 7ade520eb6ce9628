package com.example.inossem.publicExperts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Taps and typing on the views and dialogs of the screens; a photo as a camera or gallery hands it back. */
public final class TestUi {

    private TestUi() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into the edit dialog that is showing and confirms. */
    public static void type(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(text);
        d.findViewById(R.id.right_text).performClick();
        idle();
    }

    /** Taps a row of the bottom sheet once it shows (some wait for the server). */
    public static void pick(int position) {
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
        idle();
    }

    /** Lays a list out so that its rows exist. */
    public static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    /** Taps the child of that id in a row of the list. */
    public static void tapRow(RecyclerView list, int position, int id) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        idle();
    }

    /** Taps the footer view the list's adapter adds after its rows. */
    public static void tapFooter(RecyclerView list) {
        layout(list);
        ViewGroup footers = (ViewGroup) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        footers.getChildAt(0).performClick();
        idle();
    }

    /** Clicks the view of that id in the latest dialog. */
    public static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Confirms the picker that is showing with its own OK bar (no custom layout). */
    public static void ok() {
        List<TextView> found = new ArrayList<>();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(android.R.string.ok), found);
        found.get(0).performClick();
        idle();
    }

    private static void findText(View v, String text, List<TextView> into) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            into.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findText(((ViewGroup) v).getChildAt(i), text, into);
            }
        }
    }

    /** Sets the wheels of the picker that is showing and confirms it. */
    public static void wheels(int... values) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            // as a turn of the wheel: its listener hears of it
            try {
                Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                turn.setAccessible(true);
                turn.invoke(wheels.get(i), values[i], true);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        dialogClick(R.id.sure);
    }

    private static void collect(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) {
            into.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** Opens the title's top-right menu and taps its item. */
    public static void menu(Activity a, int item) {
        click(a, R.id.rightLayout);
        LinearLayout items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.trm_menu_layout);
        items.getChildAt(item).performClick();
        idle();
    }

    /** The text of the menu's item, read by opening it. */
    public static String menuText(Activity a, int item) {
        click(a, R.id.rightLayout);
        LinearLayout items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.trm_menu_layout);
        String text = ((TextView) items.getChildAt(item).findViewById(R.id.trm_menu_item_text)).getText().toString();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return text;
    }

    /** Starts the screen the activity opened (of that type) as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Runs the screen started for result through the steps and hands its result back. */
    public static void through(Activity page, Class<? extends Activity> type, Consumer<Activity> steps) {
        Intent started = shadowOf(page).getNextStartedActivity();
        Activity screen = next(page, type, started);
        steps.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(page).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static Activity next(Activity from, Class<? extends Activity> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** A small JPEG in that folder, as a camera or gallery would hand back. */
    public static Uri photo(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
