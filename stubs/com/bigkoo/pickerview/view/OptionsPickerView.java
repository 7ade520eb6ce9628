// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Two linked wheels: the second shows the list belonging to the item picked on the first. An item
 * is shown by its getPickerViewText() when it has one, else by toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener) {
        super(context);
        this.listener = listener;
        LinearLayout row = newWheelRow(context);
        wheel1 = newWheel(context);
        wheel2 = newWheel(context);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal, 0));
        row.addView(wheel1);
        row.addView(wheel2);
        initDialog(layoutRes, customListener, row);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        fill(wheel1, options1Items);
        wheel1.setValue(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0, 0);
    }

    public void setSelectOptions(int option1) {
        int index = clamp(option1, items1);
        wheel1.setValue(index);
        fillSecond(index, 0);
    }

    private void fillSecond(int option1, int option2) {
        List<T> second = items2 == null || option1 >= items2.size() ? null : items2.get(option1);
        fill(wheel2, second);
        wheel2.setValue(clamp(option2, second));
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    private static int clamp(int index, List<?> items) {
        int size = items == null ? 0 : items.size();
        return Math.max(0, Math.min(index, size - 1));
    }

    /**
     * Calls the OnOptionsSelectListener with the indices on the wheels (the third is always 0).
     */
    @Override
    public void returnData() {
        int option1 = clamp(wheel1.getValue(), items1);
        List<T> second = items2 == null || option1 >= items2.size() ? null : items2.get(option1);
        int option2 = clamp(wheel2.getValue(), second);
        listener.onOptionsSelect(option1, option2, 0, null);
    }
}
