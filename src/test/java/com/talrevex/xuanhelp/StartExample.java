/*
 * Runs the app's start sequence against a local backend and records the final screen. It starts
 * BackendServer on a free port and points the app at it through the xuanhelp.server system
 * property. It launches through StartTest.launch, then keeps following the next started activity
 * while the current one is finishing. The last screen's visible texts are printed, and its decor
 * view is drawn at 1080×1920 into a PNG.
 */
package com.talrevex.xuanhelp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * Not a test: the README's start command. Starts the backend stand-in and the app from the
 * manifest's launcher in its host here, Robolectric, follows the screens it opens, and writes
 * what the last one shows: its visible texts to standard output and a picture to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, which port() reads back.
        BackendServer server = BackendServer.start(0);
        server.im(com.talrevex.xuanhelp.jobs.JobRun.IM);
        // Set before launch so the app picks up the local address when it starts.
        System.setProperty("xuanhelp.server", "http://127.0.0.1:" + server.port() + "/");
        Activity activity = StartTest.launch();
        Intent next;
        // Stops at the first activity that stays open or that started nothing; each step builds
        // the next activity from the recorded intent and runs it through setup.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Measured and laid out by hand because the decor view has no real window to size it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so the target directory must already exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
