/*
 * Both methods look up the InputMethodManager and do nothing when the system does not return one.
 */
package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for the comment input boxes.
 */
public class CommonUtils {

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request, and the system may decline it. The view normally
            // needs focus for the keyboard to open.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding is keyed by the view's window token, so the view has to be attached to a
            // window. Any view in that window will do.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
