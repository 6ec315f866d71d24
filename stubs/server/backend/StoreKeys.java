// Stand-in for the app's backend (the shop, seller's side): the platform's categories, opening a
// store, its profile, sorts, products, shelf state, category certificates and bond. Stores and
// products live in State.stores / State.products; a product keeps the list fields
// (ShoppingPrdListData) and what its detail and edit answers are computed from.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Call.ok;
import static backend.Json.obj;

final class StoreKeys {
    static final String BOND = "500.00";
    /** The platform's categories: top-level ones with their leaves (CatogaryListData's shape). */
    static final List<Map<String, Object>> CATEGORIES = List.of(
            category("1", "服饰", category("11", "女装"), category("12", "男装")),
            category("2", "数码", category("21", "手机"), category("22", "电脑")),
            category("3", "食品", category("31", "零食"), category("32", "饮品")),
            category("4", "家居", category("41", "家具"), category("42", "厨具")));
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

    private final State state;
    /** Category certificates by store id, then category id: id, imgs, explains, is_examine. */
    private final Map<String, Map<String, Map<String, Object>>> certificates = new HashMap<>();
    private final java.util.function.IntSupplier port;
    private int uploads;
    private int ids;

    StoreKeys(State state, java.util.function.IntSupplier port) {
        this.state = state;
        this.port = port;
        state.onPaid.put("bond", (user, relevantId, amount) -> {
            Map<String, Object> store = find(state.stores, relevantId, "店铺不存在");
            if (amount.compareTo(new BigDecimal(BOND)) != 0) {
                throw new Fail("金额错误");
            }
            store.put("bond", "1");
        });
    }

    private static Map<String, Object> category(String id, String name, Object... child) {
        return obj("id", id, "name", name, "child", List.of(child));
    }

    static String categoryName(String id) {
        for (Map<String, Object> top : CATEGORIES) {
            for (Object leaf : (List<?>) top.get("child")) {
                if (((Map<?, ?>) leaf).get("id").equals(id)) {
                    return top.get("name") + " " + ((Map<?, ?>) leaf).get("name");
                }
            }
            if (top.get("id").equals(id)) {
                return (String) top.get("name");
            }
        }
        return null;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id, String missing) throws Fail {
        for (Map<String, Object> item : list) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        throw new Fail(missing);
    }

    static Set<User> users(State state) {
        Set<User> users = new HashSet<>(state.byNumber.values());
        users.addAll(state.byThird.values());
        return users;
    }

    static User member(State state, String memberId) {
        for (User user : users(state)) {
            if (user.memberId.equals(memberId)) {
                return user;
            }
        }
        return null;
    }

    /** The user's store. */
    Map<String, Object> store(User user) throws Fail {
        if ("0".equals(user.shop)) {
            throw new Fail("您还没有店铺");
        }
        return find(state.stores, user.shop, "您还没有店铺");
    }

    /** A product of the user's store. */
    private Map<String, Object> own(User user, String id) throws Fail {
        Map<String, Object> product = find(state.products, id, "商品不存在");
        if (!product.get("store_id").equals(store(user).get("id"))) {
            throw new Fail("商品不存在");
        }
        return product;
    }

