// Stand-in for the app's backend (campaigns): publishing and editing an activity (uploaded pictures
// or a video's URL; optionally posted to moments), the lists (latest, hottest, mine, enrolled),
// the detail, enrolling (free at once; a paid one through the payment path, type "activity"),
// who enrolled, and deleting. Activities are kept in State.activities in CampaignDetailData's shape.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class CampaignKeys {
    /** An enrolment waiting for its payment. */
    private static final class Pending {
        Map<String, Object> activity;
        String name;
        String phone;
    }

    private final State state;
    private final MomentKeys moments;
    /** Each activity's members (CampaignMemberData's shape), by activity id, in enrolment order. */
    private final Map<String, List<Map<String, Object>>> members = new HashMap<>();
    private final Map<String, User> owners = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private int lastId;

    CampaignKeys(State state, MomentKeys moments) {
        this.state = state;
        this.moments = moments;
        state.onPaid.put("activity", (user, orderNo, amount) -> {
            Pending order = pending.remove(orderNo);
            if (order == null) {
                throw new Fail("订单不存在");
            }
            if (amount.compareTo(price(order.activity)) < 0) {
                throw new Fail("金额错误");
            }
            enrol(user, order.activity, order.name, order.phone);
        });
    }

    /**
     * CAPMAIGN_SENT: activity_title, activity_content, activity_price, start_time, end_time (seconds),
     * activity_img (edit: JSON array of the pictures kept), files activity_img0..8, id (edit: the
     * activity's), is_moment ("1": posted to moments too), activity_video (a video's URL).
     */
    Map<String, Object> send(Call call) throws Fail {
        User user = state.user(call);
        String title = call.need("activity_title", "请输入标题");
        String content = call.need("activity_content", "请输入详细信息");
        String end = call.need("end_time", "请选择截止时间");
        BigDecimal price;
        try {
            price = new BigDecimal(call.get("activity_price").isEmpty() ? "0" : call.get("activity_price"));
            Long.parseLong(end);
        } catch (NumberFormatException e) {
            throw new Fail("价格或时间格式错误");
        }
        if (price.signum() < 0) {
            throw new Fail("价格或时间格式错误");
        }
        Map<String, Object> activity = call.get("id").isEmpty() ? null : mine(user, call.get("id"));
        String id = activity == null ? String.valueOf(++lastId) : call.get("id");
        List<String> pictures = new ArrayList<>();
        String kept = call.get("activity_img");
        if (kept.startsWith("[")) {
            for (String url : kept.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!url.isEmpty()) {
                    pictures.add(url);
                }
            }
        }
        for (int i = 0; i < 9; i++) {
            if (call.files.containsKey("activity_img" + i)) {
                pictures.add(moments.upload("activity/" + id + "_" + System.nanoTime() + ".jpg", call.files.get("activity_img" + i)));
            }
        }
        String video = call.get("activity_video");
        if (activity != null && video.isEmpty()) {
            video = (String) activity.get("activity_video");
        }
        if (pictures.isEmpty() && video.isEmpty()) {
            throw new Fail("最少添加一张图片或者添加一个视频");
        }
        if (activity == null) {
            activity = obj("id", id, "set_top", "", "user_id", user.memberId, "nickname", user.nickname,
                    "headimg", user.headimg, "pageviews", "0");
            state.activities.add(activity);
            owners.put(id, user);
        }
        activity.put("activity_title", title);
        activity.put("activity_content", content);
        activity.put("activity_price", price.toPlainString());
        activity.put("is_free", price.signum() == 0 ? "yes" : "no");
        activity.put("start_time", call.get("start_time"));
        activity.put("end_time", end);
        activity.put("activity_img", pictures);
        activity.put("theme_img", pictures.isEmpty() ? "" : pictures.get(0));
        activity.put("activity_video", video);
        activity.put("activity_video_img", activity.get("theme_img"));
        if ("1".equals(call.get("is_moment"))) {
            moments.post(user, "activity", title, new ArrayList<>(), id, (String) activity.get("theme_img"));
        }
        return ok("发布成功", obj("order_no", id));
    }

    /** CAPMAIGN_LIST: condition ("2": most viewed first, else newest first), page. */
    Map<String, Object> list(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> all = new ArrayList<>(state.activities);
        if ("2".equals(call.get("condition"))) {
            all.sort(Comparator.comparing((Map<String, Object> a) -> Integer.parseInt((String) a.get("pageviews"))));
        }
        return ok("", views(State.page(all, call.page()), user));
    }

    /** CAPMAIGN_DETAIL: id; each look counts a view. */
    Map<String, Object> detail(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> activity = activity(call.get("id"));
        activity.put("pageviews", String.valueOf(Integer.parseInt((String) activity.get("pageviews")) + 1));
        return ok("", view(activity, user));
    }

    /**
     * CAPMAIGN_ENROLL_TAG, CAPMAIGN_ENROLL (one URL): activity_id, user_name, phone. A free activity
     * enrols at once; a paid one answers the order to pay (PayDetailData's shape).
     */
    Map<String, Object> enrol(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> activity = activity(call.get("activity_id"));
        String name = call.need("user_name", "请填写姓名");
        String phone = call.need("phone", "请填写手机号码");
        if (owners.get(activity.get("id")) == user) {
            throw new Fail("不能报名自己发布的活动");
        }
        if (enrolled(user, activity)) {
            throw new Fail("您已报名该活动");
        }
        if (Long.parseLong((String) activity.get("end_time")) * 1000 < System.currentTimeMillis()) {
            throw new Fail("活动已结束");
        }
        if (price(activity).signum() == 0) {
            enrol(user, activity, name, phone);
            return ok("报名成功", null);
        }
        String orderNo = "A" + System.nanoTime();
        Pending order = new Pending();
        order.activity = activity;
        order.name = name;
        order.phone = phone;
        pending.put(orderNo, order);
        List<String> channels = new ArrayList<>();
        channels.add("alipay");
        channels.add("weixin");
        return ok("", obj("pwd", String.valueOf(user.payPwd != null), "order_no", orderNo,
                "amount", price(activity).toPlainString(), "balance", user.balance.toPlainString(), "channel", channels));
    }

    /** CAPMAIGN_ENROLL_LIST: activity_id, page; the members, latest first. */
    Map<String, Object> enrolList(Call call) throws Fail {
        state.user(call);
        Map<String, Object> activity = activity(call.get("activity_id"));
        return ok("", State.page(members(activity), call.page()));
    }

    /** CAPMAIGN_MINE_SENT: page of the caller's activities, newest first. */
    Map<String, Object> mineSent(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> activity : state.activities) {
            if (owners.get(activity.get("id")) == user) {
                mine.add(activity);
            }
        }
        return ok("", views(State.page(mine, call.page()), user));
    }

    /** CAPMAIGN_MINE_ENROLL: page of the activities the caller enrolled in, newest first. */
    Map<String, Object> mineEnrolled(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> activity : state.activities) {
            if (enrolled(user, activity)) {
                mine.add(activity);
            }
        }
        return ok("", views(State.page(mine, call.page()), user));
    }

    /** CAPMAIGN_ENROLL_MODIFY: id of one of the caller's activities; its form (CampaignModifyData). */
    Map<String, Object> form(Call call) throws Fail {
        Map<String, Object> activity = mine(state.user(call), call.get("id"));
        return ok("", obj("activity_title", activity.get("activity_title"), "activity_content", activity.get("activity_content"),
                "activity_price", activity.get("activity_price"), "start_time", activity.get("start_time"),
                "end_time", activity.get("end_time"), "activity_img", activity.get("activity_img")));
    }

    /** CAPMAIGN_ENROLL_DELETE: id of one of the caller's activities. */
    Map<String, Object> delete(Call call) throws Fail {
        Map<String, Object> activity = mine(state.user(call), call.get("id"));
        state.activities.remove(activity);
        return ok("删除成功", null);
    }

    private void enrol(User user, Map<String, Object> activity, String name, String phone) {
        members(activity).add(obj("user_id", user.memberId, "user_name", name,
                "headimg", user.headimg, "phone", phone));
        User owner = owners.get(activity.get("id"));
        if (owner != null) {
            state.notify(owner, name + " 报名了活动「" + activity.get("activity_title") + "」");
        }
    }

    private List<Map<String, Object>> members(Map<String, Object> activity) {
        return members.computeIfAbsent((String) activity.get("id"), id -> new ArrayList<>());
    }

    private boolean enrolled(User user, Map<String, Object> activity) {
        for (Map<String, Object> member : members(activity)) {
            if (user.memberId.equals(member.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> views(List<Map<String, Object>> activities, User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> activity : activities) {
            out.add(view(activity, user));
        }
        return out;
    }

    /** The activity as the user sees it: whether they enrolled in it and favourited it. */
    private Map<String, Object> view(Map<String, Object> activity, User user) {
        Map<String, Object> view = new LinkedHashMap<>(activity);
        view.put("is_enrol", enrolled(user, activity) ? "yes" : "no");
        boolean fav = user.favs.containsKey("activity") && user.favs.get("activity").contains(activity.get("id"));
        view.put("is_collect", fav ? "1" : "0");
        return view;
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> activity : state.activities) {
            if (activity.get("id").equals(id)) {
                return activity;
            }
        }
        return null;
    }

    private Map<String, Object> activity(String id) throws Fail {
        Map<String, Object> activity = find(id);
        if (activity == null) {
            throw new Fail("活动不存在");
        }
        return activity;
    }

    private Map<String, Object> mine(User user, String id) throws Fail {
        Map<String, Object> activity = activity(id);
        if (owners.get(id) != user) {
            throw new Fail("只能管理自己发布的活动");
        }
        return activity;
    }

    private static BigDecimal price(Map<String, Object> activity) {
        return new BigDecimal((String) activity.get("activity_price"));
    }
}
