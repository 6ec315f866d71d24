/*
 * Drives the main screen's tabs end to end under Robolectric: the home list and its banner,
 * locating and picking a city, the notice centre, recreating the screen, and the me and discover
 * hubs. Each test gets a new JobRun and usually starts with run.registered, which gives a
 * logged-in main screen. Data is seeded first, either with run.server.postTask or by posting to
 * the server as other users, and results are waited on with run.await. Most checks read the Intent
 * that the main screen started, through its shadow, rather than running the opened screen. opens
 * taps a list of rows and checks each screen they start.
 */
package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.JobRun.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.lljjcoder.style.citylist.CityListSelectActivity;
import com.talrevex.xuanhelp.IndexMainActivity;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPGaodeMap;
import com.talrevex.xuanhelp.view.ui.chat.activity.ScanActivity;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignListActivity;
import com.talrevex.xuanhelp.view.ui.common.AddessListActivity;
import com.talrevex.xuanhelp.view.ui.common.AlertMsgActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonNearByActivity;
import com.talrevex.xuanhelp.view.ui.common.SettingActivity;
import com.talrevex.xuanhelp.view.ui.common.UserInfoUpdateActivity;
import com.talrevex.xuanhelp.view.ui.community.TaskDetailActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleAllListActivity;
import com.talrevex.xuanhelp.view.ui.mine.AccountBalanceActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyActivityActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyCertifyActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyFavActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyGiftActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyLoverWalletActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyQRCodeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyTransactionRecordActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyVoteActivity;
import com.talrevex.xuanhelp.view.ui.order.MyOrderActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingMainActivity;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingRealNameActivity;
import com.talrevex.xuanhelp.view.ui.test.TestNavActivity;
import com.talrevex.xuanhelp.view.ui.vote.VoteMainActivity;

