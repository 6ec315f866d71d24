// Stand-in for the app's backend (moments): the feed, a moment's detail, publishing (text,
// uploaded pictures, or a video's URL), likes, comments and replies, deleting, and the news of likes
// and comments on a user's own moments (State.User.momentNews counts the unread ones).
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;

import static backend.Call.ok;
import static backend.Json.obj;

final class MomentKeys {
    /** A moment: its owner, and its data in CircleAllData's shape (thumbsupState is the viewer's). */
    private static final class Moment {
        User owner;
        Map<String, Object> data;
        final List<Map<String, Object>> likes = new ArrayList<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private final State state;
    private final IntSupplier port;
    /** Moments, oldest first. */
    private final List<Moment> moments = new ArrayList<>();
    /** Each user's news (CircleLatestData's shape), oldest first. */
    private final Map<User, List<Map<String, Object>>> news = new HashMap<>();
    private int lastId;

    MomentKeys(State state, IntSupplier port) {
        this.state = state;
        this.port = port;
    }

    /** CIRCLE_ALL_LIST: page of every user's moments, newest first. */
    Map<String, Object> all(Call call) throws Fail {
        User user = state.user(call);
        List<Object> list = new ArrayList<>();
        for (Moment moment : State.page(moments, call.page())) {
            list.add(view(moment, user));
        }
        return ok("", list);
    }

    /** CIRCLE_SINGLE_DETAIL: mid. */
    Map<String, Object> detail(Call call) throws Fail {
        User user = state.user(call);
        return ok("", view(moment(call), user));
    }

    /** CIRCLE_SENT_RELEASE: content, video (an uploaded video's URL), files image0..image8. */
    Map<String, Object> send(Call call) throws Fail {
        User user = state.user(call);
        List<String> pictures = new ArrayList<>();
        String id = String.valueOf(lastId + 1);
        for (int i = 0; i < 9; i++) {
            if (call.files.containsKey("image" + i)) {
                pictures.add(upload("moments/" + id + "_" + i + ".jpg", call.files.get("image" + i)));
            }
        }
        String video = call.get("video");
        if (call.get("content").isEmpty() && pictures.isEmpty() && video.isEmpty()) {
            throw new Fail("请输入文字或选择图片或视频");
        }
        post(user, "moment", call.get("content"), pictures, video, video.isEmpty() ? null : video);
        return ok("发布成功", null);
    }

    /** Adds a moment of the type (moment, task, activity, ...); the areas that post to moments call it. */
    void post(User user, String type, String content, List<String> pictures, String relevantUrl, String relevantImg) {
        Date now = new Date();
        Moment moment = new Moment();
        moment.owner = user;
        moment.data = obj("id", String.valueOf(++lastId), "user_id", user.memberId, "content", content,
                "user_nickname", user.nickname, "user_headimg", user.headimg, "pictures", pictures,
                "comments", moment.comments, "thumbsup", moment.likes,
                "send_time", obj("month", new SimpleDateFormat("M月").format(now), "day", new SimpleDateFormat("d日").format(now)),
                "create_time", State.now(), "relevant_url", relevantUrl, "relevant_img", relevantImg, "type", type);
        moments.add(moment);
    }

    /** CIRCLE_ZAN: mid; likes the moment, or takes the caller's like back. */
    Map<String, Object> like(Call call) throws Fail {
        User user = state.user(call);
        Moment moment = moment(call);
        for (Iterator<Map<String, Object>> it = moment.likes.iterator(); it.hasNext(); ) {
            if (user.memberId.equals(it.next().get("user_id"))) {
                it.remove();
                return ok("已取消点赞", null);
            }
        }
        moment.likes.add(obj("user_id", user.memberId, "user_nickname", user.nickname));
        tell(moment.owner, user, moment, "0", "点赞了你的动态");
        return ok("点赞成功", null);
    }

