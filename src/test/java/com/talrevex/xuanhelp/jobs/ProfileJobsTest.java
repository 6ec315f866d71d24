/*
 * Each test drives the app from a fresh JobRun made in start and stopped in stop, registers a user
 * under its own number, reaches a screen through the run's tab and settings helpers, then acts on
 * views and checks what follows. The checks read screen text, fields stored through SPUser, the
 * latest toast or dialog, started intents, or replies that run.post gets from the server. Users
 * besides the one on screen come from other, which works only through the server. pick drives the
 * region picker, and locate feeds the device a location fix before the nearby screen opens.
 */
package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Region;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.ui.common.MapLocationActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyRealNameSuccActivity;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Profile, real name, addresses, settings pages, the map and people nearby; from the launcher,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * A new run is made for each test in start, so tests share no run.
     */
    private JobRun run;
    /**
     * Used to read the stored user fields through SPUser and to reach the package and location
     * managers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Throws if the id is absent from the screen or is not a TextView.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the regions by name in the region picker, waiting for each next level to arrive. */
    private void pick(Activity picker, String... names) {
        // Every level of regions appears in this same list, so the search must tell a new level
        // from the one just tapped.
        ListView list = picker.findViewById(R.id.lv_address);
        // One-element array so the lambda can read a value that changes after the lambda is made;
        // null before the first tap.
        Object[] shown = {null};
        for (String name : names) {
            // Written by the lambda with the index of the matching row; stays -1 until a row
            // matches.
            int[] at = {-1};
            run.await(() -> {
                // Items are compared by identity: while row 0 is still the object shown before the
                // last tap, the loop does not run and the condition fails, so the wait goes on.
                // For the first name shown[0] is null, so any non-null first row allows the
                // search.
                for (int i = 0; i < list.getAdapter().getCount() && list.getAdapter().getItem(0) != shown[0]; i++) {
                    if (name.equals(((Region) list.getAdapter().getItem(i)).getName())) {
                        at[0] = i;
                        return true;
                    }
                }
                return false;
            });
            // Recorded before the tap, so the next name's search waits until the list holds new
            // items.
            shown[0] = list.getAdapter().getItem(0);
            // Only the position matters here; the view is null and the id is 0.
            list.performItemClick(null, at[0], 0);
        }
        // The picker finishes after the last level is tapped.
        run.await(picker::isFinishing);
    }

    /** A second user, registered and logged in through the server; their token. */
    private String other(String number, String... edits) throws Exception {
        // The token comes from StoreJobsTest.token with this run.
        String token = StoreJobsTest.token(run, number);
        // Edits come as type and text pairs: other("13800001311", "sex", "1") posts one edit of
        // type sex with text 1. An odd count throws on edits[i + 1].
        for (int i = 0; i < edits.length; i += 2) {
            run.post("user/edit.html", "token", token, "type", edits[i], "text", edits[i + 1]);
        }
        return token;
    }

    /** A picture from the gallery becomes the avatar, and a picked region the home city. */
    @Test
    public void profileTakesAvatarAndCity() throws Exception {
        // Tab index 3 with the user-info row gives the profile screen.
        Activity profile = run.fromTab(run.registered("13800001301"), 3, R.id.rl_user_info);
        run.tap(profile, R.id.ll_avatar);
        // The latest dialog is the source choice; item 1 leads to the gallery, as the ACTION_PICK
        // check below shows.
        android.support.v7.app.AlertDialog choose = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // Delivers the gallery's answer to the profile as if the user had picked this file.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        run.await(() -> !SPUser.getAvatar(app).isEmpty());
        // The stored avatar is a server path built from the member id with a _1.jpg ending.
        assertEquals("upload/head/" + SPUser.getMember_id(app) + "_1.jpg", SPUser.getAvatar(app));

        run.tap(profile, R.id.ll_city);
        // Three levels are tapped in turn: province, city, district.
        pick(run.next(profile), "广东省", "广州市", "天河区");
        run.await(() -> "广东省广州市天河区".equals(text(profile, R.id.tv_city)));
        assertEquals("广东省广州市天河区", SPUser.getAddress(app));
    }

    /** The nickname, sex and signature editors save to the server and the profile shows them. */
    @Test
    public void editorsChangeNicknameSexAndSignature() throws Exception {
        Activity main = run.registered("13800001302");
        Activity profile = run.fromTab(main, 3, R.id.rl_user_info);
        // The default nickname ends with the last four digits of the number, 1302 here.
        assertEquals("用户1302", text(profile, R.id.tv_name));
        run.tap(profile, R.id.ll_name);
        Activity name = run.next(profile);
        // The nickname and signature editors use the same input id.
        run.type(name, R.id.etn_name, "小炫");
        run.tap(name, R.id.btn_function);
        run.await(name::isFinishing);
        run.tap(profile, R.id.ll_sex);
        Activity sex = run.next(profile);
        run.tap(sex, R.id.rb_girl);
        run.tap(sex, R.id.btn_function);
        run.await(sex::isFinishing);
        run.tap(profile, R.id.ll_sign);
        Activity sign = run.next(profile);
        run.type(sign, R.id.etn_name, "乐于助人");
        run.tap(sign, R.id.btn_function);
        run.await(sign::isFinishing);

        // Opened again so the values come from a new profile screen, not the one that was edited.
        Activity again = run.fromTab(main, 3, R.id.rl_user_info);
        assertEquals("小炫", text(again, R.id.tv_name));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("乐于助人", text(again, R.id.tv_sign));
        String login = run.post("login/logining.html", "number", "13800001302", "login_type", "pwd", "password", "secret1");
        // The raw login reply is checked: the girl choice is stored as sex 2 and the signature as
        // mood.
        assertTrue(login, login.contains("\"nickname\":\"小炫\"") && login.contains("\"sex\":\"2\"") && login.contains("\"mood\":\"乐于助人\""));
    }

    /** Once verified, the me tab's real-name row shows the verified name and ID number. */
    @Test
    public void verifiedRealNameIsShown() throws Exception {
        String token = other("13800001303");
        // Verified through the server before this user logs in, so the app only ever sees the
        // verified state.
        run.post("user/authentication.html", "token", token, "realname", "张三", "idcard", "110101199003070011");
        Activity real = run.fromTab(run.logIn("13800001303", "secret1"), 3, R.id.rl_real_name);
        assertEquals(MyRealNameSuccActivity.class, real.getClass());
        // The ID number arrives after the screen opens, so the wait checks the end of the text
        // that follows the label.
        run.await(() -> text(real, R.id.tv_code).endsWith("110101199003070011"));
        assertEquals("姓名：张三", text(real, R.id.tv_name));
    }

    /** An address added with the region picker is listed; editing it changes the row. */
    @Test
    public void addsAndEditsAnAddress() throws Exception {
        Activity main = run.registered("13800001304");
        Activity list = run.fromTab(main, 3, R.id.ll_address);
        run.tap(list, R.id.btn_function);
        Activity add = run.next(list);
        // Saving before a region is picked gives a toast and keeps the screen open.
        run.tap(add, R.id.btn_function);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请选择地区"));
        run.type(add, R.id.et_name, "李四");
        run.type(add, R.id.et_phone, "13900000000");
        run.type(add, R.id.et_address, "建国路1号");
        run.tap(add, R.id.ll_region);
        pick(run.next(add), "北京市", "北京市", "朝阳区");
        // This screen joins the levels with spaces; the list row and the edit screen join them
        // without.
        assertEquals("北京市 北京市 朝阳区", text(add, R.id.tv_area));
        run.tap(add, R.id.btn_function);
        run.await(add::isFinishing);

        list = run.fromTab(main, 3, R.id.ll_address);
        ListView rows = list.findViewById(R.id.lv_address);
        run.await(() -> rows.getAdapter().getCount() == 1);
        // getView with no view to reuse builds a new row from the adapter's current data.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("北京市北京市朝阳区建国路1号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.ll_modify).performClick();
        Activity edit = run.next(list);
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_area));
        run.type(edit, R.id.et_address, "建国路2号");
        run.tap(edit, R.id.btn_function);
        run.await(edit::isFinishing);
        // The list is opened a third time, and the wait needs both the count and the new text.
        ListView after = run.fromTab(main, 3, R.id.ll_address).findViewById(R.id.lv_address);
        run.await(() -> after.getAdapter().getCount() == 1
                && "北京市北京市朝阳区建国路2号".equals(((TextView) after.getAdapter().getView(0, null, after)
                .findViewById(R.id.tv_address)).getText().toString()));
    }

    /** The list marks the default, a tap moves it, and a confirmed delete removes the row. */
    @Test
    public void setsDefaultAndDeletesAddresses() throws Exception {
        Activity main = run.registered("13800001305");
        String token = SPUser.getToken(app);
        for (String name : new String[]{"甲", "乙"}) {
            // Two addresses are posted with an empty address_id and is_default 0; the checks below
            // find the first one marked as default.
            run.post("address/edit.html", "token", token, "address_id", "", "is_default", "0", "name", name,
                    "phone", "13900000001", "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "南京东路");
        }
        Activity list = run.fromTab(main, 3, R.id.ll_address);
        ListView rows = list.findViewById(R.id.lv_address);
        run.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals(R.mipmap.checkbox_s, check(rows, 0));
        assertEquals(R.mipmap.checkbox_n, check(rows, 1));
        // Tapping the second row's check box makes it the default, and the first row loses the
        // mark.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_check).performClick();
        run.await(() -> check(rows, 1) == R.mipmap.checkbox_s);
        assertEquals(R.mipmap.checkbox_n, check(rows, 0));

        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_delete).performClick();
        // The delete asks first; only the confirm button removes the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        run.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("甲", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_name)).getText().toString());
        // With the default row removed, the one left is marked as default.
        assertEquals(R.mipmap.checkbox_s, check(rows, 0));
    }

    /**
     * Builds a new row and returns the resource its check image was made from, so rows compare by
     * mipmap id.
     */
    private static int check(ListView rows, int position) {
        ImageView box = rows.getAdapter().getView(position, null, rows).findViewById(R.id.iv_check);
        return shadowOf(box.getDrawable()).getCreatedFromResId();
    }

    /** Feedback is sent and the screen closes; an empty one is refused on the screen. */
    @Test
    public void sendsFeedback() throws Exception {
        Activity settings = run.settings(run.registered("13800001306"));
        run.tap(settings, R.id.rl_feedBack);
        Activity feedback = run.next(settings);
        // An empty submit is refused with a toast before anything is sent.
        run.tap(feedback, R.id.btn_summit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        run.type(feedback, R.id.etn_content, "希望增加夜间模式");
        run.tap(feedback, R.id.btn_summit);
        run.await(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    /** The about page shows this version; the server's newer release opens the update dialog, none when current. */
    @Test
    public void aboutChecksForAnUpdate() throws Exception {
        Activity settings = run.settings(run.registered("13800001307"));
        run.tap(settings, R.id.rl_about);
        Activity about = run.next(settings);
        // The version text is built from the installed package's version name.
        assertEquals("炫炫 1.0", text(about, R.id.tv_version));
        run.tap(about, R.id.rl_version);
        // Waits for a platform AlertDialog whose message holds the server's release notes.
        run.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && String.valueOf(
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("修复已知问题"));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Raising the installed version name to 1.1 makes the app its own newest release, so the
        // second check finds no update.
        info.versionName = "1.1";
        shadowOf(app.getPackageManager()).installPackage(info);
        run.tap(about, R.id.rl_version);
        run.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The privacy and chat settings pages open from settings with their titles. */
    @Test
    public void privacyAndChatSettingsPagesOpen() throws Exception {
        Activity settings = run.settings(run.registered("13800001308"));
        run.tap(settings, R.id.rl_private);
        // visibleText gathers the text of every TextView in the tree, shown or not.
        assertTrue(visibleText(run.next(settings)).contains("隐私设置"));
        // The settings screen is still there to tap after the privacy page opens.
        run.tap(settings, R.id.rl_chat);
        assertTrue(visibleText(run.next(settings)).contains("聊天设置"));
    }

    private static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Buttons and edit fields are TextViews too, so their text is gathered as well; only
        // ViewGroups are walked into.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Turning reminders off silences the whole day; do-not-disturb sets quiet hours 22:00–08:00. */
    @Test
    public void remindersAndDoNotDisturb() throws Exception {
        Activity settings = run.settings(run.registered("13800001309"));
        run.tap(settings, R.id.rl_new_msg);
        Activity remind = run.next(settings);
        SwitchButton on = remind.findViewById(R.id.remind_switch);
        assertTrue(on.isChecked());
        on.setChecked(false);
        // 1439 minutes is the whole day less one minute (24 × 60 − 1).
        assertEquals(1439, RongIMClient.getInstance().getNotificationQuietHoursSpan());
        // With reminders off, the do-not-disturb row is hidden.
        assertEquals(View.GONE, remind.findViewById(R.id.seal_notice).getVisibility());
        on.setChecked(true);
        // Turning reminders back on removes the quiet hours, so no start is set.
        assertEquals(null, RongIMClient.getInstance().getNotificationQuietHoursStart());
        run.tap(remind, R.id.seal_notice);
        Activity disturb = run.next(remind);
        ((SwitchButton) disturb.findViewById(R.id.sw_disturb)).setChecked(true);
        assertEquals("22:00:00", RongIMClient.getInstance().getNotificationQuietHoursStart());
        // 22:00 to 08:00 is ten hours, 600 minutes.
        assertEquals(600, RongIMClient.getInstance().getNotificationQuietHoursSpan());
        // The client is reached through getInstance rather than the run, so its quiet hours are
        // cleared here and later tests start without them.
        RongIMClient.getInstance().removeNotificationQuietHours();
    }

    /** The place's navigation goes to the AMap app with its coordinates, or says it isn't installed. */
    @Test
    public void mapNavigatesWithAnInstalledApp() throws Exception {
        run.registered("13800001310");
        Activity map = run.open(new Intent(app, MapLocationActivity.class)
                .putExtra("lat", "31.23").putExtra("lng", "121.47").putExtra("poi", "人民广场"));
        run.tap(map, R.id.btn_function);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        // Before a package with the map app's name is installed, navigation gives only this toast.
        assertEquals("手机未安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing just the package name is enough for the app to find it.
        shadowOf(app.getPackageManager()).installPackage(amap);
        run.tap(map, R.id.btn_function);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        // The started intent's URI carries the place name and the coordinates as query parameters.
        Uri navi = shadowOf(map).getNextStartedActivity().getData();
        assertEquals("人民广场", navi.getQueryParameter("poiname"));
        assertEquals("31.23", navi.getQueryParameter("lat"));
        assertEquals("121.47", navi.getQueryParameter("lon"));
    }

    /** Sets the device's location fix, as MainFragment reads it on start. */
    private void locate(double lat, double lng) {
        // Permission is granted first, since the fix is read only when fine location is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private String name(RecyclerView list, int position) {
        // The list binds view holders only once it is measured and laid out; without this
        // findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** People nearby are listed nearest first, and the sex filter keeps the women. */
    @Test
    public void peopleNearbyFilteredBySex() throws Exception {
        // From the fix at 31.23, user 1311 is 0.01 degrees north (about 1.1 km) and user 1312 is
        // 0.001 degrees north (about 110 m), so 1312 comes first; their sexes are 1 and 2.
        run.post("im/nearby/enterNearby", "token", other("13800001311", "sex", "1"), "lat", "31.24", "lng", "121.47");
        run.post("im/nearby/enterNearby", "token", other("13800001312", "sex", "2"), "lat", "31.231", "lng", "121.47");
        locate(31.23, 121.47);
        // People nearby opens from tab index 2, after the location fix is set.
        Activity nearby = run.fromTab(run.registered("13800001313"), 2, R.id.ll_near_by);
        RecyclerView list = nearby.findViewById(R.id.rc_neary_by);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("用户1312", name(list, 0));
        assertEquals("用户1311", name(list, 1));
        run.tap(nearby, R.id.btn_function);
        Activity filter = run.next(nearby);
        run.tap(filter, R.id.rb_girl);
        run.tap(filter, R.id.btn_function);
        // The girl filter keeps only user 1312, whose sex is 2.
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("用户1312", name(list, 0));
    }

    /** Leaving people nearby takes me off the others' list. */
    @Test
    public void leavesPeopleNearby() throws Exception {
        String token = other("13800001314");
        run.post("im/nearby/enterNearby", "token", token, "lat", "31.23", "lng", "121.47");
        locate(31.23, 121.47);
        Activity nearby = run.fromTab(run.registered("13800001315"), 2, R.id.ll_near_by);
        RecyclerView list = nearby.findViewById(R.id.rc_neary_by);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        // Entering again as the other user returns the list that user sees, which now names user
        // 1315.
        assertTrue(run.post("im/nearby/enterNearby", "token", token, "lat", "31.23", "lng", "121.47").contains("用户1315"));
        run.tap(nearby, R.id.btn_function);
        Activity filter = run.next(nearby);
        // The clean button takes this user off the list, and the filter screen closes with a
        // toast.
        run.tap(filter, R.id.btn_clean);
        run.await(filter::isFinishing);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(run.post("im/nearby/enterNearby", "token", token, "lat", "31.23", "lng", "121.47").contains("用户1315"));
    }
}
