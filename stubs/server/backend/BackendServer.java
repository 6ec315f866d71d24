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
        MomentKeys moment = new MomentKeys(state, this::port);
        keys.put("moments/allList.html", moment::all);              // CIRCLE_ALL_LIST
        keys.put("moments/details.html", moment::detail);           // CIRCLE_SINGLE_DETAIL
        keys.put("moments/send.html", moment::send);                // CIRCLE_SENT_RELEASE
        keys.put("moments/like.html", moment::like);                // CIRCLE_ZAN
        keys.put("moments/comment.html", moment::comment);          // COMMENTS_CIRCLE
        keys.put("moments/commentDel.html", moment::deleteComment); // COMMENTS_CIRCLE_DELETE
        keys.put("moments/del.html", moment::delete);               // CIRCLE_DELETE
        keys.put("moments/getnewstate", moment::count);             // CIRCLE_COUNT
        keys.put("moments/getstatelist.html", moment::latest);      // CIRCLE_LATEST_INFO

        // friends, contacts, groups (#16)

        // red packets, transfers (#17)

        // wallet, lover wallet, wishes (#18)

        // shop, buyer (#19)

        // shop, seller (#20)

        // orders, after-sale (#21)

        // campaigns (#22)
        CampaignKeys campaign = new CampaignKeys(state, moment);
        keys.put("activity/releaseActivity", campaign::send);       // CAPMAIGN_SENT
        keys.put("activity/listActivity", campaign::list);          // CAPMAIGN_LIST
        keys.put("activity/detailActivity", campaign::detail);      // CAPMAIGN_DETAIL
        keys.put("activity/enrolActivity", campaign::enrol);        // CAPMAIGN_ENROLL, CAPMAIGN_ENROLL_TAG
        keys.put("activity/enrolList", campaign::enrolList);        // CAPMAIGN_ENROLL_LIST
        keys.put("activity/myRelease", campaign::mineSent);         // CAPMAIGN_MINE_SENT
        keys.put("activity/myEnrol", campaign::mineEnrolled);       // CAPMAIGN_MINE_ENROLL
        keys.put("activity/editRelease", campaign::form);           // CAPMAIGN_ENROLL_MODIFY
        keys.put("activity/delRelease", campaign::delete);          // CAPMAIGN_ENROLL_DELETE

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

    /** Adds a task as the task keys keep a posted one (TaskDetailData's shape), for runs that start after a post. */
    public void postTask(String type, String title) {
        synchronized (state) {
            state.tasks.add(Json.obj("id", String.valueOf(state.tasks.size() + 1), "task_type", type,
                    "task_title", title, "task_img", new java.util.ArrayList<String>()));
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
