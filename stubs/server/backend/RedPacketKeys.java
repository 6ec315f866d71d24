// Stand-in for the app's backend (red packets and transfers in chats): a red packet or a transfer is
// an order that the payment path pays (types "redenvelopes" and "transfer"); once paid, its card goes
// into the chat through the IM server's publish call, and the red packet is opened (a share each, a
// lucky or a fixed one in a group) or the transfer received into the recipient's balance. One method
// per WAction key; the orders are kept here.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Call.ok;
import static backend.Json.obj;

final class RedPacketKeys {
    /** A red packet ("redenvelopes") or a transfer ("transfer") order. */
    private static final class Order {
        String id;
        String kind;
        User sender;
        /** A user's member id, or the group's id. */
        String to;
        /** "0": to a user, "1": to a group. */
        String type = "0";
        /** "1": a group packet's shares are lucky; "0": each is amount / num. */
        String israndom = "0";
        BigDecimal amount;
        int num = 1;
        String message;
        String created = State.now();
        String received = "";
        boolean paid;
        /** The shares taken, in the shape of RedPackageTakeListData plus the taker's id. */
        final List<Map<String, Object>> takes = new ArrayList<>();
    }

    private final State state;
    private final BackendServer.Im im;
    /** A group's member ids, or null when there is no such group. */
    private final Function<String, List<String>> members;
    private final Map<String, Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    RedPacketKeys(State state, BackendServer.Im im, Function<String, List<String>> members) {
        this.state = state;
        this.im = im;
        this.members = members;
        state.onPaid.put("redenvelopes", (user, id, amount) -> paid(user, id, amount, "redenvelopes"));
        state.onPaid.put("transfer", (user, id, amount) -> paid(user, id, amount, "transfer"));
    }

    /** RED_PACKAEG_SENT_SINGLE: recipient_uid, amount, message. */
    Map<String, Object> sendOne(Call call) throws Fail {
        User user = state.user(call);
        return pay(user, order(user, "redenvelopes", friend(call, user), call.need("amount", "请输入金额"), call.get("message")));
    }

