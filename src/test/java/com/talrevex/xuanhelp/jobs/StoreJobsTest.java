package com.talrevex.xuanhelp.jobs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.talrevex.xuanhelp.jobs.ShopJobsTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Region;
import com.talrevex.xuanhelp.view.ui.shopping.ShoppingStoreCreateActivity;

import java.io.File;
import java.util.ArrayList;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop, seller's side: opening a store, its profile, products, shelves, sorts, certificates
 * and bond; from the launcher, against the backend stand-in. The static steps set up a seller as
 * the app's screens would post it, for the buyer's tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Posts the fields (name, value, ...) and a small picture under each file field, as the app's multipart upload does. */
    static String upload(JobRun run, String path, String[] files, String... fields) throws Exception {
        String boundary = "----job" + System.nanoTime();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                    + fields[i + 1] + "\r\n").getBytes(UTF_8));
        }
        for (String file : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file
                    + "\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n").getBytes(UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + run.server.port() + "/" + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        http.getOutputStream().write(body.toByteArray());
        return new String(http.getInputStream().readAllBytes(), UTF_8);
    }

    /** Registers the number and logs it in on the server; its token. */
    static String token(JobRun run, String number) throws Exception {
        run.register(number, "secret1");
        return OrderJobsTest.token(run, number);
    }

    /** A user with a verified name and a store whose bond is unpaid; the store's id. */
    static String store(JobRun run, String token, String store) throws Exception {
        run.post("user/authentication.html", "token", token, "realname", "张三", "idcard", "11010519491231002X");
        return upload(run, "store/storeCreate", new String[]{"headimg"}, "token", token, "nickname", store,
                "password", "123456", "confirm_password", "123456", "province", "广东省", "city", "深圳市", "area", "南山区")
                .replaceAll("(?s).*\"data\":\"(\\d+)\".*", "$1");
    }

    /** A seller with a verified name and a store, its bond paid through Alipay; the seller's token. */
    static String seller(JobRun run, String number, String store) throws Exception {
        String token = token(run, number);
        String id = store(run, token, store);
        String pay = run.post("payment/pay.html", "token", token, "amount", "500.00", "channel", "alipay", "type", "bond", "relevant_id", id);
        run.post("payment/alipay_notify", "out_trade_no", pay.replaceAll("(?s).*out_trade_no=(\\d+).*", "$1"), "trade_status", "TRADE_SUCCESS");
        return token;
    }

    /** Adds a product on sale in the category with one SKU per "spec:price:stock". */
    static void product(JobRun run, String token, String name, String cate, String... skus) throws Exception {
        productWithDetail(run, token, name, cate, name + "的详情", skus);
    }

    /** The same, with the product's detail (the markup its page shows) given. */
    static void productWithDetail(JobRun run, String token, String name, String cate, String detail, String... skus) throws Exception {
        StringBuilder sku = new StringBuilder();
        for (String s : skus) {
            sku.append(String.format(",{\"properties_name\":\"%s\",\"price\":\"%s\",\"stock\":\"%s\"}", (Object[]) s.split(":")));
        }
        String answer = upload(run, "store/toAddItem", new String[]{"item_img[0]"}, "token", token, "name", name, "cate_id", cate,
                "type_id", "", "sku", "[" + sku.substring(1) + "]", "detail", detail, "freight", "10", "is_recommend", "1");
        assertTrue(answer, answer.contains("\"errcode\":\"0\""));
    }

    /** Waits for the condition while the main thread's clock runs on (for the screens' delayed steps). */
    private void later(BooleanSupplier condition) {
        run.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The real name typed on the screen is verified; the screen locks and the app may open a store. */
    @Test
    public void verifiesTheRealName() throws Exception {
        Activity main = run.registered("13900000301");
        Activity real = run.fromTab(main, 3, R.id.rl_real_name);
        run.type(real, R.id.etn_name, "张三");
        run.type(real, R.id.tvn_password, "110105194912310021");
        run.tap(real, R.id.btn_sent);
        later(() -> "姓名或身份证号码有误".equals(text(real, R.id.tv_reason)));
        assertEquals("0", SPUser.getRealName(real));
        run.type(real, R.id.tvn_password, "11010519491231002X");
        run.tap(real, R.id.btn_sent);
        later(() -> real.findViewById(R.id.iv_succ).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, real.findViewById(R.id.btn_sent).getVisibility());
        assertEquals("1", SPUser.getRealName(real));
        run.tap(main, R.id.ll_story);
        assertEquals(ShoppingStoreCreateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the regions by name in the region picker, waiting for each level to arrive. */
    private void pick(Activity picker, String... names) {
        ListView list = picker.findViewById(R.id.lv_address);
        for (String name : names) {
            int[] at = {-1};
            run.await(() -> {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (name.equals(((Region) list.getAdapter().getItem(i)).getName())) {
                        at[0] = i;
                        return true;
                    }
                }
                return false;
            });
            list.performItemClick(null, at[0], 0);
        }
        run.await(picker::isFinishing);
    }

    /** Taps the view with the camera and storage granted, and picks the gallery in the photo sheet. */
    static void sheet(View view) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
    }

    /** Taps the view, picks the gallery in the photo sheet and answers the gallery with a picture file. */
    static void photo(JobRun run, Activity screen, View view) throws Exception {
        sheet(view);
        shadowOf(screen).receiveResult(request(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(screen, "pick.jpg"))));
        run.idle();
    }

    /** The request the screen started for a result (taken off the started screens too). */
    private static Intent request(Activity screen) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        return request;
    }

    /** A small picture file under the name. */
    private static File picture(Activity screen, String name) throws Exception {
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        return picture;
    }

    /** A verified user opens a store with an avatar, a name, a password twice and a region; it is theirs. */
    @Test
    public void opensAStore() throws Exception {
        run.post("user/authentication.html", "token", token(run, "13900000302"), "realname", "张三", "idcard", "11010519491231002X");
        Activity main = run.logIn("13900000302", "secret1");
        Activity create = run.fromTab(main, 3, R.id.ll_story);
        run.tap(create, R.id.btn_sent);
        assertEquals("请选择店铺头像", ShadowToast.getTextOfLatestToast());
        photo(run, create, create.findViewById(R.id.sdv_pic));
        run.type(create, R.id.etn_name, "小张百货");
        run.type(create, R.id.etn_psw, "123456");
        run.type(create, R.id.etn_psw_again, "123456");
        run.tap(create, R.id.ll_region);
        pick(run.next(create), "广东省", "深圳市", "南山区");
        assertEquals("广东省 深圳市 南山区", text(create, R.id.tv_area));
        run.tap(create, R.id.btn_sent);
        Activity done = run.awaitNext(create);
        run.tap(done, R.id.btn_sent);
        Activity store = run.next(done);
        run.await(() -> "小张百货".equals(text(store, R.id.tv_name)));
        assertEquals("未缴纳保证金", text(store, R.id.tv_payment_pay));
        assertEquals("1", SPUser.getShop(store));
    }

    /** The seller's store page, reached from the me tab. */
    private Activity myStore(Activity main) throws Exception {
        Activity store = run.fromTab(main, 3, R.id.ll_story);
        run.await(() -> !text(store, R.id.tv_name).isEmpty());
        return store;
    }

    /** The store's owner renames it and changes its avatar from the store page. */
    @Test
    public void renamesTheStoreAndChangesItsAvatar() throws Exception {
        String token = seller(run, "13900000303", "小张百货");
        Activity store = myStore(run.logIn("13900000303", "secret1"));
        assertEquals("小张百货", text(store, R.id.tv_name));
        run.tap(store, R.id.rl_modify);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_type)).setText("小张杂货铺");
        rename.findViewById(R.id.btn_confirm).performClick();
        run.await(() -> "小张杂货铺".equals(text(store, R.id.tv_name)));
        run.tap(store, R.id.rl_modify);
        photo(run, store, ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera));
        run.await(() -> "更改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String mine = run.post("store/myStore", "token", token);
        assertTrue(mine, mine.contains("/upload/") && !mine.contains("/upload/1.jpg"));
    }

    /** The bond is paid through Alipay, which opens the product list; then it is refunded to the balance. */
    @Test
    public void paysAndGetsBackTheBond() throws Exception {
        String token = token(run, "13900000304");
        store(run, token, "小张百货");
        Activity main = run.logIn("13900000304", "secret1");
        Activity store = myStore(main);
        assertEquals("未缴纳保证金", text(store, R.id.tv_payment_pay));
        run.tap(store, R.id.ll_prd);
        assertEquals("未缴纳保证金", ShadowToast.getTextOfLatestToast());
        run.tap(store, R.id.tv_payment_pay);
        Activity bond = run.next(store);
        run.await(() -> "立即缴纳:500.00".equals(text(bond, R.id.btn_pay_or_not)));
        run.alipayPays();
        run.tap(bond, R.id.btn_pay_or_not);
        ShopJobsTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way), 0).performClick();
        run.await(() -> "缴纳成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity again = myStore(main);
        assertEquals("已缴纳保证金", text(again, R.id.tv_payment_pay));
        run.tap(again, R.id.tv_payment_pay);
        Activity refund = run.next(again);
        run.await(() -> "缴纳金退回(账户余额):500.00".equals(text(refund, R.id.btn_pay_or_not)));
        run.tap(refund, R.id.btn_pay_or_not);
        run.await(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(run.post("store/depositPay", "token", token).contains("\"is_bond\":\"0\""));
    }

    /** A seller with 毛巾 (9.90, 10 in stock) and then 浴巾 (39.00, 3) on sale; the product screen from the store page. */
    private Activity products(String number) throws Exception {
        String token = seller(run, number, "小张百货");
        product(run, token, "毛巾", "42", "白色:9.9:10");
        product(run, token, "浴巾", "42", "蓝色:39:3");
        Activity store = myStore(run.logIn(number, "secret1"));
        run.tap(store, R.id.ll_prd);
        Activity products = run.next(store);
        RecyclerView rows = products.findViewById(R.id.rl_data);
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        return products;
    }

    private static String name(Activity screen, int list, int position) {
        return text(ShopJobsTest.row(screen.findViewById(list), position), R.id.tv_name);
    }

    /** My products are listed newest first, then cheapest first, and one is deleted. */
    @Test
    public void listsSortsAndDeletesMyProducts() throws Exception {
        Activity products = products("13900000305");
        assertEquals("浴巾", name(products, R.id.rl_data, 0));
        assertEquals("出售中（2）", text(products, R.id.tv_up_shelf));
        run.tap(products, R.id.ll_time);
        run.await(() -> "毛巾".equals(name(products, R.id.rl_data, 0)));
        assertEquals("库存：10", text(ShopJobsTest.row(products.findViewById(R.id.rl_data), 0), R.id.tv_left_piece));
        ShopJobsTest.row(products.findViewById(R.id.rl_data), 0).findViewById(R.id.btn_delete).performClick();
        run.await(() -> "出售中（1）".equals(text(products, R.id.tv_up_shelf)));
        assertEquals("浴巾", name(products, R.id.rl_data, 0));
    }

    /** The order picked stays when the screen comes back to the front and reloads its list. */
    @Test
    public void myProductsKeepThePickedOrderOnReturn() throws Exception {
        Activity products = products("13900000308");
        run.tap(products, R.id.ll_time);
        run.await(() -> "毛巾".equals(name(products, R.id.rl_data, 0)));
        product(run, SPUser.getToken(products), "浴袍", "42", "白色:59:2");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(products);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(products);
        RecyclerView rows = products.findViewById(R.id.rl_data);
        run.await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("毛巾", name(products, R.id.rl_data, 0));
    }

    /** A ticked product is taken off the shelf in bulk; the ticks do not stay on the rows that remain. */
    @Test
    public void takesProductsOffTheShelfInBulk() throws Exception {
        Activity products = products("13900000306");
        run.tap(products, R.id.ll_batch_manager);
        Activity batch = run.next(products);
        RecyclerView rows = batch.findViewById(R.id.rl_batch);
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("下架", text(batch, R.id.tv_shelf));
        ShopJobsTest.row(rows, 0).findViewById(R.id.rl_select).performClick();
        run.tap(batch, R.id.tv_shelf);
        run.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("毛巾", name(batch, R.id.rl_batch, 0));
        run.tap(batch, R.id.tv_shelf);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        run.tap(products, R.id.rl_sold_out);
        run.await(() -> "浴巾".equals(name(products, R.id.rl_data, 0)));
    }

    /** Types the text in the dialog's field and confirms it. */
    private void confirm(int field, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(R.id.btn_confirm).performClick();
        run.idle();
    }

    /** A sort is created, renamed and deleted. */
    @Test
    public void createsRenamesAndDeletesASort() throws Exception {
        Activity products = products("13900000307");
        run.tap(products, R.id.ll_sort);
        Activity sorts = run.next(products);
        RecyclerView rows = sorts.findViewById(R.id.rlv_sort);
        run.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("2件商品", text(ShopJobsTest.row(rows, 0), R.id.tv_num));
        run.tap(sorts, R.id.tv_new_sort);
        confirm(R.id.etn_sort, "毛巾类");
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        run.tap(sorts, R.id.tv_sort_modify);
        Activity edit = run.next(sorts);
        RecyclerView list = edit.findViewById(R.id.rlv_sort);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        ShopJobsTest.row(list, 0).findViewById(R.id.iv_modify).performClick();
        confirm(R.id.etn_sort, "巾类");
        run.await(() -> "巾类".equals(name(edit, R.id.rlv_sort, 0)));
        run.tap(edit, R.id.tv_new_sort);
        confirm(R.id.etn_sort, "其他");
        run.await(() -> list.getAdapter().getItemCount() == 2);
        ShopJobsTest.row(list, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("其他", name(edit, R.id.rlv_sort, 0));
    }

    /** Ticked products are filed into a sort, and the sort lists them. */
    @Test
    public void filesProductsIntoASortAndBrowsesIt() throws Exception {
        Activity products = products("13900000308");
        run.post("store/toAddType", "token", SPUser.getToken(products), "name", "巾类");
        run.tap(products, R.id.ll_batch_manager);
        Activity batch = run.next(products);
        RecyclerView rows = batch.findViewById(R.id.rl_batch);
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        ShopJobsTest.row(rows, 0).findViewById(R.id.rl_select).performClick();
        ShopJobsTest.row(rows, 1).findViewById(R.id.rl_select).performClick();
        run.tap(batch, R.id.prd_to_sort);
        Activity file = run.next(batch);
        RecyclerView sorts = file.findViewById(R.id.rlv_sort);
        run.await(() -> sorts.getAdapter().getItemCount() == 2);
        ShopJobsTest.row(sorts, 1).performClick();
        run.await(() -> "2件商品".equals(text(ShopJobsTest.row(sorts, 1), R.id.tv_num)));
        run.tap(products, R.id.ll_sort);
        Activity list = run.next(products);
        RecyclerView types = list.findViewById(R.id.rlv_sort);
        run.await(() -> types.getAdapter().getItemCount() == 2);
        ShopJobsTest.row(types, 1).performClick();
        Activity sort = run.next(list);
        RecyclerView items = sort.findViewById(R.id.rv_fav_prd);
        run.await(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("浴巾", text(ShopJobsTest.row(items, 0), R.id.tv_name));
    }

    /** A category's certificate sent without a picture is turned down; fixed with one, it waits for review. */
    @Test
    public void certifiesACategoryAndFixesTheRejectedOne() throws Exception {
        String token = seller(run, "13900000309", "小张百货");
        Activity store = myStore(run.logIn("13900000309", "secret1"));
        run.tap(store, R.id.ll_customer);
        Activity cats = run.next(store);
        RecyclerView rows = cats.findViewById(R.id.rl_category);
        run.await(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("未提交", text(ShopJobsTest.row(rows, 0), R.id.tv_status));
        ShopJobsTest.row(rows, 0).performClick();
        Activity certify = run.next(cats);
        run.await(() -> "请上传服饰类目的营业执照或经营许可证照片".equals(text(certify, R.id.tv_explains)));
        run.tap(certify, R.id.btn_commit);
        run.await(certify::isFinishing);
        Activity again = run.open(cats.getIntent());
        RecyclerView list = again.findViewById(R.id.rl_category);
        run.await(() -> list.getAdapter().getItemCount() == 4 && "未通过".equals(text(ShopJobsTest.row(list, 0), R.id.tv_status)));
        ShopJobsTest.row(list, 0).performClick();
        Activity fix = run.next(again);
        run.await(() -> "未上传资质照片，请补充后重新提交".equals(text(fix, R.id.tv_explains)));
        ShopJobsTest.row(fix.findViewById(R.id.rv_pic), 0).performClick();
        gallery(fix, "licence.jpg");
        run.tap(fix, R.id.btn_commit);
        run.await(fix::isFinishing);
        String answer = run.post("store/listQuality", "token", token);
        assertTrue(answer, answer.contains("\"name\":\"服饰\",\"is_examine\":\"0\""));
    }

    /** The first view under the root that is of the type (and shows the text, when one is given). */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view that shows the text once the screen is laid out on a phone-sized window. */
    private static View shown(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, TextView.class, text);
    }

    /** Answers the screen's gallery request with one picture file. */
    private static void gallery(Activity screen, String name) throws Exception {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(picture(screen, name).getPath()));
        shadowOf(screen).receiveResult(request(screen), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
    }

    /** A product is published with a picture, title, category, one SKU row, free freight and a written detail. */
    @Test
    public void publishesAProduct() throws Exception {
        String token = seller(run, "13900000310", "小张百货");
        Activity store = myStore(run.logIn("13900000310", "secret1"));
        run.tap(store, R.id.ll_prd);
        Activity products = run.next(store);
        run.tap(products, R.id.ll_add_prd);
        Activity add = run.next(products);
        RecyclerView form = add.findViewById(R.id.rv_list);
        ShopJobsTest.row(form, 0);
        sheet(add.findViewById(R.id.iv_add_topic_pic));
        gallery(add, "towel.jpg");
        run.type(add, R.id.etn_main_title, "纯棉毛巾");
        run.tap(add, R.id.rl_rule);
        Activity cats = run.next(add);
        run.await(() -> shown(cats, "家居") != null);
        ((View) shown(cats, "家居").getParent()).performClick();
        run.idle();
        ((View) shown(cats, "厨具").getParent()).performClick();
        run.idle();
        assertEquals("厨具", text(ShopJobsTest.row(form, 0), R.id.tv_rule_content));
        View sku = ShopJobsTest.row(form, 1);
        ((EditText) ((ViewGroup) sku).getChildAt(0)).setText("白色");
        ((EditText) ((ViewGroup) sku).getChildAt(1)).setText("12.5");
        ((EditText) ((ViewGroup) sku).getChildAt(2)).setText("20");
        View footer = ShopJobsTest.row(form, 2);
        footer.findViewById(R.id.rl_fee).performClick();
        find(add.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("免邮", text(footer, R.id.tv_rule_fee));
        footer.findViewById(R.id.rl_prd_detail).performClick();
        Activity detail = run.next(add);
        find(detail.findViewById(R.id.et_new_content), EditText.class, null).setText("加厚纯棉，柔软吸水");
        run.tap(detail, R.id.btn_save);
        run.tap(add, R.id.btn_function);
        run.await(() -> "商品发布成功".equals(ShadowToast.getTextOfLatestToast()));
        String answer = run.post("store/itemManage", "token", token, "page", "1", "is_shelf", "1", "sort", "2");
        assertTrue(answer, answer.contains("\"name\":\"纯棉毛巾\",\"theme_img\":\"http://") && answer.contains("\"price\":\"12.50\"")
                && answer.contains("\"stock\":\"20\""));
    }

    /** A product's title and SKU price are edited; its picture and SKU stay. */
    @Test
    public void editsAProduct() throws Exception {
        Activity products = products("13900000311");
        ShopJobsTest.row(products.findViewById(R.id.rl_data), 1).findViewById(R.id.ll_detail_modify).performClick();
        Activity edit = run.next(products);
        RecyclerView form = edit.findViewById(R.id.rv_list);
        run.await(() -> form.getAdapter().getItemCount() == 3);
        assertEquals("毛巾", text(ShopJobsTest.row(form, 0), R.id.etn_main_title));
        run.type(edit, R.id.etn_main_title, "加厚毛巾");
        ((EditText) ((ViewGroup) ShopJobsTest.row(form, 1)).getChildAt(1)).setText("15");
        run.tap(edit, R.id.btn_function);
        run.await(() -> "商品发布成功".equals(ShadowToast.getTextOfLatestToast()));
        String answer = run.post("store/itemManage", "token", SPUser.getToken(edit), "page", "1", "is_shelf", "1", "sort", "2");
        assertTrue(answer, answer.contains("\"name\":\"加厚毛巾\",\"theme_img\":\"http://127.0.0.1:" + run.server.port() + "/upload/2.jpg\",\"price\":\"15.00\"")
                && answer.contains("\"stock\":\"10\""));
    }
}
