// Stand-in for Android-PickerView TimePickerView: a wheel per chosen date field (year 1900-2100,
// month, day, hour, minute, second), starting at now.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final OnTimeSelectListener listener;

    /** type[i] shows the wheel of FIELDS[i]. */
    public TimePickerView(Context context, String title, boolean[] type, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener, View.OnClickListener onCancel) {
        super(context, title, onCancel);
        this.listener = listener;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                int field = FIELDS[i];
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((wheel, oldValue, newValue) -> {
                    set(field, newValue - offset(field));
                    showDate();
                    if (changeListener != null) {
                        changeListener.onTimeSelectChanged(date.getTime());
                    }
                });
            }
        }
        showDate();
    }

    @Override
    protected void onConfirm(View v) {
        listener.onTimeSelect(date.getTime(), v);
    }

    /** Months show 1-12. */
    private static int offset(int field) {
        return field == Calendar.MONTH ? 1 : 0;
    }

    /** Sets one field, keeping the day within the resulting month. */
    private void set(int field, int value) {
        int day = field == Calendar.DAY_OF_MONTH ? value : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(field, field == Calendar.DAY_OF_MONTH ? 1 : value);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void showDate() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int field = FIELDS[i];
                boolean year = field == Calendar.YEAR;
                // The years are fixed at 1900-2100 here, the library's default, whereas the
                // library's builder lets another range be set.
                wheels[i].setMaxValue(year ? 2100 : date.getActualMaximum(field) + offset(field));
                wheels[i].setMinValue(year ? 1900 : date.getActualMinimum(field) + offset(field));
                wheels[i].setValue(date.get(field) + offset(field));
            }
        }
    }
}
