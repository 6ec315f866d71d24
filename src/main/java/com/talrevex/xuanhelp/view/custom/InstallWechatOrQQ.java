package com.talrevex.xuanhelp.view.custom;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the QQ or WeChat client is installed, before a third-party login is started.
 */
public class InstallWechatOrQQ {

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
