// Stand-in for the app's backend (friends): find a user by phone, profiles, friend requests and
// their answers, the friend list with remarks, deleting a friend and the blacklist. One method per
// WAction key; the friendships, requests, remarks and blacklists are kept here.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Call.ok;
import static backend.Json.obj;

final class FriendKeys {
    /** A friend request: from, to, its text and whether it was accepted. */
    private static final class Apply {
        String from;
        String to;
        String msg;
        boolean accepted;
    }

    private final State state;
    /** Each user's friends (member ids) with the remarks he set: name, company, phone. */
    private final Map<String, Map<String, String[]>> friends = new HashMap<>();
    /** Open and accepted requests, oldest first; an ignored one is dropped. */
    private final List<Apply> applies = new ArrayList<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();

    FriendKeys(State state) {
        this.state = state;
    }

    /** The user with this member id. */
    static User byId(State state, String id) throws Fail {
        List<User> users = new ArrayList<>(state.byNumber.values());
        users.addAll(state.byThird.values());
        for (User user : users) {
            if (user.memberId.equals(id)) {
                return user;
            }
        }
        throw new Fail("用户不存在");
    }

    boolean areFriends(String a, String b) {
        return friendsOf(a).containsKey(b);
    }

    private Map<String, String[]> friendsOf(String id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private Set<String> blacklistOf(String id) {
        return blacklists.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** The friend of the call's user named by friend_id. */
    private User friend(Call call, User user) throws Fail {
        User friend = byId(state, call.need("friend_id", "用户不存在"));
        if (!areFriends(user.memberId, friend.memberId)) {
            throw new Fail("对方不是你的好友");
        }
        return friend;
    }

    /** IM_FRIEND_LIST: my friends, with the remark name I gave each. */
    Map<String, Object> list(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String[]> e : friendsOf(user.memberId).entrySet()) {
            User friend = byId(state, e.getKey());
            list.add(obj("friend_id", friend.memberId, "nickname", friend.nickname, "headimg", friend.headimg,
                    "remarks_name", e.getValue()[0]));
        }
        return ok("", list);
    }

    /** IM_FRIEND_SEARCH: number; the registered user with that phone number. */
    Map<String, Object> search(Call call) throws Fail {
        state.user(call);
        User found = state.byNumber.get(call.need("number", "请输入手机号"));
        if (found == null) {
            throw new Fail("该用户不存在");
        }
        return ok("", obj("id", found.memberId, "nickname", found.nickname, "headimg", found.headimg));
    }

    /** IM_FRIEND_DETAIL_BY_ID: friend_id, page; the profile, my remarks on him and a page of his moments. */
    Map<String, Object> detail(Call call) throws Fail {
        User user = state.user(call);
        User other = byId(state, call.need("friend_id", "用户不存在"));
        String[] remarks = friendsOf(user.memberId).getOrDefault(other.memberId, new String[]{"", "", ""});
        return ok("", obj("id", other.xuanId, "user_id", other.memberId, "nickname", other.nickname,
                "headimg", other.headimg, "sex", other.sex, "mood", other.mood, "state", other.realName,
                "shop", other.shop, "isFriend", String.valueOf(areFriends(user.memberId, other.memberId)),
                "remarks_name", remarks[0], "remarks_company", remarks[1], "remarks_telephone", remarks[2],
                "moments", new ArrayList<>()));
    }

    /** IM_FRIEND_APPLY: friend_id, msg; asks him to be my friend. */
    Map<String, Object> apply(Call call) throws Fail {
        User user = state.user(call);
        User other = byId(state, call.need("friend_id", "用户不存在"));
        if (other == user) {
            throw new Fail("不能添加自己为好友");
        }
        if (areFriends(user.memberId, other.memberId)) {
            throw new Fail("你们已经是好友了");
        }
        if (blacklistOf(other.memberId).contains(user.memberId)) {
            throw new Fail("对方拒绝添加你为好友");
        }
        applies.removeIf(a -> a.from.equals(user.memberId) && a.to.equals(other.memberId));
        Apply apply = new Apply();
        apply.from = user.memberId;
        apply.to = other.memberId;
        apply.msg = call.get("msg");
        applies.add(apply);
        state.notify(other, user.nickname + " 请求添加你为好友");
        return ok("好友申请已发送", null);
    }

    /** IM_FRIEND_APPLY_LIST: the requests sent to me, newest first; isFriend "yes" once accepted. */
    Map<String, Object> applyList(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply apply = applies.get(i);
            if (apply.to.equals(user.memberId)) {
                User from = byId(state, apply.from);
                list.add(obj("friend_id", from.memberId, "nickname", from.nickname, "headimg", from.headimg,
                        "message", apply.msg, "isFriend", apply.accepted ? "yes" : "no"));
            }
        }
        return ok("", list);
    }

