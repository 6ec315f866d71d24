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
    private volatile Im im;
    private final VoteKeys vote;

    /** RongCloud's server API, which the backend calls to put a message into a chat and to name a group's members; the host joins it to the IM. */
    public interface Im {
        /** type: "PRIVATE" or "GROUP"; members: a group's member ids, null for a private chat. */
        void publish(String fromUserId, String type, String targetId, String objectName, String content, java.util.List<String> members);

        /** The group's member ids now, when it is made or someone joins or leaves; a lambda (the keys that only publish get one) leaves it out. */
        default void groupMembers(String groupId, java.util.List<String> members) {
        }
    }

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
        // profile, settings, addresses, people nearby
        ProfileKeys profile = new ProfileKeys(state);
        keys.put("user/changehead", profile::updateAvatar);          // USER_UPDATE_PIC
        keys.put("user/edit.html", profile::modify);                 // USER_DODIFY_DATA
        keys.put("user/authentication.html", profile::authentication); // AUTHENTICATION, AUTHENTICATION_SUCC
        keys.put("address/list.html", profile::addressList);         // ADDRESS_LIST
        keys.put("address/edit.html", profile::addressEdit);         // ADDRESS_NEW_MODIFY
        keys.put("address/set.html", profile::addressDefault);       // ADDRESS_DEFAULT
        keys.put("address/del.html", profile::addressDelete);        // ADDRESS_DELETE
        keys.put("address/area", profile::region);                   // ADDRESS_REGION
        keys.put("user/feedBack", profile::feedBack);                // FEED_BACK_INFO
        keys.put("app/getVersion.html", profile::version);           // VERSION_UPDATE
        keys.put("im/nearby/enterNearby", profile::nearBy);          // PERSON_NEAR_BY
        keys.put("im/nearby/quitNearby", profile::nearByClean);      // PERSON_NEAR_BY_CLEAN

        // tasks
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
        keys.put("user/complain", task::complain);               // COMPLAIGN_ALL

        // moments
        MomentKeys moment = new MomentKeys(state, this::port);
        task.moments = moment;                                    // tasks posted to moments
        keys.put("moments/allList.html", moment::all);              // CIRCLE_ALL_LIST
        keys.put("moments/details.html", moment::detail);           // CIRCLE_SINGLE_DETAIL
        keys.put("moments/send.html", moment::send);                // CIRCLE_SENT_RELEASE
        keys.put("moments/like.html", moment::like);                // CIRCLE_ZAN
        keys.put("moments/comment.html", moment::comment);          // COMMENTS_CIRCLE
        keys.put("moments/commentDel.html", moment::deleteComment); // COMMENTS_CIRCLE_DELETE
        keys.put("moments/del.html", moment::delete);               // CIRCLE_DELETE
        keys.put("moments/getnewstate", moment::count);             // CIRCLE_COUNT
        keys.put("moments/getstatelist.html", moment::latest);      // CIRCLE_LATEST_INFO

        // friends, contacts, groups
        FriendKeys friend = new FriendKeys(state, moment);
        keys.put("im/friend_list.html", friend::list);              // IM_FRIEND_LIST
        keys.put("im/friend_so.html", friend::search);              // IM_FRIEND_SEARCH
        keys.put("im/friend_details.html", friend::detail);         // IM_FRIEND_DETAIL_BY_ID
        keys.put("im/friend_apply.html", friend::apply);            // IM_FRIEND_APPLY
        keys.put("im/friend_apply_list.html", friend::applyList);   // IM_FRIEND_APPLY_LIST
        keys.put("im/friend_pass.html", friend::accept);            // IM_FRIEND_APPLY_SUCC
        keys.put("im/friend_ignore", friend::ignore);               // PASS_APPLY
        keys.put("im/friend_del.html", friend::delete);             // IM_FRIEND_DELETE
        keys.put("im/friend_remarks.html", friend::remark);         // IM_FRIEND_REMARK
        keys.put("im/blacklist/isBlacklist.html", friend::isBlack); // IS_BLACK
        keys.put("im/blacklist/add.html", friend::setBlack);        // IM_SET_BLACK
        keys.put("im/blacklist/del.html", friend::removeBlack);     // IM_REMOVE_BLACK
        keys.put("im/blacklist/get.html", friend::blackList);       // IM_BLACK_LIST
        GroupKeys group = new GroupKeys(state, friend, moment::upload, (id, members) -> {
            if (im != null) {
                im.groupMembers(id, members);
            }
        });
        keys.put("im/group_create.html", group::create);            // IM_CREATE_GROUP
        keys.put("im/group_listAll.html", group::list);             // IM_FRIEND_GROUP_JOIN
        keys.put("im/group_details.html", group::detail);           // IM_FRIEND_GROUP_DETAIL
        keys.put("im/group_add.html", group::invite);               // IM_FRIEND_GROUP_INIVITE
        keys.put("im/group_kick.html", group::kick);                // IM_FRIEND_GROUP_KICK
        keys.put("im/group_del.html", group::quit);                 // IM_FRIEND_GROUP_QUIT
        keys.put("im/group_edit.html", group::modify);              // IM_MODIFY_GROUP_DETAIL, IM_MODIFY_GROUP_DETAIL_NAME
        keys.put("im/group_bulletin_set.html", group::notice);      // IM_GROUP_NOTIFY
        keys.put("im/group_nickname_set.html", group::nickname);    // IM_GROUP_SET_NICK_NAME
        keys.put("im/group_prohibit.html", group::prohibit);        // OPEN_ADD_MORE
        keys.put("im/group_makeOver.html", group::transfer);        // GROUP_TRANSFER
        keys.put("im/group_qrcode.html", group::byCode);            // IM_GROUP_DETAIL_BY_ID
        keys.put("im/group_qrcode_join.html", group::join);         // IM_GROUP_ADD_BY_ID

        // red packets, transfers
        RedPacketKeys packet = new RedPacketKeys(state, (from, type, target, name, content, members) -> {
            if (im != null) {
                im.publish(from, type, target, name, content, members);
            }
        }, group::members);
        keys.put("redenvelopes/sendOne.html", packet::sendOne);      // RED_PACKAEG_SENT_SINGLE
        keys.put("redenvelopes/sendMore.html", packet::sendMore);    // RED_PACKAGE_SENT_GROUP
        keys.put("redenvelopes/details.html", packet::detail);       // RED_PACKAGE_DETAIL
        keys.put("redenvelopes/collectOne.html", packet::openOne);   // RED_PACKAGE_SINGLE_OPEN
        keys.put("redenvelopes/collectMore.html", packet::openMore); // RED_PACKAGE_GROUP_OPEN
        keys.put("transferaccounts/send.html", packet::sendTransfer); // TRANSFOR_ACCOUNT_SENT
        keys.put("transferaccounts/collect.html", packet::transfer); // TRANSFOR_ACCOUNT_CHECK (GET), TRANSFOR_ACCOUNT_RECEIVE (POST)

        // wallet, lover wallet, wishes
        WalletKeys wallet = new WalletKeys(state);
        keys.put("wallet/refresh.html", wallet::balance);        // MY_ACCOUNT_LEFT
        keys.put("wallet/lists.html", wallet::bills);            // RED_PACKAGE_USE_DETAIL
        keys.put("wallet/getBanks", wallet::account);            // OPEN_WITH_DRAW_PAGE
        keys.put("wallet/setBanks", wallet::setAccount);         // SETTING_ACCOUNT
        keys.put("wallet/withdrawal", wallet::withdraw);         // WITH_DRAW_MONEY
        keys.put("wallet/getWithdrawal", wallet::withdrawals);   // WITH_DRAW_LIST_RECOURD
        WishKeys wishes = new WishKeys(state, (from, type, target, name, content, members) -> {
            if (im != null) {
                im.publish(from, type, target, name, content, members);
            }
        }, profile::address);
        keys.put("lover/wallet", wishes::wallet);                // WISH_WALLET
        keys.put("lover/inviteFirend", wishes::invite);          // WISH_INVITE_LOVER
        keys.put("lover/inviteDetail", wishes::invitation);      // WISH_INVITE_DETAIL
        keys.put("lover/otherAttitude", wishes::answer);         // WISH_ATTITUDE
        keys.put("lover/wishList", wishes::saveWish);            // WISH_CREATE_OR_MODIFY
        keys.put("lover/wishDel", wishes::deleteWish);           // WISH_DELETE
        keys.put("lover/saveMoney", wishes::deposit);            // WISH_DEPOSIT
        keys.put("lover/drawMessage", wishes::askTakeOut);       // WISH_MONEY_TAKE
        keys.put("lover/drawDetail", wishes::takeOut);           // WISH_LOVER_TAKE_OUT_DETAIL
        keys.put("lover/drawMoney", wishes::answerTakeOut);      // WISH_DRAW_MONEY_AGREE_OR_NOT
        keys.put("lover/relieveMessage", wishes::askBreak);      // WISH_BREAK_SENT
        keys.put("user/gifts", wishes::gifts);                   // MY_GIFT_LIST
        keys.put("order/presenter", wishes::giftAddress);        // GIVIN_GIFT_ADDRESS
        keys.put("platform/share", wishes::share);               // SHARE_XUAN_XUAN

        // shop, buyer
        StoreKeys store = new StoreKeys(state, this::port);
        ShopKeys shop = new ShopKeys(state, store, profile::address);
        keys.put("platform/platformIndex", shop::mainPage);      // SHOPPING_MAIN_PAGE
        keys.put("cart/cartNum", shop::cartCount);               // CART_NUM
        keys.put("Platform/itemList", shop::categoryList);       // PRD_LIST_SORT
        keys.put("platform/itemDetails", shop::product);         // PRD_DETAIL
        keys.put("platform/itemAll", shop::storePage);           // STORE_DETAIL
        keys.put("platform/storeType", shop::storeSorts);        // STORE_TYPE_LIST
        keys.put("cart/addCart", shop::addCart);                 // PRD_ADD_CART
        keys.put("cart/cartList", shop::getCart);                // GET_CART
        keys.put("cart/cartPlus", shop::cartPlus);               // CART_PRD_PLUS
        keys.put("cart/cartMinus", shop::cartMinus);             // CART_PRD_MINUS
        keys.put("cart/delCart", shop::cartDelete);              // CART_PRD_DELETE
        keys.put("cart/toPayment", shop::checkOut);              // CART_CHECK_OUT
        keys.put("cart/buyNow", shop::buyNow);                   // CART_PURCHACE_NOW
        keys.put("order/createOrder", shop::commit);             // ORDER_COMMIT
        keys.put("order/initiateShop", shop::wakePay);           // WAKE_PAY

        // shop, seller
        keys.put("store/storeCreate", store::create);            // SHOPPING_STORE_CREATE
        keys.put("store/myStore", store::myStore);               // SHOPPING_STORE_DETAIL
        keys.put("store/customerManage", store::myStore);        // SHOPPING_CUSTOMER_MANAGER
        keys.put("store/editStoreName", store::rename);          // SHO_MODIFY_NAME
        keys.put("store/editStoreImg", store::picture);          // USER_UPDATE_PIC_SHOP
        keys.put("platform/categoryNew", store::categories);     // SHOP_CATOGARY_NEW
        keys.put("store/listQuality", store::certifyList);       // SHOPPING_CATOGARY_CERTIFY
        keys.put("store/cateQuality", store::certifyAsk);        // SHOPPING_CATOGARY_CERTIFY_UPLOAD
        keys.put("store/upQuality", store::certify);             // SHOPPING_CERTIFY_MODIFY
        keys.put("store/detailQuality", store::certifyDetail);   // CERTIFY_DETAIL_PAGE
        keys.put("store/depositPay", store::bond);               // SHOP_ENSURENCE_PAYMENT
        keys.put("store/backBond", store::bondBack);             // SHOP_ENSURENCE_REFUND
        keys.put("store/getType", store::sorts);                 // SHOPPING_ADD_PRD_TYPE
        keys.put("store/toAddType", store::addSort);             // ADD_SORT, SHOPPING_ADD_CATEGORY
        keys.put("store/editType", store::renameSort);           // MODIFY_SORT
        keys.put("store/deleteType", store::deleteSort);         // DELETE_SORT
        keys.put("store/toClassify", store::fileInSort);         // PRDTOSORT
        keys.put("store/getTypeItem", store::sortProducts);      // GETING_SORT_LIST_PRD
        keys.put("store/itemManage", store::manage);             // SHOPPING_RPODUCT_MANAGER
        keys.put("store/itemList", store::shelfList);            // SHOPPING_RPODUCT_MANAGER_LIST, STORE_PRD_BATCH_LIST
        keys.put("store/shelfManage", store::shelve);            // SHOPPING_RPODUCT_MANAGER_UP_DOWN
        keys.put("store/deleteItem", store::delete);             // STORE_PRD_DELETE
        keys.put("store/toAddItem", store::save);                // ADD_PRODUCT
        keys.put("store/toEditItem", store::save);               // ADD_PRODUCT_MODIFY
        keys.put("store/editItem", store::editable);             // PRD_DETAIL_MODIFY

        // orders, after-sale
        OrderKeys order = new OrderKeys(state);
        keys.put("order/userOrderManage", order::userOrders);    // USER_ORDER
        keys.put("order/userOrderDetail", order::userOrderDetail); // USER_ORDER_DETAIL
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

        // campaigns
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

        // votes
        vote = new VoteKeys(state, this::port, moment);
        keys.put("vote/homeVote", vote::mainPage);               // VOTE_MAIN_PAGE
        keys.put("vote/detailVote", vote::detail);               // VOTE_DETAIL
        keys.put("vote/toVote", vote::voteOne);                  // VOTE
        keys.put("vote/toVoteSelect", vote::voteMore);           // VOTE_MORE
        keys.put("vote/sendActive", vote::buildContest);         // VOTE_CAMPAIGN_BUILD
        keys.put("vote/sendSelect", vote::buildPoll);            // VOTE_CAMPAIGN_MULPLE_BUILD
        keys.put("vote/enrolActive", vote::enroll);              // VOTE_ENROLL
        keys.put("vote/editOptions", vote::modifyEntry);         // VOTE_MEMBER_MODIFY
        keys.put("vote/delEnrol", vote::quitEntry);              // VOTE_ENROLL_DELETE
        keys.put("vote/detailOptions", vote::entryDetail);       // VOTE_MEMBER_INFO_DETAIL
        keys.put("vote/optionsList", vote::entries);             // VOTE_MEMBER_LIST
        keys.put("vote/examinePass", vote::pass);                // VOTE_PASS
        keys.put("vote/examineFail", vote::refuse);              // VOTE_REFUSE
        keys.put("vote/mySendVote", vote::mine);                 // VOTE_MINE_START
        keys.put("vote/myEnrolVote", vote::myEntries);           // VOTE_MINE_ENROLL
        keys.put("vote/delVote", vote::delete);                  // VOTE_DELETE
        keys.put("vote/editVote", vote::editPage);               // VOTE_PAGE_MODIFY

        // favourites, search, share
        SearchKeys search = new SearchKeys(state);
        keys.put("user/collect", search::toggleFav);                 // IS_FAV
        keys.put("user/collectList", search::favList);               // FAV_LIST_BY_TYPE
        keys.put("app/search.html", search::search);                 // SEARCH

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0: any free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The platform's review of the vote with the title, as its staff does it: passed when reason is null, else refused. */
    public boolean reviewVote(String title, String reason) {
        synchronized (state) {
            return vote.review(title, reason);
        }
    }

    /** Joins the backend to the IM that its messages go through. */
    public void im(Im im) {
        this.im = im;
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
                    "task_title", title, "task_state", "2", "task_img", new java.util.ArrayList<String>()));
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Key key = keys.get(path);
        if (key == null) {
            byte[] file;
            synchronized (state) {
                file = state.uploads.get(path);
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            if (file != null) {
                exchange.getResponseBody().write(file);
            }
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
