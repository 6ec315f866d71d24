// Stand-in for the app's backend (help tasks): posting, paying for, listing, searching, taking,
// finishing, cancelling and rating tasks, favourites and complaints. Tasks live in State.tasks in
// TaskDetailData's shape; a task's pay order number is its id. Task states: 0 unpaid, 1 cancelled
// before payment, 2 waiting for a taker, 4 taken, 5 finished, 7 rated by both sides.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Call.ok;
import static backend.Json.obj;

final class TaskKeys {
    private static final List<String> TYPES = Arrays.asList("商品采购", "维修服务", "快递服务", "教育辅导", "临时兼职", "其他");

    private final State state;
    private final IntSupplier port;
    /** Takings, oldest first: task_id, the taker's member id, state ("1" active, "0" cancelled). */
    private final List<Map<String, Object>> takings = new ArrayList<>();
    /** Task ids each member deleted from their lists. */
    private final Map<String, Set<Object>> deleted = new HashMap<>();
    /** Ratings by task id: the TaskCommentData fields. */
    private final Map<Object, Map<String, Object>> ratings = new HashMap<>();
    /** Where a paid task asked to be posted to moments goes (is_moment "1"). */
    MomentKeys moments;
    /** Complaints, oldest first: module, about_id, content, pictures, member id. */
    final List<Map<String, Object>> complaints = new ArrayList<>();

    TaskKeys(State state, IntSupplier port) {
        this.state = state;
        this.port = port;
        state.onPaid.put("task", (user, relevantId, amount) -> {
            Map<String, Object> task = task(relevantId);
            if (!"0".equals(task.get("task_state")) || amount.compareTo(new BigDecimal((String) task.get("task_price"))) != 0) {
                throw new Fail("订单状态错误");
            }
            task.put("task_state", "2");
            if ("1".equals(task.get("is_moment"))) {
                List<String> images = new ArrayList<>();
                for (Object image : (List<?>) task.get("task_img")) {
                    images.add(String.valueOf(image));
                }
                moments.post(user, "task", (String) task.get("task_title"), images, (String) task.get("id"),
                        images.isEmpty() ? "" : images.get(0));
            }
        });
    }

    /** TASK_SENT: a new task (unpaid), or with id an edit of an own unpaid or waiting one; its pay order. */
    Map<String, Object> send(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> task;
        List<Object> images = new ArrayList<>();
        if (call.get("id").isEmpty()) {
            String typeId = call.need("task_type", "请选择任务类型");
            if (!typeId.matches("[1-6]")) {
                throw new Fail("请选择任务类型");
            }
            task = obj("id", String.valueOf(state.tasks.size() + 1), "user_id", user.memberId, "type_id", typeId,
                    "task_type", TYPES.get(Integer.parseInt(typeId) - 1), "task_state", "0", "state", "1",
                    "create_time", State.now(), "mark", "0", "cancel_reason", "", "receive_uid", "", "receive_nickname", "",
                    "receive_phone", "", "order_id", "", "is_moment", call.get("is_moment"));
            task.put("task_id", task.get("id"));
            task.put("order_id", task.get("id"));
        } else {
            task = own(call, call.get("id"));
            if (!"0".equals(task.get("task_state")) && !"2".equals(task.get("task_state"))) {
                throw new Fail("任务已被接，不能修改");
            }
            Matcher kept = Pattern.compile("\"([^\"]*)\"").matcher(call.get("task_img"));
            while (kept.find()) {
                images.add(kept.group(1).replace("\\/", "/"));
            }
        }
        String price = call.need("task_price", "悬赏金额不能低于1元");
        try {
            if (new BigDecimal(price).compareTo(BigDecimal.ONE) < 0) {
                throw new Fail("悬赏金额不能低于1元");
            }
        } catch (NumberFormatException e) {
            throw new Fail("悬赏金额不能低于1元");
        }
        if ("2".equals(task.get("task_state")) && !price.equals(task.get("task_price"))) {
            throw new Fail("已支付的任务不能修改金额");
        }
        try {
            if (Long.parseLong(call.need("start_time", "请选择开始时间")) >= Long.parseLong(call.need("end_time", "请选择结束时间"))) {
                throw new Fail("请选择正确的时间");
            }
        } catch (NumberFormatException e) {
            throw new Fail("请选择正确的时间");
        }
        for (String field : new String[]{"task_title", "location", "detail_address", "lat", "lng", "task_remark", "start_time", "end_time", "city"}) {
            task.put(field, call.get(field));
        }
        task.put("task_price", price);
        for (int i = 0; i < 9; i++) {
            if (call.files.containsKey("task_img" + i)) {
                images.add("http://127.0.0.1:" + port.getAsInt() + "/"
                        + state.upload("upload/task" + task.get("id") + "_" + images.size() + ".jpg", call.files.get("task_img" + i)));
            }
        }
        task.put("task_img", images);
        if (call.get("id").isEmpty()) {
            state.tasks.add(task);
        }
        return payOrder(user, task);
    }

