// Stand-in for the app's backend (its data): users, login tokens, SMS codes, notices and posted
// tasks, all in memory. The SMS gateway is stood in for by standard output.
package backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    /** A user as the login answer's UserData reads it, plus what the server keeps for itself. */
    static final class User {
        String number;
        String password;
        String memberId;
        String xuanId;
        String nickname;
        String headimg = "";
        String mood = "";
        String sex = "0";
        String shop = "0";
        String realName = "0";
        String address = "";
        /** The MD5 the app sends as paypwd; null until one is set. */
        String payPwd;
        /** Notices, oldest first; those from index noticesRead on are unread. */
        final List<Map<String, Object>> notices = new ArrayList<>();
        int noticesRead;
        /** Likes and comments on this user's moments not yet read (the moment keys keep it). */
        int momentNews;
        /** The wallet's balance; the payment path's balance channel spends it. */
        BigDecimal balance = BigDecimal.ZERO;
        /** The balance's movements, oldest first, in the shape of RedPackageUserDetailData plus their type. */
        final List<Map<String, Object>> bills = new ArrayList<>();
        /** Favourited ids by kind ("task", "product", "store", ...): the areas' favourite keys add them. */
        final Map<String, Set<String>> favs = new HashMap<>();
    }

    /** What an area does when one of its orders is paid (its payment type's hook). */
    interface Paid {
        void paid(User user, String relevantId, BigDecimal amount) throws Call.Fail;
    }

    /** The hook of each payment type ("task", "redenvelopes", "recharge", ...), set by its area's keys. */
    final Map<String, Paid> onPaid = new HashMap<>();

    final Map<String, User> byNumber = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    /** Third-party users by "type:openid". */
    final Map<String, User> byThird = new HashMap<>();
    /** Posted tasks, oldest first, each in the shape of TaskDetailData (the task keys add them). */
    final List<Map<String, Object>> tasks = new ArrayList<>();
    /** Stores, products, activities and votes, oldest first, each in the shape of its detail answer
     * (the shop, campaign and vote keys add them; search and favourites read them). */
    final List<Map<String, Object>> stores = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    final List<Map<String, Object>> votes = new ArrayList<>();
    /** Shop orders, oldest first, in the shape of the order detail answer (checkout adds them; the order keys change them). */
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** Uploaded files' bytes by the path of the URL that names them; BackendServer answers a GET of it with them. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int users;

    User newUser(String number) {
        users++;
        User user = new User();
        user.number = number;
        user.memberId = String.valueOf(10000 + users);
        user.xuanId = String.valueOf(880000 + users);
        user.nickname = number == null ? "用户" + user.xuanId : "用户" + number.substring(number.length() - 4);
        if (number != null) {
            byNumber.put(number, user);
        }
        return user;
    }

    User registered(String number) throws Call.Fail {
        User user = byNumber.get(number);
        if (user == null) {
            throw new Call.Fail("用户不存在");
        }
        return user;
    }

    /** The user whose login token the call carries. */
    User user(Call call) throws Call.Fail {
        User user = byToken.get(call.get("token"));
        if (user == null) {
            throw new Call.Fail("请先登录");
        }
        return user;
    }

    /** A new login token for the user; earlier ones stay valid (saved accounts keep theirs). */
    String login(User user) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        byToken.put(token, user);
        return token;
    }

    String issueCode(String number) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(number, code);
        System.out.println("code for " + number + ": " + code);
        return code;
    }

    /** Keeps an uploaded file's bytes under the path ("upload/..."); the path. */
    String upload(String path, byte[] bytes) {
        uploads.put(path, bytes);
        return path;
    }

    String lastCode(String number) {
        return codes.get(number);
    }

    /** Checks and uses up the code last sent to the number. */
    void useCode(String number, String code) throws Call.Fail {
        if (number == null || code.isEmpty() || !code.equals(codes.get(number))) {
            throw new Call.Fail("验证码错误");
        }
        codes.remove(number);
    }

    /** Hands a paid order to its type's hook. */
    void paid(User user, String type, String relevantId, BigDecimal amount) throws Call.Fail {
        Paid hook = onPaid.get(type);
        if (hook == null) {
            throw new Call.Fail("支付类型错误");
        }
        hook.paid(user, relevantId, amount);
    }

    /** Adds the amount (negative: takes it) to the user's balance and records it under the payment type. */
    void move(User user, BigDecimal amount, String type, String describe) {
        user.balance = user.balance.add(amount);
        user.bills.add(Json.obj("type", type, "symbol", amount.signum() < 0 ? "0" : "1", "describe", describe,
                "amount", money(amount.abs()), "create_time", now()));
    }

    /** An amount as the screens show it, "12.50". */
    static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    void notify(User user, String content) {
        user.notices.add(Json.obj("content", content, "create_time", now()));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The given page (10 a page) of a list read newest first. */
    static <T> List<T> page(List<T> oldestFirst, int page) {
        List<T> out = new ArrayList<>();
        for (int i = oldestFirst.size() - 1 - (page - 1) * 10; i >= 0 && out.size() < 10; i--) {
            out.add(oldestFirst.get(i));
        }
        return out;
    }
}
