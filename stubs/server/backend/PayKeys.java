// Stand-in for the app's backend (the payment path every area shares): PAY_WAY_GET and
// PAY_WAY_GET_WECHAT (one URL). The balance channel checks the pay password's MD5 and the balance
// and pays at once; Alipay gets an order string whose notify_url the provider (only a test's Alipay
// answer, here) calls back when paid; WeChat gets its pay parameters. A paid order is handed to the
// hook that its area registered for its type (State.onPaid).
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntSupplier;

import static backend.Call.ok;
import static backend.Json.obj;

final class PayKeys {
    /** An Alipay order waiting for the provider's notice. */
    private static final class Order {
        User user;
        String type;
        String relevantId;
        BigDecimal amount;
    }

    private final State state;
    private final IntSupplier port;
    private final Map<String, Order> alipayOrders = new HashMap<>();

    PayKeys(State state, IntSupplier port) {
        this.state = state;
        this.port = port;
        state.onPaid.put("recharge", (user, relevantId, amount) -> state.move(user, amount, "recharge", "充值"));
    }

    /** PAY_WAY_GET(_WECHAT): amount, channel (balance | alipay | weixin), type, relevant_id, paypwd. */
    Map<String, Object> pay(Call call) throws Fail {
        User user = state.user(call);
        BigDecimal amount = amount(call.need("amount", "金额错误"));
        String type = call.need("type", "支付类型错误");
        String relevantId = call.get("relevant_id");
        String channel = call.get("channel");
        if ("balance".equals(channel)) {
            if (user.payPwd == null) {
                throw new Fail("请先设置支付密码");
            }
            if (!user.payPwd.equals(call.get("paypwd"))) {
                throw new Fail("支付密码错误");
            }
            if (user.balance.compareTo(amount) < 0) {
                throw new Fail("余额不足");
            }
            state.paid(user, type, relevantId, amount);
            state.move(user, amount.negate(), type, "余额支付");
            return ok("支付成功", null);
        }
        String tradeNo = String.valueOf(System.nanoTime());
        Order order = new Order();
        order.user = user;
        order.type = type;
        order.relevantId = relevantId;
        order.amount = amount;
        if ("alipay".equals(channel)) {
            alipayOrders.put(tradeNo, order);
            return ok("", obj("pay", "out_trade_no=" + tradeNo + "&total_amount=" + amount.toPlainString()
                    + "&notify_url=http://127.0.0.1:" + port.getAsInt() + "/payment/alipay_notify"));
        }
        if ("weixin".equals(channel)) {
            return ok("", obj("pay", obj("appid", "wx-standin", "partnerid", "standin", "prepayid", tradeNo,
                    "noncestr", tradeNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "")));
        }
        throw new Fail("不支持的支付方式");
    }

    /** The provider's notice: out_trade_no, trade_status (TRADE_SUCCESS). */
    Map<String, Object> alipayNotify(Call call) throws Fail {
        Order order = alipayOrders.get(call.get("out_trade_no"));
        if (order == null) {
            throw new Fail("订单不存在");
        }
        if (!"TRADE_SUCCESS".equals(call.get("trade_status"))) {
            throw new Fail("未支付");
        }
        alipayOrders.remove(call.get("out_trade_no"));
        state.paid(order.user, order.type, order.relevantId, order.amount);
        return ok("success", null);
    }

    static BigDecimal amount(String text) throws Fail {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() <= 0) {
                throw new Fail("金额错误");
            }
            return amount;
        } catch (NumberFormatException e) {
            throw new Fail("金额错误");
        }
    }
}
