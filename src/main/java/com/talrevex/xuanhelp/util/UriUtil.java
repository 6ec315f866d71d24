package com.talrevex.xuanhelp.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Uris for Fresco's SimpleDraweeView.
 */
public class UriUtil {

    /**
     * The Uri of an image url; null (no image) for a null or empty url.
     */
    public static Uri getImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url);
    }
}
