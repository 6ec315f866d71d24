package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.WalletJobsTest.me;
import static com.talrevex.xuanhelp.jobs.WalletJobsTest.rows;
import static com.talrevex.xuanhelp.jobs.WalletJobsTest.shown;
import static com.talrevex.xuanhelp.jobs.WalletJobsTest.tapText;
import static com.talrevex.xuanhelp.jobs.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverAcceptActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverTakeMoneyOutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The lover wallet and its wishes: invitations and their answers, deposits, take-out requests and
 * their answers, break-up; from the launcher, against the backend stand-in. The other member acts
 * through the server, as his own app posts; the cards that the server puts into our chat open their
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {
    private static final String ME = "13800001811";
    private static final String LOVER = "13800001812";
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The number's login answer data (token, userData.user_id, ...). */
    private JSONObject login(String number) throws Exception {
        return JSON.parseObject(run.post("login/logining.html", "number", number, "login_type", "pwd",
                "password", "secret1")).getJSONObject("data");
    }

    /** LOVER invites ME (our chat, which the IM stand-in keeps from earlier tests, starts empty). */
    private void invite() throws Exception {
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, id(LOVER));
        run.post("lover/inviteFirend", "token", login(LOVER).getString("token"),
                "user_reception", id(ME));
    }

    /** The app's user (ME, logged in) and LOVER share a wallet; LOVER's token. */
    private String paired(Activity main) throws Exception {
        run.register(LOVER, "secret1");
        invite();
        run.post("lover/otherAttitude", "token", login(ME).getString("token"), "id", "1", "status", "1");
        return login(LOVER).getString("token");
    }

    /** ME and LOVER, registered, become friends; then ME logs in; the main screen. */
    private Activity friends() throws Exception {
        run.register(ME, "secret1");
        run.register(LOVER, "secret1");
        run.post("im/friend_apply.html", "token", login(LOVER).getString("token"), "friend_id", id(ME));
        run.post("im/friend_pass.html", "token", login(ME).getString("token"), "friend_id", id(LOVER));
        Activity main = run.logIn(ME, "secret1");
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, id(LOVER));
        return main;
    }

    private String id(String number) throws Exception {
        return login(number).getJSONObject("userData").getString("user_id");
    }

    /** My private chat with LOVER, from the main screen. */
    private Activity chat(Activity main) throws Exception {
        RongIM.getInstance().startPrivateChat(main, id(LOVER), "用户1812");
        return run.next(main);
    }

    /** Taps the card that shows the text in my chat with LOVER; the screen that the application opens for it. */
    private Activity card(Activity main, String text) throws Exception {
        chat(main);
        tapText(run, text);
        return run.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Pays the amount into the wallet of the token's user, by Alipay. */
    private void deposit(String token, String amount) throws Exception {
        alipay(token, amount, "lover", JSON.parseObject(run.post("lover/saveMoney", "token", token, "money", amount))
                .getJSONObject("data").getString("order_no"));
    }

    private void alipay(String token, String amount, String type, String id) throws Exception {
        String pay = JSON.parseObject(run.post("payment/pay.html", "token", token, "amount", amount, "channel", "alipay",
                "type", type, "relevant_id", id)).getJSONObject("data").getString("pay");
        run.post("payment/alipay_notify", "out_trade_no", pay.replaceAll(".*out_trade_no=(\\d+).*", "$1"),
                "trade_status", "TRADE_SUCCESS");
    }

    /** LOVER buys a seller's 围巾 (88.00 and 10.00 freight) as a gift for ME, and pays. */
    private void buyGift() throws Exception {
        StoreJobsTest.product(run, StoreJobsTest.seller(run, "13900001801", "礼品店"), "围巾", "11", "红色:88:5");
        run.register(LOVER, "secret1");
        String token = login(LOVER).getString("token");
        String item = JSON.parseObject(run.post("platform/platformIndex", "token", token)).getJSONObject("data")
                .getJSONArray("item").getJSONObject(0).getString("id");
        String sku = JSON.parseObject(run.post("platform/itemDetails", "token", token, "item_id", item)).getJSONObject("data")
                .getJSONArray("sku").getJSONObject(0).getString("id");
        alipay(token, "98.00", "shop", JSON.parseObject(run.post("order/createOrder", "token", token, "address_id", "0",
                "cart_id", "[\"" + sku + "\"]", "submit_type", "1", "item_count", "1", "remarks", "[\"\"]",
                "presenter", id(ME))).getString("data"));
    }

    /** My gifts, from the me tab. */
    private Activity gifts(Activity main) throws Exception {
        Activity gifts = me(run, main, R.id.rl_my_gift);
        RecyclerView list = gifts.findViewById(R.id.rlv_list);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        rows(list, R.id.tv_name);
        return gifts;
    }

    private Activity wallet(Activity main) throws Exception {
        Activity wallet = me(run, main, R.id.ll_lover_wallet);
        run.await(() -> !text(wallet, R.id.tv_my_money).isEmpty());
        return wallet;
    }

    private void toast(String text) {
        run.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A paid gift for me lists its giver and item, and asks for my address; it has no parcel to track yet. */
    @Test
    public void giftsForMe() throws Exception {
        Activity main = run.registered(ME);
        buyGift();
        RecyclerView list = gifts(main).findViewById(R.id.rlv_list);
        assertEquals("用户1812", rows(list, R.id.tv_name));
        assertEquals("填写地址", rows(list, R.id.tv_status));
        RecyclerView items = list.getChildAt(0).findViewById(R.id.rv_prd);
        assertEquals("围巾", rows(items, R.id.sdv_prd_name));
        assertEquals("型号：红色", rows(items, R.id.tv_type));
        assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.tv_check_express).getVisibility());
    }

    /** The gift's address row opens my addresses; the one I tap is given, the gift waits for shipping, and once shipped its tracking shows. */
    @Test
    public void giveGiftAddress() throws Exception {
        Activity main = run.registered(ME);
        run.post("address/edit.html", "token", login(ME).getString("token"), "name", "张三", "phone", "13800001811",
                "province", "广东省", "city", "深圳市", "area", "南山区", "address", "科技园1号");
        buyGift();
        Activity gifts = gifts(main);
        RecyclerView list = gifts.findViewById(R.id.rlv_list);
        list.getChildAt(0).findViewById(R.id.tv_status).performClick();
        Activity address = run.next(gifts);
        android.widget.ListView addresses = address.findViewById(R.id.lv_address);
        run.await(() -> addresses.getCount() == 1);
        addresses.performItemClick(null, 0, 0);
        run.await(address::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        RecyclerView again = gifts(main).findViewById(R.id.rlv_list);
        assertEquals("待发货", rows(again, R.id.tv_show));
        String seller = login("13900001801").getString("token");
        run.post("order/createDelivery", "token", seller, "logi_type", "1", "logi_no", "SF1001", "logi_id", "1", "order_id",
                JSON.parseObject(run.post("order/storeOrderManage", "token", seller, "type", "2", "search", "", "page", "1"))
                        .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id"));
        Activity shipped = gifts(main);
        RecyclerView items = ((RecyclerView) shipped.findViewById(R.id.rlv_list)).getChildAt(0).findViewById(R.id.rv_prd);
        rows(items, R.id.sdv_prd_name);
        items.getChildAt(0).findViewById(R.id.tv_check_express).performClick();
        View trace = run.next(shipped).getWindow().getDecorView();
        run.await(() -> "物流公司：顺丰速运".equals(OrderJobsTest.text(trace, R.id.tv_delivery_company)));
        assertEquals("物流单号：SF1001", OrderJobsTest.text(trace, R.id.tv_delivery_num));
    }

    /** Alone, the wallet offers the invitation and refuses deposits; paired, it offers the break-up and shows the money. */
    @Test
    public void loverWalletOverview() throws Exception {
        Activity main = run.registered(ME);
        Activity alone = wallet(main);
        assertEquals("邀请另一半", ((TitleView) alone.findViewById(R.id.tv_title)).getFunctionText());
        assertEquals("0.00", text(alone, R.id.tv_my_money));
        run.tap(alone, R.id.btn_deposit);
        assertEquals("您还没有另一半呦！暂时不可以存钱", ShadowToast.getTextOfLatestToast());
        deposit(paired(main), "12.5");
        Activity wallet = wallet(main);
        assertEquals("解除关系", ((TitleView) wallet.findViewById(R.id.tv_title)).getFunctionText());
        assertEquals("12.50", text(wallet, R.id.tv_my_money));
        assertTrue(wallet.findViewById(R.id.tv_empty).isShown());
    }

    /** A wish created on its screen is listed with its target and the wallet's progress towards it. */
    @Test
    public void createWish() throws Exception {
        Activity main = run.registered(ME);
        deposit(paired(main), "30");
        Activity wallet = wallet(main);
        run.tap(wallet, R.id.btn_wish);
        Activity create = run.next(wallet);
        run.type(create, R.id.etn_title, "去旅行");
        run.type(create, R.id.etn_price, "120");
        run.tap(create, R.id.btn_confirm);
        run.await(create::isFinishing);
        RecyclerView list = wallet(main).findViewById(R.id.rl_list);
        assertEquals("去旅行", rows(list, R.id.tv_name));
        assertEquals("120.00", rows(list, R.id.tv_price));
        assertEquals("25%", rows(list, R.id.tv_percents));
    }

    /** A listed wish opens for editing; the change is listed, and deleting it empties the list. */
    @Test
    public void editThenDeleteWish() throws Exception {
        Activity main = run.registered(ME);
        run.post("lover/wishList", "token", paired(main), "wish_name", "买相机", "money", "3000", "wish_id", "");
        Activity wallet = wallet(main);
        RecyclerView list = wallet.findViewById(R.id.rl_list);
        rows(list, R.id.tv_name);
        list.getChildAt(0).performClick();
        Activity edit = run.next(wallet);
        assertEquals("买相机", text(edit, R.id.etn_title));
        run.type(edit, R.id.etn_price, "2500");
        run.tap(edit, R.id.btn_confirm);
        run.await(edit::isFinishing);
        wallet = wallet(main);
        list = wallet.findViewById(R.id.rl_list);
        assertEquals("2500.00", rows(list, R.id.tv_price));
        list.getChildAt(0).performClick();
        edit = run.next(wallet);
        run.tap(edit, R.id.btn_delete);
        run.await(edit::isFinishing);
        assertTrue(wallet(main).findViewById(R.id.tv_empty).isShown());
    }

    /** Alone, the wallet's title opens my friends; the tapped one is invited, and the card shows in our chat. */
    @Test
    public void invitePartner() throws Exception {
        Activity main = friends();
        Activity wallet = wallet(main);
        run.tap(wallet, R.id.btn_function);
        Activity invite = run.next(wallet);
        ListView list = invite.findViewById(R.id.lv_friends);
        assertEquals("用户1812", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        run.await(invite::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        chat(main);
        run.await(() -> shown("用户1811 邀请你加入情侣钱包") != null);
    }

    /** A product shared from its page with a friend in the app reaches the friend. */
    @Test
    public void shareProductWithFriend() throws Exception {
        Activity main = friends();
        StoreJobsTest.product(run, StoreJobsTest.seller(run, "13900001801", "礼品店"), "围巾", "11", "红色:88:5");
        Activity mall = run.fromTab(main, 2, R.id.ll_shopping);
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        ShopJobsTest.row(list, 1).performClick();
        Activity detail = run.next(mall);
        run.await(() -> "围巾".equals(text(detail, R.id.tv_title)));
        run.tap(detail, R.id.iv_alert_share);
        tapText(run, "炫炫好友");
        Activity friends = run.next(detail);
        tapText(run, "用户1812");
        tapText(run, "确定");
        run.await(friends::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(run.post("app/notice.html", "token", login(LOVER).getString("token")).contains("用户1811 向你分享了商品：围巾"));
    }

    /** An invitation's card opens it; accepting it joins the two in a wallet; an unknown one says so. */
    @Test
    public void acceptInvitation() throws Exception {
        Activity main = run.registered(ME);
        run.open(new Intent(main, WishLoverAcceptActivity.class).putExtra("classify_id", "999"));
        toast("邀请不存在");
        run.register(LOVER, "secret1");
        invite();
        Activity accept = card(main, "用户1812 邀请你加入情侣钱包");
        run.await(() -> accept.findViewById(R.id.ll_show).isShown());
        assertEquals("用户1812", text(accept, R.id.tv_name));
        run.tap(accept, R.id.btn_accept);
        run.await(() -> accept.findViewById(R.id.btn_accept).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, accept.findViewById(R.id.btn_refuse).getVisibility());
        assertEquals("解除关系", ((TitleView) wallet(main).findViewById(R.id.tv_title)).getFunctionText());
    }

    /** A deposit paid from the balance with the pay password shows in the wallet and leaves the balance. */
    @Test
    public void depositFromBalance() throws Exception {
        Activity main = run.registered(ME);
        paired(main);
        run.topUp(ME, "secret1", "100");
        run.post("wallet/setpwd.html", "token", login(ME).getString("token"), "paypwd", "e10adc3949ba59abbe56e057f20f883e");
        Activity wallet = wallet(main);
        run.tap(wallet, R.id.btn_deposit);
        Activity deposit = run.next(wallet);
        run.type(deposit, R.id.tvn_money, "40");
        run.tap(deposit, R.id.btn_confirm);
        tapText(run, "余额");
        for (String digit : "123456".split("")) {
            tapText(run, digit);
        }
        run.await(deposit::isFinishing);
        assertEquals("存入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("40.00", text(wallet(main), R.id.tv_my_money));
        assertEquals("60.00", JSON.parseObject(run.post("wallet/refresh.html", "token", login(ME).getString("token"))).getString("data"));
    }

    /** Taking out more than the wallet holds is refused; a request within it goes to the partner. */
    @Test
    public void askToTakeOut() throws Exception {
        Activity main = run.registered(ME);
        deposit(paired(main), "50");
        Activity wallet = wallet(main);
        run.tap(wallet, R.id.btn_draw);
        Activity draw = run.next(wallet);
        run.type(draw, R.id.tvn_money, "80");
        run.tap(draw, R.id.btn_confirm);
        toast("情侣钱包余额不足");
        run.tap(wallet, R.id.btn_draw);
        Activity again = run.next(wallet);
        run.type(again, R.id.tvn_money, "20");
        run.tap(again, R.id.btn_confirm);
        toast("已发送取钱申请，等待对方同意");
        chat(main);
        run.await(() -> shown("用户1811 申请从情侣钱包中取出20.00") != null);
    }

    /** The partner's take-out card opens it; agreeing moves the money from the wallet to the partner's balance; an unknown one says so. */
    @Test
    public void agreeToTakeOut() throws Exception {
        Activity main = run.registered(ME);
        run.open(new Intent(main, WishLoverTakeMoneyOutActivity.class).putExtra("classify_id", "999"));
        toast("申请不存在");
        String lover = paired(main);
        deposit(lover, "50");
        String wallet = JSON.parseObject(run.post("lover/wallet", "token", lover)).getJSONObject("data").getJSONObject("wallet").getString("id");
        run.post("lover/drawMessage", "token", lover, "money", "20", "wallet_id", wallet);
        Activity answer = card(main, "用户1812 申请从情侣钱包中取出20.00");
        run.await(() -> "用户1812申请从情侣钱包中取出20.00".equals(text(answer, R.id.tv_name)));
        run.tap(answer, R.id.btn_accept);
        run.await(() -> "已同意".equals(text(answer, R.id.btn_accept)));
        assertEquals(View.INVISIBLE, answer.findViewById(R.id.btn_refuse).getVisibility());
        assertEquals("30.00", text(wallet(main), R.id.tv_my_money));
        assertEquals("20.00", JSON.parseObject(run.post("wallet/refresh.html", "token", lover)).getString("data"));
    }

    /** From the wallet's title, an empty wallet has nothing to take out; the break-up request reaches the partner once. */
    @Test
    public void askToBreakUp() throws Exception {
        Activity main = run.registered(ME);
        String lover = paired(main);
        Activity wallet = wallet(main);
        run.tap(wallet, R.id.btn_function);
        Activity breakUp = run.next(wallet);
        run.tap(breakUp, R.id.tv_take_out);
        assertEquals("钱包里没有钱啦", ShadowToast.getTextOfLatestToast());
        run.tap(breakUp, R.id.btn_breakup);
        toast("已申请解除关系，等待对方同意");
        run.tap(breakUp, R.id.btn_breakup);
        toast("已申请解除关系，请等待对方回复");
        assertTrue(run.post("app/notice.html", "token", lover).contains("用户1811 申请解除情侣关系"));
    }
}