import io.rong.imkit.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's tabs: home feed, locating and picking a city, the notice centre, the me and
 * discover hubs; from the launcher, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Built again before each test and stopped after it, so no task, user or screen carries over
     * between tests.
     */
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

    /** Taps each row and checks the screen it opens. */
    private void opens(Activity main, View root, Object... rowsAndScreens) {
        for (int i = 0; i < rowsAndScreens.length; i += 2) {
            root.findViewById((Integer) rowsAndScreens[i]).performClick();
            run.idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) rowsAndScreens[i + 1]).getName(), intent.getComponent().getClassName());
        }
    }

    /** The home tab lists the open tasks (not an unpaid one), and a tap opens the task's detail. */
    @Test
    public void homeListsPostedTasksAndOpensOne() throws Exception {
        run.server.postTask("跑腿", "帮我取快递");
        run.register("13800000014", "secret1");
        // A second task is sent through the API but never paid, so it must stay off the home list.
        run.post("task/sendTask", "token", OrderJobsTest.token(run, "13800000014"), "task_type", "3", "task_title", "未付款的任务",
                "task_price", "20", "start_time", "1700000000", "end_time", "1700003600");
        Activity main = run.registered("13800000011");
        RecyclerView list = main.findViewById(R.id.rv_hot_push);
        // A count of 2 is the banner header at row 0 plus the one posted task. If the unpaid task
        // were listed, the count would be 3.
        run.await(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        // Row text is the task's kind and content joined by " —".
        assertEquals("跑腿 —帮我取快递", ((TextView) row.findViewById(R.id.text)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the tapped task's id under the classify_id key.
        assertEquals("1", detail.getStringExtra("classify_id"));
    }

    /** After a refresh whose open tasks have no picture, a tap on the banner's earlier page still opens its task. */
    @Test
    public void bannerPageOpensItsTaskAfterARefreshWithoutAds() throws Exception {
        String token = StoreJobsTest.token(run, "13800000016");
        // Sends a task with one picture and pulls order_no out of the answer. With (?s), .* runs
        // across newlines, so the whole answer is replaced by the captured digits.
        String id = StoreJobsTest.upload(run, "task/sendTask", new String[]{"task_img0"}, "token", token, "task_type", "3",
                "task_title", "有图的任务", "task_price", "20", "start_time", "1700000000", "end_time", "1700003600")
                .replaceAll("(?s).*\"order_no\":\"(\\d+)\".*", "$1");
        // Pays for the task and then reports the payment as successful, using the out_trade_no
        // taken from the payment answer, so the task becomes open with its picture.
        String pay = run.post("payment/pay.html", "token", token, "amount", "20", "channel", "alipay", "type", "task", "relevant_id", id);
        run.post("payment/alipay_notify", "out_trade_no", pay.replaceAll("(?s).*out_trade_no=(\\d+).*", "$1"), "trade_status", "TRADE_SUCCESS");
        Activity main = run.registered("13800000017");
        RecyclerView list = main.findViewById(R.id.rv_hot_push);
        // The banner sits in the list's header row 0, and its pages are the first child of the
        // banner view.
        ViewPager pages = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.convenientBanner)).getChildAt(0);
        // One banner page is expected, for the one open task that has a picture.
        run.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        // Another user takes the task, so the refreshed list no longer has an open task with a
        // picture.
        run.post("task/receiveTask", "token", StoreJobsTest.token(run, "13800000018"), "task_id", id);
        run.server.postTask("跑腿", "帮我取快递");
        // A downward drag on the refresh layout reloads the list.
        run.drag(main.findViewById(R.id.refreshLayout), 100, 1000);
        // Row 1 showing the new task shows that the refresh has been applied.
        run.await(() -> "跑腿 —帮我取快递".equals(((TextView) row(list, 1).findViewById(R.id.text)).getText().toString()));
        // The banner page loaded before the refresh must still open the task it showed.
        run.tap(pages.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("classify_id"));
    }

    /** The device's fix is stored, and a city picked from the list is shown. */
    @Test
    public void locatesAndPicksACity() throws Exception {
        // Without the fine-location permission the fix would not be delivered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(fix);
        Activity main = run.registered("13800000012");
        // The stored latitude is compared as a string, and the wait covers the delay before the
        // fix is saved.
        run.await(() -> "31.23".equals(SPGaodeMap.getLat(app)));
        assertEquals("121.47", SPGaodeMap.getLon(app));
        run.tap(main, R.id.tv_pick);
        // peek keeps the intent, which receiveResult needs below to send the city list's result
        // back to the main screen.
        Intent pick = shadowOf(main).peekNextStartedActivity();
        Activity cities = run.next(main);
        assertEquals(CityListSelectActivity.class, cities.getClass());
        ViewGroup root = (ViewGroup) ((ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0);
        // The city names are in the last child of the content view's root layout.
        ListView names = (ListView) root.getChildAt(root.getChildCount() - 1);
        names.performItemClick(null, 1, 1);
        // The picked city's result is handed back to the main screen by hand.
        shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        run.idle();
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_pick)).getText().toString());
    }

    /** The notice the server wrote on registering is listed in the notice centre. */
    @Test
    public void noticeCentreListsTheRegisterNotice() throws Exception {
        Activity main = run.registered("13800000013");
        run.tap(main, R.id.iv_alert);
        Activity notices = run.next(main);
        assertEquals(AlertMsgActivity.class, notices.getClass());
        RecyclerView list = notices.findViewById(R.id.rv_msg);
        // Exactly one notice is expected: the one written on registering.
        run.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("注册成功，欢迎加入！", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The empty-state view is gone once the list has a row.
        assertEquals(View.GONE, notices.findViewById(R.id.stateView).getVisibility());
    }

    /** The main screen, recreated as on a rotation, shows one tab, not the restored ones under a new one. */
    @Test
    public void recreatedMainShowsOneTab() throws Exception {
        run.server.postTask("跑腿", "帮我取快递");
        Activity main = run.registered("13800000019");
        RecyclerView list = main.findViewById(R.id.rv_hot_push);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        main.recreate();
        run.idle();
        // The new instance: the launcher's first one finished on opening the log-in screen.
        Activity recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(screen -> screen instanceof IndexMainActivity && screen != main && !screen.isFinishing()).findFirst().get();
        int shown = 0;
        for (Fragment tab : ((FragmentActivity) recreated).getSupportFragmentManager().getFragments()) {
            // Only fragments that are added, not hidden and placed in the tab container count, so
            // restored tabs left showing under a new one would raise the count above 1.
            if (tab.isAdded() && !tab.isHidden() && tab.getId() == R.id.fl_index_content) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /** The me tab shows the logged-in user, and each entry opens its screen. */
    @Test
    public void meTabShowsTheUserAndOpensItsEntries() throws Exception {
        Activity main = run.registered("13800000014");
        // Tab 3 is the me tab here; tab 2 is discover.
        View mine = run.tab(main, 3);
        // The default name ends with the registered number's last four digits: 13800000014 gives
        // 用户0014.
        assertEquals("用户0014", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("炫炫号：880001", ((TextView) mine.findViewById(R.id.tv_xuan_id)).getText().toString());
        // Both ll_story and rl_real_name are expected to open the real-name screen.
        opens(main, mine, R.id.iv_qrcode, MyQRCodeActivity.class, R.id.ll_fav, MyFavActivity.class,
                R.id.iv_alert_msg, ScanActivity.class, R.id.rl_setting, SettingActivity.class,
                R.id.rl_user_info, UserInfoUpdateActivity.class, R.id.ll_account_balance, AccountBalanceActivity.class,
                R.id.ll_task, MyTaskActivity.class, R.id.ll_lover_wallet, MyLoverWalletActivity.class,
                R.id.ll_money_left, MyTransactionRecordActivity.class, R.id.ll_activity, MyActivityActivity.class,
                R.id.rl_vote, MyVoteActivity.class, R.id.ll_address, AddessListActivity.class,
                R.id.rl_my_gift, MyGiftActivity.class, R.id.rl_certify, MyCertifyActivity.class,
                R.id.rl_order, MyOrderActivity.class, R.id.rl_real_name, ShoppingRealNameActivity.class,
                R.id.ll_story, ShoppingRealNameActivity.class, R.id.rl_custom_service, ConversationActivity.class);
    }

    /** Each row of the discover tab opens its screen. */
    @Test
    public void discoverRowsOpenTheirScreens() throws Exception {
        Activity main = run.registered("13800000015");
        // Uses the same pair-wise check as the me tab, on the discover tab's rows.
        View discover = run.tab(main, 2);
        opens(main, discover, R.id.rl_test, TestNavActivity.class, R.id.ll_circle_list, CircleAllListActivity.class,
                R.id.ll_shopping, ShoppingMainActivity.class, R.id.ll_campaign, CampaignListActivity.class,
                R.id.ll_vote, VoteMainActivity.class, R.id.ll_near_by, PersonNearByActivity.class,
                R.id.ll_lover_wallet, MyLoverWalletActivity.class);
    }
}
