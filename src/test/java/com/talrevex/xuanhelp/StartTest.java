package com.talrevex.xuanhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's launcher routes by the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrevex.xuanhelp");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void withoutStoredLoginTheLauncherOpensLogin() throws Exception {
        Activity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talrevex.xuanhelp.view.ui.common.LoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
