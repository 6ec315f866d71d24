// Stand-in for versionchecklib's AllenVersionChecker (com.allenliu.versionchecklib.v2), written
// from the app's caller (AboutTalrevexActivity): the entry point that makes an update-dialog
// builder from the given UI data.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A builder for the update dialog showing uiData. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
