package com.example.inossem.publicExperts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.example.inossem.publicExperts.view.calendarview.Calendar;
import com.example.inossem.publicExperts.view.calendarview.CalendarView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import server.StubServer;

/** Work orders put straight into the stand-in's store, and touches on the calendar's day cells. */
public final class WorkSheets {

    private WorkSheets() {
    }

    /** A work order of type "1" with days given as "yyyy-MM-dd", "hours", ... */
    public static JsonObject addSheet(StubServer server, String number, String applicant, String projectId,
                                      String status, String... dayHours) {
        JsonObject o = new JsonObject();
        o.addProperty("workOrderNumber", number);
        o.addProperty("workOrderType", "1");
        o.addProperty("applyUserId", applicant);
        o.addProperty("approverId", "10002");
        o.add("copyToIds", new JsonArray());
        o.addProperty("projectId", projectId);
        o.addProperty("status", status);
        o.addProperty("createTime", dayHours[0] + " 09:00");
        o.addProperty("submitTime", "0".equals(status) ? "" : dayHours[0] + " 18:00");
        o.addProperty("yearAndMonth", dayHours[0].substring(0, 7));
        JsonArray days = new JsonArray();
        for (int i = 0; i < dayHours.length; i += 2) {
            JsonObject d = new JsonObject();
            d.addProperty("date", dayHours[i]);
            d.addProperty("hours", dayHours[i + 1]);
            days.add(d);
        }
        o.add("days", days);
        server.store.list("workOrders").add(o);
        return o;
    }

    public static JsonObject order(StubServer server, String number) {
        return server.store.find("workOrders", "workOrderNumber", number);
    }

    /** The notifications of a user with that type code about that work order. */
    public static int notices(StubServer server, String userId, String type, String number) {
        int n = 0;
        for (JsonObject o : server.store.where("notifications", "userId", userId)) {
            n += type.equals(o.get("type").getAsString()) && number.equals(o.get("contentId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Takes the seeded expense claims out of the work orders, so the lists hold only the sheets. */
    public static void onlySheets(StubServer server) {
        JsonArray orders = server.store.list("workOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if ("2".equals(orders.get(i).getAsJsonObject().get("workOrderType").getAsString())) {
                orders.remove(i);
            }
        }
    }

    /** The n-th day of this month (0-based) that is neither a weekend nor a seeded holiday. */
    public static LocalDate workday(StubServer server, int n) {
        return workday(server, LocalDate.now(), n);
    }

    public static LocalDate workday(StubServer server, LocalDate month, int n) {
        LocalDate day = month.withDayOfMonth(1);
        for (; ; day = day.plusDays(1)) {
            boolean holiday = false;
            for (JsonElement h : server.store.list("holidays")) {
                holiday |= h.getAsString().equals(day.toString());
            }
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY
                    && !holiday && n-- == 0) {
                return day;
            }
        }
    }

    /** The first Saturday of the month shown. */
    public static LocalDate saturday(LocalDate month) {
        LocalDate day = month.withDayOfMonth(1);
        while (day.getDayOfWeek() != DayOfWeek.SATURDAY) {
            day = day.plusDays(1);
        }
        return day;
    }

    public static void tap(CalendarView calendar, LocalDate day) {
        touch(calendar, day, 0);
    }

    public static void longPress(CalendarView calendar, LocalDate day) {
        touch(calendar, day, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** Presses the day's cell on the month page (Sunday first) and lets go after holdMillis. */
    private static void touch(CalendarView calendar, LocalDate day, long holdMillis) {
        View page = calendar.getChildAt(1);
        int blanks = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int index = blanks + day.getDayOfMonth() - 1;
        int rows = (blanks + day.lengthOfMonth() + 6) / 7;
        float x = (index % 7 + 0.5f) * page.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * page.getHeight() / rows;
        long down = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mark the calendar draws on the day (such as "8h", or " " for a day off), or null. */
    @SuppressWarnings("unchecked")
    public static String scheme(CalendarView calendar, LocalDate day) {
        try {
            Field field = CalendarView.class.getDeclaredField("mSchemes");
            field.setAccessible(true);
            Calendar mark = ((Map<String, Calendar>) field.get(calendar)).get(day.toString().replace("-", ""));
            return mark == null ? null : mark.getScheme();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
