// Stand-in for the app's backend (wallet): the balance, its movements with a date filter, the
// withdrawal account, withdrawals (the balance pays them out at once; their review stays pending,
// as no one reviews them here) and their records. One method per WAction key.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class WalletKeys {
    private static final String[] ACCOUNT = {"choice", "alipay_account", "alipay_name", "bank_account", "bank_name", "bank_address"};

    private final State state;
    /** Each user's withdrawal account (WithDrawData's fields) and withdrawals (WithDrawListData's), oldest first. */
    private final Map<User, Map<String, Object>> accounts = new HashMap<>();
    private final Map<User, List<Map<String, Object>>> withdrawals = new HashMap<>();

    WalletKeys(State state) {
        this.state = state;
    }

    /** MY_ACCOUNT_LEFT: the balance. */
    Map<String, Object> balance(Call call) throws Fail {
        return ok("", State.money(state.user(call).balance));
    }

    /** RED_PACKAGE_USE_DETAIL: type ("" for all), start and end days (yyyy-MM-dd, both ends counted); newest first. */
    Map<String, Object> bills(Call call) throws Fail {
        User user = state.user(call);
        String type = call.get("type");
        String start = call.get("start");
        String end = call.get("end");
        if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
            throw new Fail("开始时间不能晚于结束时间");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = user.bills.size() - 1; i >= 0; i--) {
            Map<String, Object> bill = user.bills.get(i);
            String day = bill.get("create_time").toString().substring(0, 10);
            if ((type.isEmpty() || type.equals(bill.get("type"))) && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)) {
                list.add(bill);
            }
        }
        return ok("", list);
    }

    /** OPEN_WITH_DRAW_PAGE: the withdrawal account, every field "" until one is set. */
    Map<String, Object> account(Call call) throws Fail {
        return ok("", account(state.user(call)));
    }

    /** SETTING_ACCOUNT: choice (alipay | bank) and both ways' fields; the chosen way's account and name are needed. */
    Map<String, Object> setAccount(Call call) throws Fail {
        User user = state.user(call);
        String choice = call.get("choice");
        if ("alipay".equals(choice)) {
            call.need("alipay_account", "请输入支付宝账号");
            call.need("alipay_name", "请输入真实姓名");
        } else if ("bank".equals(choice)) {
            call.need("bank_account", "请输入银行卡号");
            call.need("bank_name", "请输入持卡人姓名");
        } else {
            throw new Fail("请选择提现方式");
        }
        Map<String, Object> account = account(user);
        for (String field : ACCOUNT) {
            account.put(field, call.get(field));
        }
        return ok("设置成功", null);
    }

    /** WITH_DRAW_MONEY: amount, type (the account's way). */
    Map<String, Object> withdraw(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> account = account(user);
        String type = call.get("type");
        if (account.get("choice").toString().isEmpty() || !type.equals(account.get("choice"))) {
            throw new Fail("您还未设置提款账号，请先设置提款账号");
        }
        BigDecimal amount = PayKeys.amount(call.get("amount"));
        if (user.balance.compareTo(amount) < 0) {
            throw new Fail("余额不足");
        }
        state.move(user, amount.negate(), "withdraw", "提现");
        withdrawals.computeIfAbsent(user, u -> new ArrayList<>()).add(obj("type", type,
                "account", account.get(type + "_account"), "amount", State.money(amount), "state", "0",
                "update_time", State.now()));
        return ok("提现申请成功", null);
    }

    /** WITH_DRAW_LIST_RECOURD: my withdrawals, newest first. */
    Map<String, Object> withdrawals(Call call) throws Fail {
        List<Map<String, Object>> list = new ArrayList<>(withdrawals.getOrDefault(state.user(call), new ArrayList<>()));
        java.util.Collections.reverse(list);
        return ok("", list);
    }

    private Map<String, Object> account(User user) {
        return accounts.computeIfAbsent(user, u -> {
            Map<String, Object> empty = obj();
            for (String field : ACCOUNT) {
                empty.put(field, "");
            }
            return empty;
        });
    }
}