    private List<Map<String, Object>> products(Map<String, Object> store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> product : state.products) {
            if (product.get("store_id").equals(store.get("id"))) {
                out.add(product);
            }
        }
        return out;
    }

    private String upload(Call call, String field) {
        return call.files.containsKey(field)
                ? "http://127.0.0.1:" + port.getAsInt() + "/" + state.upload("upload/" + (++uploads) + ".jpg", call.files.get(field)) : null;
    }

    /** The uploaded pictures field[0], field[1], ... in order. */
    private List<String> uploads(Call call, String field) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            String url = upload(call, field + "[" + i + "]");
            if (url != null) {
                out.add(url);
            }
        }
        return out;
    }

    /** The strings of a JSON array such as ["1","2"]. */
    static List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        Matcher m = QUOTED.matcher(json);
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    static int stock(Map<String, Object> product) {
        int stock = 0;
        for (Map<String, Object> sku : skus(product)) {
            stock += Integer.parseInt((String) sku.get("stock"));
        }
        return stock;
    }

    /** Counts the order item's units as sold (a negative count gives them back): the product's sales and turnover, and the stock of its SKU. */
    static void sell(Map<String, Object> product, Map<String, Object> item, int count) {
        product.put("sales", (Integer) product.get("sales") + count);
        product.put("turnover", new BigDecimal((String) product.get("turnover"))
                .add(new BigDecimal((String) item.get("price")).multiply(BigDecimal.valueOf(count))).toPlainString());
        skus(product).stream().filter(sku -> sku.get("id").equals(item.get("sku_id")))
                .forEach(sku -> sku.put("stock", String.valueOf(Math.max(0, Integer.parseInt((String) sku.get("stock")) - count))));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> skus(Map<String, Object> product) {
        return (List<Map<String, Object>>) product.get("sku");
    }

    /** The product as a list row (ShoppingPrdListData, ShoppingBatchData, ShoppingManagerItemData). */
    static Map<String, Object> row(Map<String, Object> p) {
        return obj("id", p.get("id"), "item_id", p.get("id"), "name", p.get("name"), "theme_img", p.get("theme_img"),
                "price", p.get("price"), "sales", String.valueOf(p.get("sales")), "stock", String.valueOf(stock(p)),
                "turnover", p.get("turnover"), "create_time", p.get("create_time"));
    }

    /** Sorts by the code: odd oldest / fewest / cheapest first, even the reverse (1-2 time, 3-4 sales, 5-6 price, 7-8 stock). */
    static void sort(List<Map<String, Object>> list, String code) {
        int c = code.isEmpty() ? 1 : Integer.parseInt(code);
        Comparator<Map<String, Object>> by;
        if (c <= 2) {
            by = Comparator.comparing(p -> Integer.parseInt((String) p.get("id")));
        } else if (c <= 4) {
            by = Comparator.comparing(p -> (Integer) p.get("sales"));
        } else if (c <= 6) {
            by = Comparator.comparing(p -> new BigDecimal((String) p.get("price")));
        } else {
            by = Comparator.comparing(StoreKeys::stock);
        }
        list.sort(c % 2 == 0 ? by.reversed() : by);
    }

    static <T> List<T> page(List<T> list, int page) {
        return list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
    }

    /** SHOPPING_STORE_CREATE: nickname, password, confirm_password, province, city, area, headimg (file). */
    Map<String, Object> create(Call call) throws Fail {
        User user = state.user(call);
        if (!"1".equals(user.realName)) {
            throw new Fail("请先实名认证");
        }
        if (!"0".equals(user.shop)) {
            throw new Fail("您已开通店铺");
        }
        String img = upload(call, "headimg");
        if (img == null) {
            throw new Fail("请选择店铺头像");
        }
        String name = call.need("nickname", "请输入店铺名字");
        if (!call.need("password", "请输入密码").equals(call.get("confirm_password"))) {
            throw new Fail("两次密码不一致");
        }
        call.need("province", "请填写店铺地址");
        call.need("city", "请填写店铺地址");
        String id = String.valueOf(state.stores.size() + 1);
        state.stores.add(obj("id", id, "name", name, "img", img, "user_id", user.memberId, "nickname", user.nickname,
                "province", call.get("province"), "city", call.get("city"), "area", call.get("area"),
                "bond", "0", "need_bond", "1", "view_count", 0, "types", new ArrayList<Map<String, Object>>()));
        user.shop = id;
        return ok("开店成功", id);
    }

    /** SHOPPING_STORE_DETAIL and SHOPPING_CUSTOMER_MANAGER: the user's store and its counts. */
    Map<String, Object> myStore(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        int sales = 0;
        for (Map<String, Object> product : products(store)) {
            sales += (Integer) product.get("sales");
        }
        Set<Object> buyers = new HashSet<>();
        for (Map<String, Object> order : state.orders) {
            if (order.get("store_id").equals(store.get("id")) && !"1".equals(ShopKeys.info(order).get("status"))
                    && !"5".equals(ShopKeys.info(order).get("status"))) {
                buyers.add(order.get("buyer"));
            }
        }
        int fans = 0;
        for (User user : users(state)) {
            fans += user.favs.getOrDefault("store", java.util.Set.of()).contains(store.get("id")) ? 1 : 0;
        }
        return ok("", obj("name", store.get("name"), "img", store.get("img"), "buyers", String.valueOf(buyers.size()),
                "collect_num", String.valueOf(fans), "view_count", String.valueOf(store.get("view_count")),
                "sales", String.valueOf(sales), "bond", store.get("bond"), "need_bond", store.get("need_bond")));
    }

    /** SHO_MODIFY_NAME: name. */
    Map<String, Object> rename(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        store.put("name", call.need("name", "请输入店铺名字"));
        return ok("修改成功", null);
    }

    /** USER_UPDATE_PIC_SHOP: img (file). */
    Map<String, Object> picture(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        String img = upload(call, "img");
        if (img == null) {
            throw new Fail("请选择图片");
        }
        store.put("img", img);
        return ok("修改成功", null);
    }

    /** SHOP_CATOGARY_NEW: the category tree. */
    Map<String, Object> categories(Call call) {
        return ok("", CATEGORIES);
    }

    /** SHOPPING_CATOGARY_CERTIFY: the top-level categories with the store's certificate state. */
    Map<String, Object> certifyList(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> top : CATEGORIES) {
            Map<String, Object> cert = certificates.getOrDefault(store.get("id"), Map.of()).get(top.get("id"));
            out.add(obj("id", top.get("id"), "name", top.get("name"), "is_examine", cert == null ? "-1" : cert.get("is_examine")));
        }
        return ok("", out);
    }

    /** SHOPPING_CATOGARY_CERTIFY_UPLOAD: cate_id; what the category's certificate must show. */
    Map<String, Object> certifyAsk(Call call) throws Fail {
        store(state.user(call));
        String name = categoryName(call.get("cate_id"));
        if (name == null) {
            throw new Fail("类目不存在");
        }
        return ok("", obj("quality_id", call.get("cate_id"), "explains", "请上传" + name + "类目的营业执照或经营许可证照片"));
    }

    /**
     * SHOPPING_CERTIFY_MODIFY: cate_id, imgs0.. (files), and when fixing a rejected one id and imgs
     * (the pictures kept). With no picture at all the submission is rejected at once; else it waits
     * for review.
     */
    Map<String, Object> certify(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        String cate = call.get("cate_id");
        if (categoryName(cate) == null) {
            throw new Fail("类目不存在");
        }
        List<String> imgs = new ArrayList<>();
        for (String kept : call.get("imgs").split(",")) {
            if (!kept.isEmpty()) {
                imgs.add(kept);
            }
        }
        for (int i = 0; i < 9; i++) {
            String url = upload(call, "imgs" + i);
            if (url != null) {
                imgs.add(url);
            }
        }
        Map<String, Map<String, Object>> mine = certificates.computeIfAbsent((String) store.get("id"), k -> new HashMap<>());
        Map<String, Object> old = mine.get(cate);
        if (old != null && !"2".equals(old.get("is_examine"))) {
            throw new Fail("该类型资质已提交");
        }
        mine.put(cate, obj("id", String.valueOf(++ids), "imgs", String.join(",", imgs),
                "explains", imgs.isEmpty() ? "未上传资质照片，请补充后重新提交" : "", "is_examine", imgs.isEmpty() ? "2" : "0"));
        return ok("提交成功", null);
    }

    /** CERTIFY_DETAIL_PAGE: id (the category); the submitted certificate and the reviewer's words. */
    Map<String, Object> certifyDetail(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        Map<String, Object> cert = certificates.getOrDefault(store.get("id"), Map.of()).get(call.get("id"));
        if (cert == null) {
            throw new Fail("资质不存在");
        }
        return ok("", obj("id", cert.get("id"), "imgs", cert.get("imgs"), "explains", cert.get("explains")));
    }

    /** SHOP_ENSURENCE_PAYMENT: the bond to pay (or paid), paid through PAY_WAY_GET type "bond" with the store id. */
    Map<String, Object> bond(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        return ok("", obj("amount", BOND, "is_bond", store.get("bond"), "oid", store.get("id")));
    }

    /** SHOP_ENSURENCE_REFUND: the paid bond goes back to the balance. */
    Map<String, Object> bondBack(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> store = store(user);
        if (!"1".equals(store.get("bond"))) {
            throw new Fail("未缴纳保证金");
        }
        store.put("bond", "0");
        user.balance = user.balance.add(new BigDecimal(BOND));
        return ok("退款成功", null);
    }

    /** SHOPPING_ADD_PRD_TYPE: the store's sorts with their product counts, and the unsorted count. */
    Map<String, Object> sorts(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> type : types(store)) {
            list.add(obj("id", type.get("id"), "name", type.get("name"), "num", String.valueOf(inSort(store, (String) type.get("id")).size())));
        }
        return ok("", obj("no_classify", String.valueOf(inSort(store, "0").size()), "list", list));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> types(Map<String, Object> store) {
        return (List<Map<String, Object>>) store.get("types");
    }

    private List<Map<String, Object>> inSort(Map<String, Object> store, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> product : products(store)) {
            if (product.get("type_id").equals(type)) {
                out.add(product);
            }
        }
        return out;
    }

    private Map<String, Object> type(Map<String, Object> store, String id) throws Fail {
        return find(types(store), id, "分类不存在");
    }

    /** ADD_SORT: name. */
    Map<String, Object> addSort(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        String name = call.need("name", "请输入分类名称");
        for (Map<String, Object> type : types(store)) {
            if (type.get("name").equals(name)) {
                throw new Fail("分类已存在");
            }
        }
        types(store).add(obj("id", String.valueOf(++ids), "name", name));
        return ok("添加成功", null);
    }

    /** MODIFY_SORT: id, name. */
    Map<String, Object> renameSort(Call call) throws Fail {
        Map<String, Object> type = type(store(state.user(call)), call.get("id"));
        type.put("name", call.need("name", "请输入分类名称"));
        return ok("修改成功", null);
    }

    /** DELETE_SORT: id; its products become unsorted. */
    Map<String, Object> deleteSort(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        Map<String, Object> type = type(store, call.get("id"));
        for (Map<String, Object> product : inSort(store, call.get("id"))) {
            product.put("type_id", "0");
        }
        types(store).remove(type);
        return ok("删除成功", null);
    }

    /** PRDTOSORT: item_id (one id, or a JSON array of them from the bulk screen), type_id ("0" unsorted). */
    Map<String, Object> fileInSort(Call call) throws Fail {
        User user = state.user(call);
        List<String> ids = call.get("item_id").startsWith("[") ? strings(call.get("item_id")) : List.of(call.get("item_id"));
        if (!call.get("type_id").equals("0")) {
            type(store(user), call.get("type_id"));
        }
        for (String id : ids) {
            own(user, id);
        }
        for (String id : ids) {
            own(user, id).put("type_id", call.get("type_id"));
        }
        return ok("添加成功", null);
    }

    /** GETING_SORT_LIST_PRD: id (the sort, "0" unsorted), page, is_shelf. */
    Map<String, Object> sortProducts(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        if (!call.get("id").equals("0")) {
            type(store, call.get("id"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : inSort(store, call.get("id"))) {
            if (product.get("is_shelf").equals(call.get("is_shelf"))) {
                list.add(product);
            }
        }
        return managerAnswer(store, list, call.page(), "2");
    }

    private Map<String, Object> managerAnswer(Map<String, Object> store, List<Map<String, Object>> list, int page, String sort) {
        int up = 0;
        int sales = 0;
        BigDecimal turnover = BigDecimal.ZERO;
        for (Map<String, Object> product : products(store)) {
            up += "1".equals(product.get("is_shelf")) ? 1 : 0;
            sales += (Integer) product.get("sales");
            turnover = turnover.add(new BigDecimal((String) product.get("turnover")));
        }
        sort(list, sort);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> product : page(list, page)) {
            rows.add(row(product));
        }
        return ok("", obj("store", obj("view_count", String.valueOf(store.get("view_count")), "sales", String.valueOf(sales),
                "total_turnover", turnover.toPlainString(), "up_shelf", String.valueOf(up),
                "down_shelf", String.valueOf(products(store).size() - up)), "item", rows));
    }

    /** SHOPPING_RPODUCT_MANAGER: page, is_shelf ("1" on sale, "2" off), sort. */
    Map<String, Object> manage(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : products(store)) {
            if (product.get("is_shelf").equals(call.get("is_shelf"))) {
                list.add(product);
            }
        }
        return managerAnswer(store, list, call.page(), call.get("sort"));
    }

    /** SHOPPING_RPODUCT_MANAGER_LIST: page, is_shelf; the rows the bulk shelf screen ticks. */
    Map<String, Object> shelfList(Call call) throws Fail {
        Map<String, Object> store = store(state.user(call));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> product : products(store)) {
            if (product.get("is_shelf").equals(call.get("is_shelf"))) {
                list.add(product);
            }
        }
        sort(list, "2");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> product : page(list, call.page())) {
            rows.add(row(product));
        }
        return ok("", rows);
    }

    /** SHOPPING_RPODUCT_MANAGER_UP_DOWN: is_shelf (the new state), item_id (a JSON array of ids). */
    Map<String, Object> shelve(Call call) throws Fail {
        User user = state.user(call);
        String shelf = call.get("is_shelf");
        if (!shelf.equals("1") && !shelf.equals("2")) {
            throw new Fail("参数错误");
        }
        List<String> ids = strings(call.get("item_id"));
        if (ids.isEmpty()) {
            throw new Fail("请选择商品");
        }
        for (String id : ids) {
            own(user, id);
        }
        for (String id : ids) {
            own(user, id).put("is_shelf", shelf);
        }
        return ok(shelf.equals("1") ? "上架成功" : "下架成功", null);
    }

    /** STORE_PRD_DELETE: item_id. */
    Map<String, Object> delete(Call call) throws Fail {
        state.products.remove(own(state.user(call), call.get("item_id")));
        return ok("删除成功", null);
    }

    /** ADD_PRODUCT and ADD_PRODUCT_MODIFY (with item_id and the kept item_img urls). */
    Map<String, Object> save(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> store = store(user);
        if (!"1".equals(store.get("bond"))) {
            throw new Fail("未缴纳保证金");
        }
        Map<String, Object> product = call.get("item_id").isEmpty() ? null : own(user, call.get("item_id"));
        String name = call.need("name", "请输入商品标题");
        if (categoryName(call.get("cate_id")) == null) {
            throw new Fail("请输入类目");
        }
        String type = call.get("type_id").isEmpty() ? "0" : call.get("type_id");
        if (!type.equals("0")) {
            type(store, type);
        }
        List<Map<String, Object>> skus = new ArrayList<>();
        BigDecimal price = null;
        Matcher sku = Pattern.compile("\\{([^}]*)}").matcher(call.get("sku"));
        while (sku.find()) {
            Map<String, String> f = new HashMap<>();
            Matcher pair = Pattern.compile("\"(\\w+)\":\"([^\"]*)\"").matcher(sku.group(1));
            while (pair.find()) {
                f.put(pair.group(1), pair.group(2));
            }
            BigDecimal p;
            int stock;
            try {
                p = new BigDecimal(f.getOrDefault("price", "")).setScale(2, java.math.RoundingMode.HALF_UP);
                stock = Integer.parseInt(f.getOrDefault("stock", ""));
            } catch (NumberFormatException e) {
                throw new Fail("价格或库存有误");
            }
            if (p.signum() <= 0 || stock < 0 || f.getOrDefault("properties_name", "").isEmpty()) {
                throw new Fail("价格或库存有误");
            }
            String id = product != null && skus(product).stream().anyMatch(k -> k.get("id").equals(f.get("id"))) ? f.get("id") : String.valueOf(++ids);
            skus.add(obj("id", id, "properties_name", f.get("properties_name"), "price", p.toPlainString(), "stock", String.valueOf(stock)));
            price = price == null || p.compareTo(price) < 0 ? p : price;
        }
        if (skus.isEmpty()) {
            throw new Fail("请添加商品规格");
        }
        int freight;
        try {
            freight = Integer.parseInt(call.get("freight"));
        } catch (NumberFormatException e) {
            throw new Fail("请选择运费");
        }
        List<String> images = new ArrayList<>();
        if (product != null) {
            images.addAll(strings(call.get("item_img")));
            if (images.isEmpty() && !call.get("item_img").isEmpty()) {
                images.addAll(List.of(call.get("item_img").split(",")));
            }
        }
        images.addAll(uploads(call, "item_img"));
        if (images.isEmpty()) {
            throw new Fail("请选择商品图片");
        }
        String detail = call.need("detail", "请填写商品详情");
        List<String> detailImages = uploads(call, "detail_img");
        if (product == null) {
            product = obj("id", String.valueOf(++ids), "store_id", store.get("id"), "sales", 0, "turnover", "0.00", "is_shelf", "1", "views", 0,
                    "create_time", String.valueOf(System.currentTimeMillis() / 1000), "comments", new ArrayList<Map<String, Object>>());
            state.products.add(product);
        }
        product.put("name", name);
        product.put("cate_id", call.get("cate_id"));
        product.put("type_id", type);
        product.put("sku", skus);
        product.put("price", price.toPlainString());
        product.put("freight", String.valueOf(Math.max(0, freight)));
        product.put("is_recommend", call.get("is_recommend").equals("1") ? "1" : "2");
        product.put("item_img", images);
        product.put("theme_img", images.get(0));
        product.put("detail", detail(detail, detailImages));
        return ok("发布成功", null);
    }

    /** The detail with each local picture's src replaced by its uploaded url, in order. */
    private static String detail(String detail, List<String> uploaded) {
        Matcher m = Pattern.compile("src=\"([^\"]*)\"").matcher(detail);
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (m.find()) {
            String src = m.group(1).startsWith("/") && i < uploaded.size() ? uploaded.get(i++) : m.group(1);
            m.appendReplacement(out, Matcher.quoteReplacement("src=\"" + src + "\""));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** PRD_DETAIL_MODIFY: item_id; what the edit screen starts from. */
    Map<String, Object> editable(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> p = own(user, call.get("item_id"));
        String type = (String) p.get("type_id");
        return ok("", obj("item", obj("name", p.get("name"), "cate_id", p.get("cate_id"), "cate_name", categoryName((String) p.get("cate_id")),
                "type_id", type, "type_name", type.equals("0") ? "未分类" : type(store(user), type).get("name"),
                "freight", p.get("freight"), "is_recommend", p.get("is_recommend"), "detail", p.get("detail"),
                "item_img", p.get("item_img")), "sku", p.get("sku")));
    }
}
