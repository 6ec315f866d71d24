// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushManager), a plain stand-in: it only
// records which account this device is bound to. No push server is reached and nothing is delivered.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    private static String sAccount;

    /** Binds this device to the account and reports success with the account as data. */
    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        sAccount = account;
        if (callback != null) {
            callback.onSuccess(account, 0);
        }
    }

    /** Forgets the account if it is the bound one. */
    public static void delAccount(Context context, String account) {
        if (account != null && account.equals(sAccount)) {
            sAccount = null;
        }
    }
}
