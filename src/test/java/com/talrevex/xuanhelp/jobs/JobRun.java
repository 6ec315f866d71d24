package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talrevex.xuanhelp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.alipay.sdk.app.PayTask;

/**
 * What the job tests share: the backend stand-in on this machine with the app pointed at it, and
 * a user's steps (open a screen, type, tap, wait for the answer).
 */
public class JobRun {
    /** The host's join of the backend to the in-process IM: its publish call and the members of its groups. */
    public static final BackendServer.Im IM = new BackendServer.Im() {
        @Override
        public void publish(String from, String type, String target, String name, String content, java.util.List<String> members) {
            io.rong.imlib.RongIMClient.getInstance().publish(from, io.rong.imlib.model.Conversation.ConversationType.valueOf(type),
                    target, name, content, members);
        }

        @Override
        public void groupMembers(String groupId, java.util.List<String> members) {
            io.rong.imlib.RongIMClient.getInstance().groupMembers(groupId, members);
        }
    };

    public final BackendServer server;

    public JobRun() throws Exception {
        // Each test is a new process: the contact store that an earlier test's app opened is closed,
        // and the screens of an earlier test no longer listen on the IM's event bus.
        com.talrevex.xuanhelp.view.ui.UserInfoManager.getInstance().closeDB();
        java.lang.reflect.Field subscribers = io.rong.eventbus.EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((java.util.List<?>) subscribers.get(io.rong.eventbus.EventBus.getDefault())).clear();
        server = BackendServer.start(0);
        server.im(IM);
        System.setProperty("xuanhelp.server", "http://127.0.0.1:" + server.port() + "/");
    }

    public void stop() {
        PayTask.testProvider = null;
        // The process ends: requests still on their way reach no screen of the next test.
        try {
            java.lang.reflect.Field queue = com.talrevex.xuanhelp.view.business.BaseImpl.class.getDeclaredField("queue");
            queue.setAccessible(true);
            com.android.volley.RequestQueue requests = (com.android.volley.RequestQueue) queue.get(null);
            if (requests != null) {
                requests.cancelAll(request -> true);
                requests.stop();
                queue.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Posts the fields (name, value, ...) to the server's URL path, as the app does; the answer's text. */
    public String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), UTF_8);
    }

    /**
     * Lets Alipay pay from here on (tests alone): the billing stand-in then notifies the backend,
     * as the provider notifies its merchant, and answers paid.
     */
    public void alipayPays() {
        PayTask.testProvider = order -> {
            java.util.Map<String, String> fields = new java.util.HashMap<>();
            for (String pair : order.split("&")) {
                fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            try {
                String notify = fields.get("notify_url");
                post(notify.substring(notify.indexOf('/', 8) + 1), "out_trade_no", fields.get("out_trade_no"),
                        "trade_status", "TRADE_SUCCESS");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return "resultStatus={9000};memo={};result={}";
        };
    }

    /** Tops the user's balance up through the recharge path, paid by Alipay; answers the server's reply. */
    public String topUp(String number, String password, String amount) throws Exception {
        String login = post("login/logining.html", "number", number, "login_type", "pwd", "password", password);
        String token = login.replaceAll("(?s).*\"token\":\"([0-9a-f]+)\".*", "$1");
        String order = post("payment/pay.html", "token", token, "amount", amount, "channel", "alipay", "type", "recharge");
        String pay = order.replaceAll("(?s).*\"pay\":\"([^\"]*)\".*", "$1");
        return post("payment/alipay_notify", "out_trade_no", pay.replaceAll(".*out_trade_no=(\\d+).*", "$1"),
                "trade_status", "TRADE_SUCCESS");
    }

    /** A number registered on the server with its SMS code, as the register screen does it. */
    public void register(String number, String password) throws Exception {
        post("login/getvcode", "number", number);
        post("login/reg", "number", number, "password", password, "code", server.lastCode(number));
    }

    /** Logs in with the password on the screen that the launcher opens; the main screen. */
    public Activity logIn(String number, String password) throws Exception {
        Activity login = next(launch());
        type(login, R.id.et_number, number);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.btn_login);
        return awaitNext(login);
    }

    /** Waits for the server's answer to open a screen from the activity, and opens it. */
    public Activity awaitNext(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** The settings screen, opened from the main screen's "me" tab. */
    public Activity settings(Activity main) throws Exception {
        return fromTab(main, 3, R.id.rl_setting);
    }

    /** Selects the main screen's tab (1: messages, 2: discover, 3: me) and answers the view of the fragment it shows. */
    public View tab(Activity main, int index) {
        BottomNavigationView tabs = main.findViewById(R.id.bnv_index_tabs);
        tabs.setSelectedItemId(tabs.getMenu().getItem(index).getItemId());
        idle();
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Taps the row of the main screen's tab and opens the screen it starts. */
    public Activity fromTab(Activity main, int index, int row) throws Exception {
        tab(main, index).findViewById(row).performClick();
        idle();
        return next(main);
    }

    /** A number registered on the server and logged in; the main screen. */
    public Activity registered(String number) throws Exception {
        register(number, "secret1");
        return logIn(number, "secret1");
    }

    /** Writes a small picture into the device's shared Pictures folder (its storage mounted), where the picker finds it. */
    public void picture(String name) throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** In the picker that the activity opened last, ticks the first count files and hands them back. */
    public void pick(Activity from, int count) throws Exception {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = next(from);
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < count; i++) {
            ((android.widget.GridView) root.getChildAt(0)).performItemClick(null, i, i);
        }
        root.getChildAt(root.getChildCount() - 1).performClick();
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps the view of the shown dialog that holds it. */
    public void tapInDialog(int id) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).findViewById(id);
            if (view != null && dialogs.get(i).isShowing()) {
                view.performClick();
                idle();
                return;
            }
        }
        fail("no dialog shows the view");
    }

    public void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    /** Types into the field, which must be shown: a user can't reach a hidden one. */
    public void type(View field, String text) {
        assertTrue("not shown: " + field, field.isShown());
        ((EditText) field).setText(text);
    }

    public void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view, which must be shown: a user can't reach a hidden one. */
    public void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        idle();
    }

    /** Runs the main thread until the condition holds, as the answers of the server arrive. */
    public void await(BooleanSupplier condition) {
        // Up to 20 s: a slow machine's answers may take their time.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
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

    /** Taps the shown view with the text in the topmost window that has one (dialogs and popups included), or its clickable row. */
    public void tapText(String text) {
        String[] names = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = find(android.view.WindowManagerGlobal.getInstance().getRootView(names[i]), text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        fail("no view shows " + text);
    }

    /** Whether a window shows the text. */
    public boolean shows(String text) {
        for (String name : android.view.WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (find(android.view.WindowManagerGlobal.getInstance().getRootView(name), text) != null) {
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row at the position of a list laid out at a screen's size (1080 × 1920). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger dragged over the view from one height to another, as a pull to refresh or to load more. */
    public void drag(View view, int fromY, int toY) {
        long at = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 540, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + step * 200, MotionEvent.ACTION_MOVE, 540, fromY + (toY - fromY) * step / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 1200, MotionEvent.ACTION_UP, 540, toY, 0));
        idle();
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
