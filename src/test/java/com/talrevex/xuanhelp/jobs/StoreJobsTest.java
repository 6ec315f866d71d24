package com.talrevex.xuanhelp.jobs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        String login = run.post("login/logining.html", "number", number, "login_type", "pwd", "password", "secret1");
        return login.replaceAll("(?s).*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    /** A seller with a verified name and a store, its bond paid through Alipay; the seller's token. */
    static String seller(JobRun run, String number, String store) throws Exception {
        String token = token(run, number);
        run.post("user/authentication.html", "token", token, "realname", "张三", "idcard", "11010519491231002X");
        String id = upload(run, "store/storeCreate", new String[]{"headimg"}, "token", token, "nickname", store,
                "password", "123456", "confirm_password", "123456", "province", "广东省", "city", "深圳市", "area", "南山区")
                .replaceAll("(?s).*\"data\":\"(\\d+)\".*", "$1");
        String pay = run.post("payment/pay.html", "token", token, "amount", "500.00", "channel", "alipay", "type", "bond", "relevant_id", id);
        run.post("payment/alipay_notify", "out_trade_no", pay.replaceAll("(?s).*out_trade_no=(\\d+).*", "$1"), "trade_status", "TRADE_SUCCESS");
        return token;
    }

    /** Adds a product on sale in the category with one SKU per "spec:price:stock". */
    static void product(JobRun run, String token, String name, String cate, String... skus) throws Exception {
        StringBuilder sku = new StringBuilder("[");
        for (String s : skus) {
            String[] p = s.split(":");
            sku.append(sku.length() > 1 ? "," : "").append("{\"properties_name\":\"").append(p[0]).append("\",\"price\":\"")
                    .append(p[1]).append("\",\"stock\":\"").append(p[2]).append("\"}");
        }
        String answer = upload(run, "store/toAddItem", new String[]{"item_img[0]"}, "token", token, "name", name, "cate_id", cate,
                "type_id", "", "sku", sku + "]", "detail", name + "的详情", "freight", "10", "is_recommend", "1");
        assertTrue(answer, answer.contains("\"errcode\":\"0\""));
    }
}
