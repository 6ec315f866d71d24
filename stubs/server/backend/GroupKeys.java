// Stand-in for the app's backend (groups): create a group of friends, list my groups, a group's
// detail, invite, kick, quit, the owner's settings (name, avatar, notice, invite switch, transfer),
// my nickname in a group, and a group's QR code (look it up, join it). One method per WAction key;
// the groups are kept here, and the IM server is told each group's members when they change.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import static backend.Call.ok;
import static backend.Json.obj;

final class GroupKeys {
    private static final class Group {
        String id;
        String name;
        String headimg = "";
        String owner;
        String bulletin = "";
        /** "1": only the owner may invite. */
        String prohibit = "0";
        String created = State.now();
        /** Member ids in joining order, each with his nickname in the group ("" for none). */
        final Map<String, String> members = new LinkedHashMap<>();
    }

    private final State state;
    private final FriendKeys friends;
    /** Keeps an uploaded file (name, bytes); the URL this server names it by. */
    private final BiFunction<String, byte[], String> upload;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** The IM server's call that names a group's members (BackendServer.Im.groupMembers). */
    private final BiConsumer<String, List<String>> im;

    GroupKeys(State state, FriendKeys friends, BiFunction<String, byte[], String> upload, BiConsumer<String, List<String>> im) {
        this.state = state;
        this.friends = friends;
        this.upload = upload;
        this.im = im;
    }

    private Group group(String id) throws Fail {
        Group group = groups.get(id);
        if (group == null) {
            throw new Fail("该群不存在");
        }
        return group;
    }

    /** The group named by the field, of which the user is a member. */
    private Group mine(Call call, String field, User user) throws Fail {
        Group group = group(call.need(field, "该群不存在"));
        if (!group.members.containsKey(user.memberId)) {
            throw new Fail("你不是该群成员");
        }
        return group;
    }

    private Group owned(Call call, String field, User user) throws Fail {
        Group group = mine(call, field, user);
        if (!group.owner.equals(user.memberId)) {
            throw new Fail("只有群主才能操作");
        }
        return group;
    }

