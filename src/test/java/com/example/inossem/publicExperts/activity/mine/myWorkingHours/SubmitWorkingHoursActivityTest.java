/*
 * Checks the older work-hours screen, which takes project id, name, serial, approver and full- and
 * half-day hours from intent extras instead of a project picker. After the holiday list arrives,
 * one tap on a workday adds the full-day hours. Submitting through the title bar and confirm
 * dialog must then leave a status "1" sheet for that project and user, whose first day is the
 * tapped date.
 */
package com.example.inossem.publicExperts.activity.mine.myWorkingHours;

import static com.example.inossem.publicExperts.TestUi.click;
import static com.example.inossem.publicExperts.TestUi.dialogClick;
import static com.example.inossem.publicExperts.TestUi.intent;
import static com.example.inossem.publicExperts.TestUi.text;
import static org.junit.Assert.assertEquals;


import com.example.inossem.publicExperts.TestUi;
import com.example.inossem.publicExperts.WorkSheets;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.ServerTest;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SubmitWorkingHoursActivityTest extends ServerTest {

    /**
     * Reads a private field by reflection. getDeclaredField looks only at the object's own class,
     * not its superclasses, and throws if the name is absent there.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void submitsADayForTheProjectItIsOpenedWith() throws Exception {
        // the hour sheets are answered by the hours area of the stand-in
        ACacheUtils.setIsFirstShowWorkingHoursGuide("1");
        loginAs("10001", "1");
        SubmitWorkingHoursActivity page = Robolectric.buildActivity(SubmitWorkingHoursActivity.class, intent(SubmitWorkingHoursActivity.class)
                .putExtra(MineExtra.STATUS, MineExtra.SUBMIT).putExtra(MineExtra.PROJECT_ID, "301")
                .putExtra(MineExtra.PROJECT_NAME, "财务系统升级").putExtra(MineExtra.PROJECT_SERIAL, "P2024-001")
                .putExtra(MineExtra.APPROVER, "li.na@corp.example.com")
                .putExtra(MineExtra.ALL_DAY_HOURS, "8").putExtra(MineExtra.HALF_DAY_HOURS, "4")).setup().get();
        assertEquals("财务系统升级", text(page, R.id.name));
        // The holiday answer is detected through the private holidayList field. Checked reflection
        // errors are rethrown as AssertionError because the lambda cannot throw them.
        waitFor(() -> {
            try {
                return field(page, "holidayList") != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        LocalDate day = WorkSheets.workday(server, 0);
        WorkSheets.tap(page.findViewById(R.id.calendarView), day);
        // The ALL_DAY_HOURS extra of "8" is what one tapped day adds to the total.
        assertEquals("8", text(page, R.id.total));

        click(page, R.id.rightLayout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
        dialogClick(R.id.sure);
        waitFor(page::isFinishing);
        // Other sheets may share project 301, so the newest one, last in the list, is the
        // submitted sheet.
        List<JsonObject> mine = server.store.where("workOrders", "projectId", "301");
        JsonObject sheet = mine.get(mine.size() - 1);
        assertEquals("10001", sheet.get("applyUserId").getAsString());
        assertEquals("1", sheet.get("status").getAsString());
        JsonElement first = sheet.getAsJsonArray("days").get(0);
        assertEquals(day.toString(), first.getAsJsonObject().get("date").getAsString());
    }
}
