// Stand-in for the app's backend (shop orders and after-sale): the buyer's and the seller's order
// keys over State.orders (placed by checkout, which pays them through the "shop" hook), couriers
// and parcel tracking, reviews (kept with their product) and their answers, refund requests. The
// courier's own tracking service is stood in for by the events this server records (shipped,
// received).
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class OrderKeys {
    private static final List<String> COURIERS = Arrays.asList("顺丰速运", "中通快递", "圆通速递", "韵达快递", "申通快递", "EMS");
    private final State state;
    private int reviews;
    /** Refund requests, oldest first, in CheckApplyAfterData's shape plus the order and item. */
    private final List<Map<String, Object>> afters = new ArrayList<>();

    OrderKeys(State state) {
        this.state = state;
    }

    /** USER_ORDER: type (0 all, 1 unpaid, 2 to ship, 3 shipped, 4 done, 5 those with an after-sale request), page. */
    Map<String, Object> userOrders(Call call) throws Fail {
        User user = state.user(call);
        String type = call.get("type");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : state.orders) {
            String status = s(info(order), "status");
            if (user.memberId.equals(info(order).get("user_id")) && order.get("deleted") == null
                    && (type.equals("0") || !type.equals("5") && type.equals(status)
                    || type.equals("5") && afters.stream().anyMatch(after -> order(after) == order))) {
                mine.add(order);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : State.page(mine, call.page())) {
            Map<String, Object> info = info(order);
            boolean modified = dec(info, "modify_price").compareTo(dec(info, "price")) != 0
                    || dec(info, "modify_freight").compareTo(dec(info, "freight_price")) != 0;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : items(order)) {
                Map<String, Object> row = new java.util.LinkedHashMap<>(item);
                row.put("order_id", order.get("id"));
                items.add(row);
            }
            list.add(obj("order_id", order.get("id"), "order_no", info.get("order_no"), "status", info.get("status"),
                    "store_id", order.get("store_id"), "store_name", info.get("name"), "store_uid", info.get("store_uid"),
                    "close_reason", s(info, "close_reason"), "is_modify", modified ? "1" : "0",
                    "old_total_price", money(dec(info, "price").add(dec(info, "freight_price"))),
                    "old_freight", info.get("freight_price"), "new_total_price", info.get("total_price"),
                    "new_freight", info.get("modify_freight"), "item", items));
        }
        return ok("", list);
    }

    /** USER_ORDER_DETAIL: id of one of the user's orders. */
    Map<String, Object> userOrderDetail(Call call) throws Fail {
        return detail(bought(call, "id"));
    }

    /**
     * ORDER_CLOSE: order_id, reason. The buyer closes an unpaid order, or asks to cancel a paid one
     * (the seller answers with OWNER_CANCEL); the seller closes an unpaid one.
     */
    Map<String, Object> close(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> order = find(call.get("order_id"));
        Map<String, Object> info = info(order);
        String reason = call.need("reason", "请输入取消原因");
        boolean buyer = user.memberId.equals(info.get("user_id"));
        if (!buyer && !user.memberId.equals(info.get("store_uid"))) {
            throw new Fail("订单不存在");
        }
        if ("1".equals(info.get("status"))) {
            info.put("close_reason", reason);
            status(order, "5");
            state.notify(member(s(info, buyer ? "store_uid" : "user_id")), "订单" + info.get("order_no") + "已关闭：" + reason);
            return ok("订单已关闭", null);
        }
        if (!buyer || !"2".equals(info.get("status"))) {
            throw new Fail("订单状态错误");
        }
        if (!s(info, "close_reason").isEmpty()) {
            throw new Fail("已申请取消，等待卖家确认");
        }
        info.put("close_reason", reason);
        state.notify(member(s(info, "store_uid")), "买家申请取消订单" + info.get("order_no") + "：" + reason);
        return ok("取消订单申请已发送", null);
    }

    /** REMINDER_SENT: order_id of the user's order waiting to be shipped; the seller gets a notice. */
    Map<String, Object> remind(Call call) throws Fail {
        Map<String, Object> info = info(bought(call, "order_id"));
        if (!"2".equals(info.get("status"))) {
            throw new Fail("订单状态错误");
        }
        state.notify(member(s(info, "store_uid")), "买家提醒您发货：订单" + info.get("order_no"));
        return ok("已提醒卖家发货", null);
    }

    /** ORDER_COMPELETE: id of the user's shipped order; the seller is paid what was not refunded. */
    Map<String, Object> receive(Call call) throws Fail {
        Map<String, Object> order = bought(call, "id");
        Map<String, Object> info = info(order);
        if (!"3".equals(info.get("status"))) {
            throw new Fail("订单状态错误");
        }
        status(order, "4");
        trace(order, "已签收，感谢使用");
        User seller = member(s(info, "store_uid"));
        seller.balance = seller.balance.add(dec(info, "total_price").subtract(refunded(order)));
        return detail(order);
    }

    /** ORDER_DELETE: id of the user's finished or closed order; it leaves the buyer's lists. */
    Map<String, Object> delete(Call call) throws Fail {
        Map<String, Object> order = bought(call, "id");
        if (!"45".contains(s(info(order), "status"))) {
            throw new Fail("订单未完成，不能删除");
        }
        order.put("deleted", "1");
        return ok("删除成功", null);
    }

    /** CHECK_EXPRESS_STATUES: order_id of a shipped order, the buyer's, the seller's or (a gift) its receiver's. */
    Map<String, Object> express(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> order = find(call.get("order_id"));
        Map<String, Object> info = info(order);
        if (!user.memberId.equals(info.get("user_id")) && !user.memberId.equals(info.get("store_uid"))
                && !user.memberId.equals(order.get("presenter"))) {
            throw new Fail("订单不存在");
        }
        if (order.get("logi_type") == null) {
            throw new Fail("订单尚未发货");
        }
        if ("2".equals(order.get("logi_type"))) {
            return ok("该订单无需物流", obj("type", "2"));
        }
        return ok("", obj("type", "1", "status", "4".equals(info.get("status")) ? "已签收" : "运输中",
                "logi_no", order.get("logi_no"), "logi_name", order.get("logi_name"),
                "create_time", order.get("ship_time"), "data", order.get("trace")));
    }

    /** ORDER_PRD_COMMENT: stars (1-5), content, order_id, sku_id, photos task_img<i>; reviews a received item. */
    Map<String, Object> review(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> order = bought(call, "order_id");
        Map<String, Object> item = null;
        for (Map<String, Object> each : items(order)) {
            if (call.get("sku_id").equals(each.get("sku_id")) && "4".equals(each.get("status"))) {
                item = each;
            }
        }
        if (item == null) {
            throw new Fail("该商品不能评价");
        }
        int stars = call.get("stars").matches("[1-5]") ? Integer.parseInt(call.get("stars")) : 0;
        if (stars == 0) {
            throw new Fail("服务评价最少一个星星");
        }
        List<String> photos = new ArrayList<>();
        for (String name : call.files.keySet()) {
            photos.add(state.upload("upload/comment" + (reviews + 1) + "_" + name + ".jpg", call.files.get(name)));
        }
        String content = call.need("content", "请输入评价内容");
        item.put("status", "5");
        comments(product(s(item, "item_id"))).add(obj("id", String.valueOf(++reviews), "headimg", user.headimg,
                "nickname", user.nickname, "content", content, "stars", String.valueOf(stars), "create_time", seconds(),
                "answer", "", "evaluate_img", photos));
        return ok("评价成功", null);
    }

    /** PRD_ALL_COMMENT_LIST: item_id, status (0 all, 1 good, 2 medium, 3 bad), page. */
    Map<String, Object> productComments(Call call) throws Fail {
        state.user(call);
        return commentList(call, comments(product(call.get("item_id"))));
    }

    /** STORE_COMMENTS_MANAGERMENT: status, page; the reviews of the user's store's goods. */
    Map<String, Object> storeComments(Call call) throws Fail {
        return commentList(call, storeComments(state.user(call)));
    }

    /** STORE_REPLY_COMMENTS: comment_id, answer; the store answers a review of its goods once. */
    Map<String, Object> replyComment(Call call) throws Fail {
        User user = state.user(call);
        String answer = call.need("answer", "请输入回复内容");
        for (Map<String, Object> comment : storeComments(user)) {
            if (comment.get("id").equals(call.get("comment_id"))) {
                if (!s(comment, "answer").isEmpty()) {
                    throw new Fail("已回复过该评价");
                }
                comment.put("answer", answer);
                return ok("回复成功", null);
            }
        }
        throw new Fail("评价不存在");
    }

    /** STORE_ORDER_MANAGERMENT: type (1-5 an order status, 6 with a refund to answer), search, page; with counts. */
    Map<String, Object> storeOrders(Call call) throws Fail {
        User user = state.user(call);
        String type = call.get("type");
        int[] counts = new int[7];
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : state.orders) {
            Map<String, Object> info = info(order);
            if (!user.memberId.equals(info.get("store_uid"))) {
                continue;
            }
            int status = Integer.parseInt(s(info, "status"));
            counts[status]++;
            boolean refund = pendingAfter(order);
            if (refund) {
                counts[6]++;
            }
            if ((type.equals(String.valueOf(status)) || type.equals("6") && refund)
                    && s(info, "order_no").contains(call.get("search"))) {
                found.add(order);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : State.page(found, call.page())) {
            List<Object> img = new ArrayList<>();
            for (Map<String, Object> item : items(order)) {
                img.add(item.get("theme_img"));
            }
            Map<String, Object> info = info(order);
            list.add(obj("id", order.get("id"), "order_no", info.get("order_no"), "receive_name", info.get("receive_name"),
                    "create_time", info.get("create_time"), "status", info.get("status"), "img", img));
        }
        List<Object> count = new ArrayList<>();
        for (int status : new int[]{1, 2, 3, 6}) {
            count.add(obj("status", String.valueOf(status), "count", String.valueOf(counts[status])));
        }
        return ok("", obj("list", list, "count", count));
    }

    /** STORE_ORDER_DETAIL: id of an order of the user's store. */
    Map<String, Object> storeOrderDetail(Call call) throws Fail {
        return detail(sold(call, "id"));
    }

    /** OWNER_CANCEL: order_id, state (1 agree, 0 refuse), reason; answers the buyer's cancel request (agreed: stock, sales and turnover given back). */
    Map<String, Object> answerCancel(Call call) throws Fail {
        Map<String, Object> order = sold(call, "order_id");
        Map<String, Object> info = info(order);
        if (!"2".equals(info.get("status")) || s(info, "close_reason").isEmpty()) {
            throw new Fail("买家未申请取消订单");
        }
        User buyer = member(s(info, "user_id"));
        if ("1".equals(call.get("state"))) {
            status(order, "5");
            for (Map<String, Object> item : items(order)) {
                for (Map<String, Object> product : state.products) {
                    if (product.get("id").equals(item.get("item_id"))) {
                        StoreKeys.sell(product, item, -Integer.parseInt(s(item, "buy_number")));
                    }
                }
            }
            buyer.balance = buyer.balance.add(dec(info, "total_price").subtract(refunded(order)));
            state.notify(buyer, "卖家已同意取消订单" + info.get("order_no") + "，货款已退回余额");
            return ok("订单已取消", null);
        }
        String reason = call.need("reason", "请输入拒绝原因");
        info.put("close_reason", "");
        state.notify(buyer, "卖家拒绝取消订单" + info.get("order_no") + "：" + reason);
        return ok("已拒绝", null);
    }

    /** STORE_ORDER_PRICE_MODIY: order_id, modify_price, modify_freight of an unpaid order of the user's store. */
    Map<String, Object> changePrice(Call call) throws Fail {
        Map<String, Object> info = info(sold(call, "order_id"));
        if (!"1".equals(info.get("status"))) {
            throw new Fail("只能修改待付款订单的价格");
        }
        BigDecimal price = nonNegative(call.need("modify_price", "请输入货款金额"));
        BigDecimal freight = nonNegative(call.need("modify_freight", "请输入运费金额"));
        if (price.add(freight).signum() <= 0) {
            throw new Fail("订单总价须大于0");
        }
        info.put("modify_price", money(price));
        info.put("modify_freight", money(freight));
        info.put("diff_price", money(price.subtract(dec(info, "price"))));
        info.put("total_price", money(price.add(freight)));
        return ok("订单价格修改成功", null);
    }

    /** ORDER_SENT: order_id of an order of the user's store waiting to be shipped; its items and address. */
    Map<String, Object> toShip(Call call) throws Fail {
        Map<String, Object> order = sold(call, "order_id");
        if (!"2".equals(info(order).get("status"))) {
            throw new Fail("订单状态错误");
        }
        return detail(order);
    }

    /** ORDER_SENT_COMMITE: order_id, logi_type (1 by courier: logi_no, logi_id; 2 no courier needed). */
    Map<String, Object> ship(Call call) throws Fail {
        Map<String, Object> order = sold(call, "order_id");
        Map<String, Object> info = info(order);
        if (!"2".equals(info.get("status"))) {
            throw new Fail("订单状态错误");
        }
        String type = call.get("logi_type");
        if ("1".equals(type)) {
            String number = call.need("logi_no", "请输入快递单号");
            String id = call.get("logi_id");
            if (!id.matches("[1-9]\\d*") || Integer.parseInt(id) > COURIERS.size()) {
                throw new Fail("请选择快递公司");
            }
            order.put("logi_no", number);
            order.put("logi_name", COURIERS.get(Integer.parseInt(id) - 1));
        } else if (!"2".equals(type)) {
            throw new Fail("请选择发货方式");
        }
        order.put("logi_type", type);
        order.put("ship_time", seconds());
        order.put("trace", new ArrayList<>());
        trace(order, "卖家已发货" + ("1".equals(type) ? "，" + order.get("logi_name") + "已揽收，运单号" + order.get("logi_no") : ""));
        status(order, "3");
        state.notify(member(s(info, "user_id")), "您的订单" + info.get("order_no") + "已发货");
        return ok("发货成功", null);
    }

    /** GET_EXPRESS_LIST: the courier companies a seller can ship with. */
    Map<String, Object> couriers(Call call) throws Fail {
        state.user(call);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < COURIERS.size(); i++) {
            list.add(obj("id", String.valueOf(i + 1), "logi_name", COURIERS.get(i)));
        }
        return ok("", list);
    }

    /** APPLY_AFTER: order_detail_id (an item of the user's paid order), reason; a refund request for the seller. */
    Map<String, Object> applyAfter(Call call) throws Fail {
        User user = state.user(call);
        String reason = call.need("reason", "请输入内容");
        for (Map<String, Object> order : state.orders) {
            for (Map<String, Object> item : items(order)) {
                if (item.get("id").equals(call.get("order_detail_id")) && user.memberId.equals(info(order).get("user_id"))) {
                    if (!"234".contains(s(info(order), "status")) || "6".equals(item.get("status"))) {
                        throw new Fail("该商品不能申请售后");
                    }
                    BigDecimal refund = dec(item, "price").multiply(new BigDecimal(s(item, "buy_number")))
                            .min(dec(info(order), "total_price").subtract(refunded(order)));
                    afters.add(obj("id", String.valueOf(afters.size() + 1), "status", "1", "refund", money(refund),
                            "reason", reason, "mark", "", "item", item, "order", order));
                    item.put("status", "6");
                    state.notify(member(s(info(order), "store_uid")), "买家申请退款：订单" + info(order).get("order_no"));
                    return ok("申请成功", null);
                }
            }
        }
        throw new Fail("订单商品不存在");
    }

    /** APPLY_AFTER_DETAIL: order_detail_id; the item's latest refund request, for its buyer or seller. */
    Map<String, Object> afterDetail(Call call) throws Fail {
        User user = state.user(call);
        for (int i = afters.size() - 1; i >= 0; i--) {
            Map<String, Object> after = afters.get(i);
            Map<String, Object> info = info(order(after));
            if (((Map<?, ?>) after.get("item")).get("id").equals(call.get("order_detail_id"))
                    && (user.memberId.equals(info.get("user_id")) || user.memberId.equals(info.get("store_uid")))) {
                return ok("", obj("id", after.get("id"), "status", after.get("status"), "refund", after.get("refund"),
                        "reason", after.get("reason"), "mark", after.get("mark")));
            }
        }
        throw new Fail("售后申请不存在");
    }

    /** APPLY_AFTER_REPLY: type (1 agree, 2 refuse), mark, id of a request to the user's store; agreeing refunds the buyer (no more than is left unrefunded). */
    Map<String, Object> replyAfter(Call call) throws Fail {
        User user = state.user(call);
        for (Map<String, Object> after : afters) {
            Map<String, Object> info = info(order(after));
            if (after.get("id").equals(call.get("id")) && user.memberId.equals(info.get("store_uid"))) {
                if (!"1".equals(after.get("status"))) {
                    throw new Fail("该申请已处理");
                }
                String type = call.get("type");
                if (!type.equals("1") && !type.equals("2")) {
                    throw new Fail("处理方式错误");
                }
                after.put("mark", call.need("mark", "请输入内容"));
                BigDecimal left = "5".equals(info.get("status")) ? BigDecimal.ZERO
                        : dec(info, "total_price").subtract(refunded(order(after)));
                after.put("status", type.equals("1") ? "2" : "3");
                User buyer = member(s(info, "user_id"));
                if (type.equals("1")) {
                    BigDecimal refund = dec(after, "refund").min(left);
                    after.put("refund", money(refund));
                    buyer.balance = buyer.balance.add(refund);
                    if ("4".equals(info.get("status"))) {
                        user.balance = user.balance.subtract(refund);
                    }
                }
                state.notify(buyer, "退款申请" + (type.equals("1") ? "已通过" : "未通过") + "：" + after.get("mark"));
                return ok("处理成功", null);
            }
        }
        throw new Fail("售后申请不存在");
    }

    private static Map<String, Object> commentList(Call call, List<Map<String, Object>> comments) throws Fail {
        String status = call.get("status");
        int[] counts = new int[4];
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            int stars = Integer.parseInt(s(comment, "stars"));
            int group = stars >= 4 ? 1 : stars == 3 ? 2 : 3;
            counts[0]++;
            counts[group]++;
            if (status.equals("0") || status.equals(String.valueOf(group))) {
                found.add(comment);
            }
        }
        return ok("", obj("count", obj("all", String.valueOf(counts[0]), "well", String.valueOf(counts[1]),
                "good", String.valueOf(counts[2]), "bad", String.valueOf(counts[3])), "comments", State.page(found, call.page())));
    }

    /** The order's detail; the address as the order keeps it for its receiver. */
    private static Map<String, Object> detail(Map<String, Object> order) {
        Map<String, Object> info = info(order);
        Map<String, Object> address = obj("receive_name", info.get("receive_name"), "receive_tel", info.get("receive_tel"),
                "receive_province", info.get("receive_province"), "receive_city", info.get("receive_city"),
                "receive_county", info.get("receive_county"), "receive_address", info.get("receive_address"));
        return ok("", obj("address", address, "items", order.get("items"), "info", info));
    }

    private Map<String, Object> product(String id) throws Fail {
        for (Map<String, Object> product : state.products) {
            if (product.get("id").equals(id)) {
                return product;
            }
        }
        throw new Fail("商品不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> product) {
        return (List<Map<String, Object>>) product.get("comments");
    }

    /** The reviews of the goods of the user's store, oldest first. */
    private List<Map<String, Object>> storeComments(User user) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> product : state.products) {
            if (product.get("store_id").equals(user.shop)) {
                all.addAll(comments(product));
            }
        }
        all.sort(java.util.Comparator.comparing(c -> Integer.parseInt((String) c.get("id"))));
        return all;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Map<String, Object> order) {
        return (Map<String, Object>) order.get("info");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(Map<String, Object> after) {
        return (Map<String, Object>) after.get("order");
    }

    private Map<String, Object> find(String id) throws Fail {
        for (Map<String, Object> order : state.orders) {
            if (order.get("id").equals(id)) {
                return order;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The caller's order (as its buyer) named by the field. */
    private Map<String, Object> bought(Call call, String field) throws Fail {
        User user = state.user(call);
        Map<String, Object> order = find(call.get(field));
        if (!user.memberId.equals(info(order).get("user_id")) || order.get("deleted") != null) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    /** An order of the caller's store named by the field. */
    private Map<String, Object> sold(Call call, String field) throws Fail {
        User user = state.user(call);
        Map<String, Object> order = find(call.get(field));
        if (!user.memberId.equals(info(order).get("store_uid"))) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    private User member(String memberId) throws Fail {
        for (User user : state.byNumber.values()) {
            if (user.memberId.equals(memberId)) {
                return user;
            }
        }
        throw new Fail("用户不存在");
    }

    /** Sets the order's status and that of its items, but for items under a refund request. */
    private static void status(Map<String, Object> order, String status) {
        info(order).put("status", status);
        for (Map<String, Object> item : items(order)) {
            if (!"6".equals(item.get("status"))) {
                item.put("status", status);
            }
        }
    }

    private boolean pendingAfter(Map<String, Object> order) {
        for (Map<String, Object> after : afters) {
            if (order(after) == order && "1".equals(after.get("status"))) {
                return true;
            }
        }
        return false;
    }

    private BigDecimal refunded(Map<String, Object> order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> after : afters) {
            if (order(after) == order && "2".equals(after.get("status"))) {
                sum = sum.add(new BigDecimal(s(after, "refund")));
            }
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    private static void trace(Map<String, Object> order, String context) {
        ((List<Object>) order.get("trace")).add(0, obj("time", State.now(), "context", context));
    }

    private static String s(Map<String, ?> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    private static BigDecimal dec(Map<String, ?> map, String key) {
        return s(map, key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(s(map, key));
    }

    private static BigDecimal nonNegative(String text) throws Fail {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() < 0) {
                throw new Fail("金额错误");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new Fail("金额错误");
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String seconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
