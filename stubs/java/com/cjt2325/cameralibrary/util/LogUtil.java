// Stand-in for cameralibrary's LogUtil (com.cjt2325.cameralibrary.util), written from the app's
// caller (AddessListActivity): writes an error-level line to the Android log.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