    /** Adds my friends in the comma-separated ids to the group. */
    private void addFriends(Group group, User user, String ids) throws Fail {
        List<String> add = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty() || group.members.containsKey(id.trim())) {
                continue;
            }
            if (!friends.areFriends(user.memberId, FriendKeys.byId(state, id.trim()).memberId)) {
                throw new Fail("只能邀请好友入群");
            }
            add.add(id.trim());
        }
        if (add.isEmpty()) {
            throw new Fail("请选择群成员");
        }
        for (String id : add) {
            group.members.put(id, "");
        }
        im.accept(group.id, new ArrayList<>(group.members.keySet()));
    }

    private Map<String, Object> info(Group group, User user) throws Fail {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map.Entry<String, String> e : group.members.entrySet()) {
            User member = FriendKeys.byId(state, e.getKey());
            members.add(obj("user_id", member.memberId, "nickname", e.getValue().isEmpty() ? member.nickname : e.getValue(),
                    "headimg", member.headimg));
        }
        String nickname = user == null ? "" : group.members.getOrDefault(user.memberId, "");
        return obj("group_id", group.id, "creator_id", group.owner, "group_name", group.name,
                "group_headimg", group.headimg, "bulletin", group.bulletin, "if_prohibit", group.prohibit,
                "create_time", group.created, "nickname", nickname,
                "group_num", String.valueOf(group.members.size()), "members", members);
    }

    /** IM_CREATE_GROUP: memberID (comma-separated friends), groupName, headimg file; I own it. */
    Map<String, Object> create(Call call) throws Fail {
        User user = state.user(call);
        Group group = new Group();
        group.name = call.need("groupName", "请输入群名称");
        group.id = String.valueOf(30001 + groups.size());
        group.owner = user.memberId;
        group.members.put(user.memberId, "");
        addFriends(group, user, call.get("memberID"));
        if (call.files.containsKey("headimg")) {
            group.headimg = upload.apply("group/" + group.id + ".jpg", call.files.get("headimg"));
        }
        groups.put(group.id, group);
        return ok("创建成功", null);
    }

    /** IM_FRIEND_GROUP_JOIN: the groups I am in, with their members. */
    Map<String, Object> list(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.members.containsKey(user.memberId)) {
                list.add(info(group, user));
            }
        }
        return ok("", list);
    }

    /** IM_FRIEND_GROUP_DETAIL: groupID. */
    Map<String, Object> detail(Call call) throws Fail {
        User user = state.user(call);
        return ok("", info(mine(call, "groupID", user), user));
    }

    /** IM_FRIEND_GROUP_INIVITE: memberID (comma-separated friends), groupID. */
    Map<String, Object> invite(Call call) throws Fail {
        User user = state.user(call);
        Group group = mine(call, "groupID", user);
        if ("1".equals(group.prohibit) && !group.owner.equals(user.memberId)) {
            throw new Fail("群主已禁止群成员邀请好友");
        }
        addFriends(group, user, call.get("memberID"));
        return ok("邀请成功", null);
    }

    /** IM_FRIEND_GROUP_KICK: memberID, groupID; the owner removes a member. */
    Map<String, Object> kick(Call call) throws Fail {
        User user = state.user(call);
        Group group = owned(call, "groupID", user);
        String member = call.get("memberID");
        if (member.equals(user.memberId)) {
            throw new Fail("不能移除自己");
        }
        if (group.members.remove(member) == null) {
            throw new Fail("对方不是该群成员");
        }
        im.accept(group.id, new ArrayList<>(group.members.keySet()));
        return ok("移除成功", null);
    }

    /** IM_FRIEND_GROUP_QUIT: groupID; an owner who leaves hands the group on, the last one ends it. */
    Map<String, Object> quit(Call call) throws Fail {
        User user = state.user(call);
        Group group = mine(call, "groupID", user);
        group.members.remove(user.memberId);
        im.accept(group.id, new ArrayList<>(group.members.keySet()));
        if (group.members.isEmpty()) {
            groups.remove(group.id);
        } else if (group.owner.equals(user.memberId)) {
            group.owner = group.members.keySet().iterator().next();
        }
        return ok("已退出该群", null);
    }

    /** IM_MODIFY_GROUP_DETAIL(_NAME): groupid, type ("name" with text, or "headimg" with the file). */
    Map<String, Object> modify(Call call) throws Fail {
        User user = state.user(call);
        Group group = owned(call, "groupid", user);
        if ("name".equals(call.get("type"))) {
            group.name = call.need("text", "请输入群名称");
        } else if ("headimg".equals(call.get("type")) && call.files.containsKey("headimg")) {
            group.headimg = upload.apply("group/" + group.id + "_" + System.nanoTime() + ".jpg", call.files.get("headimg"));
        } else {
            throw new Fail("修改类型错误");
        }
        return ok("修改成功", null);
    }

    /** IM_GROUP_NOTIFY: groupID, bulletin; the owner's notice. */
    Map<String, Object> notice(Call call) throws Fail {
        User user = state.user(call);
        owned(call, "groupID", user).bulletin = call.need("bulletin", "请输入群公告");
        return ok("发布成功", null);
    }

    /** IM_GROUP_SET_NICK_NAME: groupID, nickname; my name in the group. */
    Map<String, Object> nickname(Call call) throws Fail {
        User user = state.user(call);
        mine(call, "groupID", user).members.put(user.memberId, call.need("nickname", "请输入群昵称"));
        return ok("修改成功", null);
    }

    /** OPEN_ADD_MORE: groupid; the owner turns "only the owner invites" on or off. */
    Map<String, Object> prohibit(Call call) throws Fail {
        Group group = owned(call, "groupid", state.user(call));
        group.prohibit = "1".equals(group.prohibit) ? "0" : "1";
        return ok("设置成功", null);
    }

    /** GROUP_TRANSFER: groupid, friend_id; the owner hands the group to a member. */
    Map<String, Object> transfer(Call call) throws Fail {
        User user = state.user(call);
        Group group = owned(call, "groupid", user);
        String to = call.get("friend_id");
        if (!group.members.containsKey(to) || to.equals(user.memberId)) {
            throw new Fail("请选择其他群成员");
        }
        group.owner = to;
        return ok("转让成功", null);
    }

    /** IM_GROUP_DETAIL_BY_ID: groupID, from a scanned code; name, avatar and size. */
    Map<String, Object> byCode(Call call) throws Fail {
        state.user(call);
        return ok("", info(group(call.need("groupID", "该群不存在")), null));
    }

    /** IM_GROUP_ADD_BY_ID: groupID, from a scanned code; I join. */
    Map<String, Object> join(Call call) throws Fail {
        User user = state.user(call);
        Group group = group(call.need("groupID", "该群不存在"));
        if (group.members.containsKey(user.memberId)) {
            throw new Fail("你已经是该群成员");
        }
        group.members.put(user.memberId, "");
        im.accept(group.id, new ArrayList<>(group.members.keySet()));
        return ok("加入成功", null);
    }

    /** The member ids of the group, or null when there is no such group (the red packet keys read them). */
    List<String> members(String id) {
        Group group = groups.get(id);
        return group == null ? null : new ArrayList<>(group.members.keySet());
    }
}
