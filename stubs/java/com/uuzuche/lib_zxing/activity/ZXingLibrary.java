// Stand-in for lib_zxing (com.uuzuche.lib_zxing): keeps the screen metrics that the capture screen
// sizes its framing square by.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    private static DisplayMetrics sDisplayMetrics;

    public static void initDisplayOpinion(Context context) {
        sDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    /** The metrics kept by initDisplayOpinion, or the context's when it was not called. */
    static DisplayMetrics getDisplayMetrics(Context context) {
        return sDisplayMetrics != null ? sDisplayMetrics : context.getResources().getDisplayMetrics();
    }
}
