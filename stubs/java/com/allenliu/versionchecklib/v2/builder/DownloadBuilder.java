// Stand-in for versionchecklib's DownloadBuilder (com.allenliu.versionchecklib.v2.builder), written
// from the app's caller (AboutTalrevexActivity): shows the update dialog with the UIData's title
// and content. It downloads nothing: "update" hands the download url to whatever app views it
// (a browser); "cancel", or backing out, calls the OnCancelListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.allenliu.versionchecklib.callback.OnCancelListener;

public class DownloadBuilder {

    private final UIData uiData;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Accepted for the callers' chain; with no download there is no earlier file to reuse. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(uiData.content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(uiData.downloadUrl)) {
                            return;
                        }
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.downloadUrl))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelled();
                    }
                })
                .show();
    }

    private void cancelled() {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
