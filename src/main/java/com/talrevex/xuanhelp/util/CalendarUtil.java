package com.talrevex.xuanhelp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the pattern the time pickers show, yyyy-MM-dd HH:mm:ss.
 */
public class CalendarUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A time in seconds since the epoch, as the server sends it.
     */
    public static String formatDate(long seconds) {
        return getCurrentDate(seconds * 1000);
    }

    /**
     * A time in milliseconds since the epoch.
     */
    public static String getCurrentDate(long millis) {
        return date2string(new Date(millis));
    }

    public static String date2string(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }
}
