/*
 * Logs at error level; String.valueOf turns a null msg into "null".
 */
package com.talrevex.xuanhelp.util;

import android.util.Log;

/**
 * Log helper.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
