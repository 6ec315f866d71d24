package com.talrevex.xuanhelp;

import java.io.File;

/**
 * Robolectric starts this in place of TalreVexApplication (its Test-prefixed name). A device sets
 * the native-library dir at install, which Fresco's SoLoader reads; here the host provides one.
 */
public class TestTalreVexApplication extends TalreVexApplication {
    @Override
    public void onCreate() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "xuanhelp-native-libs");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        super.onCreate();
    }
}
