package com.talrevex.xuanhelp.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Marks the web addresses in a text as links.
 */
public class UrlUtils {

    /**
     * The text with a URLSpan on each web address it holds; an address without a scheme links to
     * http://.
     */
    public static SpannableStringBuilder formatUrlString(String contentStr) {
        SpannableStringBuilder sp = new SpannableStringBuilder(contentStr == null ? "" : contentStr);
        Matcher matcher = Patterns.WEB_URL.matcher(sp);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
