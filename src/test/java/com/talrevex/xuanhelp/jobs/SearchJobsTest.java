/*
 * Drives the app through Robolectric, with each test registering a user and then working a screen
 * by taps, typing and awaits on asynchronous answers. The tests cover favourites, typed search
 * with history, sharing, the WeChat callback screens and the developer test screens. Data the
 * screens need is seeded first through run.server or run.post, and the outcome is checked on the
 * screen and, where it matters, on the server's answer. A fresh JobRun is made before each test
 * and stopped after it, so no test depends on another's users or data.
 */
package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.JobRun.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.ui.common.search.SearchTaskActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyRechargeActivity;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavProductFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavTaskFragment;
import com.talrevex.xuanhelp.view.ui.order.OrderDeliveryActivity;
import com.talrevex.xuanhelp.view.ui.order.MyStoreOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.test.GuideActivity;
import com.talrevex.xuanhelp.view.ui.test.TaskDialogActivity;
import com.talrevex.xuanhelp.view.ui.test.TestPayActivity;
import com.talrevex.xuanhelp.view.ui.test.TestPicActivity;
import com.talrevex.xuanhelp.view.ui.test.TestShareActivity;
import com.talrevex.xuanhelp.view.ui.test.TestUserUpdateActivity;
import com.talrevex.xuanhelp.wxapi.WXEntryActivity;
import com.talrevex.xuanhelp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
 * Favourites, search with history, sharing, the WeChat callbacks and the developer test screens;
 * from the launcher, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * Reassigned before each test, so every test starts with its own server data and its own
     * logged-in user.
     */
    private JobRun run;
    /**
     * Tokens are read from the preferences on this application, so they belong to whichever user
     * the test last registered or logged in.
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

    /** The list of the activity's fragment of the type. */
    private static RecyclerView list(Activity activity, Class<? extends Fragment> type) {
        // Searches the activity's support fragments and returns the favourites list of the first
        // fragment of the wanted type. That fragment must already have a view, or getView() gives
        // null.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_fav_prd);
            }
        }
        // Failing with the type's name makes a missing fragment easy to tell apart from an empty
        // list.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Favourite tasks and goods are listed under their own kinds, and removing a task drops its row. */
    @Test
    public void favouritesByKindAndRemoval() throws Exception {
        // These are posted in this order, and the favourites list is expected to show the later
        // one, 修电脑, at row 0.
        run.server.postTask("跑腿", "帮我取快递");
        run.server.postTask("维修", "修电脑");
        StoreJobsTest.product(run, StoreJobsTest.seller(run, "13900002401", "数码小店"), "手机壳", "21", "黑色:20:5");
        Activity main = run.registered("13800002401");
        // The greedy pattern keeps the last "id" in the search answer. If nothing matches,
        // replaceAll returns the whole answer unchanged, and that text is then posted as the id.
        String product = run.post("app/search.html", "token", SPUser.getToken(app), "type", "goods", "word", "手机壳")
                .replaceAll("(?s).*\"id\":\"(\\d+)\".*", "$1");
        // Task ids 1 and 2 are the two tasks posted above. The third entry favourites the product
        // by the id parsed from the search answer.
        for (String[] fav : new String[][]{{"task", "1"}, {"task", "2"}, {"goods", product}}) {
            run.post("user/collect", "token", SPUser.getToken(app), "type", fav[0], "id", fav[1]);
        }
        Activity favs = run.fromTab(main, 3, R.id.ll_fav);
        ((ViewPager) favs.findViewById(R.id.view_pager)).setCurrentItem(4);
        RecyclerView tasks = list(favs, FavTaskFragment.class);
        // The list fills from a server answer after the screen opens, so the count is awaited
        // rather than read at once.
        run.await(() -> tasks.getAdapter().getItemCount() == 2);
        assertEquals("修电脑", name(tasks, 0));
        assertEquals("帮我取快递", name(tasks, 1));
        RecyclerView goods = list(favs, FavProductFragment.class);
        run.await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("手机壳", name(goods, 0));
        View root = favs.getWindow().getDecorView();
        // Measuring and laying out at a fixed phone size gives the views real bounds, so the drag
        // below lands on the list.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // A pull up on the two tasks loads more; their second page is empty.
        View pull = (View) tasks.getParent();
        run.drag(pull, 1500, 900);
        // The item count would stay at 2 whether or not a second page was asked for, so the toast
        // is what shows the request happened.
        run.await(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));

        // Row 0 is 修电脑, so after the delete the remaining row is 帮我取快递.
        row(tasks, 0).findViewById(R.id.btn_delete).performClick();
        run.await(() -> tasks.getAdapter().getItemCount() == 1);
        assertEquals("帮我取快递", name(tasks, 0));
        // Checks the server's list as well as the adapter, so a removal that only changed the
        // screen would fail here.
        assertFalse(run.post("user/collectList", "token", SPUser.getToken(app), "type", "task").contains("修电脑"));
    }

    /** A search by type lists the matches, pages on, is kept in history, and the history clears. */
    @Test
    public void searchesTasksWithHistoryAndPages() throws Exception {
        // Eleven matches are one more than a full first page of ten. 修电脑 does not contain 快递, so
        // it must never appear in the results.
        for (int i = 1; i <= 11; i++) {
            run.server.postTask("跑腿", "代取快递" + i);
        }
        run.server.postTask("维修", "修电脑");
        Activity main = run.registered("13800002402");
        run.tap(main, R.id.ll_bg_select);
        Activity search = run.next(main);
        run.type(search, R.id.et_search, "快递");
        run.tap(search, R.id.tv_confirm);
        // Confirming the search opens a popup of kinds. Its task row opens the task results.
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.rl_task).performClick();
        Activity results = run.next(search);
        assertEquals(SearchTaskActivity.class, results.getClass());
        // The history belongs to the search screen, which stays open under the results, so it can
        // still be read here.
        RecyclerView history = search.findViewById(R.id.nlv_search_history);
        assertEquals("快递", ((TextView) row(history, 0).findViewById(R.id.tv_conent)).getText().toString());
        assertEquals("任务", ((TextView) row(history, 0).findViewById(R.id.tv_type)).getText().toString());

        RecyclerView found = results.findViewById(R.id.rv_fav_prd);
        run.await(() -> found.getAdapter().getItemCount() == 10);
        // The last task posted, 代取快递11, heads the first page.
        assertEquals("代取快递11", name(found, 0));
        // Scrolling to position 9, the last row of the first page, asks for the next page. That
        // page holds only 代取快递1, so the count goes from 10 to 11.
        found.scrollToPosition(9);
        run.await(() -> found.getAdapter().getItemCount() == 11);
        assertEquals("代取快递1", name(found, 10));

        row(history, 0).performClick();
        // getNextStartedActivity reads the history row's intent without running its screen. The
        // word travels as the classify_id extra.
        assertEquals("快递", shadowOf(search).getNextStartedActivity().getStringExtra("classify_id"));
        run.tap(search, R.id.tv_clean);
        assertEquals(0, history.getAdapter().getItemCount());
        // Once the history is emptied, its empty-state view is shown.
        assertEquals(View.VISIBLE, search.findViewById(R.id.stateView).getVisibility());
    }

    /** Searches the word from the search screen (picking the type's row when it offers them); the result screen's list. */
    private RecyclerView search(Activity screen, String word, int type) throws Exception {
        // The type is the id of the row to tap in the kind popup. 0 means the screen opens its
        // results straight away, as the campaign search does. Callers must expect at least one
        // match, because the await waits for a non-empty list.
        run.type(screen, R.id.et_search, word);
        run.tap(screen, R.id.tv_confirm);
        if (type != 0) {
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(type).performClick();
        }
        RecyclerView found = run.next(screen).findViewById(R.id.rv_fav_prd);
        run.await(() -> found.getAdapter().getItemCount() > 0);
        return found;
    }

    /** The mall's and the campaigns' search screens find a seller's product, store and activity. */
    @Test
    public void searchesProductsStoresAndActivities() throws Exception {
        // The seller's token is used both for the product and for the activity posted below.
        String seller = StoreJobsTest.seller(run, "13900002410", "数码小店");
        StoreJobsTest.product(run, seller, "手机壳", "21", "黑色:20:5");
        // start_time is in seconds. The screen shows it as 1800000000 × 1000 milliseconds,
        // formatted in the default time zone, and the assertion below computes the same value.
        run.post("activity/releaseActivity", "token", seller, "activity_title", "手机摄影课", "activity_content", "学拍照",
                "start_time", "1800000000", "end_time", "1900000000", "activity_price", "20", "activity_video", "v.mp4");
        Activity main = run.registered("13800002410");
        Activity mall = run.fromTab(main, 2, R.id.ll_shopping);
        run.tap(mall, R.id.ll_bg_select);
        Activity shopSearch = run.next(mall);
        // The same search screen is used twice, since it stays open under each result screen. 手机
        // matches only the product, and 数码 only the store's name.
        RecyclerView products = search(shopSearch, "手机", R.id.rl_prd);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals("手机壳", name(products, 0));
        RecyclerView stores = search(shopSearch, "数码", R.id.rl_store);
        assertEquals("数码小店", name(stores, 0));

        Activity campaigns = run.fromTab(main, 2, R.id.ll_campaign);
        // The campaigns screen opens its search from cityInputText, and that search needs no kind
        // row, so 0 is passed.
        run.tap(campaigns, R.id.cityInputText);
        RecyclerView activities = search(run.next(campaigns), "摄影", 0);
        assertEquals("手机摄影课", name(activities, 0));
        // The activity_price of 20 posted above is shown as "¥ 20".
        assertEquals("¥ 20", ((TextView) row(activities, 0).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1800000000000L)),
                ((TextView) row(activities, 0).findViewById(R.id.tv_date)).getText().toString());
    }

    /** The home search's vote type finds a contest only once the platform has reviewed it. */
    @Test
    public void searchesVotes() throws Exception {
        // Element 0 of the answer is the organiser's token, which the vote post below needs.
        String organiser = FriendJobsTest.user(run, "13900002411")[0];
        run.post("vote/sendActive", "token", organiser, "vote_title", "最美笑脸", "phone", "13900002411",
                "end_time", "1900000000", "deadline", "1900000100", "vote_rule", "上传照片", "award", "奖品",
                "vote_set", "1", "vote_img", "[\"http://127.0.0.1/upload/vote/1.jpg\"]");
        Activity main = run.registered("13800002411");
        // Before the review, the server's own search must not list the contest, so the later match
        // is due to the review alone.
        assertFalse(run.post("app/search.html", "token", SPUser.getToken(app), "type", "vote", "word", "笑脸").contains("最美笑脸"));
        run.server.reviewVote("最美笑脸", null);
        run.tap(main, R.id.ll_bg_select);
        Activity screen = run.next(main);
        assertEquals("最美笑脸", name(search(screen, "笑脸", R.id.rl_vote), 0));
    }

    /** The share sheet hands the app's link to WeChat, which isn't here: the request is cancelled and the sheet closes. */
    @Test
    public void sharesTheApp() throws Exception {
        Activity main = run.registered("13800002403");
        run.tab(main, 3);
        run.tap(main, R.id.rl_talrevex_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.ll_wx_friend).performClick();
        // Lets the work queued by the click run before the sheet's state is checked.
        run.idle();
        assertFalse(sheet.isShowing());
    }

    /** WeChat's answer screens close; the pay result reaches the recharge screen's pay receiver. */
    @Test
    public void weChatCallbacksHandOnTheirAnswer() throws Exception {
        run.registered("13800002404");
        // Opened with no WeChat data, the entry screen finishes at once.
        assertTrue(run.open(new Intent(app, WXEntryActivity.class)).isFinishing());
        // The recharge screen is opened first so that its pay receiver is there when the pay
        // answer arrives.
        run.open(new Intent(app, MyRechargeActivity.class));
        PayResp resp = new PayResp();
        // A user-cancel code is expected to produce the 微信支付未完成 toast checked below.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // The content, the version 1 and the package passed to the checksum call are the same
        // values put in the other extras, so they have to change together.
        Intent fromWeChat = new Intent(app, WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        Activity payEntry = run.open(fromWeChat);
        assertTrue(payEntry.isFinishing());
        assertEquals("微信支付未完成", ShadowToast.getTextOfLatestToast());
    }

    /** The discover tab's test row opens the test menu; each row opens its screen, and the guide ends on its last page. */
    @Test
    public void testMenuOpensItsScreens() throws Exception {
        Activity menu = run.fromTab(run.registered("13800002405"), 2, R.id.rl_test);
        ListView rows = menu.findViewById(R.id.lv_test);
        Class<?>[] screens = {TestShareActivity.class, GuideActivity.class, MyStoreOrderDetailActivity.class,
                OrderDeliveryActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each click starts one screen. getNextStartedActivity takes that intent off the
            // queue, so every iteration checks only its own row's target.
            rows.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Row 1 is the guide, opened again here and run through run.next so it can be driven.
        rows.performItemClick(null, 1, 1);
        Activity guide = run.next(menu);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        // Page index 2 is the guide's last page, and only there is the enter button shown.
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(guide.isFinishing());
    }

    /** The test pay screen gets WeChat pay parameters from the server; WeChat isn't installed. */
    @Test
    public void testPayAsksForWeChatPay() throws Exception {
        run.registered("13800002406");
        run.open(new Intent(app, TestPayActivity.class));
        // The screen asks the server for pay parameters on opening. The toast comes only after
        // that answer, which is why it is awaited.
        run.await(() -> "手机没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The test video screen opens the video picker. */
    @Test
    public void testVideoScreenPicksVideos() throws Exception {
        run.registered("13800002407");
        Activity pic = run.open(new Intent(app, TestPicActivity.class));
        run.tap(pic, R.id.btn_pic);
        assertEquals(188, shadowOf(pic).getNextStartedActivityForResult().requestCode);
    }

    /** The test avatar screen uploads a picture from the gallery and stores the new avatar. */
    @Test
    public void testAvatarScreenUploads() throws Exception {
        run.registered("13800002408");
        Activity update = run.open(new Intent(app, TestUserUpdateActivity.class));
        run.tap(update, R.id.btn_update_pic_local);
        // This request is kept so the gallery's answer below can be delivered to it.
        Intent gallery = shadowOf(update).getNextStartedActivityForResult().intent;
        // A three-byte temporary file is returned as the gallery's pick.
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(update).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        run.await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar path is built from the member id, followed by _1.jpg.
        assertEquals("upload/head/" + SPUser.getMember_id(app) + "_1.jpg", SPUser.getAvatar(app));
    }

    /** The test dialog screen shows the task-sent dialog, and its buttons close it. */
    @Test
    public void testDialogScreenCloses() throws Exception {
        run.registered("13800002409");
        Activity screen = run.open(new Intent(app, TaskDialogActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_see).performClick();
        assertFalse(dialog.isShowing());
        // The dialog's button closes both the dialog and the screen behind it.
        assertTrue(screen.isFinishing());
    }
}