    /** MY_TASK_PAY_GET_ORDER: task_id; the pay order of an own unpaid task (a cancelled or paid one is refused as such). */
    Map<String, Object> payOrder(Call call) throws Fail {
        Map<String, Object> task = own(call, call.get("task_id"));
        if (!"0".equals(task.get("task_state"))) {
            throw new Fail("1".equals(task.get("task_state")) ? "任务已取消" : "任务已支付");
        }
        return payOrder(state.user(call), task);
    }

    private Map<String, Object> payOrder(User user, Map<String, Object> task) {
        return ok("", obj("pwd", String.valueOf(user.payPwd != null), "order_no", task.get("id"),
                "amount", task.get("task_price"), "balance", user.balance.toPlainString(),
                "channel", new ArrayList<>(Arrays.asList("alipay", "weixin"))));
    }

    /** TASK_DETAIL / MY_TASK_SENT_MODIFY: task_id; the task as the caller sees it. */
    Map<String, Object> detail(Call call) throws Fail {
        return ok("", view(state.user(call), task(call.get("task_id"))));
    }

    /** TASK_LIST: lng, lat, distance (km), page, task_type (type id; empty: all); waiting tasks nearest first. */
    Map<String, Object> list(Call call) throws Fail {
        double lat = number(call.get("lat"));
        double lng = number(call.get("lng"));
        double within = number(call.get("distance"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> task : open()) {
            double km = km(lat, lng, number(task.get("lat")), number(task.get("lng")));
            if (km <= within && (call.get("task_type").isEmpty() || call.get("task_type").equals(task.get("type_id")))) {
                found.add(row(task, km));
            }
        }
        found.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
        return ok("", page(found, call.page()));
    }

    /** TASK_SEARCH: search, city, lat, lng; waiting tasks whose type, title or remark holds the words. */
    Map<String, Object> search(Call call) throws Fail {
        String words = call.need("search", "请输入搜索内容");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> task : open()) {
            String text = task.get("task_type") + " " + task.get("task_title") + " " + task.get("task_remark");
            if (text.contains(words) && (call.get("city").isEmpty() || call.get("city").equals(task.get("city")))) {
                found.add(row(task, km(number(call.get("lat")), number(call.get("lng")), number(task.get("lat")), number(task.get("lng")))));
            }
        }
        return ok("", found);
    }