    /** RED_PACKAGE_SENT_GROUP: recipient_uid (the group), amount (a fixed packet's: each share's), message, israndom, num. */
    Map<String, Object> sendMore(Call call) throws Fail {
        User user = state.user(call);
        String group = call.need("recipient_uid", "该群不存在");
        List<String> ids = members.apply(group);
        if (ids == null || !ids.contains(user.memberId)) {
            throw new Fail("你不是该群成员");
        }
        int num;
        try {
            num = Integer.parseInt(call.need("num", "请选择红包个数"));
        } catch (NumberFormatException e) {
            throw new Fail("红包个数错误");
        }
        if (num < 1 || num > 100) {
            throw new Fail("红包个数错误");
        }
        String israndom = "1".equals(call.get("israndom")) ? "1" : "0";
        BigDecimal amount = PayKeys.amount(call.need("amount", "请输入金额"));
        BigDecimal total = "1".equals(israndom) ? amount : amount.multiply(BigDecimal.valueOf(num));
        if (total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(num))) < 0) {
            throw new Fail("单个红包金额不能少于0.01元");
        }
        Order order = order(user, "redenvelopes", group, total.toPlainString(), call.get("message"));
        order.type = "1";
        order.israndom = israndom;
        order.num = num;
        return pay(user, order);
    }

    /** RED_PACKAGE_DETAIL: order_no; what RedpackageDetailData reads, seen by the caller. */
    Map<String, Object> detail(Call call) throws Fail {
        User user = state.user(call);
        Order order = packet(call);
        boolean taken = false;
        List<Map<String, Object>> lists = new ArrayList<>();
        Map<String, Object> best = null;
        for (Map<String, Object> take : order.takes) {
            taken |= user.memberId.equals(take.get("uid"));
            Map<String, Object> row = new HashMap<>(take);
            row.remove("uid");
            row.put("best", "false");
            lists.add(row);
            if (best == null || new BigDecimal(row.get("amount").toString()).compareTo(new BigDecimal(best.get("amount").toString())) > 0) {
                best = row;
            }
        }
        if (best != null && order.takes.size() == order.num && "1".equals(order.israndom)) {
            best.put("best", "true");
        }
        return ok("", obj("send_uid", order.sender.memberId, "recipient_uid", order.to, "amount", money(order.amount),
                "type", order.type, "israndom", order.israndom, "num", String.valueOf(order.num), "message", order.message,
                "create_time", order.created, "send_headimg", order.sender.headimg, "send_nickname", order.sender.nickname,
                "surplus", String.valueOf(order.num - order.takes.size()), "isReceive", String.valueOf(taken), "lists", lists));
    }

    /** RED_PACKAGE_SINGLE_OPEN: order_no; the packet's addressee takes it all. */
    Map<String, Object> openOne(Call call) throws Fail {
        User user = state.user(call);
        Order order = packet(call);
        if (!"0".equals(order.type) || !order.to.equals(user.memberId)) {
            throw new Fail("这个红包不是发给你的");
        }
        take(user, order, order.amount);
        return ok("领取成功", null);
    }

    /** RED_PACKAGE_GROUP_OPEN: group_id, order_no; a member takes one share. */
    Map<String, Object> openMore(Call call) throws Fail {
        User user = state.user(call);
        Order order = packet(call);
        List<String> ids = members.apply(order.to);
        if (!"1".equals(order.type) || !order.to.equals(call.get("group_id")) || ids == null || !ids.contains(user.memberId)) {
            throw new Fail("你不是该群成员");
        }
        BigDecimal left = order.amount;
        for (Map<String, Object> take : order.takes) {
            left = left.subtract(new BigDecimal(take.get("amount").toString()));
        }
        int shares = order.num - order.takes.size();
        BigDecimal share;
        if (shares <= 1) {
            share = left;
        } else if ("1".equals(order.israndom)) {
            // A lucky share: at least 0.01, at most twice the mean of what is left, leaving 0.01 a share.
            BigDecimal cent = new BigDecimal("0.01");
            BigDecimal most = left.subtract(cent.multiply(BigDecimal.valueOf(shares - 1)))
                    .min(left.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(shares), 2, RoundingMode.DOWN));
            int cents = most.subtract(cent).movePointRight(2).intValue();
            share = cent.add(BigDecimal.valueOf(cents <= 0 ? 0 : random.nextInt(cents + 1), 2));
        } else {
            share = order.amount.divide(BigDecimal.valueOf(order.num), 2, RoundingMode.DOWN);
        }
        take(user, order, share);
        return ok("领取成功", null);
    }

    /** TRANSFOR_ACCOUNT_SENT: recipient_uid, amount, message. */
    Map<String, Object> sendTransfer(Call call) throws Fail {
        User user = state.user(call);
        return pay(user, order(user, "transfer", friend(call, user), call.need("amount", "请输入金额"), call.get("message")));
    }

    /** TRANSFOR_ACCOUNT_CHECK (GET): order_no, what TransforAccountData reads; TRANSFOR_ACCOUNT_RECEIVE (POST): the addressee takes it. */
    Map<String, Object> transfer(Call call) throws Fail {
        User user = state.user(call);
        Order order = orders.get(call.get("order_no"));
        if (order == null || !order.paid || !"transfer".equals(order.kind)
                || !user.memberId.equals(order.to) && user != order.sender) {
            throw new Fail("转账不存在");
        }
        boolean mine = user.memberId.equals(order.to);
        if ("GET".equals(call.method)) {
            return ok("", obj("isshow", String.valueOf(mine), "state", String.valueOf(order.received.isEmpty()),
                    "amount", money(order.amount), "create_time", order.created, "update_time", order.received));
        }
        if (!mine) {
            throw new Fail("只有收款人可以确认收款");
        }
        if (!order.received.isEmpty()) {
            throw new Fail("已收款");
        }
        order.received = State.now();
        state.move(user, order.amount, "transfer", "收到转账");
        return ok("收款成功", null);
    }

    /** The user the recipient_uid field names, who must not be the caller. */
    private String friend(Call call, User user) throws Fail {
        String to = call.need("recipient_uid", "用户不存在");
        List<User> users = new ArrayList<>(state.byNumber.values());
        users.addAll(state.byThird.values());
        for (User other : users) {
            if (other.memberId.equals(to) && other != user) {
                return to;
            }
        }
        throw new Fail("用户不存在");
    }

    private Order order(User user, String kind, String to, String amount, String message) throws Fail {
        Order order = new Order();
        order.id = kind + System.nanoTime();
        order.kind = kind;
        order.sender = user;
        order.to = to;
        order.amount = PayKeys.amount(amount).setScale(2, RoundingMode.HALF_UP);
        order.message = message;
        orders.put(order.id, order);
        return order;
    }

    /** PayDetailData: whether a pay password is set, the order, its amount, the balance and the other channels. */
    private static Map<String, Object> pay(User user, Order order) {
        return ok("", obj("pwd", String.valueOf(user.payPwd != null), "order_no", order.id, "amount", money(order.amount),
                "balance", money(user.balance), "channel", new ArrayList<>(Arrays.asList("alipay", "weixin"))));
    }

    /** The hook of a paid order: its card goes into the chat from its sender. */
    private void paid(User user, String id, BigDecimal amount, String kind) throws Fail {
        Order order = orders.get(id);
        if (order == null || !kind.equals(order.kind) || order.sender != user || order.paid) {
            throw new Fail("订单不存在");
        }
        if (order.amount.compareTo(amount) != 0) {
            throw new Fail("金额错误");
        }
        order.paid = true;
        String from = user.memberId;
        if ("transfer".equals(kind)) {
            im.publish(from, "PRIVATE", order.to, "XX:transfer", Json.write(obj("userId", from, "name", user.nickname,
                    "portraitUri", user.headimg, "orderId", order.id, "content", order.message, "amount", money(order.amount))), null);
        } else {
            boolean group = "1".equals(order.type);
            im.publish(from, group ? "GROUP" : "PRIVATE", order.to, "XX:redpackage", Json.write(obj("orderId", order.id,
                    "group_id", group ? order.to : "", "portraitUri", user.headimg, "name", user.nickname,
                    "content", order.message.isEmpty() ? "大吉大利 恭喜发财" : order.message)), group ? members.apply(order.to) : null);
        }
    }

    private Order packet(Call call) throws Fail {
        Order order = orders.get(call.need("order_no", "红包不存在"));
        if (order == null || !order.paid || !"redenvelopes".equals(order.kind)) {
            throw new Fail("红包不存在");
        }
        return order;
    }

    private void take(User user, Order order, BigDecimal share) throws Fail {
        for (Map<String, Object> take : order.takes) {
            if (user.memberId.equals(take.get("uid"))) {
                throw new Fail("你已经领过这个红包了");
            }
        }
        if (order.takes.size() >= order.num) {
            throw new Fail("红包已被领完");
        }
        order.takes.add(obj("uid", user.memberId, "headimg", user.headimg, "nickname", user.nickname,
                "amount", money(share), "create_time", State.now()));
        state.move(user, share, "redenvelopes", "领取红包");
    }

    private static String money(BigDecimal amount) {
        return State.money(amount);
    }
}
