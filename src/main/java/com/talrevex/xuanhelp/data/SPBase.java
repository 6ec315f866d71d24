/*
 * Reads and writes string values in named SharedPreferences files opened in private mode (0). In
 * both directions, null or missing input becomes an empty string.
 */
package com.talrevex.xuanhelp.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * This class is for share preference base
 */
public class SPBase {
    protected static final String TAG = "SPBase";

    /**
     * Returns "" when key is null or when the key is not in the file.
     */
    public static String getContent(Context ctx, String name, String key) {
        if (key != null) {
            SharedPreferences share = ctx.getSharedPreferences(name, 0);
            return share.getString(key, "");
        }
        return "";
    }

    public static void setContent(Context ctx, String name, String key,
            String value) {
        if (ctx == null) {
            return;
        }
        // Null or empty values are stored as "". The commit call writes to storage synchronously
        // before the method returns.
        value = TextUtils.isEmpty(value) ? "" : value;
        SharedPreferences sp = ctx.getSharedPreferences(name, 0);
        sp.edit().putString(key, checkContent(value)).commit();
    }

    private static String checkContent(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }
}
