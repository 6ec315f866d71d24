package com.talrevex.xuanhelp.util;

import java.util.List;

/**
 * List checks: null and empty lists both count as empty.
 */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }
}
