package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.custom.ForwardClickActions;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.dialog.RedpackageOpenDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;

/**
 * Red packets and transfers in a chat: sent from the input bar's plugins, paid through the payment
 * path, put into the chat by the backend, then opened or received by the other user.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {
    /** Registered first, so the server gives him member id 10001; the sender is 10002. */
    private static final String TAKER = "13900000001";
    private static final String SENDER = "13900000002";
    private final JobRun run;

    public RedPacketJobsTest() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the text. */
    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        run.idle();
    }

    private Activity chat(Activity main, String target) throws Exception {
        if (target.startsWith("3")) {
            RongIM.getInstance().startGroupChat(main, target, "");
        } else {
            RongIM.getInstance().startPrivateChat(main, target, "");
        }
        return run.next(main);
    }

    /** A user's login token, as the log-in answer gives it. */
    /** The taker and the sender as friends, and the sender's group 30001 of both; the sender's main screen. */
    private Activity friendsInGroup() throws Exception {
        run.register(TAKER, "secret1");
        run.register(SENDER, "secret1");
        String sender = OrderJobsTest.token(run, SENDER);
        run.post("im/friend_apply.html", "token", sender, "friend_id", "10001", "msg", "你好");
        run.post("im/friend_pass.html", "token", OrderJobsTest.token(run, TAKER), "friend_id", "10002");
        run.post("im/group_create.html", "token", sender, "memberID", "10001", "groupName", "家人群");
        return run.logIn(SENDER, "secret1");
    }

    /** The screen that the input bar's plugin with the title opens. */
    private Activity plugin(Activity chat, String title) throws Exception {
        View root = chat.getWindow().getDecorView();
        tap(root, "+");
        tap(root, title);
        return run.next(chat);
    }

    /** Waits for the payment ways and taps one. */
    private void payBy(String way) {
        run.await(() -> ShadowDialog.getLatestDialog() instanceof PayWayChoiceDialog);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), way);
    }

    /** The other user on this device: logs out and in again, as the log-in screen does. */
    private Activity as(String number) throws Exception {
        SPUser.clear(RuntimeEnvironment.getApplication());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            run.idle();
        }
        return run.logIn(number, "secret1");
    }

    /**
     * A red packet paid by Alipay shows in the chat; its addressee opens it, is listed as
     * its taker, and finds it in his red packet history.
     */
    @Test
    public void privateRedPacketIsOpenedByItsAddressee() throws Exception {
        run.register(TAKER, "secret1");
        Activity send = plugin(chat(run.registered(SENDER), "10001"), "红包");
        run.type(send, R.id.et_amount, "8.8");
        run.type(send, R.id.et_peak_message, "新年快乐");
        run.alipayPays();
        run.tap(send, R.id.btn_putin);
        payBy("支付宝");
        run.await(send::isFinishing);

        Activity chat = chat(as(TAKER), "10002");
        tap(chat.getWindow().getDecorView(), "新年快乐");
        Activity detail = run.next(chat);
        run.await(() -> ShadowDialog.getLatestDialog() instanceof RedpackageOpenDialog);
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals("用户0002", ((TextView) open.findViewById(R.id.tv_name)).getText().toString());
        open.findViewById(R.id.ll_open).performClick();
        TextView left = detail.findViewById(R.id.tv_red_left);
        run.await(() -> "剩余0个".contentEquals(left.getText()));
        View row = find(detail.findViewById(R.id.rl_list), "用户0001");
        assertNotNull(row);
        assertEquals("8.80", ((TextView) ((View) row.getParent()).findViewById(R.id.tv_amount)).getText().toString());

        Activity mine = plugin(chat, "红包");
        tap(mine.getWindow().getDecorView(), "红包记录");
        View history = run.next(mine).getWindow().getDecorView();
        run.await(() -> find(history, "+8.80") != null);
        assertNotNull(find(history, "领取红包"));
    }

    /** A transfer paid from the balance with the pay password; its addressee confirms receipt. */
    @Test
    public void transferIsReceivedFromItsCard() throws Exception {
        run.register(TAKER, "secret1");
        Activity main = run.registered(SENDER);
        run.topUp(SENDER, "secret1", "50");
        run.post("wallet/setpwd.html", "token", SPUser.getToken(main), "paypwd", "e10adc3949ba59abbe56e057f20f883e");
        Activity send = plugin(chat(main, "10001"), "转账");
        run.type(send, R.id.tvn_money, "20");
        run.tap(send, R.id.btn_charge);
        payBy("余额");
        View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String digit : "123456".split("")) {
            tap(pad, digit);
        }
        run.await(send::isFinishing);

        Activity chat = chat(as(TAKER), "10002");
        tap(chat.getWindow().getDecorView(), "转账: ¥20.00");
        Activity detail = run.next(chat);
        TextView status = detail.findViewById(R.id.tv_status);
        run.await(() -> "待确认收款".contentEquals(status.getText()));
        run.tap(detail, R.id.tv_confirm);
        run.await(() -> "已收款".contentEquals(status.getText()));
        assertEquals("¥20.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(run.post("transferaccounts/collect.html", "token", SPUser.getToken(detail), "order_no",
                detail.getIntent().getStringExtra("classify_id")).contains("已收款"));
    }

    /** A fixed group red packet of two shares of 3; a member opens one. */
    @Test
    public void fixedGroupRedPacketIsShared() throws Exception {
        Activity send = plugin(chat(friendsInGroup(), "30001"), "红包");
        run.type(send, R.id.et_peak_num, "2");
        run.type(send, R.id.et_peak_amount, "3");
        run.tap(send, R.id.tv_peak_type_t);
        assertEquals("6.0", ((TextView) send.findViewById(R.id.tv_amount_for_show)).getText().toString());
        run.type(send, R.id.et_peak_message, "周末快乐");
        run.alipayPays();
        run.tap(send, R.id.btn_putin);
        payBy("支付宝");
        run.await(send::isFinishing);

        Activity chat = chat(as(TAKER), "30001");
        tap(chat.getWindow().getDecorView(), "周末快乐");
        Activity detail = run.next(chat);
        run.await(() -> ShadowDialog.getLatestDialog() instanceof RedpackageOpenDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_open).performClick();
        TextView left = detail.findViewById(R.id.tv_red_left);
        run.await(() -> "剩余1个".contentEquals(left.getText()));
        assertEquals("3.00", ((TextView) detail.findViewById(R.id.rl_list).findViewById(R.id.tv_amount)).getText().toString());
    }

    /** A text checked in a private chat is forwarded to a group through the multi-select's forward action. */
    @Test
    public void checkedMessageIsForwardedToAGroup() throws Exception {
        Activity main = friendsInGroup();
        Activity chat = chat(main, "10001");
        View root = chat.getWindow().getDecorView();
        first(root, android.widget.EditText.class).setText("明天见");
        tap(root, "发送");
        run.await(() -> find(root, "明天见") != null);
        View text = find(root, "明天见");
        while (!text.isLongClickable()) {
            text = (View) text.getParent();
        }
        text.performLongClick();
        run.idle();
        forward(root).performClick();
        Activity contacts = run.next(chat);
        run.tap(contacts, R.id.ll_group);
        Activity groups = run.next(contacts);
        run.await(() -> find(groups.getWindow().getDecorView(), "家人群") != null);
        tap(groups.getWindow().getDecorView(), "家人群");
        run.await(groups::isFinishing);
        View group = chat(main, "30001").getWindow().getDecorView();
        run.await(() -> find(group, "明天见") != null);
    }

    private static View forward(View view) {
        if (view.getTag() instanceof ForwardClickActions && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = forward(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A system card that the IM server puts into a chat gives the list its title and shows title, text and time. */
    @Test
    public void customCardShowsInItsChat() throws Exception {
        Activity main = run.registered(TAKER);
        io.rong.imlib.RongIMClient.getInstance().publish("10009", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                "10001", "XX:custom", "{\"title\":\"系统通知\",\"content\":\"你的投票已通过审核\",\"time\":\"2026-12-17\"}", null);
        run.tab(main, 1);
        android.widget.ListView list = first(main.findViewById(R.id.fl_index_content), android.widget.ListView.class);
        int row = 0;
        while (find(list.getChildAt(row), "系统通知") == null) {
            row++;
        }
        list.performItemClick(list.getChildAt(row), row, 0);
        View chat = run.next(main).getWindow().getDecorView();
        assertNotNull(find(chat, "你的投票已通过审核"));
        assertNotNull(find(chat, "2026-12-17"));
    }

    /** The input bar's video call opens the call screen for the chat's user. */
    @Test
    public void videoCallStartsFromTheInputBar() throws Exception {
        Activity chat = chat(run.registered(TAKER), "10002");
        View root = chat.getWindow().getDecorView();
        tap(root, "+");
        tap(root, "视频通话");
        TextView call = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class);
        assertTrue(call.getText().toString().startsWith("视频通话 10002"));
    }
}
