package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The screens within three touches of the start, on a phone of 360 × 740 dp: from the log-in
 * screen, the tabs of the main screen and every screen or dialog that their controls open, each
 * control that can be tapped or typed into has a size, lies on the screen (or in a list or scroll
 * that brings it there), and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneSizeJobsTest {
    private final JobRun run;
    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();

    public PhoneSizeJobsTest() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void screensWithinThreeTouchesOfTheStartAreUsable() throws Exception {
        run.register("13800000061", "secret1");
        Activity login = run.next(run.launch());
        check("LoginActivity", login.getWindow().getDecorView());
        openAll(login, 0);
        Activity main = run.logIn("13800000061", "secret1");
        for (int tab = 0; tab < 4; tab++) {
            run.tab(main, tab);
            // The first showing's guide overlay goes with a tap, as a user's.
            for (View guide; (guide = find(main.getWindow().getDecorView(), "GuideLayout")) != null; run.idle()) {
                guide.performClick();
            }
            check("tab " + tab, main.getWindow().getDecorView());
            // The log-in is the first touch; the home tab shows without one.
            openAll(main, tab == 0 ? 1 : 2);
        }
        assertEquals("", String.join("\n", faults));
    }

    /** Taps each shown control of the screen, reached in so many touches, and checks the screens and windows that they open up to the third touch. */
    private void openAll(Activity from, int touches) throws Exception {
        List<View> controls = new ArrayList<>();
        controls(from.getWindow().getDecorView(), controls);
        for (View control : controls) {
            if (!control.isShown() || from.isFinishing() || control.getClass().getSimpleName().contains("BottomNavigation")) {
                continue;
            }
            Set<View> before = windows();
            control.performClick();
            run.idle();
            for (View window : windows()) {
                if (!before.contains(window)) {
                    check(name(control) + "'s window", window);
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    run.idle();
                }
            }
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && seen.add(next.getComponent().getClassName())) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
                settle();
                check(type.getSimpleName(), screen.get().getWindow().getDecorView());
                if (touches < 2) {
                    openAll(screen.get(), touches + 1);
                }
                // Stopped, not destroyed: an answer that comes later still finds its screen, as it would.
                screen.pause().stop();
                run.idle();
            }
        }
    }

    /** Lets the server's answers to the screen's requests arrive while it is open, as they do for a user who looks at it. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            run.idle();
            Thread.sleep(10);
        }
    }

    private static void controls(View view, List<View> to) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof EditText) {
            to.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            controls(((ViewGroup) view).getChildAt(i), to);
        }
    }

    /** Lays the window out at its size on the phone and notes each control that a user can't reach. */
    private void check(String screen, View root) {
        ViewGroup.LayoutParams params = root.getLayoutParams();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        for (View control : controls) {
            String fault = null;
            int[] at = at(control, root);
            int x = at[0] + control.getWidth() / 2;
            int y = at[1] + control.getHeight() / 2;
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                fault = "is 0 px";
            } else if (!scrolled(control) && (at[0] < 0 || at[1] < 0 || at[0] + control.getWidth() > root.getWidth() || at[1] + control.getHeight() > root.getHeight())) {
                fault = "is off the screen";
            } else if (inside(control, root, x, y)) {
                View reached = touched(root, root, x, y);
                if (reached != control && !isWithin(reached, control)) {
                    fault = "is covered by " + name(reached);
                }
            }
            if (fault != null) {
                faults.add(screen + ": " + name(control) + " " + fault + " " + Arrays.toString(at) + " " + control.getWidth() + "x" + control.getHeight());
            }
        }
    }

    /** The view's place in the window. */
    private static int[] at(View view, View root) {
        int[] at = new int[2];
        for (View v = view; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            at[0] += v.getLeft() + (int) v.getTranslationX() - parent.getScrollX();
            at[1] += v.getTop() + (int) v.getTranslationY() - parent.getScrollY();
        }
        return at;
    }

    /** Whether a list, a pager or a scroll holds the view, which brings it on the screen. */
    private static boolean scrolled(View view) {
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).canScrollVertically(1) || ((View) v).canScrollVertically(-1) || v instanceof android.widget.AdapterView
                    || v instanceof android.support.v7.widget.RecyclerView || v instanceof android.support.v4.view.ViewPager
                    || v instanceof android.widget.HorizontalScrollView || v instanceof android.widget.ScrollView
                    || v instanceof android.support.v4.widget.NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    /** Whether the point lies within each of the view's parents, so that the window shows it there. */
    private static boolean inside(View view, View root, int x, int y) {
        for (Object v = view.getParent(); v instanceof View && v != root; v = ((View) v).getParent()) {
            if (!holds((View) v, root, x, y)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the view's place in the window holds the point. */
    private static boolean holds(View view, View root, int x, int y) {
        int[] at = at(view, root);
        return x >= at[0] && y >= at[1] && x < at[0] + view.getWidth() && y < at[1] + view.getHeight();
    }

    /** The view that a touch at the point goes to: the topmost shown child that holds it and takes touches. */
    private static View touched(View view, View root, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !holds(view, root, x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = touched(((ViewGroup) view).getChildAt(i), root, x, y);
            if (child != null) {
                return child;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Set<View> windows() {
        Set<View> windows = new HashSet<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            windows.add(WindowManagerGlobal.getInstance().getRootView(name));
        }
        return windows;
    }

    private static View find(View view, String type) {
        if (view.getClass().getSimpleName().equals(type)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        String name = view.getClass().getSimpleName();
        try {
            name += " " + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // no id of the app's, or none
        }
        if (view instanceof android.widget.TextView) {
            name += " '" + ((android.widget.TextView) view).getText() + "'";
        }
        return name;
    }
}
