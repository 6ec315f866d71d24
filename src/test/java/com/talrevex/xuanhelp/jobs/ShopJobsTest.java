/*
 * Tests the buyer's side of the shop by driving the app in Robolectric. The test data is seeded
 * first: a seller and products through StoreJobsTest, and addresses, pay passwords and top-ups
 * through run.post. Each test then follows the screens from the discover tab's mall to a product
 * page, a SKU sheet, the cart, the confirm screen and the pay sheet. Results are checked both on
 * the screens and in the server's answers for the cart, the product's sales and notices. Helpers
 * such as pickSku, submit and friend must be called on the screen they expect, in the order the
 * app reaches them.
 */
package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.order.MyOrderActivity;

import io.rong.imkit.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop, buyer's side: the mall, category lists, a product, the cart, checkout and payment;
 * from the launcher, against the backend stand-in, with a seller set up as the app posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * A new JobRun before each test gives every test its own server data.
     */
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The mall, reached from the discover tab of a user registered with the number. */
    private Activity mall(String number) throws Exception {
        // Tab 2 is the discover tab, and ll_shopping opens the mall from it.
        return run.fromTab(run.registered(number), 2, R.id.ll_shopping);
    }

    /** A seller's 手机壳 (black 20.00, 5 in stock; white 25.00, none), opened from the mall of a new buyer. */
    private Activity product(String buyer) throws Exception {
        // Each spec is written as name:price:stock, so the black spec sells at 20 and the white
        // one has no stock.
        String seller = StoreJobsTest.seller(run, "13900000201", "数码小店");
        StoreJobsTest.product(run, seller, "手机壳", "21", "黑色:20:5", "白色:25:0");
        Activity detail = onlyProduct(buyer);
        // The page fills from a server answer, so callers get it only once its title is there.
        run.await(() -> "手机壳".equals(text(detail, R.id.tv_title)));
        return detail;
    }

    /** The page of the mall's one product, opened from the mall of a new buyer. */
    private Activity onlyProduct(String buyer) throws Exception {
        Activity mall = mall(buyer);
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        // Row 0 is the mall's header of category tiles, so a count of 2 means exactly one product,
        // at row 1.
        run.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        return run.next(mall);
    }

    /** Picks the spec by name in the cart sheet, adds to the count and confirms. */
    private void pickSku(Activity detail, int button, String spec, int plus) {
        // The button is either add-to-cart or buy-now, and both open the same sheet. Every spec
        // whose label equals the name is clicked.
        run.tap(detail, button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup specs = sheet.findViewById(R.id.search_linar);
        for (int i = 0; i < specs.getChildCount(); i++) {
            if (spec.equals(text(specs.getChildAt(i), R.id.widget_spec_tv))) {
                specs.getChildAt(i).performClick();
            }
        }
        // The count starts at 1, so plus 1 gives 2 and plus 2 gives 3, as the cart tests assert.
        for (int i = 0; i < plus; i++) {
            sheet.findViewById(R.id.item_chlid_add).performClick();
        }
        sheet.findViewById(R.id.btn_add_shopping).performClick();
        run.idle();
    }

    /** Lays the list out on a phone-sized screen and answers the row at the adapter position. */
    static View row(RecyclerView list, int position) {
        // Exact measuring at 1080 by 5000 lays out enough rows to bind them. A position outside
        // the laid-out rows has no view holder, and the call then fails with a null pointer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * There are two overloads because Activity is not a View. Both read the text of the view with
     * the id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The mall lists the products on sale; a category tile lists its own, sorted by price. */
    @Test
    public void mallListsProductsAndACategorySortsThemByPrice() throws Exception {
        // Three products are posted: two are expected under the 数码 tile, while 连衣裙 is not.
        String seller = StoreJobsTest.seller(run, "13900000101", "数码小店");
        StoreJobsTest.product(run, seller, "手机壳", "21", "黑色:20:5");
        StoreJobsTest.product(run, seller, "充电器", "22", "快充:59.9:3");
        StoreJobsTest.product(run, seller, "连衣裙", "11", "M:99:2");
        Activity mall = mall("13900000102");
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        // 4 is the header plus the three products.
        run.await(() -> list.getAdapter().getItemCount() == 4);

        // 连衣裙, posted last, is the first product row, right below the header.
        assertEquals("连衣裙", text(row(list, 1), R.id.tv_name));
        View header = row(list, 0);
        assertEquals("数码", text(header, R.id.tv_title_02));
        header.findViewById(R.id.ll_02).performClick();
        Activity digital = run.next(mall);
        RecyclerView rows = digital.findViewById(R.id.rl_data);
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        // The first tap puts 手机壳 (20) first, and the second tap puts 充电器 (59.9) first, so the two
        // taps sort in opposite directions.
        run.tap(digital, R.id.ll_time);
        run.await(() -> "手机壳".equals(text(row(rows, 0), R.id.tv_name)));
        run.tap(digital, R.id.ll_time);
        run.await(() -> "充电器".equals(text(row(rows, 0), R.id.tv_name)));
        // Nothing has been bought, so the sales label reads zero.
        assertEquals("0人付款", text(row(rows, 0), R.id.tv_sales));
    }

    /** Scrolled to its end, a category's list loads its second page below the first. */
    @Test
    public void categoryLoadsItsNextPageBelowTheFirst() throws Exception {
        String seller = StoreJobsTest.seller(run, "13900000103", "数码小店");
        // Prices run from 10 + 1 = 11 for 配件1 up to 21 for 配件11.
        for (int i = 1; i <= 11; i++) {
            StoreJobsTest.product(run, seller, "配件" + i, "21", "标准:" + (10 + i) + ":5");
        }
        Activity mall = mall("13900000104");
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        // 11 here is the header plus a first page of ten products. The category's own list below
        // holds ten.
        run.await(() -> list.getAdapter().getItemCount() == 11);
        row(list, 0).findViewById(R.id.ll_02).performClick();
        Activity digital = run.next(mall);
        RecyclerView rows = digital.findViewById(R.id.rl_data);
        run.await(() -> rows.getAdapter().getItemCount() == 10);
        View root = digital.getWindow().getDecorView();
        // A 600-pixel screen cannot show all ten rows, so the large scroll reaches the list's end
        // and asks for the next page.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 600);
        rows.scrollBy(0, 100000);
        run.await(() -> rows.getAdapter().getItemCount() == 11);
        // 配件11, the last posted and the dearest at 21, heads the category list.
        assertEquals("配件11", text(row(rows, 0), R.id.tv_name));
    }

    /** The product page shows the product; a SKU sheet puts two of it in the cart (badge, server's cart). */
    @Test
    public void productPagePutsASkuInTheCart() throws Exception {
        Activity detail = product("13900000202");
        // The price shown is the black spec's 20, not the out-of-stock white spec's 25.
        assertEquals("20.00", text(detail, R.id.tv_price));
        assertEquals("已售 0", text(detail, R.id.tv_sales));
        assertEquals("数码小店", text(detail, R.id.tv_store_name));
        pickSku(detail, R.id.tv_add_cart, "黑色", 1);
        run.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        String cart = run.post("cart/cartList", "token", token());
        // The server's cart must hold the count from the sheet (1 + 1 = 2) and the spec picked.
        assertTrue(cart, cart.contains("\"item_count\":\"2\"") && cart.contains("\"sku_name\":\"黑色\""));
    }

    /** A product tag in the detail whose attributes are spelt in camel case shows its price. */
    @Test
    public void detailShowsACamelCaseProductTagWithItsPrice() throws Exception {
        String seller = StoreJobsTest.seller(run, "13900000201", "数码小店");
        // The attributes in the product's detail tag are spelt in camel case, such as prdName and
        // prdPrice. The page must still show that tag's name and price.
        StoreJobsTest.productWithDetail(run, seller, "手机壳", "21",
                "<prd src=\"\" prdId=\"9\" prdName=\"充电器\" prdPrice=\"59.9\">", "黑色:20:5");
        onlyProduct("13900000202");
        run.await(() -> run.shows("充电器"));
        assertTrue(run.shows("¥59.9"));
    }

    /** The server's answer on the product of the page. */
    private String sold(Activity detail) throws Exception {
        // The page's classify_id extra is the product's item id.
        return run.post("platform/itemDetails", "token", token(), "item_id", detail.getIntent().getStringExtra("classify_id"));
    }

    /** The logged-in user's answer to the URL path. */
    private String postQuietly(String path) {
        // The checked exception is wrapped so this can be called inside the lambdas given to
        // run.await.
        try {
            return run.post(path, "token", token());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String token() {
        return com.talrevex.xuanhelp.data.sp.SPUser.getToken(RuntimeEnvironment.getApplication());
    }

    /** Favouriting the product and following its store are kept, and the page shows it. */
    @Test
    public void favouritesTheProductAndFollowsTheStore() throws Exception {
        Activity detail = product("13900000203");
        // The follow button's label flips to 取消关注 once the server accepts the follow.
        run.tap(detail, R.id.btn);
        run.await(() -> "取消关注".equals(text(detail, R.id.btn)));
        run.tap(detail, R.id.ll_fav);
        run.idle();
        // Opening the same intent again shows the state as loaded from the server, not as left on
        // the first page.
        Activity again = run.open(detail.getIntent());
        run.await(() -> "取消关注".equals(text(again, R.id.btn)));
        run.tap(again, R.id.btn);
        run.await(() -> "添加关注".equals(text(again, R.id.btn)));
        String answer = sold(detail);
        // The favourite is kept, while the store was unfollowed again just above.
        assertTrue(answer, answer.contains("\"item_collect\":\"1\"") && answer.contains("\"store_collect\":\"0\""));
    }

    /** The seller's chat opens; the share sheet hands the product to the in-app friend share. */
    @Test
    public void chatsWithTheSellerAndSharesTheProduct() throws Exception {
        Activity detail = product("13900000204");
        run.tap(detail, R.id.ll_customer);
        // The seller is the first user registered in this test and gets member id 10001, which is
        // the chat target.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("10001", chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals("用户0201", chat.getStringExtra(ConversationActivity.EXTRA_TITLE));
        run.tap(detail, R.id.iv_alert_share);
        // The in-app friend share passes the product id on as classify_id, with TYPE_MESSAGE "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_xuan_friend).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(detail.getIntent().getStringExtra("classify_id"), share.getStringExtra("classify_id"));
        assertEquals("1", share.getStringExtra("TYPE_MESSAGE"));
    }

    /** The store page lists the store's goods, and one of its sorts narrows them. */
    @Test
    public void storePageListsItsGoodsBySort() throws Exception {
        Activity detail = product("13900000205");
        String seller = StoreJobsTest.token(run, "13900000201");
        run.post("store/toAddType", "token", seller, "name", "新品");
        // The second product is added after the buyer's page was opened, so the store page below
        // lists two goods.
        StoreJobsTest.product(run, seller, "数据线", "21", "1米:9.9:9");
        run.tap(detail, R.id.ll_store);
        Activity store = run.next(detail);
        RecyclerView rows = store.findViewById(R.id.rl_data);
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("数码小店", text(store, R.id.tv_name));
        String items = run.post("store/itemManage", "token", seller, "page", "1", "is_shelf", "1", "sort", "1");
        // The reluctant pattern takes the item_id right before the name 数据线. It relies on the
        // server writing those two fields next to each other, in that order.
        String id = items.replaceAll("(?s).*?\"item_id\":\"(\\d+)\",\"name\":\"数据线\".*", "$1");
        String sorts = run.post("store/getType", "token", seller);
        // The greedy pattern takes the last id in the sort list, and 数据线 is put under that sort.
        run.post("store/toClassify", "token", seller, "item_id", id, "type_id", sorts.replaceAll("(?s).*\"id\":\"(\\d+)\".*", "$1"));
        store.findViewById(R.id.btn_function).performClick();
        Activity sortList = run.next(store);
        RecyclerView types = sortList.findViewById(R.id.rl_category);
        run.await(() -> types.getAdapter().getItemCount() == 2);
        // Row 1 of the sort list is expected to narrow the store's goods to 数据线 alone.
        row(types, 1).performClick();
        run.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("数据线", text(row(rows, 0), R.id.tv_name));
    }

    /** A delivery address on the server for the logged-in buyer, as the address screen posts it. */
    private void address() throws Exception {
        // is_default 1 makes the address the buyer's default. The confirm screen below shows it
        // joined as province, city, area and street.
        run.post("address/edit.html", "token", token(), "address_id", "", "is_default", "1", "name", "李四",
                "phone", "13900000001", "province", "上海市", "city", "上海市", "area", "黄浦区", "address", "南京东路1号");
    }

    /** Picks the address through the address list and submits the order; the pay sheet's rows. */
    private RecyclerView submit(Activity confirm) throws Exception {
        // The confirm screen's total fills after a server answer, so it is used here as the sign
        // that the screen is ready.
        run.await(() -> !text(confirm, R.id.cart_money).isEmpty());
        run.tap(confirm, R.id.rl_address);
        Activity addresses = run.next(confirm);
        ListView rows = addresses.findViewById(R.id.lv_address);
        run.await(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        run.idle();
        assertEquals("收货地址：上海市上海市黄浦区南京东路1号", text(confirm, R.id.address));
        // Lays out and binds the product row before paying.
        row(confirm.findViewById(R.id.rcv_product), 0);
        run.tap(confirm, R.id.btn_pay);
        run.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way) != null
                && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way);
        // The pay sheet lists three ways: row 0 is paid from the balance with a password pad, and
        // row 1 is paid with Alipay.
        run.await(() -> ways.getAdapter().getItemCount() == 3);
        return ways;
    }

    /** The cart lists the line by store; ticking it totals it, "+" adds one, and deleting empties it. */
    @Test
    public void cartTotalsAddsAndDeletes() throws Exception {
        Activity detail = product("13900000206");
        pickSku(detail, R.id.tv_add_cart, "黑色", 1);
        run.tap(detail, R.id.iv_alert_msg);
        Activity cart = run.next(detail);
        ExpandableListView list = cart.findViewById(R.id.cart_expandablelistview);
        run.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter lines = list.getExpandableListAdapter();
        assertEquals(1, lines.getGroupCount());
        // getChildView builds a fresh row for group 0, child 0. In that row, child 4 is the count,
        // child 0 ticks the line and child 5 adds one.
        View line = lines.getChildView(0, 0, true, null, list);
        assertEquals("2", ((TextView) ((ViewGroup) line).getChildAt(4)).getText().toString());
        ((ViewGroup) line).getChildAt(0).performClick();
        // Ticking the line totals 2 × 20.00 = 40.0.
        assertEquals("¥ 40.0", text(cart, R.id.cart_money));
        assertEquals("结算(1)", text(cart, R.id.cart_shopp_moular));
        ((ViewGroup) line).getChildAt(5).performClick();
        run.idle();
        // After "+" the total is 3 × 20.00 = 60.0. The server's cart catches up later, so its
        // count of 3 is awaited.
        assertEquals("¥ 60.0", text(cart, R.id.cart_money));
        run.await(() -> postQuietly("cart/cartList").contains("\"item_count\":\"3\""));
        cart.findViewById(R.id.btn_function).performClick();
        // After btn_function, the same button deletes the ticked line instead of settling, as the
        // 删除成功 toast shows.
        run.tap(cart, R.id.cart_shopp_moular);
        run.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        run.await(() -> cart.findViewById(R.id.stateView).getVisibility() == View.VISIBLE);
    }

    /** The cart's total is rounded to the cent: three at 1.15 come to 3.45, not 3.44. */
    @Test
    public void cartTotalIsRoundedToTheCent() throws Exception {
        StoreJobsTest.product(run, StoreJobsTest.seller(run, "13900000211", "数码小店"), "贴纸", "21", "标准:1.15:9");
        Activity mall = mall("13900000212");
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        Activity detail = run.next(mall);
        run.await(() -> "贴纸".equals(text(detail, R.id.tv_title)));
        // Plus 2 takes the count from 1 to 3.
        pickSku(detail, R.id.tv_add_cart, "标准", 2);
        run.tap(detail, R.id.iv_alert_msg);
        Activity cart = run.next(detail);
        ExpandableListView lines = cart.findViewById(R.id.cart_expandablelistview);
        run.await(() -> lines.getExpandableListAdapter() != null);
        View line = lines.getExpandableListAdapter().getChildView(0, 0, true, null, lines);
        assertEquals("3", ((TextView) ((ViewGroup) line).getChildAt(4)).getText().toString());
        ((ViewGroup) line).getChildAt(0).performClick();
        // 3 × 1.15 must show as 3.45, rounded to the cent.
        assertEquals("¥ 3.45", text(cart, R.id.cart_money));
    }

    /** The mall's banner still opens its product after the recommended product is taken off sale and more is loaded. */
    @Test
    public void bannerOpensItsProductAfterTheRecommendedOneIsDelisted() throws Exception {
        String seller = StoreJobsTest.seller(run, "13900000213", "数码小店");
        StoreJobsTest.product(run, seller, "手机壳", "21", "黑色:20:5");
        Activity mall = mall("13900000214");
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        String items = run.post("store/itemManage", "token", seller, "page", "1", "is_shelf", "1", "sort", "1");
        // The seller has only this product, so the first item_id is its id.
        String id = items.replaceAll("(?s).*?\"item_id\":\"(\\d+)\".*", "$1");
        // is_shelf 2 takes the product off sale. The mall list still holds the loaded row when
        // more is loaded.
        run.post("store/shelfManage", "token", seller, "is_shelf", "2", "item_id", "[\"" + id + "\"]");
        View root = mall.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        run.await(() -> "数据全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        // The banner's first child is its pager, and that pager's first page is tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.convenientBanner)).getChildAt(0);
        run.tap(pager.getChildAt(0));
        Intent opened = shadowOf(mall).getNextStartedActivity();
        assertEquals(id, opened.getStringExtra("classify_id"));
    }

    /** The cart is checked out to the picked address and paid from the balance; the order-placed page leads to my orders. */
    @Test
    public void checksOutTheCartAndPaysFromTheBalance() throws Exception {
        Activity detail = product("13900000207");
        address();
        // Sets the pay password value the server checks when the pad's digits are typed below.
        run.post("wallet/setpwd.html", "token", token(), "paypwd", "e10adc3949ba59abbe56e057f20f883e");
        run.topUp("13900000207", "secret1", "100");
        pickSku(detail, R.id.tv_add_cart, "黑色", 1);
        run.tap(detail, R.id.iv_alert_msg);
        Activity cart = run.next(detail);
        run.await(() -> text(cart, R.id.cart_shopp_moular).startsWith("结算"));
        // Ticking all lines first lets the settle button move on to the confirm screen.
        run.tap(cart, R.id.ll_check_all);
        run.tap(cart, R.id.cart_shopp_moular);
        Activity confirm = run.next(cart);
        RecyclerView ways = submit(confirm);
        // Two at 20.00 show as 50.00, and the single buy-now order below shows 30.00. Both totals
        // are 10.00 above the goods alone.
        assertEquals("¥50.00", text(confirm, R.id.cart_money));
        row(ways, 0).performClick();
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Taps each digit key of the popup pad in turn.
        for (String key : "123456".split("")) {
            StoreJobsTest.find(pad.getContentView(), TextView.class, key).performClick();
        }
        run.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity placed = run.next(confirm);
        run.tap(placed, R.id.tv_check_order);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(placed).getNextStartedActivity().getComponent().getClassName());
        // The sale of two is counted on the product, and the cart is emptied by the checkout.
        assertTrue(sold(detail).contains("\"sales\":\"2\""));
        assertTrue(postQuietly("cart/cartList"), postQuietly("cart/cartList").contains("\"data\":null"));
    }

    /** Buy-now with Alipay (the billing stand-in set to pay) places and pays the order. */
    @Test
    public void buysNowWithAlipay() throws Exception {
        Activity detail = product("13900000208");
        address();
        run.alipayPays();
        // Buy-now with plus 0 orders a single item.
        pickSku(detail, R.id.tv_buy_now, "黑色", 0);
        Activity confirm = run.next(detail);
        RecyclerView ways = submit(confirm);
        assertEquals("¥30.00", text(confirm, R.id.cart_money));
        // Row 1 of the pay sheet is Alipay, which run.alipayPays set to succeed.
        row(ways, 1).performClick();
        run.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sold(detail).contains("\"sales\":\"1\""));
    }

    /** Picks the friend in the friend list and confirms the dialog. */
    private void friend(Activity confirm, int button) throws Exception {
        // Waits for the total so the button below is tapped on a loaded screen.
        run.await(() -> !text(confirm, R.id.cart_money).isEmpty());
        row(confirm.findViewById(R.id.rcv_product), 0);
        run.tap(confirm, button);
        Activity friends = run.next(confirm);
        RecyclerView rows = friends.findViewById(R.id.rl_contacts);
        run.await(() -> rows.getAdapter().getItemCount() > 0);
        // The last contact row is tapped, which is expected to be the friend added by the caller.
        row(rows, rows.getAdapter().getItemCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        run.idle();
    }

    /** A gift for a friend is paid now; an order with an address is sent to the friend to pay. */
    @Test
    public void buysForAFriendAndAsksAFriendToPay() throws Exception {
        String friend = StoreJobsTest.token(run, "13900000209");
        Activity detail = product("13900000210");
        // Adds the friend 小李 with id 10001 to the local friend list the picker reads, so the
        // picker has a row.
        UserInfoManager.getInstance().addFriend(new Friend("10001", "小李", null, null, null, null, null, null, "xiaoli", null));
        run.alipayPays();
        pickSku(detail, R.id.tv_buy_now, "黑色", 0);
        Activity gift = run.next(detail);
        friend(gift, R.id.rl_buy_to_friend);
        run.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way) != null);
        // The gift is paid right away with Alipay, and the gift screen then finishes.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way), 1).performClick();
        run.await(gift::isFinishing);
        assertTrue(sold(detail).contains("\"sales\":\"1\""));
        address();
        pickSku(detail, R.id.tv_buy_now, "黑色", 0);
        Activity help = run.next(detail);
        // Asking a friend to pay needs a delivery address, so one is picked before the friend.
        run.tap(help, R.id.rl_address);
        Activity addresses = run.next(help);
        ListView rows = addresses.findViewById(R.id.lv_address);
        run.await(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        friend(help, R.id.rl_friend_help_buy);
        run.await(() -> "已发送信息给好友让其待付款".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(help.isFinishing());
        // The request reaches the friend as a notice on the server, read with the friend's own
        // token.
        assertTrue(run.post("app/notice.html", "token", friend).contains("请你代付订单"));
    }
}
