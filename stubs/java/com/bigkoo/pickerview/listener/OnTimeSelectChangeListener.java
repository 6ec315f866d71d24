// Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview), written from its callers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told of the time under the wheels each time the user turns one of them. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
