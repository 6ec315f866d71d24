/*
 * Inflates every file found in src/main/res/layout under Robolectric and collects the failures
 * instead of stopping at the first one. Each file name without ".xml" is looked up as a layout
 * resource id and inflated into a throwaway FrameLayout without being attached. Any
 * RuntimeException is recorded with the layout's name, and the single assertion reports all of
 * them together.
 */
package com.talrevex.xuanhelp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates with the app's theme: its views' classes load and their
 * attributes resolve.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // A relative path, so the test has to run with the module directory as its working
        // directory.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            // Strips the four-character extension, e.g. "activity_vote.xml" gives "activity_vote".
            String name = file.substring(0, file.length() - ".xml".length());
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // Giving a parent but not attaching lets the root's layout attributes resolve
                // without adding the view anywhere.
                inflater.inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // The joined failures form the assertion message, one layout per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
