package com.talrevex.xuanhelp.util;

import com.talrevex.xuanhelp.model.circle.entity.CircleAllData;

import java.util.ArrayList;
import java.util.List;

/**
 * Local data for the circle list. The app keeps no circle items of its own: they come from the
 * server (CIRCLE_ALL), so the local list is empty.
 */
public class DatasUtil {

    public static List<CircleAllData> createCircleDatas() {
        return new ArrayList<>();
    }
}
