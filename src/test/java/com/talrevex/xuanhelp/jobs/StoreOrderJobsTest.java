package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.OrderJobsTest.BUYER;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.SELLER;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.detail;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.field;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.order;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.pay;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.row;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.ship;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.text;
import static com.talrevex.xuanhelp.jobs.OrderJobsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.dialog.OrderShopCancelConfirmDialog;
import com.talrevex.xuanhelp.view.ui.common.ExpressListActivity;
import com.talrevex.xuanhelp.view.ui.mine.ProgressCheckActivity;
import com.talrevex.xuanhelp.view.ui.mine.RefuseReasonActivity;
import com.talrevex.xuanhelp.view.ui.order.MyStoreOrderDetailActivity;
import com.talrevex.xuanhelp.view.ui.order.OrderDeliveryActivity;
import com.talrevex.xuanhelp.view.ui.order.OrderModifyPriceActivity;
import com.talrevex.xuanhelp.view.ui.shopping.mystore.MyStoreCommentsActivity;

import io.rong.imkit.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The seller's side of shop orders: the store's orders by status, one order (close, a buyer's
 * cancel request, contact), refund requests, price changes, shipping and answering reviews; from
 * the launcher, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderJobsTest {
    /**
     * The launcher run for one test, created in start and stopped in stop; each helper and test
     * reaches the app and the server through it.
     */
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
        // Applies OrderJobsTest's store set-up to the new run before any test creates orders on
        // it.
        OrderJobsTest.store(run);
    }

    @After
    public void stop() {
        // Stops the run after every test so a test's screens and server state do not carry into
        // the next one.
        run.stop();
    }

    /** The seller logged in; the seller's store. */
    private Activity store() throws Exception {
        // Logs in as the seller, switches to tab index 3 and taps the store entry; the returned
        // activity is the screen that tap opens.
        return run.fromTab(run.logIn(SELLER, "secret1"), 3, R.id.ll_story);
    }

    /** The store's order manager, from the store page. */
    private Activity manager(Activity store) throws Exception {
        run.tap(store, R.id.ll_order);
        // The manager is the activity started by the tap, so callers must pass the store screen
        // that is still on top.
        return run.next(store);
    }

    /** The detail of the manager's first listed order, once the list shows its status. */
    private Activity first(Activity manager, String status) throws Exception {
        RecyclerView list = manager.findViewById(R.id.rlv_list);
        // The wait checks the first row's status as well as the row count, so after a tab switch
        // the click cannot land on a row still showing another status.
        run.await(() -> list.getAdapter().getItemCount() > 0 && status.equals(text(row(list, 0), R.id.tv_status)));
        row(list, 0).performClick();
        // Opening the row must start the store order detail screen; the assert fails at once if it
        // opens anything else.
        Activity detail = run.next(manager);
        assertEquals(MyStoreOrderDetailActivity.class, detail.getClass());
        // An order number that is no longer empty is taken as the sign that the detail has loaded
        // its data.
        run.await(() -> !shown(detail, R.id.tv_order_num).isEmpty());
        return detail;
    }

    private String shown(Activity activity, int id) {
        // Reads through the decor view so the text is found anywhere in the activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The store's orders by status, with the count of each. */
    @Test
    public void watchesTheStoresOrdersByStatus() throws Exception {
        // Three orders: the first stays unpaid, the second is paid and the third is paid and
        // shipped, so each status count should come out as 1.
        order(run);
        String paid = order(run);
        String shipped = order(run);
        pay(run, BUYER, paid);
        pay(run, BUYER, shipped);
        ship(run, shipped);
        Activity manager = manager(store());
        RecyclerView list = manager.findViewById(R.id.rlv_list);
        // Of the three orders only the paid, unshipped one appears on the tab that opens by
        // default.
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待发货", text(row(list, 0), R.id.tv_status));
        assertEquals("订单号:" + field(detail(run, BUYER, paid), "order_no"), text(row(list, 0), R.id.tv_order));
        assertEquals("1", shown(manager, R.id.tv_count_wait_pay));
        assertEquals("1", shown(manager, R.id.tv_count_sent));
        // No refund requests exist yet, so the refund count is zero.
        assertEquals("0", shown(manager, R.id.tv_count_fund));
        run.tap(manager, R.id.ll_sent);
        // After the shipped tab is tapped, the test waits for the shipped order's status rather
        // than a row count.
        run.await(() -> "已发货".equals(text(row(list, 0), R.id.tv_status)));
        run.tap(manager, R.id.rl_cancel);
        // Nothing was cancelled, so the cancel tab empties the list.
        run.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** An unpaid order is closed with a reason; a buyer's cancel request is agreed (the buyer is refunded, the turnover given back); the buyer is contacted. */
    @Test
    public void handlesOneOrder() throws Exception {
        String paid = order(run);
        pay(run, BUYER, paid);
        // The buyer closes a paid order with a reason, which the seller's detail later shows as a
        // cancel request in OrderShopCancelConfirmDialog.
        run.post("order/closeOrder", "token", token(run, BUYER), "order_id", paid, "reason", "拍错了");
        // The unpaid order is created after the cancel request and is only reached later through
        // the unpaid tab.
        String unpaidId = order(run);
        Activity manager = manager(store());
        Activity detail = first(manager, "待发货");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof OrderShopCancelConfirmDialog);
        assertEquals("买家申请原因：拍错了", text(ask.getWindow().getDecorView(), R.id.tv_reason));
        ask.findViewById(R.id.btn_confirm).performClick();
        // The first confirm opens a second dialog; its confirm is what agrees to the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        run.await(() -> "订单已取消".equals(shown(detail, R.id.tv_order)));
        assertEquals("30.00", run.server.balance(BUYER));
        // The store's turnover is read back from the item-management list and must be 0.00 once
        // the cancel has returned the order's payment.
        assertEquals("0.00", field(run.post("store/itemManage", "token", token(run, SELLER), "page", "1", "is_shelf", "1",
                "sort", "1"), "turnover"));
        run.tap(detail, R.id.btn_connect);
        assertEquals(ConversationActivity.class, run.next(detail).getClass());
        // The manager is still alive under the detail and chat screens, so its unpaid tab can be
        // tapped directly.
        run.tap(manager, R.id.ll_wait_pay);
        Activity unpaid = first(manager, "待付款");
        assertEquals("关闭订单", shown(unpaid, R.id.tv_order));
        run.tap(unpaid, R.id.tv_order);
        // The close-reason dialog's option with id btn_camera picks the reason that the buyer's
        // order detail then reports as close_reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        run.await(() -> "订单已取消".equals(shown(unpaid, R.id.tv_order)));
        assertEquals("缺货", field(detail(run, BUYER, unpaidId), "close_reason"));
    }

    /** A refund request is agreed (the buyer is refunded), another refused with a reason; an order's refunds never pass what it was paid. */
    @Test
    public void answersRefundRequests() throws Exception {
        // Two paid orders, each with an after-sale request from the buyer; items keeps their
        // order-detail ids.
        String[] items = new String[2];
        for (int i = 0; i < 2; i++) {
            String id = order(run);
            pay(run, BUYER, id);
            items[i] = field(detail(run, BUYER, id), "id");
            run.post("order/applyAfter", "token", token(run, BUYER), "order_detail_id", items[i], "reason", "坏了");
        }
        Activity manager = manager(store());
        run.tap(manager, R.id.ll_refund);
        for (String answer : new String[]{"agree", "refuse"}) {
            // Before the first answer both requests are pending ("2"); after the agree only one
            // remains ("1") when the refuse round starts.
            String pending = answer.equals("agree") ? "2" : "1";
            run.await(() -> pending.equals(shown(manager, R.id.tv_count_fund)));
            // Orders under refund are still listed with the awaiting-shipment status, so first
            // waits for that label.
            Activity detail = first(manager, "待发货");
            View item = row(detail.findViewById(R.id.rlv_prd), 0);
            assertEquals("售后", text(item, R.id.btn_refund));
            item.findViewById(R.id.btn_refund).performClick();
            Activity progress = run.next(detail);
            assertEquals(ProgressCheckActivity.class, progress.getClass());
            // Each request starts unreviewed, and the state changes only after the seller answers
            // it.
            run.await(() -> "未审核".equals(shown(progress, R.id.tv_refund_state)));
            if (answer.equals("agree")) {
                assertEquals("¥ 20.00", shown(progress, R.id.tv_product_price));
                run.tap(progress, R.id.btn_accept);
                run.await(() -> "审核通过".equals(shown(progress, R.id.tv_refund_state)));
                // Agreeing pays the item's 20.00 price back to the buyer's balance.
                assertEquals("20.00", run.server.balance(BUYER));
            } else {
                run.tap(progress, R.id.btn_refuse);
                Activity refuse = run.next(progress);
                assertEquals(RefuseReasonActivity.class, refuse.getClass());
                run.type(refuse, R.id.etn_content, "已使用，不支持退款");
                run.tap(refuse, R.id.btn_summit);
                run.await(refuse::isFinishing);
                // The refusal is checked from the buyer's side: after-sale status "3" and the
                // seller's typed reason stored as mark.
                String after = run.post("order/checkAfter", "token", token(run, BUYER), "order_detail_id", items[0]);
                assertEquals("3", field(after, "status"));
                assertEquals("已使用，不支持退款", field(after, "mark"));
            }
            // Tapping the refund tab again reloads the list so the next round sees the updated
            // pending count.
            run.tap(manager, R.id.ll_refund);
        }
        // Both requests pending on an order of 2 x 10.00 and 30.00 cut to 20.00: 20.00 back in all.
        StoreJobsTest.product(run, token(run, SELLER), "水杯", "21", "标准:30.00:9");
        String buyer = token(run, BUYER);
        run.post("cart/addCart", "token", buyer, "item_id", "2", "sku_id", "1", "item_count", "2");
        run.post("cart/addCart", "token", buyer, "item_id", "4", "sku_id", "3", "item_count", "1");
        // Captures the first two "id" values in a response; it turns the cart list into a JSON
        // array of two cart ids and the order detail into two comma-separated item ids.
        String two = "(?s).*?\"id\":\"(\\d+)\".*?\"id\":\"(\\d+)\".*";
        run.post("order/createOrder", "token", buyer, "address_id", field(run.post("address/list.html", "token", buyer), "address_id"),
                "cart_id", run.post("cart/cartList", "token", buyer).replaceAll(two, "[\"$1\",\"$2\"]"), "remarks", "[]",
                "presenter", "", "help_pay", "", "submit_type", "2");
        String id = field(run.post("order/userOrderManage", "token", buyer, "type", "0", "page", "1"), "order_id");
        // The seller cuts the unpaid order's price to 20 with no freight before the buyer pays.
        run.post("order/editPrice", "token", token(run, SELLER), "order_id", id, "modify_price", "20", "modify_freight", "0");
        pay(run, BUYER, id);
        String[] both = detail(run, BUYER, id).replaceAll(two, "$1,$2").split(",");
        for (String item : both) {
            // A refund request is filed for both items of the cut-price order.
            run.post("order/applyAfter", "token", buyer, "order_detail_id", item, "reason", "坏了");
        }
        for (String item : both) {
            String after = field(run.post("order/checkAfter", "token", buyer, "order_detail_id", item), "id");
            // Type "1" with the mark agrees to each request through the seller's reply API,
            // bypassing the UI.
            run.post("order/replyAfter", "token", token(run, SELLER), "type", "1", "mark", "同意", "id", after);
        }
        // The balance is the 20.00 left after the first round plus 20.00, the most this order was
        // paid.
        assertEquals("40.00", run.server.balance(BUYER));
    }

    /** The price and freight of an unpaid order are changed; the buyer is then asked for the new total. */
    @Test
    public void changesAnOrdersPrice() throws Exception {
        String id = order(run);
        Activity manager = manager(store());
        run.tap(manager, R.id.ll_wait_pay);
        Activity detail = first(manager, "待付款");
        run.tap(detail, R.id.tv_modify_price);
        Activity change = run.next(detail);
        assertEquals(OrderModifyPriceActivity.class, change.getClass());
        // The price field starts at 20.00 while the total reads 30.0, so the order carried 10.00
        // of freight.
        assertEquals("20.00", ((EditText) change.findViewById(R.id.etn_price)).getText().toString());
        assertEquals("订单总价：30.0", shown(change, R.id.tv_total_price));
        run.type(change, R.id.etn_price, "18");
        run.type(change, R.id.etn_fee, "0");
        // With price 18 and freight 0 the total is recomputed on screen as 18.0 before submitting.
        assertEquals("订单总价：18.0", shown(change, R.id.tv_total_price));
        run.tap(change, R.id.btn_function);
        run.await(change::isFinishing);
        assertEquals("订单价格修改成功", ShadowToast.getTextOfLatestToast());
        String wake = run.post("order/initiateShop", "token", token(run, BUYER), "order_no", field(detail(run, BUYER, id), "order_no"));
        // The buyer's payment request for the order now asks for the changed 18.00.
        assertEquals("18.00", field(wake, "amount"));
    }

    /** An order is shipped by a courier picked from the list, with its number. */
    @Test
    public void shipsAnOrderWithACourier() throws Exception {
        String id = order(run);
        pay(run, BUYER, id);
        Activity detail = first(manager(store()), "待发货");
        assertEquals("发货", shown(detail, R.id.tv_order));
        run.tap(detail, R.id.tv_order);
        Activity delivery = run.next(detail);
        assertEquals(OrderDeliveryActivity.class, delivery.getClass());
        // Waiting for the buyer's address shows the delivery screen has loaded the order.
        run.await(() -> "浙江省杭州市西湖区文三路1号".equals(shown(delivery, R.id.address)));
        run.type(delivery, R.id.etn_number, "ZT2002");
        run.tap(delivery, R.id.rl_bottom);
        // Submitting with a tracking number but no courier is stopped with a toast.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        run.tap(delivery, R.id.rl_express_company_choice);
        Activity couriers = run.next(delivery);
        assertEquals(ExpressListActivity.class, couriers.getClass());
        RecyclerView list = couriers.findViewById(R.id.rl_category);
        // The courier list holds six entries; the one at index 1 is picked.
        run.await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("中通快递", text(row(list, 1), R.id.tv_name));
        row(list, 1).performClick();
        // Idling lets the picked courier reach the delivery screen and the list finish before both
        // are checked.
        run.idle();
        assertTrue(couriers.isFinishing());
        assertEquals("中通快递", shown(delivery, R.id.tv_express_name));
        run.tap(delivery, R.id.rl_bottom);
        run.await(delivery::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        String trace = run.post("order/checkExpress", "token", token(run, BUYER), "order_id", id);
        assertEquals("中通快递", field(trace, "logi_name"));
        // After shipping, the buyer sees the courier in the tracking response and order status
        // "3".
        assertEquals("3", field(detail(run, BUYER, id), "status"));
    }

    /** A buyer's review of the store's goods is answered once. */
    @Test
    public void answersABuyersReview() throws Exception {
        String id = order(run);
        pay(run, BUYER, id);
        ship(run, id);
        run.post("order/confirmReceipt", "token", token(run, BUYER), "id", id);
        // The buyer rates the received order so the store has exactly one review to answer.
        run.post("order/goComment", "token", token(run, BUYER), "stars", "2", "content", "不保温", "order_id", id, "sku_id", OrderJobsTest.SKU);
        Activity store = store();
        run.tap(store, R.id.ll_comments);
        Activity reviews = run.next(store);
        assertEquals(MyStoreCommentsActivity.class, reviews.getClass());
        RecyclerView list = reviews.findViewById(R.id.rv_comments);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("不保温", text(row(list, 0), R.id.tv_content));
        // The reply button opens the input, which is filled directly before sending.
        row(list, 0).findViewById(R.id.btn_reply).performClick();
        ((EditText) reviews.findViewById(R.id.circleEt)).setText("换一个给您");
        run.tap(reviews, R.id.btn_sent);
        run.await(() -> "店家回复：换一个给您".equals(text(row(list, 0), R.id.tv_store_reply)));
        // Once answered, the row hides its reply button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_reply).getVisibility());
        // A second answer to the same review, id "1", is refused by the server.
        assertTrue(run.post("store/replyComment", "token", token(run, SELLER), "comment_id", "1", "answer", "再答")
                .contains("已回复过该评价"));
    }
}
