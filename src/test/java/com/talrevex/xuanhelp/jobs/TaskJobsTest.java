package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.JobRun.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PlaceChoiceEvent;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.common.ImagePagerActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskSearchActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderTakeDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyTaskSentFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyTaskTakeFragment;

import io.rong.imkit.ConversationActivity;

import io.rong.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Help tasks and the payment path: posting and paying for a task, from the launcher against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /** The MD5 of the pay password 123456, as the app sends it. */
    static final String PWD = "e10adc3949ba59abbe56e057f20f883e";

    private JobRun run;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Gives the logged-in user a balance and the pay password 123456. */
    private void wallet(String number, String amount) throws Exception {
        run.topUp(number, "secret1", amount);
        run.post("wallet/setpwd.html", "token", SPUser.getToken(app), "paypwd", PWD);
    }

    /**
     * From the home tab: a shopping task at a picked place, with its form filled and sent for the
     * price; the form screen, with the pay-way dialog up.
     */
    private Activity sendTask(Activity main, String price, boolean photoToMoments) throws Exception {
        row(main.findViewById(R.id.rv_hot_push), 0).findViewById(R.id.rl_sent).performClick();
        Activity place = run.next(main);
        // The place pick (AMap input tips, online only) posts its choice on the bus.
        PositionEntity spot = new PositionEntity();
        spot.latitue = 31.23;
        spot.longitude = 121.47;
        spot.address = "上海市人民广场";
        EventBus.getDefault().post(new PlaceChoiceEvent(spot));
        run.idle();
        run.tap(place, R.id.ll_shopping);
        Activity form = run.next(place);
        assertEquals("上海市人民广场", text(form, R.id.tv_address));
        run.type(form, R.id.et_type, "代买咖啡");
        run.type(form, R.id.et_address_detail, "1号门");
        run.type(form, R.id.tv_price, price);
        run.type(form, R.id.tv_more_info, "要热的");
        run.tap(form, R.id.tv_time_start);
        run.tapText("确定");
        run.tap(form, R.id.tv_time);
        NumberPicker year = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        run.tapText("确定");
        if (photoToMoments) {
            pickPhoto(form);
            ((CompoundButton) form.findViewById(R.id.show_tag)).setChecked(true);
        }
        run.tap(form, R.id.btn_sent);
        run.await(() -> run.shows("选择支付方式"));
        return form;
    }

    /** A delivery task posted (unpaid) through the server by the token's user, as the app posts it; its id. */
    private String postTask(String token, String title) throws Exception {
        return run.post("task/sendTask", "token", token, "task_type", "3", "task_title", title,
                "location", "上海市人民广场", "detail_address", "1号门", "lat", "31.23", "lng", "121.47", "task_price", "20",
                "task_remark", "尽快", "start_time", "1700000000", "end_time", "1700003600", "city", "上海", "is_moment", "0")
                .replaceAll("(?s).*\"order_no\":\"(\\d+)\".*", "$1");
    }

    /** A task posted by the token's user and paid from a topped-up balance; its id. */
    private String paidTask(String number, String token, String title) throws Exception {
        run.topUp(number, "secret1", "20");
        run.post("wallet/setpwd.html", "token", token, "paypwd", PWD);
        String id = postTask(token, title);
        run.post("payment/pay.html", "token", token, "amount", "20", "channel", "balance", "type", "task",
                "relevant_id", id, "paypwd", PWD);
        return id;
    }

    /** A waiting task of a new user with the number; its id. */
    private String othersTask(String number, String title) throws Exception {
        run.register(number, "secret1");
        return paidTask(number, OrderJobsTest.token(run, number), title);
    }

    /** The field of the task as the token's user reads it from the server. */
    private String field(String token, String id, String name) {
        try {
            return run.post("task/detailTask", "token", token, "task_id", id)
                    .replaceAll("(?s).*\"" + name + "\":\"([^\"]*)\".*", "$1");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The task's detail, opened from the home feed's row. */
    private Activity openFromHome(Activity main, int position) throws Exception {
        RecyclerView feed = main.findViewById(R.id.rv_hot_push);
        run.await(() -> feed.getAdapter().getItemCount() > position);
        row(feed, position).performClick();
        Activity detail = run.next(main);
        run.await(() -> detail.findViewById(R.id.nsv_detail).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** My tasks, opened from the me tab. */
    private Activity myTasks(Activity main) throws Exception {
        return run.fromTab(main, 3, R.id.ll_task);
    }

    /** The list of the status tab ("0", "2", "4", "5") on the page (published or taken) of my tasks, selected, once it holds the rows. */
    private RecyclerView tasks(Activity mine, Class<?> page, String status, int rows) {
        for (Fragment host : ((FragmentActivity) mine).getSupportFragmentManager().getFragments()) {
            for (Fragment list : page.isInstance(host) ? host.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (status.equals(list.getArguments().getString("classify_id"))) {
                    ((ViewPager) host.getView().findViewById(R.id.vp_task_status)).setCurrentItem("0245".indexOf(status));
                    run.idle();
                    RecyclerView view = list.getView().findViewById(R.id.rv_fav_prd);
                    // An empty answer shows the empty view and leaves the old rows behind it.
                    run.await(() -> rows == 0 ? list.getView().findViewById(R.id.stateView).getVisibility() == View.VISIBLE : view.getAdapter().getItemCount() == rows);
                    return view;
                }
            }
        }
        throw new AssertionError("no list " + status);
    }

    /**
     * Opens the screen of the type that the activity starts; the log-in screen, still registered on
     * the bus here, answers the PostEvent a take posts by starting the main screen again.
     */
    private Activity awaitNext(Activity from, Class<?> type) throws Exception {
        run.await(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return run.next(from);
    }

    /** Opens the row's screen and waits for its task detail. */
    private Activity open(Activity from, View row) throws Exception {
        row.performClick();
        Activity detail = run.next(from);
        run.await(() -> detail.findViewById(R.id.nsv_detail).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Picks a picture put on the device's storage in the gallery that the screen's picker dialog opens. */
    private void pickPhoto(Activity screen) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "task.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        row(screen.findViewById(R.id.rl_add_pic), 0).performClick();
        run.idle();
        run.tapText("相册");
        Intent pick = shadowOf(screen).peekNextStartedActivity();
        Activity gallery = run.next(screen);
        GridView grid = find(gallery.findViewById(android.R.id.content), GridView.class);
        grid.performItemClick(null, 0, 0);
        run.tapText("完成(1/9)");
        shadowOf(screen).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        run.idle();
    }

    private void typePassword(String digits) {
        for (String digit : digits.split("")) {
            run.tapText(digit);
        }
    }

    /** A posted task paid from the balance with the pay password waits for a taker. */
    @Test
    public void postTaskAndPayFromBalance() throws Exception {
        Activity main = run.registered("13800001401");
        wallet("13800001401", "50");
        Activity form = sendTask(main, "12", true);
        assertEquals("50元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_my_money)).getText().toString());
        run.tapText("余额");
        typePassword("123456");
        run.await(() -> run.shows("查看详情"));
        run.tapText("查看详情");
        Activity detail = run.next(form);
        assertEquals(MyTaskOrderDetailActivity.class, detail.getClass());
        run.await(() -> "待接任务".equals(text(detail, R.id.tv_state)));
        assertEquals("12元", text(detail, R.id.tv_price));
        assertTrue(run.post("task/initiateTask", "token", SPUser.getToken(app), "task_id", "1").contains("任务已支付"));
        // A second payment is refused and takes nothing.
        run.post("payment/pay.html", "token", SPUser.getToken(app), "amount", "12", "channel", "balance", "type", "task",
                "relevant_id", "1", "paypwd", PWD);
        assertEquals("38", run.server.balance("13800001401"));
        String moments = run.post("moments/allList.html", "token", SPUser.getToken(app), "page", "1");
        assertTrue(moments, moments.contains("\"content\":\"代买咖啡\"") && moments.contains("\"relevant_url\":\"1\""));
        // The task's picture opens full screen.
        row(detail.findViewById(R.id.ryl_pic), 0).findViewById(R.id.sdv_pic).performClick();
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertTrue(pager.getStringArrayListExtra(ImagePagerActivity.INTENT_IMGURLS).get(0).endsWith("/upload/task1_0.jpg"));
    }

    /** Payment path: too small a balance can't be picked; WeChat isn't installed; Alipay answers unpaid, and giving up keeps the task unpaid. */
    @Test
    public void unpaidAlipayGivesUp() throws Exception {
        Activity main = run.registered("13800001402");
        wallet("13800001402", "5");
        Activity form = sendTask(main, "12", false);
        run.tapText("余额");
        assertTrue(run.shows("选择支付方式"));
        run.tapText("微信");
        run.await(() -> "手机没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        run.await(() -> run.shows("选择支付方式"));
        run.tapText("支付宝");
        run.await(() -> "用户中途取消支付操作".equals(ShadowToast.getTextOfLatestToast()));
        run.await(() -> run.shows("选择支付方式"));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        run.idle();
        run.tapText("确定");
        assertTrue(form.isFinishing());
        assertTrue(run.post("task/initiateTask", "token", SPUser.getToken(app), "task_id", "1").contains("\"amount\":\"12\""));
    }

    /** Take-a-task's category lists the waiting tasks of its kind near the user, with the distance. */
    @Test
    public void browseNearbyTasksByCategory() throws Exception {
        String id = othersTask("13800001403", "帮我取快递");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.24);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
        Activity main = run.registered("13800001404");
        run.await(() -> "31.24".equals(SPGaodeMap.getLat(app)));
        row(main.findViewById(R.id.rv_hot_push), 0).findViewById(R.id.rl_take).performClick();
        Activity take = run.next(main);
        take.findViewById(R.id.ll_task_type).findViewWithTag("3").performClick();
        Activity list = run.next(take);
        View row = row(tasks(list), 0);
        assertEquals("帮我取快递", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("据我：1.1km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.stateView).getVisibility());
        row.performClick();
        assertEquals(id, shadowOf(list).getNextStartedActivity().getStringExtra("classify_id"));
    }

    /** The rows of a task list screen, once the first arrives. */
    private RecyclerView tasks(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rl_circle);
        run.await(() -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** A keyword lists the waiting tasks that hold it. */
    @Test
    public void searchTasksByKeyword() throws Exception {
        othersTask("13800001405", "帮我取快递");
        Activity main = run.registered("13800001406");
        Activity search = run.open(new Intent(main, TaskSearchActivity.class).putExtra("classify_id", "快递"));
        RecyclerView rows = tasks(search);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("20元/次", ((TextView) row(rows, 0).findViewById(R.id.tv_price)).getText().toString());
    }

    /** A task opened from the home feed is taken; the taken-order screen shows it to be done. */
    @Test
    public void viewAndTakeATask() throws Exception {
        othersTask("13800001407", "帮我取快递");
        Activity detail = openFromHome(run.registered("13800001408"), 1);
        assertEquals("快递服务-帮我取快递", text(detail, R.id.tv_prd_type));
        assertEquals("用户1407", text(detail, R.id.tv_name));
        run.tap(detail, R.id.btn_sent);
        run.tapText("确定");
        Activity taken = awaitNext(detail, MyTaskOrderTakeDetailActivity.class);
        assertEquals(MyTaskOrderTakeDetailActivity.class, taken.getClass());
        run.await(() -> "待完成".equals(text(taken, R.id.tv_state)));
    }

    /** The title's star favourites the task, and a second tap takes it back. */
    @Test
    public void favouriteATask() throws Exception {
        String id = othersTask("13800001409", "帮我取快递");
        Activity detail = openFromHome(run.registered("13800001410"), 1);
        View star = detail.findViewById(R.id.tv_title).findViewById(R.id.btn_function);
        star.performClick();
        String token = SPUser.getToken(app);
        run.await(() -> field(token, id, "collect_type").equals("1"));
        star.performClick();
        run.await(() -> field(token, id, "collect_type").equals("0"));
    }

    /** The publisher gets a chat; their page lists their waiting tasks. */
    @Test
    public void contactThePublisherAndSeeTheirTasks() throws Exception {
        othersTask("13800001411", "帮我取快递");
        Activity detail = openFromHome(run.registered("13800001412"), 1);
        run.tap(detail, R.id.btn_sent_msg);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        run.tap(detail, R.id.tv_name);
        Activity person = run.next(detail);
        row(find(person.findViewById(android.R.id.content), RecyclerView.class), 0).findViewById(R.id.tv_real_name).performClick();
        Activity list = run.next(person);
        assertEquals("帮我取快递", ((TextView) row(tasks(list), 0).findViewById(R.id.tv_address)).getText().toString());
    }

    /** My unpaid task is listed; a wrong pay password is refused, then Alipay pays and it waits for a taker. */
    @Test
    public void payAnUnpaidTaskFromMyList() throws Exception {
        Activity main = run.registered("13800001413");
        wallet("13800001413", "50");
        String id = postTask(SPUser.getToken(app), "帮我取快递");
        Activity mine = myTasks(main);
        View row = row(tasks(mine, MyTaskSentFragment.class, "0", 1), 0);
        assertEquals("帮我取快递", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.tv_info_1).performClick();
        run.await(() -> run.shows("选择支付方式"));
        run.tapText("余额");
        typePassword("654321");
        run.await(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        row.findViewById(R.id.tv_info_1).performClick();
        run.await(() -> run.shows("选择支付方式"));
        run.alipayPays();
        run.tapText("支付宝");
        run.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        tasks(mine, MyTaskSentFragment.class, "0", 0);
        assertEquals("2", field(SPUser.getToken(app), id, "task_state"));
    }

    /** An unpaid task cancelled from its detail leaves my unpaid list; asked to pay it, the server says it is cancelled. */
    @Test
    public void cancelAnUnpaidTask() throws Exception {
        Activity main = run.registered("13800001414");
        String id = postTask(SPUser.getToken(app), "帮我取快递");
        Activity mine = myTasks(main);
        Activity detail = open(mine, row(tasks(mine, MyTaskSentFragment.class, "0", 1), 0));
        assertEquals("待付款", text(detail, R.id.tv_state));
        run.tap(detail, R.id.btn_03);
        run.tapText("确定");
        run.await(detail::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", field(SPUser.getToken(app), id, "task_state"));
        assertTrue(run.post("task/initiateTask", "token", SPUser.getToken(app), "task_id", id).contains("任务已取消"));
    }

    /** A waiting task deleted from my list is gone. */
    @Test
    public void deleteAWaitingTask() throws Exception {
        Activity main = run.registered("13800001415");
        paidTask("13800001415", SPUser.getToken(app), "帮我取快递");
        Activity mine = myTasks(main);
        row(tasks(mine, MyTaskSentFragment.class, "2", 1), 0).findViewById(R.id.tv_info_1).performClick();
        run.idle();
        run.tapText("确定");
        tasks(mine, MyTaskSentFragment.class, "2", 0);
        assertEquals("1", field(SPUser.getToken(app), "1", "task_state"));
    }

    /** A waiting task edited from my list keeps its price and shows the new title. */
    @Test
    public void editAWaitingTask() throws Exception {
        Activity main = run.registered("13800001416");
        String id = paidTask("13800001416", SPUser.getToken(app), "帮我取快递");
        Activity mine = myTasks(main);
        row(tasks(mine, MyTaskSentFragment.class, "2", 1), 0).findViewById(R.id.tv_info_2).performClick();
        Activity edit = run.next(mine);
        run.await(() -> "帮我取快递".equals(text(edit, R.id.et_type)));
        run.type(edit, R.id.et_type, "帮我取两个快递");
        run.tap(edit, R.id.btn_sent);
        run.await(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("帮我取两个快递", field(SPUser.getToken(app), id, "task_title"));
        assertEquals("2", field(SPUser.getToken(app), id, "task_state"));
    }

    /** A taken task is listed in progress; asking to cancel is sent once, then reminded. */
    @Test
    public void askToCancelATakenTask() throws Exception {
        String id = othersTask("13800001417", "帮我取快递");
        Activity main = run.registered("13800001418");
        run.post("task/receiveTask", "token", SPUser.getToken(app), "task_id", id);
        Activity mine = myTasks(main);
        Activity taken = open(mine, row(tasks(mine, MyTaskTakeFragment.class, "4", 1), 0));
        run.tap(taken, R.id.btn_01);
        run.tapText("确定");
        run.await(taken::isFinishing);
        assertEquals("用户1418申请取消任务", field(SPUser.getToken(app), id, "cancel_reason"));
        taken = open(mine, row(tasks(mine, MyTaskTakeFragment.class, "0", 1), 0));
        run.tap(taken, R.id.btn_01);
        assertTrue(run.shows("取消原因"));
    }

    /** The publisher sees the taker's cancel request and agrees; the task waits for a taker again. */
    @Test
    public void agreeToATakersCancel() throws Exception {
        Activity main = run.registered("13800001419");
        String id = paidTask("13800001419", SPUser.getToken(app), "帮我取快递");
        run.register("13800001420", "secret1");
        String taker = OrderJobsTest.token(run, "13800001420");
        run.post("task/receiveTask", "token", taker, "task_id", id);
        run.post("task/cancelTask", "token", taker, "task_id", id);
        Activity mine = myTasks(main);
        Activity detail = open(mine, row(tasks(mine, MyTaskSentFragment.class, "4", 1), 0));
        assertTrue(run.shows("用户1420申请取消任务"));
        run.tapText("同意");
        run.tapText("确定");
        run.await(() -> "待接任务".equals(text(detail, R.id.tv_state)));
        assertTrue(run.post("task/myReceiveTask", "token", taker, "type", "2", "page", "1").contains("帮我取快递"));
    }

    /** The taker's all-tasks list shows a task whose cancel the publisher agreed to as cancelled, without the done label. */
    @Test
    public void agreedCancelIsListedCancelledToTheTaker() throws Exception {
        String id = othersTask("13800001434", "帮我取快递");
        Activity main = run.registered("13800001435");
        run.post("task/receiveTask", "token", SPUser.getToken(app), "task_id", id);
        run.post("task/cancelTask", "token", SPUser.getToken(app), "task_id", id);
        run.post("task/removeTask", "token", OrderJobsTest.token(run, "13800001434"), "task_id", id, "state", "1");
        Activity mine = myTasks(main);
        View row = row(tasks(mine, MyTaskTakeFragment.class, "0", 1), 0);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_info_1)).getText().toString());
        assertFalse(row.findViewById(R.id.tv_info_4).isShown());
    }

    /** The taker's route goes to the task's place; marked done, the task waits for the publisher. */
    @Test
    public void markATakenTaskDone() throws Exception {
        String id = othersTask("13800001421", "帮我取快递");
        Activity main = run.registered("13800001422");
        run.post("task/receiveTask", "token", SPUser.getToken(app), "task_id", id);
        Activity mine = myTasks(main);
        Activity taken = open(mine, row(tasks(mine, MyTaskTakeFragment.class, "4", 1), 0));
        // The taker's route in Baidu Maps goes to the place in Baidu's coordinates.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        run.tap(taken, R.id.btn_function);
        run.tapText("百度地图");
        String route = shadowOf(taken).getNextStartedActivity().getDataString();
        assertTrue(route, route.contains("latlng:31.23") && !route.contains("latlng:31.23,121.47|"));
        run.tap(taken, R.id.btn_04);
        run.tapText("确定");
        run.await(() -> "待雇主确认".equals(text(taken, R.id.tv_state)));
        assertEquals("1", field(SPUser.getToken(app), id, "mark"));
    }

    /** The publisher confirms a task finished (the taker is paid), rates it with a photo and reads the ratings. */
    @Test
    public void confirmRateAndReadTheReview() throws Exception {
        Activity main = run.registered("13800001423");
        String id = paidTask("13800001423", SPUser.getToken(app), "帮我取快递");
        run.register("13800001424", "secret1");
        String taker = OrderJobsTest.token(run, "13800001424");
        run.post("task/receiveTask", "token", taker, "task_id", id);
        Activity mine = myTasks(main);
        row(tasks(mine, MyTaskSentFragment.class, "4", 1), 0).findViewById(R.id.tv_info_2).performClick();
        run.idle();
        run.tapText("确定");
        tasks(mine, MyTaskSentFragment.class, "4", 0);
        assertEquals("5", field(taker, id, "task_state"));
        Activity done = open(mine, row(tasks(mine, MyTaskSentFragment.class, "5", 1), 0));
        run.tap(done, R.id.btn_01);
        Activity review = run.next(done);
        run.await(() -> "去评价".equals(((TitleView) review.findViewById(R.id.tv_title)).getFunctionText()));
        assertEquals("暂无评价", text(review, R.id.tv_detail_release));
        review.findViewById(R.id.tv_title).findViewById(R.id.btn_function).performClick();
        Activity rate = run.next(review);
        run.type(rate, R.id.etc_desc, "很及时");
        pickPhoto(rate);
        run.tap(rate, R.id.btn_release);
        run.await(rate::isFinishing);
        assertTrue(run.post("task/viewEvaluate", "token", taker, "id", id).contains("\"release_images\":1"));
        run.tap(done, R.id.btn_01);
        Activity again = run.next(done);
        run.await(() -> "很及时".equals(text(again, R.id.tv_detail_release)));
    }

    /** A complaint with a photo about a task in progress is filed. */
    @Test
    public void complainAboutATask() throws Exception {
        Activity main = run.registered("13800001425");
        String id = paidTask("13800001425", SPUser.getToken(app), "帮我取快递");
        run.register("13800001426", "secret1");
        run.post("task/receiveTask", "token", OrderJobsTest.token(run, "13800001426"), "task_id", id);
        Activity mine = myTasks(main);
        row(tasks(mine, MyTaskSentFragment.class, "4", 1), 0).findViewById(R.id.tv_info_3).performClick();
        Activity complaint = run.next(mine);
        run.type(complaint, R.id.etn_content, "迟迟不完成");
        pickPhoto(complaint);
        run.tap(complaint, R.id.btn_summit);
        run.await(complaint::isFinishing);
        assertEquals("申诉成功", ShadowToast.getTextOfLatestToast());
    }

    /** From a taken task's detail the publisher navigates to its place with AMap and chats with the taker. */
    @Test
    public void navigateAndChatFromATakenTask() throws Exception {
        Activity main = run.registered("13800001427");
        String id = paidTask("13800001427", SPUser.getToken(app), "帮我取快递");
        run.register("13800001428", "secret1");
        run.post("task/receiveTask", "token", OrderJobsTest.token(run, "13800001428"), "task_id", id);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        Activity mine = myTasks(main);
        Activity detail = open(mine, row(tasks(mine, MyTaskSentFragment.class, "4", 1), 0));
        run.tap(detail, R.id.tv_address);
        run.tapText("高德地图");
        String navigation = shadowOf(detail).getNextStartedActivity().getData().toString();
        assertTrue(navigation, navigation.startsWith("androidamap://navi") && navigation.contains("lat=31.23&lon=121.47"));
        run.tap(detail, R.id.btn_01);
        assertEquals("10002", shadowOf(detail).getNextStartedActivity().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
    }

    /** A task that someone else took meanwhile is refused with the server's reason. */
    @Test
    public void takingATakenTaskIsRefused() throws Exception {
        String id = othersTask("13800001430", "帮我取快递");
        Activity detail = openFromHome(run.registered("13800001431"), 1);
        run.register("13800001432", "secret1");
        run.post("task/receiveTask", "token", OrderJobsTest.token(run, "13800001432"), "task_id", id);
        run.tap(detail, R.id.btn_sent);
        run.tapText("确定");
        run.await(() -> "任务已被接或已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    /** Payment path: the balance without a pay password leads to setting one. */
    @Test
    public void balanceWithoutPayPasswordAsksForOne() throws Exception {
        Activity main = run.registered("13800001433");
        run.topUp("13800001433", "secret1", "50");
        postTask(SPUser.getToken(app), "帮我取快递");
        Activity mine = myTasks(main);
        row(tasks(mine, MyTaskSentFragment.class, "0", 1), 0).findViewById(R.id.tv_info_1).performClick();
        run.await(() -> run.shows("选择支付方式"));
        run.tapText("余额");
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(MyAccountSafeActivity.class, awaitNext(mine, MyAccountSafeActivity.class).getClass());
    }
}