    /** TASK_PERSONAL: page, friend_id; the member's waiting tasks, newest first. */
    Map<String, Object> personal(Call call) throws Fail {
        state.user(call);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> task : open()) {
            if (call.get("friend_id").equals(task.get("user_id"))) {
                found.add(0, row(task, -1));
            }
        }
        return ok("", page(found, call.page()));
    }

    /** TASK_TAKE: task_id; the caller takes a waiting task of someone else. */
    Map<String, Object> take(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> task = task(call.get("task_id"));
        if (user.memberId.equals(task.get("user_id"))) {
            throw new Fail("不能接自己发布的任务");
        }
        if (!"2".equals(task.get("task_state"))) {
            throw new Fail("任务已被接或已关闭");
        }
        task.put("task_state", "4");
        task.put("receive_uid", user.memberId);
        task.put("receive_nickname", user.nickname);
        task.put("receive_phone", user.number);
        task.put("mark", "0");
        task.put("cancel_reason", "");
        takings.add(obj("task_id", task.get("id"), "member", user.memberId, "state", "1"));
        state.notify(member(task.get("user_id")), "您发布的任务“" + task.get("task_title") + "”已被" + user.nickname + "接单");
        return ok("接单成功", null);
    }

    /** MY_TASK_SENT: type (task state tab 0, 2, 4, 5), page; the caller's tasks, newest first. */
    Map<String, Object> mySent(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> task : state.tasks) {
            if (user.memberId.equals(task.get("user_id")) && inTab(task.get("task_state"), call.get("type"))
                    && !deleted(user).contains(task.get("id"))) {
                found.add(0, view(user, task));
            }
        }
        return ok("", page(found, call.page()));
    }

    /** MY_TASK_TAKE: type (0 all, 2 cancelled, 4 in progress, 5 finished), page; the caller's takings, newest first. */
    Map<String, Object> myTaken(Call call) throws Fail {
        User user = state.user(call);
        String type = call.get("type");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> taking : takings) {
            Map<String, Object> task = task((String) taking.get("task_id"));
            boolean cancelled = "0".equals(taking.get("state"));
            if (user.memberId.equals(taking.get("member")) && !deleted(user).contains(task.get("id"))
                    && ("0".equals(type) || ("2".equals(type) ? cancelled : !cancelled && inTab(task.get("task_state"), type)))) {
                Map<String, Object> row = view(user, task);
                row.put("state", taking.get("state"));
                if (cancelled) {
                    row.put("mark", "1");
                    row.put("cancel_reason", "");
                }
                found.add(0, row);
            }
        }
        return ok("", page(found, call.page()));
    }

    /** PAY_ORDER_CANCEL: task_id; cancels an own unpaid task. */
    Map<String, Object> cancelUnpaid(Call call) throws Fail {
        Map<String, Object> task = own(call, call.get("task_id"));
        if (!"0".equals(task.get("task_state"))) {
            throw new Fail("只能取消未支付的任务");
        }
        task.put("task_state", "1");
        return ok("订单已取消", null);
    }

    /** MY_TASK_SENT_DELETE: task_id; the publisher removes a waiting task (refunded) or either side a finished one from their list. */
    Map<String, Object> delete(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> task = task(call.get("task_id"));
        Object taskState = task.get("task_state");
        boolean mine = user.memberId.equals(task.get("user_id"));
        if (mine && "2".equals(taskState)) {
            task.put("task_state", "1");
            user.balance = user.balance.add(new BigDecimal((String) task.get("task_price")));
        } else if (!(mine || user.memberId.equals(task.get("receive_uid"))) || !("5".equals(taskState) || "7".equals(taskState) || "1".equals(taskState))) {
            throw new Fail("该任务不能删除");
        }
        deleted(user).add(task.get("id"));
        return ok("删除成功", null);
    }

    /** MY_TASK_DONE: task_id; the taker marks a taken task done, the publisher confirms it finished and pays the taker. */
    Map<String, Object> done(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> task = task(call.get("task_id"));
        if (!"4".equals(task.get("task_state"))) {
            throw new Fail("任务状态错误");
        }
        if (user.memberId.equals(task.get("receive_uid"))) {
            task.put("mark", "1");
            state.notify(member(task.get("user_id")), "任务“" + task.get("task_title") + "”已完成，请确认");
            return ok("已提交，等待雇主确认", null);
        }
        own(call, call.get("task_id"));
        task.put("task_state", "5");
        User taker = member(task.get("receive_uid"));
        taker.balance = taker.balance.add(new BigDecimal((String) task.get("task_price")));
        return ok("任务已完成", null);
    }

    /** TASK_TAKE_CANCEL: task_id; the taker asks the publisher to cancel a taken task. */
    Map<String, Object> askCancel(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> task = task(call.get("task_id"));
        if (!user.memberId.equals(task.get("receive_uid")) || !"4".equals(task.get("task_state"))) {
            throw new Fail("任务状态错误");
        }
        if (!"".equals(task.get("cancel_reason"))) {
            throw new Fail("已申请取消，等待雇主处理");
        }
        task.put("cancel_reason", user.nickname + "申请取消任务");
        state.notify(member(task.get("user_id")), "接单人申请取消任务“" + task.get("task_title") + "”");
        return ok("已申请取消", null);
    }

    /** OWNER_BY_CANCEL: task_id, state (1 agree, 0 refuse), reason; the publisher answers the taker's cancel request. */
    Map<String, Object> answerCancel(Call call) throws Fail {
        Map<String, Object> task = own(call, call.get("task_id"));
        if (!"4".equals(task.get("task_state")) || "".equals(task.get("cancel_reason"))) {
            throw new Fail("没有取消申请");
        }
        User taker = member(task.get("receive_uid"));
        task.put("cancel_reason", "");
        if ("1".equals(call.get("state"))) {
            for (Map<String, Object> taking : takings) {
                if (task.get("id").equals(taking.get("task_id")) && taker.memberId.equals(taking.get("member"))) {
                    taking.put("state", "0");
                }
            }
            task.putAll(obj("task_state", "2", "receive_uid", "", "receive_nickname", "", "receive_phone", "", "mark", "0"));
            state.notify(taker, "雇主同意取消任务“" + task.get("task_title") + "”");
            return ok("已同意取消", null);
        }
        state.notify(taker, "雇主拒绝取消任务“" + task.get("task_title") + "”：" + call.need("reason", "请输入拒绝原因"));
        return ok("已拒绝取消", null);
    }

    /** TASK_COMMENT: task_id, stars, content, image0..; a side of a finished task rates the other. */
    Map<String, Object> rate(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> task = task(call.get("task_id"));
        String side = user.memberId.equals(task.get("user_id")) ? "release" : user.memberId.equals(task.get("receive_uid")) ? "receive" : null;
        if (side == null || !("5".equals(task.get("task_state")) || "7".equals(task.get("task_state")))) {
            throw new Fail("任务完成后才能评价");
        }
        Map<String, Object> rating = comments(task);
        if (!"0".equals(rating.get(side + "_stars"))) {
            throw new Fail("已评价");
        }
        rating.put(side + "_stars", call.need("stars", "请选择星级"));
        rating.put(side + "_content", call.need("content", "请输入评价内容"));
        rating.put(side + "_images", call.files.size());
        if (!"0".equals(rating.get("release_stars")) && !"0".equals(rating.get("receive_stars"))) {
            task.put("task_state", "7");
        }
        return ok("评价成功", null);
    }

    /** TASK_CHECK_COMMENTS: id (task id); both sides' ratings. */
    Map<String, Object> ratings(Call call) throws Fail {
        state.user(call);
        return ok("", comments(task(call.get("id"))));
    }

    /** COMPLAIGN_ALL: content, module, about_id, task_img0..; a complaint about a task (or another module's id). */
    Map<String, Object> complain(Call call) throws Fail {
        User user = state.user(call);
        String module = call.need("module", "投诉类型错误");
        String about = call.need("about_id", "投诉对象不存在");
        if ("task".equals(module)) {
            Map<String, Object> task = task(about);
            if (!user.memberId.equals(task.get("user_id")) && !user.memberId.equals(task.get("receive_uid"))) {
                throw new Fail("只能投诉自己参与的任务");
            }
        }
        complaints.add(obj("module", module, "about_id", about, "content", call.need("content", "请输入投诉内容"),
                "pictures", call.files.size(), "member", user.memberId));
        return ok("投诉已提交", null);
    }

    private Map<String, Object> comments(Map<String, Object> task) {
        return ratings.computeIfAbsent(task.get("id"), id -> {
            User owner = member(task.get("user_id"));
            return obj("task_id", id, "task_title", task.get("task_title"), "task_type", task.get("type_id"),
                    "release_id", owner.memberId, "release_name", owner.nickname, "release_img", owner.headimg,
                    "release_stars", "0", "release_content", "", "receive_id", task.get("receive_uid"),
                    "receive_name", task.get("receive_nickname"), "receive_img", member(task.get("receive_uid")).headimg,
                    "receive_stars", "0", "receive_content", "");
        });
    }

    /** The task as the user sees it: with the publisher's name, picture and phone and the user's favourite mark. */
    private Map<String, Object> view(User user, Map<String, Object> task) {
        Map<String, Object> view = new HashMap<>(task);
        User owner = member(task.get("user_id"));
        view.put("nickname", owner.nickname);
        view.put("headimg", owner.headimg);
        view.put("phone", owner.number);
        view.put("send_phone", owner.number);
        Set<String> favs = user.favs.get("task");
        view.put("collect_type", favs != null && favs.contains(task.get("id")) ? "1" : "0");
        return view;
    }

    private static Map<String, Object> row(Map<String, Object> task, double km) {
        Map<String, Object> row = obj("distance", km < 0 ? "" : String.format("%.1fkm", km), "km", km);
        for (String field : new String[]{"id", "type_id", "task_type", "task_title", "task_price", "start_time", "end_time", "lat", "lng"}) {
            row.put(field, task.get(field));
        }
        return row;
    }

    /** Waiting tasks whose publisher has not deleted them. */
    private List<Map<String, Object>> open() {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> task : state.tasks) {
            if ("2".equals(task.get("task_state"))) {
                open.add(task);
            }
        }
        return open;
    }

    private static boolean inTab(Object taskState, String tab) {
        return tab.equals(taskState) || "5".equals(tab) && "7".equals(taskState);
    }

    private Set<Object> deleted(User user) {
        return deleted.computeIfAbsent(user.memberId, k -> new HashSet<>());
    }

    private Map<String, Object> task(String id) throws Fail {
        for (Map<String, Object> task : state.tasks) {
            if (task.get("id").equals(id) && task.get("user_id") != null) {
                return task;
            }
        }
        throw new Fail("任务不存在");
    }

    private Map<String, Object> own(Call call, String id) throws Fail {
        Map<String, Object> task = task(id);
        if (!state.user(call).memberId.equals(task.get("user_id"))) {
            throw new Fail("不是您发布的任务");
        }
        return task;
    }

    private User member(Object memberId) {
        for (User user : state.byToken.values()) {
            if (user.memberId.equals(memberId)) {
                return user;
            }
        }
        User nobody = new User();
        nobody.memberId = "";
        nobody.nickname = "";
        return nobody;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, int page) {
        return list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10));
    }

    private static double number(Object text) {
        try {
            return Double.parseDouble(String.valueOf(text));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
