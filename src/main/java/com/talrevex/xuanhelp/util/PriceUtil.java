package com.talrevex.xuanhelp.util;

import java.util.Locale;

/**
 * Price text.
 */
public class PriceUtil {

    /**
     * The price with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
