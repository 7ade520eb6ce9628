// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second (type[i] shows wheel i). A turn that leaves
 * the range (or the month's days) snaps back inside, and the date handed out is always inside the
 * range; hidden wheels keep the values of the date the picker opens on. Default range 1900-01-01
 * 00:00:00 to 2100-12-31 23:59:59, default date now; a date outside the range opens at its nearer
 * end.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final int[] start;
    private final int[] end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, boolean[] type, int layoutRes, CustomListener customListener) {
        super(context);
        this.listener = listener;
        Calendar from = startDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.clear();
            from.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar to = endDate;
        if (to == null) {
            to = Calendar.getInstance();
            to.clear();
            to.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = toValues(from);
        end = toValues(to);
        int[] wheelMin = {start[0], 1, 1, 0, 0, 0};
        int[] wheelMax = {Math.max(start[0], end[0]), 12, 31, 23, 59, 59};
        LinearLayout row = newWheelRow(context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = newWheel(context);
            wheel.setMinValue(wheelMin[i]);
            wheel.setMaxValue(wheelMax[i]);
            boolean shown = type == null || (i < type.length && type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> apply(readWheels()));
            wheels[i] = wheel;
            row.addView(wheel);
        }
        Calendar initial = date != null ? date : Calendar.getInstance();
        if (initial.before(from)) {
            initial = from;
        } else if (initial.after(to)) {
            initial = to;
        }
        apply(toValues(initial));
        initDialog(layoutRes, customListener, row);
    }

    /**
     * Field values with the month counted from 1.
     */
    private static int[] toValues(Calendar calendar) {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = calendar.get(FIELDS[i]);
        }
        values[1] += 1;
        return values;
    }

    private int[] readWheels() {
        int[] values = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            values[i] = wheels[i].getValue();
        }
        return values;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Clamps the values to a date inside the range, field by field (a field is bounded by the
     * range's own field only while all larger fields equal the range's), and turns the wheels to
     * them.
     */
    private int[] apply(int[] values) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < values.length; i++) {
            int low = i == 1 || i == 2 ? 1 : 0;
            int high;
            switch (i) {
                case 0:
                    high = Integer.MAX_VALUE;
                    break;
                case 1:
                    high = 12;
                    break;
                case 2:
                    high = daysInMonth(values[0], values[1]);
                    break;
                case 3:
                    high = 23;
                    break;
                default:
                    high = 59;
                    break;
            }
            if (atStart) {
                low = Math.max(low, start[i]);
            }
            if (atEnd) {
                high = Math.min(high, end[i]);
            }
            values[i] = Math.max(low, Math.min(Math.max(low, high), values[i]));
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
            wheels[i].setValue(values[i]);
        }
        return values;
    }

    /**
     * Calls the OnTimeSelectListener with the date on the wheels.
     */
    @Override
    public void returnData() {
        int[] values = apply(readWheels());
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
