// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview), written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked time when the user confirms; v is the view given to show(View), or null. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