    /** The open request from friend_id to the call's user. */
    private Apply openApply(Call call, User user) throws Fail {
        String from = call.need("friend_id", "用户不存在");
        for (Apply apply : applies) {
            if (apply.from.equals(from) && apply.to.equals(user.memberId) && !apply.accepted) {
                return apply;
            }
        }
        throw new Fail("该申请不存在");
    }

    /** IM_FRIEND_APPLY_SUCC: friend_id; accepts his request, so we are friends. */
    Map<String, Object> accept(Call call) throws Fail {
        User user = state.user(call);
        Apply apply = openApply(call, user);
        apply.accepted = true;
        friendsOf(user.memberId).put(apply.from, new String[]{"", "", ""});
        friendsOf(apply.from).put(user.memberId, new String[]{"", "", ""});
        state.notify(byId(state, apply.from), user.nickname + " 通过了你的好友申请");
        return ok("添加成功", null);
    }

    /** PASS_APPLY: friend_id; ignores his request. */
    Map<String, Object> ignore(Call call) throws Fail {
        User user = state.user(call);
        applies.remove(openApply(call, user));
        return ok("已忽略", null);
    }

    /** IM_FRIEND_DELETE: friend_id; we are friends no more. */
    Map<String, Object> delete(Call call) throws Fail {
        User user = state.user(call);
        User friend = friend(call, user);
        friendsOf(user.memberId).remove(friend.memberId);
        friendsOf(friend.memberId).remove(user.memberId);
        applies.removeIf(a -> a.from.equals(friend.memberId) && a.to.equals(user.memberId)
                || a.from.equals(user.memberId) && a.to.equals(friend.memberId));
        return ok("删除成功", null);
    }

    /** IM_FRIEND_REMARK: friend_id, remarks_name, remarks_company, remarks_telephone. */
    Map<String, Object> remark(Call call) throws Fail {
        User user = state.user(call);
        User friend = friend(call, user);
        friendsOf(user.memberId).put(friend.memberId, new String[]{call.get("remarks_name"),
                call.get("remarks_company"), call.get("remarks_telephone")});
        return ok("修改成功", null);
    }

    /** IS_BLACK: friend_id; msg "1" when he is on my blacklist, else "0". */
    Map<String, Object> isBlack(Call call) throws Fail {
        User user = state.user(call);
        User other = byId(state, call.need("friend_id", "用户不存在"));
        return ok(blacklistOf(user.memberId).contains(other.memberId) ? "1" : "0", null);
    }

    /** IM_SET_BLACK: friend_id. */
    Map<String, Object> setBlack(Call call) throws Fail {
        User user = state.user(call);
        User other = byId(state, call.need("friend_id", "用户不存在"));
        if (other == user) {
            throw new Fail("不能将自己加入黑名单");
        }
        blacklistOf(user.memberId).add(other.memberId);
        return ok("已加入黑名单", null);
    }

    /** IM_REMOVE_BLACK: friend_id. */
    Map<String, Object> removeBlack(Call call) throws Fail {
        User user = state.user(call);
        if (!blacklistOf(user.memberId).remove(call.get("friend_id"))) {
            throw new Fail("对方不在黑名单中");
        }
        return ok("已移出黑名单", null);
    }

    /** IM_BLACK_LIST: the users on my blacklist. */
    Map<String, Object> blackList(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : blacklistOf(user.memberId)) {
            User other = byId(state, id);
            list.add(obj("id", other.memberId, "headimg", other.headimg, "nickname", other.nickname));
        }
        return ok("", list);
    }
}
