package com.talrevex.xuanhelp.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers for handing navigation to the map apps (AMap com.autonavi.minimap, Baidu
 * com.baidu.BaiduMap).
 */
public class MapJumpUtil {

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
