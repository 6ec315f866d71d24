package com.talrevex.xuanhelp;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.talrevex.xuanhelp.data.data.DBOpenHelper;

/**
 * The application: sets up what the screens rely on before any of them starts.
 */
public class TalreVexApplication extends Application {
    private static TalreVexApplication instance;

    public static TalreVexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        DBOpenHelper.setContext(this);
    }
}
