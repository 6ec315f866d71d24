/*
 * Checks where the app's launcher activity leads, depending on whether a login is stored. launch()
 * asks the package manager for the package's launch intent, loads the activity class that intent
 * names, and drives it through Robolectric's setup (create, start and resume). One test stores a
 * token, IM token and member id before launching, then selects each bottom tab in turn and checks
 * which fragment is visible. The other launches with nothing stored and expects the login screen
 * to be started and the launcher to finish.
 */
package com.talrevex.xuanhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.ui.base.DiscoverFragment;
import com.talrevex.xuanhelp.view.ui.base.MainFragment;
import com.talrevex.xuanhelp.view.ui.base.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The manifest's launcher routes by the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrevex.xuanhelp");
        // asSubclass throws ClassCastException if the launch component is not an Activity, so a
        // wrong manifest entry fails here rather than inside Robolectric.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void withStoredLoginTheLauncherShowsTheFourTabs() throws Exception {
        // All three values are stored before launch() because the launcher reads the login as it
        // is created.
        SPUser.setToken(RuntimeEnvironment.getApplication(), "token-1");
        SPUser.setIMToken(RuntimeEnvironment.getApplication(), "10001");
        SPUser.setMember_id(RuntimeEnvironment.getApplication(), "10001");
        IndexMainActivity activity = (IndexMainActivity) launch();
        BottomNavigationView tabs = activity.findViewById(R.id.bnv_index_tabs);
        // The order must match the menu's item order: item i is expected to show shown[i].
        Class<?>[] shown = {MainFragment.class, ConversationListFragment.class, DiscoverFragment.class, MineFragment.class};
        for (int i = 0; i < shown.length; i++) {
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            // Idling the main looper runs the fragment transaction posted by the selection before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment visible = null;
            // The loop keeps the last visible fragment. If none is visible, visible stays null and
            // the next assertion throws a NullPointerException.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible = fragment;
                }
            }
            assertEquals(shown[i], visible.getClass());
        }
        // The IM's current user equals "10001", which is both the stored IM token and the stored
        // member id.
        assertTrue(RongIM.getInstance().getCurrentUserId().equals("10001"));
    }

    @Test
    public void withoutStoredLoginTheLauncherOpensLogin() throws Exception {
        Activity activity = launch();
        // Robolectric gives each test a fresh application, so no login is stored here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talrevex.xuanhelp.view.ui.common.LoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
