// Stand-in for the app's backend (lover wallet and wishes): invitations and their answers, the
// shared wallet of two members, deposits through the payment path (type "lover"), take-out
// requests the partner agrees to or refuses, break-up requests and the wallet's wishes. An
// invitation or a take-out request reaches the other member as a card in their private chat,
// through the IM server's publish call. Also the gifts that friends bought me in the shop (paid
// orders whose presenter I am) and the address I give for one, and a product or store shared with
// a friend in the app (the friend gets a notice). One method per WAction key.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class WishKeys {
    /** The wallet of two members. */
    private static final class Wallet {
        String id;
        User a;
        User b;
        BigDecimal money = BigDecimal.ZERO;
        final List<Map<String, Object>> wishes = new ArrayList<>();
        boolean breaking;

        User partner(User user) {
            return user == a ? b : a;
        }
    }

    /** An invitation (no wallet), a take-out request or a deposit; status "0" open, "1" agreed, "2" refused. */
    private static final class Ask {
        String id;
        User from;
        User to;
        Wallet wallet;
        BigDecimal money;
        String status = "0";
    }

    private final State state;
    private final BackendServer.Im im;
    private final ShopKeys.Addresses addresses;
    private final Map<User, Wallet> wallets = new HashMap<>();
    private final Map<String, Ask> invitations = new HashMap<>();
    private final Map<String, Ask> takeOuts = new HashMap<>();
    private final Map<String, Ask> deposits = new HashMap<>();
    private int ids;

    WishKeys(State state, BackendServer.Im im, ShopKeys.Addresses addresses) {
        this.state = state;
        this.im = im;
        this.addresses = addresses;
        state.onPaid.put("lover", (user, orderNo, amount) -> {
            Ask deposit = deposits.get(orderNo);
            if (deposit == null || deposit.from != user || !"0".equals(deposit.status) || deposit.money.compareTo(amount) != 0) {
                throw new Fail("订单不存在");
            }
            deposit.status = "1";
            deposit.wallet.money = deposit.wallet.money.add(amount);
        });
    }

    /** WISH_WALLET: my wallet (id "0" and no partner when I have none) and its wishes with their progress. */
    Map<String, Object> wallet(Call call) throws Fail {
        User user = state.user(call);
        Wallet wallet = wallets.get(user);
        List<Map<String, Object>> wishes = new ArrayList<>();
        if (wallet == null) {
            return ok("", obj("wallet", obj("id", "0", "user_A", user.memberId, "user_B", null,
                    "headimg_A", user.headimg, "headimg_B", null, "all_money", "0.00"), "wishList", wishes));
        }
        for (Map<String, Object> wish : wallet.wishes) {
            int percent = wallet.money.multiply(BigDecimal.valueOf(100))
                    .divide(new BigDecimal(wish.get("money").toString()), 0, RoundingMode.DOWN).intValue();
            Map<String, Object> row = new java.util.LinkedHashMap<>(wish);
            row.put("percentage", percent >= 100 ? "100" : percent + "%");
            wishes.add(row);
        }
        return ok("", obj("wallet", obj("id", wallet.id, "user_A", wallet.a.memberId, "user_B", wallet.b.memberId,
                "headimg_A", wallet.a.headimg, "headimg_B", wallet.b.headimg, "all_money", State.money(wallet.money)),
                "wishList", wishes));
    }

    /** WISH_INVITE_LOVER: user_reception (a member id). */
    Map<String, Object> invite(Call call) throws Fail {
        User user = state.user(call);
        User to = member(call.need("user_reception", "请选择另一半"));
        if (to == user) {
            throw new Fail("不能邀请自己");
        }
        single(user, to);
        for (Ask open : invitations.values()) {
            if (open.from == user && open.to == to && "0".equals(open.status)) {
                throw new Fail("已邀请，请等待对方回复");
            }
        }
        Ask invitation = ask(user, to, null, null);
        invitations.put(invitation.id, invitation);
        card(user, to, invitation.id, "1", user.nickname + " 邀请你加入情侣钱包");
        return ok("邀请已发送", null);
    }

    /** WISH_INVITE_DETAIL: id; the invited member answers it while it is open (isshow). */
    Map<String, Object> invitation(Call call) throws Fail {
        User user = state.user(call);
        Ask invitation = mine(invitations, call.get("id"), user, "邀请不存在");
        return ok("", obj("request_headimg", invitation.from.headimg, "reception_headimg", invitation.to.headimg,
                "nickname", invitation.from.nickname, "status", invitation.status,
                "isshow", String.valueOf(invitation.to == user && "0".equals(invitation.status))));
    }

    /** WISH_ATTITUDE: id, status (1 accept | 2 refuse); accepting opens the two members' wallet. */
    Map<String, Object> answer(Call call) throws Fail {
        User user = state.user(call);
        Ask invitation = open(invitations, call.get("id"), user, "邀请不存在");
        String status = status(call);
        if ("1".equals(status)) {
            single(invitation.from, user);
            Wallet wallet = new Wallet();
            wallet.id = String.valueOf(++ids);
            wallet.a = invitation.from;
            wallet.b = user;
            wallets.put(wallet.a, wallet);
            wallets.put(wallet.b, wallet);
        }
        invitation.status = status;
        state.notify(invitation.from, user.nickname + ("1".equals(status) ? " 接受了" : " 拒绝了") + "你的情侣钱包邀请");
        return ok("1".equals(status) ? "已接受" : "已拒绝", null);
    }

    /** WISH_CREATE_OR_MODIFY: wish_name, money (the target), wish_id ("" for a new wish). */
    Map<String, Object> saveWish(Call call) throws Fail {
        Wallet wallet = couple(state.user(call));
        String name = call.need("wish_name", "请输入心愿名称");
        String money = State.money(PayKeys.amount(call.get("money")));
        Map<String, Object> wish = call.get("wish_id").isEmpty() ? null : wish(wallet, call.get("wish_id"));
        if (wish == null) {
            wallet.wishes.add(obj("id", String.valueOf(++ids), "wish_name", name, "money", money));
        } else {
            wish.put("wish_name", name);
            wish.put("money", money);
        }
        return ok("保存成功", null);
    }

    /** WISH_DELETE: wish_id. */
    Map<String, Object> deleteWish(Call call) throws Fail {
        Wallet wallet = couple(state.user(call));
        wallet.wishes.remove(wish(wallet, call.get("wish_id")));
        return ok("删除成功", null);
    }

    /** WISH_DEPOSIT: money; an order to pay through the payment path with type "lover". */
    Map<String, Object> deposit(Call call) throws Fail {
        User user = state.user(call);
        Wallet wallet = couple(user);
        Ask deposit = ask(user, null, wallet, PayKeys.amount(call.get("money")));
        deposits.put(deposit.id, deposit);
        List<String> channels = new ArrayList<>(List.of("alipay", "weixin"));
        return ok("", obj("pwd", String.valueOf(user.payPwd != null), "order_no", deposit.id,
                "amount", State.money(deposit.money), "balance", State.money(user.balance), "channel", channels));
    }

    /** WISH_MONEY_TAKE: money, wallet_id; the partner is asked to agree. */
    Map<String, Object> askTakeOut(Call call) throws Fail {
        User user = state.user(call);
        Wallet wallet = couple(user);
        if (!wallet.id.equals(call.get("wallet_id"))) {
            throw new Fail("情侣钱包不存在");
        }
        BigDecimal money = PayKeys.amount(call.get("money"));
        if (wallet.money.compareTo(money) < 0) {
            throw new Fail("情侣钱包余额不足");
        }
        Ask takeOut = ask(user, wallet.partner(user), wallet, money);
        takeOuts.put(takeOut.id, takeOut);
        card(user, takeOut.to, takeOut.id, "2", user.nickname + " 申请从情侣钱包中取出" + State.money(money));
        return ok("已发送取钱申请，等待对方同意", null);
    }

    /** WISH_LOVER_TAKE_OUT_DETAIL: id; the asked partner answers it while it is open (isshow). */
    Map<String, Object> takeOut(Call call) throws Fail {
        User user = state.user(call);
        Ask takeOut = mine(takeOuts, call.get("id"), user, "申请不存在");
        return ok("", obj("useRequestImg", takeOut.from.headimg, "useRequestNickname", takeOut.from.nickname,
                "userConsentImg", takeOut.to.headimg, "userConsentNickname", takeOut.to.nickname,
                "money", State.money(takeOut.money), "status", takeOut.status,
                "isshow", String.valueOf(takeOut.to == user && "0".equals(takeOut.status))));
    }

    /** WISH_DRAW_MONEY_AGREE_OR_NOT: status (1 agree | 2 refuse), id; agreeing moves the money to the asker's balance. */
    Map<String, Object> answerTakeOut(Call call) throws Fail {
        User user = state.user(call);
        Ask takeOut = open(takeOuts, call.get("id"), user, "申请不存在");
        String status = status(call);
        if ("1".equals(status)) {
            if (wallets.get(user) != takeOut.wallet || takeOut.wallet.money.compareTo(takeOut.money) < 0) {
                throw new Fail("情侣钱包余额不足");
            }
            takeOut.wallet.money = takeOut.wallet.money.subtract(takeOut.money);
            state.move(takeOut.from, takeOut.money, "lover", "情侣钱包取出");
        }
        takeOut.status = status;
        state.notify(takeOut.from, user.nickname + ("1".equals(status) ? " 同意了" : " 拒绝了") + "你的取钱申请");
        return ok("", null);
    }

    /** WISH_BREAK_SENT: user_reception (the partner), wallet_id; the partner is asked to end the relationship. */
    Map<String, Object> askBreak(Call call) throws Fail {
        User user = state.user(call);
        Wallet wallet = couple(user);
        if (!wallet.id.equals(call.get("wallet_id")) || !wallet.partner(user).memberId.equals(call.get("user_reception"))) {
            throw new Fail("情侣钱包不存在");
        }
        if (wallet.breaking) {
            throw new Fail("已申请解除关系，请等待对方回复");
        }
        wallet.breaking = true;
        state.notify(wallet.partner(user), user.nickname + " 申请解除情侣关系");
        return ok("已申请解除关系，等待对方同意", null);
    }

    /** MY_GIFT_LIST: page; the paid gift orders for me, newest first, with their giver and items. */
    Map<String, Object> gifts(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : state.orders) {
            if (user.memberId.equals(order.get("presenter")) && !"1".equals(info(order).get("status"))) {
                mine.add(order);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : State.page(mine, call.page())) {
            Map<String, Object> info = info(order);
            User giver = member(order.get("buyer").toString());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object item : (List<?>) order.get("items")) {
                Map<?, ?> line = (Map<?, ?>) item;
                items.add(obj("order_id", order.get("id"), "item_name", line.get("item_name"), "sku_name", line.get("sku_name"),
                        "theme_img", line.get("theme_img"), "status", info.get("status")));
            }
            list.add(obj("out_trade_no", info.get("order_no"), "giver", giver.memberId, "nickname", giver.nickname,
                    "headimg", giver.headimg, "status", info.get("status"), "can_address", order.get("address") == null ? "1" : "0",
                    "item", items));
        }
        return ok("", list);
    }

    /** GIVIN_GIFT_ADDRESS: address_id (one of mine), order_no (a paid gift for me without an address). */
    Map<String, Object> giftAddress(Call call) throws Fail {
        User user = state.user(call);
        for (Map<String, Object> order : state.orders) {
            Map<String, Object> info = info(order);
            if (user.memberId.equals(order.get("presenter")) && info.get("order_no").equals(call.get("order_no"))) {
                if (order.get("address") != null || !"2".equals(info.get("status"))) {
                    throw new Fail("该礼物已填写地址");
                }
                Map<String, Object> a = addresses.address(user, call.get("address_id"));
                order.put("address", a);
                info.putAll(obj("receive_name", a.get("name"), "receive_tel", a.get("phone"), "receive_province", a.get("province"),
                        "receive_city", a.get("city"), "receive_county", a.get("area"), "receive_address", a.get("address")));
                return ok("提交成功", null);
            }
        }
        throw new Fail("订单不存在");
    }

    /** SHARE_XUAN_XUAN: share_type (1 product | 2 store), about_id, receiver (a member id). */
    Map<String, Object> share(Call call) throws Fail {
        User user = state.user(call);
        String type = call.get("share_type");
        List<Map<String, Object>> list = "1".equals(type) ? state.products : "2".equals(type) ? state.stores : null;
        if (list == null) {
            throw new Fail("分享类型错误");
        }
        for (Map<String, Object> shared : list) {
            if (shared.get("id").equals(call.get("about_id"))) {
                state.notify(member(call.get("receiver")), user.nickname + " 向你分享了" + ("1".equals(type) ? "商品：" : "店铺：")
                        + shared.get("name"));
                return ok("分享成功", null);
            }
        }
        throw new Fail("1".equals(type) ? "商品不存在" : "店铺不存在");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Map<String, Object> order) {
        return (Map<String, Object>) order.get("info");
    }

    private Ask ask(User from, User to, Wallet wallet, BigDecimal money) {
        Ask ask = new Ask();
        ask.id = String.valueOf(++ids);
        ask.from = from;
        ask.to = to;
        ask.wallet = wallet;
        ask.money = money;
        return ask;
    }

    /** The card (type "1" invitation, "2" take-out request) in the private chat of the two. */
    private void card(User from, User to, String id, String type, String message) {
        im.publish(from.memberId, "PRIVATE", to.memberId, "XX:Notice", Json.write(obj("message", message,
                "aboutID", id, "type", type, "icon", from.headimg)), null);
    }

    /** The request with the id that the user made or was asked. */
    private static Ask mine(Map<String, Ask> asks, String id, User user, String missing) throws Fail {
        Ask ask = asks.get(id);
        if (ask == null || (ask.from != user && ask.to != user)) {
            throw new Fail(missing);
        }
        return ask;
    }

    /** The open request with the id that the user was asked. */
    private static Ask open(Map<String, Ask> asks, String id, User user, String missing) throws Fail {
        Ask ask = mine(asks, id, user, missing);
        if (ask.to != user || !"0".equals(ask.status)) {
            throw new Fail("已处理过了");
        }
        return ask;
    }

    private static String status(Call call) throws Fail {
        String status = call.get("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new Fail("状态错误");
        }
        return status;
    }

    private void single(User user, User other) throws Fail {
        if (wallets.containsKey(user)) {
            throw new Fail("您已经有另一半了");
        }
        if (wallets.containsKey(other)) {
            throw new Fail("对方已经有另一半了");
        }
    }

    private Wallet couple(User user) throws Fail {
        Wallet wallet = wallets.get(user);
        if (wallet == null) {
            throw new Fail("您还没有另一半呦");
        }
        return wallet;
    }

    private static Map<String, Object> wish(Wallet wallet, String id) throws Fail {
        for (Map<String, Object> wish : wallet.wishes) {
            if (wish.get("id").equals(id)) {
                return wish;
            }
        }
        throw new Fail("心愿不存在");
    }

    private User member(String memberId) throws Fail {
        for (User user : state.byToken.values()) {
            if (user.memberId.equals(memberId)) {
                return user;
            }
        }
        throw new Fail("用户不存在");
    }
}
