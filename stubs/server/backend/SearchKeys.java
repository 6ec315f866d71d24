// Stand-in for the app's backend (favourites and search): the favourite toggle, the favourites of
// a kind and the search over the tasks, products, stores, activities and votes the server holds.
// The other areas keep those in the shape of their detail answers; this reads the fields it needs.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class SearchKeys {
    /**
     * Per kind the app sends: where the id, title, picture, price (or vote type), status and time
     * of an item stand (a dotted path into its detail shape, alternatives split by "|").
     */
    private static final Map<String, String[]> FIELDS = new HashMap<>();

    static {
        FIELDS.put("task", new String[]{"id", "task_title", "type_id", "task_price", "task_state|state", "start_time"});
        FIELDS.put("goods", new String[]{"id|item.id", "item.item_name|item_name|name", "item.theme_img|theme_img",
                "item.price|price", "is_shelf", "create_time"});
        FIELDS.put("shop", new String[]{"store.id|id", "store.name|name", "store.img|img", "store.nickname|nickname", "state", "create_time"});
        FIELDS.put("activity", new String[]{"id", "activity_title", "activity_img.0", "activity_price", "status", "start_time"});
        FIELDS.put("vote", new String[]{"vote.id|id", "vote.vote_title|vote_title", "vote.vote_img.0|vote_img.0",
                "vote.vote_type|vote_type", "vote.status|status", "vote.end_time|end_time"});
    }

    /** Per kind, the statuses (a pattern) of what the area's own lists show: open tasks, products on the shelf, reviewed votes. */
    private static final Map<String, String> LISTED = Map.of("task", "2", "goods", "1", "vote", "[234]");

    private final State state;
    /** When each favourite was added (seconds), by user, kind and id. */
    private final Map<String, Long> favTimes = new HashMap<>();

    SearchKeys(State state) {
        this.state = state;
    }

    private List<Map<String, Object>> items(String kind) throws Fail {
        switch (kind) {
            case "task":
                return state.tasks;
            case "goods":
                return state.products;
            case "shop":
                return state.stores;
            case "activity":
                return state.activities;
            case "vote":
                return state.votes;
            default:
                throw new Fail("类型错误");
        }
    }

    /** The kind under which State.User.favs keeps the favourites of an IS_FAV type. */
    private static String favKind(String type) {
        return "goods".equals(type) ? "product" : "shop".equals(type) ? "store" : type;
    }

    /** The value at the path (e.g. "item.price", "vote_img.0"; alternatives split by "|"), "" when absent. */
    static String at(Map<String, Object> item, String paths) {
        for (String path : paths.split("\\|")) {
            Object value = item;
            for (String part : path.split("\\.")) {
                if (value instanceof Map) {
                    value = ((Map<?, ?>) value).get(part);
                } else if (value instanceof List && part.matches("\\d+") && ((List<?>) value).size() > Integer.parseInt(part)) {
                    value = ((List<?>) value).get(Integer.parseInt(part));
                } else {
                    value = null;
                }
            }
            if (value != null && !(value instanceof Map) && !(value instanceof List)) {
                return value.toString();
            }
        }
        return "";
    }

    /** IS_FAV: type, id; adds the item to the user's favourites, or takes it out when it is there. */
    Map<String, Object> toggleFav(Call call) throws Fail {
        User user = state.user(call);
        String kind = call.need("type", "类型错误");
        String id = call.need("id", "收藏的内容不存在");
        String[] fields = FIELDS.get(kind);
        boolean known = false;
        for (Map<String, Object> item : items(kind)) {
            known |= id.equals(at(item, fields[0]));
        }
        if (!known) {
            throw new Fail("收藏的内容不存在");
        }
        if (user.favs.computeIfAbsent(favKind(kind), k -> new LinkedHashSet<>()).remove(id)) {
            return ok("已取消收藏", null);
        }
        user.favs.get(favKind(kind)).add(id);
        favTimes.put(user.memberId + "/" + kind + "/" + id, System.currentTimeMillis() / 1000);
        return ok("收藏成功", null);
    }

    /** FAV_LIST_BY_TYPE: page, type; the user's favourites of the kind, in MyFavData's shape, newest item first. */
    Map<String, Object> favList(Call call) throws Fail {
        User user = state.user(call);
        String kind = call.need("type", "类型错误");
        List<Map<String, Object>> list = new ArrayList<>();
        if ("im".equals(kind)) {
            return ok("", list);
        }
        String[] f = FIELDS.get(kind);
        List<Map<String, Object>> items = items(kind);
        for (Map<String, Object> item : items) {
            String id = at(item, f[0]);
            if (user.favs.getOrDefault(favKind(kind), new LinkedHashSet<>()).contains(id)) {
                Long added = favTimes.get(user.memberId + "/" + kind + "/" + id);
                list.add(obj("id", id, "title", at(item, f[1]), "theme_img", at(item, f[2]), "price", at(item, f[3]),
                        "task_price", at(item, f[3]), "status", at(item, f[4]), "vote_type", at(item, f[3]),
                        "create_time", String.valueOf(added == null ? System.currentTimeMillis() / 1000 : added)));
            }
        }
        return ok("", State.page(list, call.page()));
    }

    /** SEARCH: type, word, page; the listed items of the kind whose title holds the word, in SearchData's shape, newest first. */
    Map<String, Object> search(Call call) throws Fail {
        state.user(call);
        String kind = call.need("type", "类型错误");
        String word = call.need("word", "请输入搜索内容").toLowerCase();
        String[] f = FIELDS.get(kind);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : items(kind)) {
            if (at(item, f[4]).matches(LISTED.getOrDefault(kind, ".*")) && at(item, f[1]).toLowerCase().contains(word)) {
                String time = at(item, f[5]);
                if (kind.matches("task|activity") && time.matches("\\d+")) {
                    time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Long.parseLong(time) * 1000));
                }
                found.add(obj("id", at(item, f[0]), "img", at(item, f[2]), "title", at(item, f[1]),
                        "remarks", at(item, f[3]), "time", time));
            }
        }
        return ok("", State.page(found, call.page()));
    }
}
