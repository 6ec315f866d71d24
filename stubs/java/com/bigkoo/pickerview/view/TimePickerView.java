// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), written from the app's
// callers: a panel of year / month / day / hour / minute / second wheels, only those the builder's
// type array enables, that hands the picked time to OnTimeSelectListener on confirm.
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
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;
    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;

    /**
     * type: which of year, month, day, hour, minute, second get a wheel (null: the date only).
     * date: the time shown first (null: now). startDate / endDate: the range (null: 1900 to 2100).
     */
    public TimePickerView(Context context, boolean isDialog, int dividerColor, boolean[] type, Calendar date,
                          Calendar startDate, Calendar endDate, OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener) {
        // Text size and row spacing are fixed at 18 sp and 1.6 because this stub's
        // TimePickerBuilder has no setters for them, while the library's builder offers
        // setContentTextSize and setLineSpacingMultiplier.
        super(context, isDialog, dividerColor, 18, 1.6f);
        this.listener = listener;
        this.changeListener = changeListener;
        start = startDate != null ? (Calendar) startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = endDate != null ? (Calendar) endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        current.set(Calendar.MILLISECOND, 0);
        clamp();
        if (type == null) {
            type = new boolean[]{true, true, true, false, false, false};
        }
        for (int i = 0; i < FIELDS.length && i < type.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int index = i;
            wheels[i] = addWheel();
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + UNITS[index];
                }
            });
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheel(index, newVal);
                }
            });
        }
        refreshWheels();
    }

    private void onWheel(int index, int value) {
        int field = FIELDS[index];
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month (31 March -> 30 April).
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, field == Calendar.MONTH ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clamp();
        refreshWheels();
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void refreshWheels() {
        int y = current.get(Calendar.YEAR);
        int m = current.get(Calendar.MONTH);
        boolean startYear = y == start.get(Calendar.YEAR);
        boolean endYear = y == end.get(Calendar.YEAR);
        boolean startMonth = startYear && m == start.get(Calendar.MONTH);
        boolean endMonth = endYear && m == end.get(Calendar.MONTH);
        int[] min = {start.get(Calendar.YEAR), (startYear ? start.get(Calendar.MONTH) : 0) + 1,
                startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, 0, 0, 0};
        int[] max = {end.get(Calendar.YEAR), (endYear ? end.get(Calendar.MONTH) : 11) + 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(max[i]);
            wheel.setMinValue(min[i]);
            wheel.setValue(FIELDS[i] == Calendar.MONTH ? m + 1 : current.get(FIELDS[i]));
        }
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    void onConfirm(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), clickView);
        }
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
