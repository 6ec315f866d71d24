/*
 * Keeps the photo option as a string under the key "photo" in the "setting" preferences file.
 */
package com.talrevex.xuanhelp.data;

import android.content.Context;
import android.text.TextUtils;

public class SPSetting extends SPBase {
    private static final String SETTING = "setting";
    private static final String PHOTO = "photo";

    /**
     * An unset or empty value reads as "false". Because setContent stores null as "", clearing the
     * option with null or "" also reads back as "false".
     */
    public static String getPhoto(Context ctx) {
        String str = getContent(ctx, SETTING, PHOTO);
        if (!TextUtils.isEmpty(str)) {
            return str;
        } else {
            return "false";
        }
    }

    public static void setPhoto(Context ctx, String type) {
        setContent(ctx, SETTING, PHOTO, type);
    }
}