    /** COMMENTS_CIRCLE: mid, message, notice_id (the replied user, or empty). */
    Map<String, Object> comment(Call call) throws Fail {
        User user = state.user(call);
        Moment moment = moment(call);
        String message = call.need("message", "说点什么吧");
        User replied = null;
        if (!call.get("notice_id").isEmpty()) {
            replied = member(call.get("notice_id"));
        }
        Map<String, Object> comment = obj("id", String.valueOf(++lastId), "content", message,
                "user_id", user.memberId, "user_nickname", user.nickname, "user_headimg", user.headimg,
                "notice_id", replied == null ? "" : replied.memberId, "notice_nickname", replied == null ? "" : replied.nickname);
        moment.comments.add(comment);
        tell(moment.owner, user, moment, "1", message);
        if (replied != null && replied != moment.owner) {
            tell(replied, user, moment, "1", "回复你：" + message);
        }
        return ok("评论成功", obj("id", comment.get("id")));
    }

    /** COMMENTS_CIRCLE_DELETE: comment_id, one of the caller's comments. */
    Map<String, Object> deleteComment(Call call) throws Fail {
        User user = state.user(call);
        String id = call.need("comment_id", "评论不存在");
        for (Moment moment : moments) {
            for (Map<String, Object> comment : moment.comments) {
                if (id.equals(comment.get("id"))) {
                    if (!user.memberId.equals(comment.get("user_id"))) {
                        throw new Fail("只能删除自己的评论");
                    }
                    moment.comments.remove(comment);
                    return ok("删除成功", null);
                }
            }
        }
        throw new Fail("评论不存在");
    }

    /** CIRCLE_DELETE: mid, one of the caller's moments. */
    Map<String, Object> delete(Call call) throws Fail {
        User user = state.user(call);
        Moment moment = moment(call);
        if (moment.owner != user) {
            throw new Fail("只能删除自己的动态");
        }
        moments.remove(moment);
        return ok("删除成功", null);
    }

    /** CIRCLE_COUNT: the number of unread likes and comments on the caller's moments. */
    Map<String, Object> count(Call call) throws Fail {
        return ok("", obj("num", String.valueOf(state.user(call).momentNews)));
    }

    /** CIRCLE_LATEST_INFO: page of the caller's news, newest first; reading it marks all read. */
    Map<String, Object> latest(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = news.computeIfAbsent(user, u -> new ArrayList<>());
        user.momentNews = 0;
        return ok("", State.page(list, call.page()));
    }

    /** Adds news of the actor's like ("0") or comment ("1") for the user, unless the actor is the user. */
    private void tell(User user, User actor, Moment moment, String type, String msg) {
        if (user == actor) {
            return;
        }
        List<?> pictures = (List<?>) moment.data.get("pictures");
        news.computeIfAbsent(user, u -> new ArrayList<>()).add(obj("mid", moment.data.get("id"), "type", type,
                "nickname", actor.nickname, "headimg", actor.headimg, "msg", msg,
                "moment_content", moment.data.get("content"),
                "moment_img", pictures.isEmpty() ? moment.data.get("relevant_img") : pictures.get(0),
                "create_time", State.now()));
        user.momentNews++;
    }

    /** A page of the owner's moments, newest first, as the viewer sees them (his profile shows them). */
    List<Object> of(User owner, User viewer, int page) {
        List<Moment> own = new ArrayList<>();
        for (Moment moment : moments) {
            if (moment.owner == owner) {
                own.add(moment);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Moment moment : State.page(own, page)) {
            list.add(view(moment, viewer));
        }
        return list;
    }

    private Map<String, Object> view(Moment moment, User viewer) {
        Map<String, Object> view = new LinkedHashMap<>(moment.data);
        boolean liked = false;
        for (Map<String, Object> like : moment.likes) {
            liked |= viewer.memberId.equals(like.get("user_id"));
        }
        view.put("thumbsupState", String.valueOf(liked));
        return view;
    }

    private Moment moment(Call call) throws Fail {
        String id = call.get("mid");
        for (Moment moment : moments) {
            if (id.equals(moment.data.get("id"))) {
                return moment;
            }
        }
        throw new Fail("动态不存在");
    }

    private User member(String memberId) throws Fail {
        for (User user : state.byToken.values()) {
            if (user.memberId.equals(memberId)) {
                return user;
            }
        }
        throw new Fail("用户不存在");
    }

    /** Keeps an uploaded file; the URL under which this server names and serves it. */
    String upload(String name, byte[] bytes) {
        return "http://127.0.0.1:" + port.getAsInt() + "/" + state.upload("upload/" + name, bytes);
    }
}
