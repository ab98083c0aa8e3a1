// Small working replacement for the unserved Android-PickerView library: year/month/day/hour/minute/second wheels.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] mins = new int[6];
    private final Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        int year = date.get(Calendar.YEAR);
        int[][] ranges = {{Math.min(1900, year), Math.max(2100, year)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                wheels[i] = addWheel(options.labels[i]);
                setRange(i, ranges[i][0], ranges[i][1]);
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                wheels[i].setValue(value - mins[i]);
            }
        }
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> updateDays();
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(days);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(days);
        updateDays();
    }

    private void setRange(int i, int min, int max) {
        String label = mPickerOptions.centerLabel ? "" : mPickerOptions.labels[i];
        String[] values = new String[max - min + 1];
        for (int v = 0; v < values.length; v++) {
            values[v] = String.format(Locale.US, "%02d", min + v) + (label == null ? "" : label);
        }
        mins[i] = min;
        fill(wheels[i], values);
    }

    private void updateDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar c = picked();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int day = wheels[2].getValue();
        setRange(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(Math.min(day, wheels[2].getMaxValue()));
    }

    private Calendar picked() {
        Calendar c = (Calendar) date.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || i == 2) continue;
            c.set(FIELDS[i], wheels[i].getValue() + mins[i] - (i == 1 ? 1 : 0));
        }
        if (wheels[2] != null) day = wheels[2].getValue() + mins[2];
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked().getTime(), v);
        }
    }
}
