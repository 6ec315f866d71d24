package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.talrevex.xuanhelp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the job tests share: the backend stand-in on this machine with the app pointed at it, and
 * a user's steps (open a screen, type, tap, wait for the answer).
 */
public class JobRun {
    public final BackendServer server;

    public JobRun() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("xuanhelp.server", "http://127.0.0.1:" + server.port() + "/");
    }

    public void stop() {
        server.stop();
        System.clearProperty("xuanhelp.server");
    }

    /** Starts the manifest's launcher, as a tap on the app's icon does. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrevex.xuanhelp");
        return open(intent);
    }

    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the activity started last. */
    public Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** Registers the number through the log-in screens; the main screen it is logged in to. */
    public Activity registered(String number) throws Exception {
        Activity login = next(launch());
        tap(login, R.id.tv_enroll);
        Activity enroll = next(login);
        type(enroll, R.id.et_number, number);
        tap(enroll, R.id.btn_get_code);
        await(() -> server.lastCode(number) != null);
        type(enroll, R.id.et_notify_code, server.lastCode(number));
        type(enroll, R.id.et_pwd, "secret1");
        tap(enroll, R.id.btn_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    public void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Runs the main thread until the condition holds, as the answers of the server arrive. */
    public void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
