// Stand-in for versionchecklib's OnCancelListener (com.allenliu.versionchecklib.callback), written
// from the app's caller (AboutTalrevexActivity).
package com.allenliu.versionchecklib.callback;

/** Told when the user turns the update dialog down. */
public interface OnCancelListener {
    void onCancel();
}
