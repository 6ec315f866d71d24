package com.talrevex.xuanhelp.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a List into an ArrayList for the adapters' setList.
 */
public class ListTransforArrayUtil {

    public static <T> ArrayList<T> convertListToArrayList(List<T> list) {
        ArrayList<T> arrayList = new ArrayList<>();
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }
}
