// Stand-in for the app's backend server: an HTTP server on 127.0.0.1 (JDK httpserver only) that
// answers the WAction URLs the jobs use with JSON computed from its in-memory state. Point the
// app at it with the system property xuanhelp.server=http://127.0.0.1:PORT/.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    /** One WAction key: the answer (errcode, msg, data) to a call. */
    interface Key {
        Map<String, Object> answer(Call call) throws Call.Fail;
    }

    private final State state = new State();
    private final Map<String, Key> keys = new HashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        UserKeys user = new UserKeys(state);
        keys.put("login/getvcode", user::getCode);               // USER_GET_CODE
        keys.put("user/getvcode.html", user::getCode);           // USER_GET_CODE_THIRD
        keys.put("login/reg", user::enroll);                     // USER_ENROLL
        keys.put("login/logining.html", user::login);            // USER_LOGIN
        keys.put("login/loginForthird.html", user::loginThird);  // USER_LOGIN_THIRD_PARD
        keys.put("user/binding.html", user::bindPhone);          // BUND_PHONE
        keys.put("user/pulldata.html", user::pullData);          // PULL_DATA
        keys.put("login/forgetpwd.html", user::forgetPassword);  // USER_FORGET_PSW
        keys.put("user/changepwd.html", user::modifyPassword);   // MOFIDY_PSD
        keys.put("wallet/setpwd.html", user::setPayPassword);    // USER_SET_PAY_CODE
        keys.put("wallet/is_setPwd", user::payPasswordState);    // PAY_CODE_SETTING_WHTEHR
        HomeKeys home = new HomeKeys(state);
        keys.put("app/index.html", home::mainPage);              // MAIN_PAGE_DATA
        keys.put("app/notice.html", home::notices);              // ALERT_MSG
        PayKeys pay = new PayKeys(state, this::port);
        keys.put("payment/pay.html", pay::pay);                  // PAY_WAY_GET, PAY_WAY_GET_WECHAT
        keys.put("payment/alipay_notify", pay::alipayNotify);    // Alipay's notice to its merchant
        // profile, settings, addresses, people nearby (#13)

        // tasks (#14)
        TaskKeys task = new TaskKeys(state, this::port);
        keys.put("task/sendTask", task::send);                   // TASK_SENT
        keys.put("task/initiateTask", task::payOrder);           // MY_TASK_PAY_GET_ORDER
        keys.put("task/detailTask", task::detail);               // TASK_DETAIL
        keys.put("task/editTask", task::detail);                 // MY_TASK_SENT_MODIFY
        keys.put("task/listTask", task::list);                   // TASK_LIST
        keys.put("task/searchTask", task::search);               // TASK_SEARCH
        keys.put("task/friendTask", task::personal);             // TASK_PERSONAL
        keys.put("task/receiveTask", task::take);                // TASK_TAKE
        keys.put("task/mySendTask", task::mySent);               // MY_TASK_SENT
        keys.put("task/myReceiveTask", task::myTaken);           // MY_TASK_TAKE
        keys.put("task/cancelSend", task::cancelUnpaid);         // PAY_ORDER_CANCEL
        keys.put("task/deleteTask", task::delete);               // MY_TASK_SENT_DELETE
        keys.put("task/goConfirm", task::done);                  // MY_TASK_DONE
        keys.put("task/cancelTask", task::askCancel);            // TASK_TAKE_CANCEL
        keys.put("task/removeTask", task::answerCancel);         // OWNER_BY_CANCEL
        keys.put("task/goEvaluate", task::rate);                 // TASK_COMMENT
        keys.put("task/viewEvaluate", task::ratings);            // TASK_CHECK_COMMENTS
        keys.put("user/collect", task::fav);                     // IS_FAV
        keys.put("user/complain", task::complain);               // COMPLAIGN_ALL

        // moments (#15)

        // friends, contacts, groups (#16)

        // red packets, transfers (#17)

        // wallet, lover wallet, wishes (#18)

        // shop, buyer (#19)

        // shop, seller (#20)

        // orders, after-sale (#21)
        OrderKeys order = new OrderKeys(state);
        keys.put("order/userOrderManage", order::userOrders);    // USER_ORDER
        keys.put("order/userOrderDetail", order::userOrderDetail); // USER_ORDER_DETAIL
        keys.put("order/initiateShop", order::wakePay);          // WAKE_PAY
        keys.put("order/closeOrder", order::close);              // ORDER_CLOSE
        keys.put("order/remindDeliver", order::remind);          // REMINDER_SENT
        keys.put("order/confirmReceipt", order::receive);        // ORDER_COMPELETE
        keys.put("order/deleteOrder", order::delete);            // ORDER_DELETE
        keys.put("order/checkExpress", order::express);          // CHECK_EXPRESS_STATUES
        keys.put("order/goComment", order::review);              // ORDER_PRD_COMMENT
        keys.put("platform/comments", order::productComments);   // PRD_ALL_COMMENT_LIST, ALL_COMMENT
        keys.put("store/commentsManage", order::storeComments);  // STORE_COMMENTS_MANAGERMENT
        keys.put("store/replyComment", order::replyComment);     // STORE_REPLY_COMMENTS
        keys.put("order/storeOrderManage", order::storeOrders);  // STORE_ORDER_MANAGERMENT
        keys.put("order/storeOrderDetail", order::storeOrderDetail); // STORE_ORDER_DETAIL
        keys.put("order/cancelOrder", order::answerCancel);      // OWNER_CANCEL
        keys.put("order/editPrice", order::changePrice);         // STORE_ORDER_PRICE_MODIY
        keys.put("order/delivery", order::toShip);               // ORDER_SENT
        keys.put("order/createDelivery", order::ship);           // ORDER_SENT_COMMITE
        keys.put("order/listLogistics", order::couriers);        // GET_EXPRESS_LIST
        keys.put("order/applyAfter", order::applyAfter);         // APPLY_AFTER
        keys.put("order/checkAfter", order::afterDetail);        // APPLY_AFTER_DETAIL
        keys.put("order/replyAfter", order::replyAfter);         // APPLY_AFTER_REPLY

        // campaigns (#22)

        // votes (#23)

        // favourites, search, share (#24)

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0: any free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to the number, or null. */
    public String lastCode(String number) {
        synchronized (state) {
            return state.lastCode(number);
        }
    }

    /** The pay password (the MD5 the app sent) of the number's user, or null. */
    public String payPassword(String number) {
        synchronized (state) {
            State.User user = state.byNumber.get(number);
            return user == null ? null : user.payPwd;
        }
    }

    /** The balance of the number's user. */
    public String balance(String number) {
        synchronized (state) {
            return state.byNumber.get(number).balance.toPlainString();
        }
    }

    /** Adds a task as the task keys keep a posted one (TaskDetailData's shape), for runs that start after a post. */
    public void postTask(String type, String title) {
        synchronized (state) {
            state.tasks.add(Json.obj("id", String.valueOf(state.tasks.size() + 1), "task_type", type,
                    "task_title", title, "task_img", new java.util.ArrayList<String>()));
        }
    }

    /**
     * Adds an unpaid order of one item (count at price, plus freight) that the buyer placed with the
     * seller's store, as checkout keeps one (the order detail's shape); the seller then runs a store.
     * Answers the order's id.
     */
    public String placeOrder(String buyerNumber, String sellerNumber, String item, String price, int count, String freight) {
        synchronized (state) {
            State.User buyer = state.byNumber.get(buyerNumber);
            State.User seller = state.byNumber.get(sellerNumber);
            seller.shop = "0".equals(seller.shop) ? seller.memberId : seller.shop;
            seller.realName = "1";
            String id = String.valueOf(state.orders.size() + 1);
            java.math.BigDecimal goods = new java.math.BigDecimal(price).multiply(java.math.BigDecimal.valueOf(count));
            Map<String, Object> info = Json.obj("id", id, "order_no", "2026" + (100000 + state.orders.size()),
                    "number", buyer.number, "user_id", buyer.memberId, "nickname", buyer.nickname,
                    "name", seller.nickname + "的小店", "store_uid", seller.memberId, "store_id", seller.shop,
                    "status", "1", "create_time", String.valueOf(System.currentTimeMillis() / 1000),
                    "price", goods.setScale(2).toPlainString(), "modify_price", "0", "freight_price", freight,
                    "diff_price", "0", "total_price", goods.add(new java.math.BigDecimal(freight)).setScale(2).toPlainString(),
                    "user_note", "", "close_reason", "", "receive_name", "张三", "receive_tel", buyer.number,
                    "receive_province", "浙江省", "receive_city", "杭州市", "receive_county", "西湖区", "receive_address", "文三路1号");
            java.util.List<Object> items = new java.util.ArrayList<>();
            items.add(Json.obj("id", id + "01", "order_id", id, "sku_id", "1", "item_id", "1", "theme_img", "",
                    "item_name", item, "sku_name", "标准", "price", price, "buy_number", String.valueOf(count), "status", "1"));
            Map<String, Object> address = Json.obj("receive_name", "张三", "receive_tel", buyer.number,
                    "receive_province", "浙江省", "receive_city", "杭州市", "receive_county", "西湖区", "receive_address", "文三路1号");
            state.orders.add(Json.obj("info", info, "items", items, "address", address));
            return id;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Key key = keys.get(exchange.getRequestURI().getPath().substring(1));
        if (key == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> answer;
        try {
            Call call = new Call(exchange);
            synchronized (state) {
                answer = key.answer(call);
            }
        } catch (Call.Fail fail) {
            answer = fail.answer();
        }
        byte[] body = Json.write(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("xuanhelp.server=http://127.0.0.1:" + server.port() + "/");
    }
}
