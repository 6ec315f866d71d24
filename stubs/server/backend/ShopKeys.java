// Stand-in for the app's backend (the shop, buyer's side): the mall, category lists, product and
// store pages, favourites, the cart, checkout and the shop orders it places (State.orders, in the
// order detail answer's shape: address, items, info) and pays through the "shop" payment hook.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Call.ok;
import static backend.Json.obj;

final class ShopKeys {
    /** The user's address of an id (the profile keys keep them). */
    interface Addresses {
        Map<String, Object> address(User user, String id) throws Fail;
    }

    private final State state;
    private final StoreKeys stores;
    private final Addresses addresses;
    /** Each user's cart lines: id, sku_id, item_id, item_count (an int). */
    private final Map<User, List<Map<String, Object>>> carts = new HashMap<>();
    private int ids;

    ShopKeys(State state, StoreKeys stores, Addresses addresses) {
        this.state = state;
        this.stores = stores;
        this.addresses = addresses;
        state.onPaid.put("shop", (user, relevantId, amount) -> {
            List<Map<String, Object>> orders = unpaid(relevantId);
            if (orders.isEmpty()) {
                throw new Fail("订单不存在");
            }
            if (amount.compareTo(total(orders)) != 0) {
                throw new Fail("金额错误");
            }
            for (Map<String, Object> order : orders) {
                info(order).put("status", "2");
                for (Map<String, Object> item : items(order)) {
                    Map<String, Object> product = StoreKeys.find(state.products, (String) item.get("item_id"), "商品不存在");
                    StoreKeys.find(StoreKeys.skus(product), (String) item.get("sku_id"), "商品不存在");
                    StoreKeys.sell(product, item, Integer.parseInt((String) item.get("buy_number")));
                }
                User seller = StoreKeys.member(state, (String) info(order).get("store_uid"));
                if (seller != null) {
                    state.notify(seller, "您有新的订单：" + info(order).get("order_no"));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> info(Map<String, Object> order) {
        return (Map<String, Object>) order.get("info");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("items");
    }

    /** The unpaid orders of a checkout's pay number or of one order number. */
    private List<Map<String, Object>> unpaid(String no) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> order : state.orders) {
            if ((no.equals(order.get("pay_no")) || no.equals(info(order).get("order_no"))) && "1".equals(info(order).get("status"))) {
                out.add(order);
            }
        }
        return out;
    }

    private static BigDecimal total(List<Map<String, Object>> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> order : orders) {
            total = total.add(new BigDecimal((String) info(order).get("total_price")));
        }
        return total;
    }

    private List<Map<String, Object>> cart(User user) {
        return carts.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private int cartNum(User user) {
        return cart(user).size();
    }

    private static boolean onSale(Map<String, Object> product) {
        return "1".equals(product.get("is_shelf"));
    }

    private Map<String, Object> store(Object id) throws Fail {
        return StoreKeys.find(state.stores, String.valueOf(id), "店铺不存在");
    }

    /** The category and the leaves under it. */
    private static Set<String> subtree(String id) {
        Set<String> out = new HashSet<>();
        out.add(id);
        for (Map<String, Object> top : StoreKeys.CATEGORIES) {
            if (top.get("id").equals(id)) {
                for (Object leaf : (List<?>) top.get("child")) {
                    out.add((String) ((Map<?, ?>) leaf).get("id"));
                }
            }
        }
        return out;
    }

    private List<Map<String, Object>> rows(List<Map<String, Object>> products, int page) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> product : StoreKeys.page(products, page)) {
            out.add(StoreKeys.row(product));
        }
        return out;
    }

    /** The buyer's sorts: 1 recommended then newest, 2 best-selling, 3 cheapest, 4 dearest, 5 newest first. */
    private static void sort(List<Map<String, Object>> list, String code) {
        StoreKeys.sort(list, code.equals("2") ? "4" : code.equals("3") ? "5" : code.equals("4") ? "6" : "2");
        if (code.equals("1") || code.isEmpty()) {
            list.sort(java.util.Comparator.comparing(p -> !"1".equals(p.get("is_recommend"))));
        }
    }

    /** SHOPPING_MAIN_PAGE: page; the top categories, recommended products as the banner, products on sale newest first. */
    Map<String, Object> mainPage(Call call) throws Fail {
        state.user(call);
        List<Map<String, Object>> cate = new ArrayList<>();
        for (Map<String, Object> top : StoreKeys.CATEGORIES) {
            cate.add(obj("id", top.get("id"), "name", top.get("name"), "image", ""));
        }
        List<Map<String, Object>> sale = new ArrayList<>();
        List<Map<String, Object>> banner = new ArrayList<>();
        for (Map<String, Object> product : state.products) {
            if (onSale(product)) {
                sale.add(product);
                if ("1".equals(product.get("is_recommend"))) {
                    banner.add(0, obj("type", "goods", "content", product.get("id"), "image", product.get("theme_img")));
                }
            }
        }
        sort(sale, "1");
        return ok("", obj("cate", cate, "banner", banner.subList(0, Math.min(3, banner.size())), "item", rows(sale, call.page())));
    }

    /** CART_NUM: the number of lines in the cart. */
    Map<String, Object> cartCount(Call call) throws Fail {
        return ok("", obj("cart_num", String.valueOf(cartNum(state.user(call)))));
    }

    /** PRD_LIST_SORT: type (the sort), page, cate_id (a category or a leaf). */
    Map<String, Object> categoryList(Call call) throws Fail {
        state.user(call);
        Set<String> cates = subtree(call.get("cate_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : state.products) {
            if (onSale(product) && cates.contains(product.get("cate_id"))) {
                list.add(product);
            }
        }
        sort(list, call.get("type"));
        return ok("", rows(list, call.page()));
    }

    /** PRD_DETAIL: item_id; off the shelf only its seller sees it. */
    Map<String, Object> product(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> p = StoreKeys.find(state.products, call.get("item_id"), "商品不存在");
        Map<String, Object> store = store(p.get("store_id"));
        if (!onSale(p) && !store.get("id").equals(user.shop)) {
            throw new Fail("商品已下架");
        }
        if (!store.get("id").equals(user.shop)) {
            store.put("view_count", (Integer) store.get("view_count") + 1);
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> comments = (List<Map<String, Object>>) p.get("comments");
        Map<String, Object> item = obj("store_id", store.get("id"), "store_name", store.get("name"), "store_img", store.get("img"),
                "user_id", store.get("user_id"), "nickname", store.get("nickname"), "item_name", p.get("name"),
                "price", p.get("price"), "sales", String.valueOf(p.get("sales")), "theme_img", p.get("theme_img"),
                "detail", p.get("detail"), "item_collect", fav(user, "product", p.get("id")),
                "store_collect", fav(user, "store", store.get("id")), "item_img", p.get("item_img"));
        return ok("", obj("cart_num", String.valueOf(cartNum(user)), "comments_num", String.valueOf(comments.size()),
                "item", item, "sku", p.get("sku"), "comments", State.page(comments, 1).subList(0, Math.min(2, comments.size()))));
    }

    private static String fav(User user, String kind, Object id) {
        return user.favs.getOrDefault(kind, Set.of()).contains(id) ? "1" : "0";
    }

    /** STORE_DETAIL: store_id, page, sort, type_id (one of the store's sorts, "" for all); its products on sale. */
    Map<String, Object> storePage(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> store = store(call.get("store_id"));
        if (!store.get("id").equals(user.shop) && call.page() == 1) {
            store.put("view_count", (Integer) store.get("view_count") + 1);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : state.products) {
            if (product.get("store_id").equals(store.get("id")) && onSale(product)
                    && (call.get("type_id").matches("0?") || call.get("type_id").equals(product.get("type_id")))) {
                list.add(product);
            }
        }
        sort(list, call.get("sort"));
        return ok("", obj("store", obj("id", store.get("id"), "name", store.get("name"), "img", store.get("img"),
                "user_id", store.get("user_id"), "nickname", store.get("nickname")), "item", rows(list, call.page())));
    }

    /** STORE_TYPE_LIST: store_id; the store's sorts with their products on sale. */
    Map<String, Object> storeSorts(Call call) throws Fail {
        state.user(call);
        Map<String, Object> store = store(call.get("store_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> type : StoreKeys.types(store)) {
            int num = 0;
            for (Map<String, Object> product : state.products) {
                num += type.get("id").equals(product.get("type_id")) && onSale(product) ? 1 : 0;
            }
            out.add(obj("id", type.get("id"), "name", type.get("name"), "num", String.valueOf(num)));
        }
        return ok("", out);
    }

    /** The product and SKU of an id, on sale with the count in stock. */
    private Map<String, Object>[] sku(String productId, String skuId, int count) throws Fail {
        Map<String, Object> product = null;
        Map<String, Object> sku = null;
        for (Map<String, Object> p : state.products) {
            for (Map<String, Object> s : StoreKeys.skus(p)) {
                if (s.get("id").equals(skuId) && (productId == null || p.get("id").equals(productId))) {
                    product = p;
                    sku = s;
                }
            }
        }
        if (sku == null) {
            throw new Fail("请选择型号");
        }
        if (!onSale(product)) {
            throw new Fail("商品已下架");
        }
        if (count < 1) {
            throw new Fail("数量不能小于1");
        }
        if (count > Integer.parseInt((String) sku.get("stock"))) {
            throw new Fail("超过最大购买数量");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object>[] out = new Map[]{product, sku};
        return out;
    }

    private static int count(String text) throws Fail {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Fail("数量错误");
        }
    }

    /** PRD_ADD_CART: store_id, item_id, sku_id, item_count; the answer is the cart's line count. */
    Map<String, Object> addCart(Call call) throws Fail {
        User user = state.user(call);
        int count = count(call.get("item_count"));
        for (Map<String, Object> line : cart(user)) {
            if (line.get("sku_id").equals(call.get("sku_id"))) {
                sku(call.get("item_id"), call.get("sku_id"), (Integer) line.get("item_count") + count);
                line.put("item_count", (Integer) line.get("item_count") + count);
                return ok("添加成功", String.valueOf(cartNum(user)));
            }
        }
        sku(call.get("item_id"), call.get("sku_id"), count);
        cart(user).add(obj("id", String.valueOf(++ids), "sku_id", call.get("sku_id"), "item_id", call.get("item_id"), "item_count", count));
        return ok("添加成功", String.valueOf(cartNum(user)));
    }

    /** GET_CART: the lines by store (null when empty); status "1" can be bought, "2" is off the shelf or out of stock. */
    Map<String, Object> getCart(Call call) throws Fail {
        User user = state.user(call);
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> line : new ArrayList<>(cart(user))) {
            Map<String, Object> product;
            try {
                product = StoreKeys.find(state.products, (String) line.get("item_id"), "");
            } catch (Fail gone) {
                cart(user).remove(line);
                continue;
            }
            Map<String, Object> sku = StoreKeys.find(StoreKeys.skus(product), (String) line.get("sku_id"), "");
            Map<String, Object> store = store(product.get("store_id"));
            boolean buyable = onSale(product) && (Integer) line.get("item_count") <= Integer.parseInt((String) sku.get("stock"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> items = (List<Map<String, Object>>) groups.computeIfAbsent(store.get("id"),
                    k -> obj("store_name", store.get("name"), "item", new ArrayList<Map<String, Object>>())).get("item");
            items.add(obj("id", line.get("id"), "price", sku.get("price"), "item_count", String.valueOf(line.get("item_count")),
                    "status", buyable ? "1" : "2", "item_name", product.get("name"), "theme_img", product.get("theme_img"),
                    "sku_name", sku.get("properties_name")));
        }
        return ok("", groups.isEmpty() ? null : new ArrayList<>(groups.values()));
    }

    private Map<String, Object> line(User user, String id) throws Fail {
        return StoreKeys.find(cart(user), id, "购物车中没有该商品");
    }

    /** CART_PRD_PLUS: id. */
    Map<String, Object> cartPlus(Call call) throws Fail {
        Map<String, Object> line = line(state.user(call), call.get("id"));
        int count = (Integer) line.get("item_count") + 1;
        sku((String) line.get("item_id"), (String) line.get("sku_id"), count);
        line.put("item_count", count);
        return ok("", null);
    }

    /** CART_PRD_MINUS: id. */
    Map<String, Object> cartMinus(Call call) throws Fail {
        Map<String, Object> line = line(state.user(call), call.get("id"));
        if ((Integer) line.get("item_count") <= 1) {
            throw new Fail("数量不能小于1");
        }
        line.put("item_count", (Integer) line.get("item_count") - 1);
        return ok("", null);
    }

    /** CART_PRD_DELETE: id. */
    Map<String, Object> cartDelete(Call call) throws Fail {
        User user = state.user(call);
        cart(user).remove(line(user, call.get("id")));
        return ok("删除成功", null);
    }

    /** One checkout line: the product, its SKU, the count and the id the order screen sends back. */
    private record Pick(Map<String, Object> product, Map<String, Object> sku, int count, String id) {
    }

    /** The picks of a cart checkout (ids: cart line ids) or of buy-now (one SKU id with a count). */
    private List<Pick> picks(User user, List<String> ids, String buyNowCount) throws Fail {
        List<Pick> picks = new ArrayList<>();
        if (buyNowCount != null) {
            Map<String, Object>[] ps = sku(null, ids.isEmpty() ? "" : ids.get(0), count(buyNowCount));
            picks.add(new Pick(ps[0], ps[1], count(buyNowCount), (String) ps[1].get("id")));
            return picks;
        }
        for (String id : new LinkedHashSet<>(ids)) {
            Map<String, Object> line = line(user, id);
            int count = (Integer) line.get("item_count");
            Map<String, Object>[] ps = sku((String) line.get("item_id"), (String) line.get("sku_id"), count);
            picks.add(new Pick(ps[0], ps[1], count, id));
        }
        if (picks.isEmpty()) {
            throw new Fail("请选择要结算的商品");
        }
        return picks;
    }

    /** The picks by store id, in order. */
    private static Map<Object, List<Pick>> byStore(List<Pick> picks) {
        Map<Object, List<Pick>> out = new LinkedHashMap<>();
        for (Pick pick : picks) {
            out.computeIfAbsent(pick.product().get("store_id"), k -> new ArrayList<>()).add(pick);
        }
        return out;
    }

    /** A store's freight: the dearest of its products' freights. */
    private static BigDecimal freight(List<Pick> picks) {
        BigDecimal freight = BigDecimal.ZERO;
        for (Pick pick : picks) {
            freight = freight.max(new BigDecimal((String) pick.product().get("freight")));
        }
        return freight.setScale(2);
    }

    private static BigDecimal price(List<Pick> picks) {
        BigDecimal price = BigDecimal.ZERO;
        for (Pick pick : picks) {
            price = price.add(new BigDecimal((String) pick.sku().get("price")).multiply(BigDecimal.valueOf(pick.count())));
        }
        return price.setScale(2);
    }

    private Map<String, Object> confirm(List<Pick> picks) throws Fail {
        List<Map<String, Object>> cartInfo = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<Object, List<Pick>> e : byStore(picks).entrySet()) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Pick pick : e.getValue()) {
                items.add(obj("id", pick.id(), "theme_img", pick.product().get("theme_img"), "item_name", pick.product().get("name"),
                        "sku_name", pick.sku().get("properties_name"), "price", pick.sku().get("price"), "item_count", String.valueOf(pick.count())));
            }
            BigDecimal sum = price(e.getValue()).add(freight(e.getValue()));
            total = total.add(sum);
            cartInfo.add(obj("store_name", store(e.getKey()).get("name"), "freight_price", freight(e.getValue()).toPlainString(),
                    "store_price", sum.toPlainString(), "msg", "", "item", items));
        }
        return ok("", obj("address", null, "cart_info", cartInfo, "total_price", total.toPlainString()));
    }

    /** CART_CHECK_OUT: id (a JSON array of cart line ids). */
    Map<String, Object> checkOut(Call call) throws Fail {
        User user = state.user(call);
        return confirm(picks(user, StoreKeys.strings(call.get("id")), null));
    }

    /** CART_PURCHACE_NOW: sku_id, item_count. */
    Map<String, Object> buyNow(Call call) throws Fail {
        User user = state.user(call);
        return confirm(picks(user, List.of(call.get("sku_id")), call.get("item_count")));
    }

    /**
     * ORDER_COMMIT: address_id ("0" for a gift), cart_id (JSON: cart line ids, or the SKU id when
     * submit_type is "1" with item_count), remarks (JSON, one a store), presenter (the friend who
     * gets it), help_pay (the friend asked to pay); one order a store, answered with the pay number.
     */
    Map<String, Object> commit(Call call) throws Fail {
        User user = state.user(call);
        boolean buyNow = call.get("submit_type").equals("1");
        List<Pick> picks = picks(user, StoreKeys.strings(call.get("cart_id")), buyNow ? call.get("item_count") : null);
        String presenter = call.get("presenter");
        User friend = StoreKeys.member(state, presenter.isEmpty() ? call.get("help_pay") : presenter);
        if ((!presenter.isEmpty() || !call.get("help_pay").isEmpty()) && (friend == null || friend == user)) {
            throw new Fail("好友不存在");
        }
        Map<String, Object> address = presenter.isEmpty() || !call.get("address_id").equals("0")
                ? addresses.address(user, call.need("address_id", "您还未选择地址")) : null;
        List<String> remarks = StoreKeys.strings(call.get("remarks"));
        String payNo = "P" + System.currentTimeMillis() + (++ids);
        int n = 0;
        for (Map.Entry<Object, List<Pick>> e : byStore(picks).entrySet()) {
            Map<String, Object> store = store(e.getKey());
            if (store.get("user_id").equals(user.memberId)) {
                throw new Fail("不可以购买自己的商品");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Pick pick : e.getValue()) {
                items.add(obj("id", String.valueOf(++ids), "item_id", pick.product().get("id"), "sku_id", pick.sku().get("id"),
                        "theme_img", pick.product().get("theme_img"), "item_name", pick.product().get("name"),
                        "sku_name", pick.sku().get("properties_name"), "price", pick.sku().get("price"),
                        "buy_number", String.valueOf(pick.count()), "status", "0"));
            }
            String price = price(e.getValue()).toPlainString();
            String freight = freight(e.getValue()).toPlainString();
            String total = price(e.getValue()).add(freight(e.getValue())).toPlainString();
            Map<String, Object> a = address == null ? Map.of() : address;
            String orderNo = payNo.substring(1) + (n++);
            state.orders.add(obj("id", String.valueOf(++ids), "pay_no", payNo, "store_id", store.get("id"), "buyer", user.memberId,
                    "presenter", presenter, "help_pay", call.get("help_pay"),
                    "address", address,
                    "items", items,
                    "info", obj("order_no", orderNo, "number", user.number, "user_id", user.memberId, "nickname", user.nickname,
                            "name", store.get("name"), "store_uid", store.get("user_id"), "status", "1", "create_time", String.valueOf(System.currentTimeMillis() / 1000),
                            "price", price, "modify_price", price, "freight_price", freight, "modify_freight", freight,
                            "diff_price", "0.00", "total_price", total, "user_note", remarks.size() > n - 1 ? remarks.get(n - 1) : "",
                            "close_reason", "", "receive_name", a.getOrDefault("name", ""), "receive_tel", a.getOrDefault("phone", ""),
                            "receive_province", a.getOrDefault("province", ""), "receive_city", a.getOrDefault("city", ""),
                            "receive_county", a.getOrDefault("area", ""), "receive_address", a.getOrDefault("address", ""))));
        }
        if (!buyNow) {
            for (Pick pick : picks) {
                cart(user).remove(line(user, pick.id()));
            }
        }
        if (!call.get("help_pay").isEmpty()) {
            state.notify(friend, user.nickname + "请你代付订单：" + payNo);
        }
        return ok("下单成功", payNo);
    }

    /** WAKE_PAY: order_no (a pay number or an order's number); what the pay sheet offers. */
    Map<String, Object> wakePay(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> orders = unpaid(call.get("order_no"));
        if (orders.isEmpty()) {
            throw new Fail("订单不存在或已支付");
        }
        return ok("", obj("pwd", user.payPwd == null ? "false" : "true", "order_no", call.get("order_no"),
                "amount", total(orders).toPlainString(), "balance", user.balance.setScale(2).toPlainString(),
                "channel", new ArrayList<>(List.of("alipay", "weixin"))));
    }
}
