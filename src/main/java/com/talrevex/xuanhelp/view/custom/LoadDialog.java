package com.talrevex.xuanhelp.view.custom;

import android.app.Dialog;
import android.content.Context;

/**
 * The group screens' loading dialog, one at a time. dismiss closes the one shown over the given
 * screen, if any.
 */
public class LoadDialog extends Dialog {

    private static LoadDialog loadDialog;

    private LoadDialog(Context context) {
        super(context);
    }

    public static void dismiss(Context context) {
        if (loadDialog != null && loadDialog.getContext() == context) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }
}
