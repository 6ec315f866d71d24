package com.talrevex.xuanhelp.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app: show puts it over the given screen, hide takes it away.
 */
public class LoadingUtil {

    private static ProgressDialog sDialog;

    public static void show(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (sDialog != null && sDialog.isShowing() && sDialog.getContext() == context) {
            return;
        }
        hide();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage("加载中...");
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void hide() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window of a closed screen is already gone.
            }
            sDialog = null;
        }
    }
}
