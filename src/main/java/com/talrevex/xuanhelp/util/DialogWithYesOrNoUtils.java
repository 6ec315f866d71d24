/*
 * Builds and shows a fresh AlertDialog per call from one lazily created instance that holds no
 * other state.
 */
package com.talrevex.xuanhelp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no dialog: "确定" runs the callback's executeEvent, "取消" only closes it.
 */
public class DialogWithYesOrNoUtils {

    private static DialogWithYesOrNoUtils instance;

    public static DialogWithYesOrNoUtils getInstance() {
        if (instance == null) {
            instance = new DialogWithYesOrNoUtils();
        }
        return instance;
    }

    /**
     * The context must be able to show a dialog, such as an Activity; callBack must be non-null,
     * or tapping the positive button throws a NullPointerException.
     */
    public void showDialog(Context context, String titleInfo, final DialogCallBack callBack) {
        new AlertDialog.Builder(context)
                .setMessage(titleInfo)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.executeEvent();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * showDialog invokes only executeEvent; implementers still have to supply the other two
     * methods.
     */
    public interface DialogCallBack {
        void executeEvent();

        void executeEditEvent(String editText);

        void updatePassword(String oldPwd, String newPwd);
    }
}
