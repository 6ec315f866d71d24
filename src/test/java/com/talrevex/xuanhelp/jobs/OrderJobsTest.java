package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.dialog.CancelReminderDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.mine.ProgressCheckActivity;
import com.talrevex.xuanhelp.view.ui.mine.RefundActivity;
import com.talrevex.xuanhelp.view.ui.order.MyOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.order.OrderTraceActivity;
import com.talrevex.xuanhelp.view.ui.order.ProductCommentsListActivity;
import com.talrevex.xuanhelp.view.ui.order.ServiceActivity;
import com.talrevex.xuanhelp.view.ui.order.taskOrder.PrdCommentActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The buyer's shop orders: the list by status and one order, paying, cancelling, reminding,
 * receiving, tracking, deleting, complaining, reviewing and asking for a refund; from the launcher,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Used as the login number, and also as the phone of the address that `order` files.
     */
    static final String BUYER = "13900000001";
    static final String SELLER = "13900000002";
    /** The SKU of the seller's product (its store and the SKU are the stand-in's first ids). */
    static final String SKU = "1";
    /**
     * One per test: `start` builds it and `stop` stops it.
     */
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
        store(run);
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The buyer logged in, an order of 2 x 10.00 + 10.00 freight placed; the main screen. */
    private Activity buyer() throws Exception {
        Activity main = run.registered(BUYER);
        // Every test that reads `id` calls `buyer()` first; until then it stays null.
        id = order(run);
        return main;
    }

    private String id;

    /** Taps the row's view of the list's first row and waits for the list to show the status. */
    private View firstRow(Activity orders, String status) {
        // Status rows come from the server asynchronously, so the status is polled rather than
        // read once.
        RecyclerView list = orders.findViewById(R.id.rv_fav_prd);
        // `row` returns null while no holder is bound at position 0, and `text` then answers "",
        // so the wait keeps polling instead of throwing.
        run.await(() -> list.getAdapter().getItemCount() > 0 && status.equals(text(row(list, 0), R.id.tv_status)));
        return row(list, 0);
    }

    /** The list by status tab, one order's detail, and its complaint entry. */
    @Test
    public void listsOrdersByStatusAndOpensOne() throws Exception {
        Activity main = buyer();
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        View row = firstRow(orders, "待付款");
        assertEquals("合计 ： ¥ 30.00 (运费金额 ¥ 10.00)", text(row, R.id.tv_price_prd_new));
        // Paid through the provider's notify call instead of the UI, so only the status tabs are
        // exercised here.
        pay(run, BUYER, id);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // Once paid, the order no longer appears under the tab at index 1, so that list must
        // empty; the tab at index 2 shows it as 待发货.
        tabs.getTabAt(1).select();
        RecyclerView list = orders.findViewById(R.id.rv_fav_prd);
        run.await(() -> list.getAdapter().getItemCount() == 0);
        tabs.getTabAt(2).select();
        row = firstRow(orders, "待发货");
        // Each order row holds its own nested list of items; position 0 is the single 保温杯 line.
        View item = row(row.findViewById(R.id.rl_item), 0);
        assertEquals("保温杯", text(item, R.id.tv_name));
        item.findViewById(R.id.ll_click).performClick();
        Activity detail = run.next(orders);
        assertEquals(MyOrderDetailActivity.class, detail.getClass());
        run.await(() -> "提醒发货".equals(text(detail.getWindow().getDecorView(), R.id.tv_02)));
        assertEquals("30.00元", text(detail.getWindow().getDecorView(), R.id.tv_income));
        assertEquals("浙江省杭州市西湖区文三路1号", text(detail.getWindow().getDecorView(), R.id.tv_address));
        run.tap(detail, R.id.tv_04);
        // Peeking leaves the intent queued, so `run.next` can still open the complaint screen from
        // it.
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        assertEquals("order", intent.getStringExtra("classify_name"));
        assertEquals(id, intent.getStringExtra("classify_id"));
        Activity complain = run.next(detail);
        assertEquals(ComplainMainActivity.class, complain.getClass());
        run.type(complain, R.id.etn_content, "发货太慢");
        run.tap(complain, R.id.btn_summit);
        run.await(complain::isFinishing);
        assertEquals("申诉成功", ShadowToast.getTextOfLatestToast());
    }

    /** A pending order paid from the balance with the pay password; a wrong one is refused. */
    @Test
    public void paysAPendingOrderFromTheBalance() throws Exception {
        Activity main = buyer();
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        // Tops up 50 so the balance covers the 30.00 total; the remaining 20.00 is checked at the
        // end.
        run.topUp(BUYER, "secret1", "50");
        // The pay password is stored as this hash string, the form the app posts.
        run.post("wallet/setpwd.html", "token", SPUser.getToken(orders), "paypwd", "e10adc3949ba59abbe56e057f20f883e");
        payWith(orders, "654321");
        run.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        payWith(orders, "123456");
        run.await(() -> "支付成功，等待卖家发货".equals(ShadowToast.getTextOfLatestToast()));
        firstRow(orders, "待发货");
        // 50.00 minus the order's 30.00, with the refused attempt taking nothing.
        assertEquals("20.00", run.server.balance(BUYER));
    }

    private void payWith(Activity orders, String password) {
        firstRow(orders, "待付款").findViewById(R.id.tv_01).performClick();
        // The tap on `tv_01` opens the dialog asynchronously, so the wait is for a showing
        // `PayWayChoiceDialog` and not just any latest dialog.
        run.await(() -> ShadowDialog.getLatestDialog() instanceof PayWayChoiceDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way);
        assertEquals("50.00元", text(row(ways, 0), R.id.tv_my_money));
        row(ways, 0).performClick();
        run.idle();
        // `split("")` yields one string per character: "654321" gives six taps, "6" through "1",
        // on the dialog's keypad.
        for (String digit : password.split("")) {
            run.tapText(digit);
        }
    }

    /** An unpaid order is closed at once; a paid one sends a cancel request, and a second tap reminds it was sent. */
    @Test
    public void cancelsAnOrder() throws Exception {
        Activity main = buyer();
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        firstRow(orders, "待付款").findViewById(R.id.tv_02).performClick();
        // An unpaid order is closed after the confirmation alone, with no reason asked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        firstRow(orders, "订单已取消");
        String paid = order(run);
        pay(run, BUYER, paid);
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(2).select();
        firstRow(orders, "待发货").findViewById(R.id.tv_03).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_type)).setText("拍错了");
        reason.findViewById(R.id.btn_confirm).performClick();
        // `detail` wraps checked exceptions, which lets it run inside the `await` lambda; this
        // polls until the server holds the reason.
        run.await(() -> field(detail(run, BUYER, paid), "close_reason").equals("拍错了"));
        // The tap is repeated inside the wait because the list may still be refreshing. The loop
        // ends only when a second request brings up the reminder dialog instead of the reason
        // dialog.
        run.await(() -> {
            firstRow(orders, "待发货").findViewById(R.id.tv_03).performClick();
            return ShadowDialog.getLatestDialog() instanceof CancelReminderDialog;
        });
        // A cancel request on a paid order leaves it 待发货 until the seller acts.
        firstRow(orders, "待发货");
    }

    /** The seller of a paid order is reminded to ship it. */
    @Test
    public void remindsTheSellerToShip() throws Exception {
        Activity main = buyer();
        pay(run, BUYER, id);
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        firstRow(orders, "待发货").findViewById(R.id.tv_02).performClick();
        run.await(() -> "已提醒卖家发货".equals(ShadowToast.getTextOfLatestToast()));
        String notices = run.post("app/notice.html", "token", token(run, SELLER), "page", "1");
        // Passing `notices` as the message shows the whole notice list if the order number is
        // missing from it.
        assertTrue(notices, notices.contains("买家提醒您发货：订单" + field(detail(run, BUYER, id), "order_no")));
    }

    /** A shipped order is received (the seller is paid), then deleted from the list. */
    @Test
    public void receivesThenDeletesAnOrder() throws Exception {
        Activity main = buyer();
        pay(run, BUYER, id);
        ship(run, id);
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        firstRow(orders, "已发货").findViewById(R.id.tv_01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        View row = firstRow(orders, "已完成");
        assertEquals("删除订单", text(row, R.id.tv_01));
        // On receipt the seller gets the whole 30.00, freight included.
        assertEquals("30.00", run.server.balance(SELLER));
        row.findViewById(R.id.tv_01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        RecyclerView list = orders.findViewById(R.id.rv_fav_prd);
        run.await(() -> list.getAdapter().getItemCount() == 0);
        // With no orders left, the list's empty-state view is shown.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.stateView).getVisibility());
    }

    /** A shipped order's parcel: courier, number and the shipping event. */
    @Test
    public void tracksTheParcel() throws Exception {
        Activity main = buyer();
        pay(run, BUYER, id);
        ship(run, id);
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        firstRow(orders, "已发货").findViewById(R.id.tv_02).performClick();
        Activity trace = run.next(orders);
        assertEquals(OrderTraceActivity.class, trace.getClass());
        run.await(() -> "物流公司：顺丰速运".equals(text(trace.getWindow().getDecorView(), R.id.tv_delivery_company)));
        assertEquals("物流单号：SF1001", text(trace.getWindow().getDecorView(), R.id.tv_delivery_num));
        assertEquals("物流状态：运输中", text(trace.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("卖家已发货，顺丰速运已揽收，运单号SF1001",
                text(row(trace.findViewById(R.id.lv_status_message), 0), R.id.tv_message));
    }

    /** A received item is reviewed with stars and text; the product's reviews list it under its group. */
    @Test
    public void reviewsABoughtProductAndReadsItsReviews() throws Exception {
        Activity main = buyer();
        pay(run, BUYER, id);
        ship(run, id);
        // Receipt is confirmed over the API, so the list opens with the order already 已完成 and its
        // item offering a review.
        run.post("order/confirmReceipt", "token", token(run, BUYER), "id", id);
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        View item = row(firstRow(orders, "已完成").findViewById(R.id.rl_item), 0);
        item.findViewById(R.id.tv_comment).performClick();
        Activity review = run.next(orders);
        assertEquals(PrdCommentActivity.class, review.getClass());
        ((MaterialRatingBar) review.findViewById(R.id.library_tinted_wide_ratingbar)).setRating(3);
        run.type(review, R.id.etc_desc, "还行，就是有点小");
        run.tap(review, R.id.btn_release);
        run.await(review::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The review is then checked from the shop side, reached through the discover tab's
        // shopping entry.
        Activity mall = run.fromTab(main, 2, R.id.ll_shopping);
        RecyclerView goods = mall.findViewById(R.id.rv_hot_push);
        // Two adapter items: the product sits at position 1, which is the row opened next.
        run.await(() -> goods.getAdapter().getItemCount() == 2);
        row(goods, 1).performClick();
        Activity product = run.next(mall);
        run.await(() -> "评价（1）".equals(text(product.getWindow().getDecorView(), R.id.tv_comment_num)));
        run.tap(product, R.id.tv_check_all_comment);
        Activity reviews = run.next(product);
        assertEquals(ProductCommentsListActivity.class, reviews.getClass());
        RecyclerView list = reviews.findViewById(R.id.rv_comments);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("还行，就是有点小", text(row(list, 0), R.id.tv_content));
        // The star rating of 3 set above is counted under the tag at index 2, 中评.
        assertEquals("中评(1)", tag(reviews.findViewById(R.id.id_flowlayout), 2));
        // A second review of the same SKU and order, posted directly, is refused by the server.
        assertTrue(run.post("order/goComment", "token", token(run, BUYER), "stars", "5", "content", "再评", "order_id", id,
                "sku_id", SKU).contains("该商品不能评价"));
    }

    /** From returns and after-sale, a refund is asked for an item; the after-sale list then shows its progress. */
    @Test
    public void asksForARefundAndFollowsIt() throws Exception {
        Activity main = buyer();
        Activity orders = run.fromTab(main, 3, R.id.rl_order);
        pay(run, BUYER, id);
        run.tap(orders, R.id.btn_function);
        Activity service = run.next(orders);
        assertEquals(ServiceActivity.class, service.getClass());
        // The after-sale list holds no order before a request; the paid order is under 待发货.
        run.await(() -> service.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        ((TabLayout) service.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView list = service.findViewById(R.id.rv_fav_prd);
        // The after-sale screen's tab at index 2 lists the paid order, whose item offers 退款.
        run.await(() -> list.getAdapter().getItemCount() == 1);
        View item = row(row(list, 0).findViewById(R.id.rl_item), 0);
        assertEquals("退款", text(item, R.id.tv_comment));
        item.findViewById(R.id.tv_comment).performClick();
        Activity refund = run.next(service);
        assertEquals(RefundActivity.class, refund.getClass());
        run.type(refund, R.id.etn_content, "颜色不对");
        run.tap(refund, R.id.btn_summit);
        run.await(refund::isFinishing);
        run.tap(orders, R.id.btn_function);
        Activity again = run.next(orders);
        RecyclerView items = again.findViewById(R.id.rv_fav_prd);
        run.await(() -> items.getAdapter().getItemCount() == 1);
        item = row(row(items, 0).findViewById(R.id.rl_item), 0);
        assertEquals("查看进度", text(item, R.id.tv_comment));
        item.findViewById(R.id.tv_comment).performClick();
        Activity progress = run.next(again);
        assertEquals(ProgressCheckActivity.class, progress.getClass());
        run.await(() -> "未审核".equals(text(progress.getWindow().getDecorView(), R.id.tv_refund_state)));
        // The refund shows the item amount, 2 x 10.00 = 20.00, without the 10.00 freight.
        assertEquals("¥ 20.00", text(progress.getWindow().getDecorView(), R.id.tv_product_price));
        assertEquals("颜色不对", text(progress.getWindow().getDecorView(), R.id.tv_product_desc));
        // No accept button is shown on the buyer's progress screen.
        assertEquals(View.GONE, progress.findViewById(R.id.btn_accept).getVisibility());
    }

    /** Lays the list out on a phone-sized screen and answers the row at the position. */
    static View row(RecyclerView list, int position) {
        // Width is fixed at 1080, while height may be anything up to 1920, so only rows that fit
        // on one screen get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Lays out at the measured height, so a short list isn't stretched to a full screen.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position has no bound holder, for example before the adapter has data;
        // `text` accepts that null.
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        // A missing root or view answers "", so wait conditions on rows not yet shown fail quietly
        // and are polled again.
        View view = root == null ? null : root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The text of the group's child at the index (a tag of a flow layout). */
    static String tag(ViewGroup group, int index) {
        // A tag is either the child itself or, when the child wraps one, the child's first view.
        return ((TextView) group.getChildAt(index) instanceof TextView ? (TextView) group.getChildAt(index)
                : (TextView) ((ViewGroup) group.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    /** The seller's store (its bond paid) with 保温杯: one spec at 10.00, freight 10, as the seller posts them. */
    static void store(JobRun run) throws Exception {
        // `StoreJobsTest.seller` creates the seller's store, and its result is passed on to
        // `product`.
        StoreJobsTest.product(run, StoreJobsTest.seller(run, SELLER, "杯子小店"), "保温杯", "21", "标准:10.00:99");
    }

    /** The buyer buys two at once, to the buyer's address, as checkout posts it; the order's id. */
    static String order(JobRun run) throws Exception {
        // Called again when a test orders a second time, as `cancelsAnOrder` does.
        run.register(BUYER, "secret1");
        String token = token(run, BUYER);
        // An address is filed only when the list has none, so repeated orders reuse the first one.
        if (!run.post("address/list.html", "token", token).contains("address_id")) {
            run.post("address/edit.html", "token", token, "address_id", "", "is_default", "1", "name", "张三", "phone", BUYER,
                    "province", "浙江省", "city", "杭州市", "area", "西湖区", "address", "文三路1号");
        }
        String address = field(run.post("address/list.html", "token", token), "address_id");
        // `cart_id` is a JSON array holding the one SKU, and `item_count` 2 makes the total 2 x
        // 10.00 + 10.00 freight = 30.00.
        run.post("order/createOrder", "token", token, "address_id", address, "cart_id", "[\"" + SKU + "\"]", "remarks", "[]",
                "presenter", "", "help_pay", "", "submit_type", "1", "item_count", "2");
        // The id is the first `order_id` on page 1 of the buyer's orders with type 0.
        return field(run.post("order/userOrderManage", "token", token, "type", "0", "page", "1"), "order_id");
    }

    static String token(JobRun run, String number) throws Exception {
        // Every account here uses the password secret1, so a token can be fetched for either side
        // at any time.
        return field(run.post("login/logining.html", "number", number, "login_type", "pwd", "password", "secret1"), "token");
    }

    static String field(String json, String name) {
        // Matches only quoted string values, and the lazy prefix picks the first one. For example,
        // on `{"token":"ab","x":1}` with name "token" it yields "ab". With no match, `replaceAll`
        // returns the JSON unchanged.
        return json.replaceAll("(?s).*?\"" + name + "\":\"([^\"]*)\".*", "$1");
    }

    static String detail(JobRun run, String buyer, String id) {
        // Checked exceptions are rethrown unchecked, so the call can sit inside `await` lambdas.
        try {
            return run.post("order/userOrderDetail", "token", token(run, buyer), "id", id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The buyer pays the order through Alipay, as the provider notifies the server. */
    static void pay(JobRun run, String buyer, String id) throws Exception {
        String detail = detail(run, buyer, id);
        // Amount and order number are read from the order's detail, just as the app builds the
        // payment request.
        String order = run.post("payment/pay.html", "token", token(run, buyer), "amount", field(detail, "total_price"),
                "channel", "alipay", "type", "shop", "relevant_id", field(detail, "order_no"));
        // The payment response carries `out_trade_no=` followed by digits. Those digits go back in
        // the provider's success notice, which marks the order paid.
        run.post("payment/alipay_notify", "out_trade_no", order.replaceAll("(?s).*out_trade_no=(\\d+).*", "$1"),
                "trade_status", "TRADE_SUCCESS");
    }

    /** The seller ships the order by SF Express, number SF1001. */
    static void ship(JobRun run, String id) throws Exception {
        // `tracksTheParcel` expects the courier 顺丰速运 and number SF1001 from this delivery.
        run.post("order/createDelivery", "token", token(run, SELLER), "order_id", id, "logi_type", "1",
                "logi_no", "SF1001", "logi_id", "1");
    }
}
