// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written from the
// app's callers: one to three linked wheels of options (each item shown by toString()) that hand
// the picked positions to OnOptionsSelectListener on confirm.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, boolean isDialog, int dividerColor, int textSizeSp,
                             float lineSpacing, OnOptionsSelectListener listener) {
        super(context, isDialog, dividerColor, textSizeSp, lineSpacing);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new choice on a level restarts the levels below it at their first item.
                if (picker == wheel1) {
                    fill(wheel2, level2(), 0);
                }
                fill(wheel3, level3(), 0);
            }
        };
        wheel1.setOnValueChangedListener(relink);
        wheel2.setOnValueChangedListener(relink);
    }

    /** A single list of options. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked lists: options2Items.get(i) belongs to options1Items.get(i), and so on; null leaves a level out. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheel1, options1, 0);
        fill(wheel2, level2(), 0);
        fill(wheel3, level3(), 0);
    }

    /** Shows the lists as they are now: the callers may fill them after setPicker. */
    @Override
    public void show(View v) {
        fill(wheel1, options1, wheel1.getValue());
        fill(wheel2, level2(), wheel2.getValue());
        fill(wheel3, level3(), wheel3.getValue());
        super.show(v);
    }

    private List<T> level2() {
        int i = wheel1.getValue();
        return options2 != null && i < options2.size() ? options2.get(i) : null;
    }

    private List<T> level3() {
        int i = wheel1.getValue();
        int j = wheel2.getValue();
        if (options3 == null || i >= options3.size() || options3.get(i) == null || j >= options3.get(i).size()) {
            return null;
        }
        return options3.get(i).get(j);
    }

    private static <T> void fill(NumberPicker wheel, List<T> items, int value) {
        String[] labels;
        if (items == null || items.isEmpty()) {
            labels = new String[]{""};
        } else {
            labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
        }
        // The labels must be cleared before the range shrinks, or NumberPicker reads past them.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    @Override
    void onConfirm(View clickView) {
        if (listener == null || options1 == null || options1.isEmpty()) {
            return;
        }
        listener.onOptionsSelect(wheel1.getValue(), options2 == null ? 0 : wheel2.getValue(),
                options3 == null ? 0 : wheel3.getValue(), clickView);
    }
}
