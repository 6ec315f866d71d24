// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the picked position of each level (0 for a level that is not shown) on confirm. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
