// Stand-in for the app's backend (votes): contests (people enter, the organiser approves or refuses
// each entry, everyone votes for an approved entrant) and multi-choice polls. A new or edited vote
// waits for the platform's review (reviewVote stands in for its staff); a passed one is listed and
// goes from enrolment (contests) to voting to its end by its times (Unix seconds). One method per
// WAction key; the votes are in State.votes in VoteListData's shape, the rest is kept here.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Call.ok;
import static backend.Json.obj;

final class VoteKeys {
    private static final Pattern ITEM = Pattern.compile("\\{([^}]*)\\}");
    private static final String[] STATUS_NAMES = {"审核中", "审核未通过", "报名中", "投票中", "已结束", "已撤销"};

    private static final class Vote {
        Map<String, Object> data;
        User owner;
        /** "0" under review, "1" refused, "2" passed, "5" withdrawn. */
        String review = "0";
        final Map<String, Option> options = new LinkedHashMap<>();
        /** Who voted when: member id -> the day of the last vote. */
        final Map<String, String> voted = new HashMap<>();
    }

    /** A contest's entry (user set) or a poll's choice. */
    private static final class Option {
        String id;
        Vote vote;
        User user;
        String name;
        String phone = "";
        String describe = "";
        String img = "";
        List<String> imgs = new ArrayList<>();
        /** An entry's "0" waiting, "1" approved, "2" refused. */
        String check = "1";
        String reason = "";
        String created = String.valueOf(System.currentTimeMillis() / 1000);
        int votes;
    }

    private final State state;
    private final java.util.function.IntSupplier port;
    private final MomentKeys moments;
    private final Map<String, Vote> votes = new HashMap<>();
    private final Map<String, Option> options = new HashMap<>();
    private int ids;

    VoteKeys(State state, java.util.function.IntSupplier port, MomentKeys moments) {
        this.state = state;
        this.port = port;
        this.moments = moments;
    }

    /** The platform's review of the vote with the title: passed when reason is null, else refused; a passed one asked for moments is posted there. */
    boolean review(String title, String reason) {
        for (Vote vote : votes.values()) {
            if (title.equals(vote.data.get("vote_title")) && "0".equals(vote.review)) {
                vote.review = reason == null ? "2" : "1";
                vote.data.put("reason", reason == null ? "" : reason);
                status(vote);
                if (reason == null && "1".equals(vote.data.get("is_moment"))) {
                    moments.post(vote.owner, "1".equals(vote.data.get("vote_type")) ? "vote_activ" : "vote_selec", title,
                            new ArrayList<>(), vote.data.get("id").toString(), (String) vote.data.get("theme_img"));
                }
                return true;
            }
        }
        return false;
    }

    /** VOTE_MAIN_PAGE: page; the passed votes, newest first, in VoteMainActivityData's shape. */
    Map<String, Object> mainPage(Call call) throws Fail {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> data : State.page(listed(), call.page())) {
            list.add(obj("id", data.get("id"), "vote_title", data.get("vote_title"), "vote_type", data.get("vote_type"),
                    "vote_total", data.get("vote_total"), "views", data.get("views"), "theme_img", data.get("theme_img")));
        }
        return ok("", obj("ad", new ArrayList<>(), "list", list));
    }

    /** VOTE_DETAIL: id; the vote as the caller sees it, its entries (approved) or choices, and the caller's entry state. */
    Map<String, Object> detail(Call call) throws Fail {
        User user = state.user(call);
        Vote vote = vote(call.get("id"), user);
        vote.data.put("views", String.valueOf(Integer.parseInt(vote.data.get("views").toString()) + 1));
        Map<String, Object> data = new LinkedHashMap<>(vote.data);
        data.put("is_you", vote.owner == user ? "yes" : "no");
        data.put("user_id", vote.owner.memberId);
        data.put("is_collect", user.favs.getOrDefault("vote", new java.util.HashSet<>()).contains(vote.data.get("id")) ? "1" : "0");
        List<Map<String, Object>> list = new ArrayList<>();
        String enrol = "0";
        String reason = "";
        for (Option option : vote.options.values()) {
            if ("1".equals(option.check)) {
                list.add(obj("id", option.id, "name", option.name, "vote_num", String.valueOf(option.votes), "img", option.img));
            }
            if (option.user == user) {
                enrol = String.valueOf(Integer.parseInt(option.check) == 0 ? 1 : Integer.parseInt(option.check) + 1);
                reason = option.reason;
            }
        }
        return ok("", obj("vote", data, "options", list, "enrol_state", enrol, "reason", reason));
    }

    /** VOTE: options_id, vote_id; one vote for an approved entrant of a contest. */
    Map<String, Object> voteOne(Call call) throws Fail {
        User user = state.user(call);
        Vote vote = vote(call.get("vote_id"), user);
        Option option = vote.options.get(call.get("options_id"));
        if (!"1".equals(vote.data.get("vote_type")) || option == null || !"1".equals(option.check)) {
            throw new Fail("选手不存在");
        }
        count(user, vote, Arrays.asList(option));
        return ok("投票成功", null);
    }

    /** VOTE_MORE: options_id (a JSON array of choice ids), vote_id; up to max_select choices of a poll. */
    Map<String, Object> voteMore(Call call) throws Fail {
        User user = state.user(call);
        Vote vote = vote(call.get("vote_id"), user);
        List<Option> chosen = new ArrayList<>();
        Matcher id = Pattern.compile("\"([^\"]+)\"").matcher(call.get("options_id"));
        while (id.find()) {
            Option option = vote.options.get(id.group(1));
            if (option == null || chosen.contains(option)) {
                throw new Fail("选项不存在");
            }
            chosen.add(option);
        }
        if (!"2".equals(vote.data.get("vote_type")) || chosen.isEmpty()) {
            throw new Fail("请选择投票的对象");
        }
        if (chosen.size() > Integer.parseInt(vote.data.get("max_select").toString())) {
            throw new Fail("最多可以投" + vote.data.get("max_select") + "票");
        }
        count(user, vote, chosen);
        return ok("投票成功", null);
    }

    /** VOTE_CAMPAIGN_BUILD: a contest, new or (id) edited: vote_title, phone, end_time (enrolment's end), deadline, vote_rule, award, vote_set, vote_img (kept pictures), files vote_img0..., is_moment ("1": posted to moments once passed) */
    Map<String, Object> buildContest(Call call) throws Fail {
        User user = state.user(call);
        Vote vote = editable(call, user, "1");
        long enrolEnd = time(call.get("end_time"), "请填写报名截止日期");
        long end = time(call.get("deadline"), "请填写活动截止日期");
        if (enrolEnd > end) {
            throw new Fail("报名截止日期不能晚于活动截止日期");
        }
        List<String> pictures = urls(call.get("vote_img"));
        for (int i = 0; i < 8; i++) {
            if (call.files.containsKey("vote_img" + i)) {
                pictures.add(upload(call.files.get("vote_img" + i)));
            }
        }
        if (pictures.isEmpty()) {
            throw new Fail("至少选择一张图片");
        }
        Map<String, Object> data = fields(call, vote, "1", new String[][]{{"vote_title", "请填写活动标题"},
                {"phone", "请填写联系电话"}, {"vote_rule", "请输入活动规则"}, {"award", "请输入奖项"}});
        data.put("end_time", String.valueOf(enrolEnd));
        data.put("vote_img", pictures);
        data.put("theme_img", pictures.get(0));
        return save(vote, user, data);
    }

    /** VOTE_CAMPAIGN_MULPLE_BUILD: a poll, new or (id) edited: vote_title, vote_rule, deadline, vote_set, max_select, select_type ("1" text and picture, "2" text), options (JSON [{id, name, img}]), theme_img (file or kept address), files vote_img0... (the pictures of the choices without a kept one, in order), is_moment. */
    Map<String, Object> buildPoll(Call call) throws Fail {
        User user = state.user(call);
        Vote vote = editable(call, user, "2");
        String type = call.get("select_type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Fail("请选择多选方式");
        }
        List<Option> choices = new ArrayList<>();
        Matcher item = ITEM.matcher(call.get("options"));
        // A choice without a kept picture takes the next uploaded file: vote_img0, vote_img1, ...
        for (int file = 0; item.find(); ) {
            Option option = vote == null ? null : vote.options.get(field(item.group(1), "id"));
            if (option == null) {
                option = new Option();
            }
            option.name = field(item.group(1), "name");
            option.img = field(item.group(1), "img");
            if (option.img.isEmpty() && call.files.containsKey("vote_img" + file++)) {
                option.img = upload(call.files.get("vote_img" + (file - 1)));
            }
            if (option.name.isEmpty() || type.equals("1") && option.img.isEmpty()) {
                throw new Fail(type.equals("1") ? "多选投票标题，添加图片缺一不可" : "多选投票标题缺一不可");
            }
            choices.add(option);
        }
        int max;
        try {
            max = Integer.parseInt(call.get("max_select"));
        } catch (NumberFormatException e) {
            throw new Fail("请选择最大投票数");
        }
        if (choices.size() < 2 || max < 1 || max > choices.size()) {
            throw new Fail(choices.size() < 2 ? "至少添加两个选项" : "最多投票数超出范围");
        }
        String theme = call.files.containsKey("theme_img") ? upload(call.files.get("theme_img")) : call.get("theme_img");
        if (theme.isEmpty()) {
            theme = type.equals("1") ? choices.get(0).img : "";
        }
        if (theme.isEmpty()) {
            throw new Fail("请选择主题图片");
        }
        Map<String, Object> data = fields(call, vote, "2", new String[][]{{"vote_title", "请输入投票标题"}, {"vote_rule", "请输入补充描述"}});
        data.put("max_select", String.valueOf(max));
        data.put("select_type", type);
        data.put("theme_img", theme);
        data.put("vote_img", new ArrayList<>(Arrays.asList(theme)));
        Map<String, Object> answer = save(vote, user, data);
        Vote saved = votes.get(data.get("id").toString());
        saved.options.clear();
        for (Option option : choices) {
            add(saved, option);
        }
        return answer;
    }

    /** VOTE_ENROLL: vote_id, name, phone, options_describe, files vote_img0...; an entry into a contest while enrolment is open. */
    Map<String, Object> enroll(Call call) throws Fail {
        User user = state.user(call);
        Vote vote = vote(call.get("vote_id"), user);
        if (!"1".equals(vote.data.get("vote_type")) || !"2".equals(status(vote))) {
            throw new Fail("报名已结束");
        }
        for (Option option : vote.options.values()) {
            if (option.user == user) {
                throw new Fail("你已经报过名了");
            }
        }
        Option option = new Option();
        option.user = user;
        option.check = "0";
        entry(call, option, new ArrayList<>());
        add(vote, option);
        return ok("报名成功，请等待审核", null);
    }

    /** VOTE_MEMBER_MODIFY: id, name, phone, options_describe, img (kept pictures), files vote_img0...; the entrant edits a waiting or refused entry, which waits again. */
    Map<String, Object> modifyEntry(Call call) throws Fail {
        User user = state.user(call);
        Option option = own(call.get("id"), user);
        entry(call, option, urls(call.get("img")));
        option.check = "0";
        option.reason = "";
        return ok("修改成功，请等待审核", null);
    }

    /** VOTE_ENROLL_DELETE: options_id, vote_id; the entrant quits a waiting or refused entry. */
    Map<String, Object> quitEntry(Call call) throws Fail {
        User user = state.user(call);
        Option option = own(call.get("options_id"), user);
        if (!option.vote.data.get("id").equals(call.get("vote_id"))) {
            throw new Fail("报名不存在");
        }
        option.vote.options.remove(option.id);
        options.remove(option.id);
        option.vote.data.put("enrol_num", String.valueOf(option.vote.options.size()));
        return ok("已退出", null);
    }

    /** VOTE_MEMBER_INFO_DETAIL: id; an entry as VoteMemberDetailData reads it, for its entrant, the organiser, or anyone once approved. */
    Map<String, Object> entryDetail(Call call) throws Fail {
        User user = state.user(call);
        Option option = options.get(call.get("id"));
        if (option == null || option.user == null || option.user != user && option.vote.owner != user && !"1".equals(option.check)) {
            throw new Fail("报名不存在");
        }
        Map<String, Object> vote = option.vote.data;
        return ok("", obj("id", option.id, "name", option.name, "options_describe", option.describe,
                "vote_num", String.valueOf(option.votes), "phone", option.phone, "check_state", option.check,
                "img", option.imgs, "views", vote.get("views"), "end_time", vote.get("end_time"), "deadline", vote.get("deadline"),
                "award", vote.get("award"), "vote_set", vote.get("vote_set"), "vote_rule", vote.get("vote_rule"),
                "vote_title", vote.get("vote_title"), "vote_img", vote.get("theme_img"), "reason", option.reason));
    }

    /** VOTE_MEMBER_LIST: id, page; the organiser's list of a contest's entries. */
    Map<String, Object> entries(Call call) throws Fail {
        Vote vote = owned(call.get("id"), state.user(call));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Option option : vote.options.values()) {
            list.add(obj("id", option.id, "headimg", option.user.headimg, "name", option.name,
                    "create_time", option.created, "check_state", option.check));
        }
        return ok("", State.page(list, call.page()));
    }

    /** VOTE_PASS: id; the organiser approves a waiting entry. */
    Map<String, Object> pass(Call call) throws Fail {
        waiting(call, state.user(call)).check = "1";
        return ok("审核已通过", null);
    }

    /** VOTE_REFUSE: id, reason; the organiser refuses a waiting entry. */
    Map<String, Object> refuse(Call call) throws Fail {
        Option option = waiting(call, state.user(call));
        option.reason = call.need("reason", "请输入拒绝原因");
        option.check = "2";
        return ok("已拒绝", null);
    }

    /** VOTE_MINE_START: page; the caller's votes in MyVoteData's shape. */
    Map<String, Object> mine(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> data : state.votes) {
            Vote vote = votes.get(data.get("id").toString());
            if (vote.owner == user) {
                list.add(my(vote, vote.data.get("id"), status(vote)));
            }
        }
        return ok("", State.page(list, call.page()));
    }

    /** VOTE_MINE_ENROLL: page; the caller's entries in MyVoteData's shape (id: the entry). */
    Map<String, Object> myEntries(Call call) throws Fail {
        User user = state.user(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Option option : options.values()) {
            if (option.user == user) {
                Map<String, Object> row = my(option.vote, option.id, status(option.vote));
                row.put("check_state", "1".equals(option.check) ? "1" : "2".equals(option.check) ? "2" : "0");
                list.add(row);
            }
        }
        return ok("", State.page(list, call.page()));
    }

    /** VOTE_DELETE: id; withdraws the caller's vote while it is under review or refused, deletes a withdrawn one. */
    Map<String, Object> delete(Call call) throws Fail {
        Vote vote = owned(call.get("id"), state.user(call));
        if ("5".equals(vote.review)) {
            state.votes.remove(vote.data);
            votes.remove(vote.data.get("id").toString());
            options.values().removeAll(vote.options.values());
            return ok("已删除", null);
        }
        if (!"0".equals(vote.review) && !"1".equals(vote.review)) {
            throw new Fail("投票已通过审核，不能撤销");
        }
        vote.review = "5";
        status(vote);
        return ok("已撤销", null);
    }

    /** VOTE_PAGE_MODIFY: id; the caller's vote as its edit screen loads it (VoteMemberDetailData2). */
    Map<String, Object> editPage(Call call) throws Fail {
        Vote vote = owned(call.get("id"), state.user(call));
        Map<String, Object> data = new LinkedHashMap<>(vote.data);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Option option : vote.options.values()) {
            list.add(obj("id", option.id, "name", option.name, "img", option.img));
        }
        data.put("options", list);
        return ok("", data);
    }

    private List<Map<String, Object>> listed() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> data : state.votes) {
            if ("2".equals(votes.get(data.get("id").toString()).review)) {
                list.add(data);
            }
        }
        return list;
    }

    /** The vote, passed or the caller's own. */
    private Vote vote(String id, User user) throws Fail {
        Vote vote = votes.get(id);
        if (vote == null || !"2".equals(vote.review) && vote.owner != user) {
            throw new Fail("投票不存在");
        }
        status(vote);
        return vote;
    }

    private Vote owned(String id, User user) throws Fail {
        Vote vote = votes.get(id);
        if (vote == null || vote.owner != user) {
            throw new Fail("投票不存在");
        }
        status(vote);
        return vote;
    }

    /** The vote of the id field to edit (under review or refused), or null for a new one. */
    private Vote editable(Call call, User user, String type) throws Fail {
        if (call.get("id").isEmpty()) {
            return null;
        }
        Vote vote = owned(call.get("id"), user);
        if (!type.equals(vote.data.get("vote_type")) || !"0".equals(vote.review) && !"1".equals(vote.review)) {
            throw new Fail("投票已通过审核，不能修改");
        }
        return vote;
    }

    /** The status that MyVoteData shows: review states, then enrolment, voting and the end by the times. */
    private static String status(Vote vote) {
        String status = vote.review;
        if ("2".equals(status)) {
            long now = System.currentTimeMillis() / 1000;
            boolean enrolling = "1".equals(vote.data.get("vote_type")) && now < Long.parseLong(vote.data.get("end_time").toString());
            status = now >= Long.parseLong(vote.data.get("deadline").toString()) ? "4" : enrolling ? "2"
                    : "1".equals(vote.data.get("vote_type")) ? "3" : "2";
        }
        vote.data.put("status", status);
        return status;
    }

    private void count(User user, Vote vote, List<Option> chosen) throws Fail {
        String status = status(vote);
        if (!"2".equals(status) && !"3".equals(status)) {
            throw new Fail("投票已结束");
        }
        String day = LocalDate.now().toString();
        String last = vote.voted.get(user.memberId);
        if (last != null && ("1".equals(vote.data.get("vote_set")) || day.equals(last))) {
            throw new Fail("1".equals(vote.data.get("vote_set")) ? "你已经投过票了" : "今天已经投过票了");
        }
        vote.voted.put(user.memberId, day);
        for (Option option : chosen) {
            option.votes++;
        }
        vote.data.put("vote_total", String.valueOf(Integer.parseInt(vote.data.get("vote_total").toString()) + chosen.size()));
    }

    /** The fields both kinds share, from the call (required ones with their error), on a copy of the edited vote's data. */
    private Map<String, Object> fields(Call call, Vote vote, String type, String[][] required) throws Fail {
        Map<String, Object> data = vote == null ? obj("id", "", "vote_type", type, "status", "0", "views", "0",
                "vote_total", "0", "enrol_num", "0", "end_time", "", "award", "", "phone", "", "max_select", "1",
                "select_type", "", "reason", "") : new LinkedHashMap<>(vote.data);
        for (String[] field : required) {
            data.put(field[0], call.need(field[0], field[1]));
        }
        data.put("award", call.get("award"));
        data.put("phone", call.get("phone"));
        long deadline = time(call.get("deadline"), "请选择截止时间");
        if (deadline <= System.currentTimeMillis() / 1000) {
            throw new Fail("截止日期不能小于当前时间");
        }
        data.put("deadline", String.valueOf(deadline));
        String set = call.get("vote_set");
        if (!set.equals("1") && !set.equals("2")) {
            throw new Fail("请选择投票方式");
        }
        data.put("vote_set", set);
        data.put("is_moment", call.get("is_moment"));
        return data;
    }

    /** Stores a new vote, or the edit of one, which then waits for the review again. */
    private Map<String, Object> save(Vote vote, User user, Map<String, Object> data) {
        if (vote == null) {
            vote = new Vote();
            vote.owner = user;
            data.put("id", String.valueOf(++ids));
            votes.put(data.get("id").toString(), vote);
            state.votes.add(data);
        } else {
            state.votes.set(state.votes.indexOf(vote.data), data);
        }
        vote.data = data;
        vote.review = "0";
        status(vote);
        return ok("发布成功，请等待审核", null);
    }

    private void add(Vote vote, Option option) {
        if (option.id == null) {
            option.id = String.valueOf(++ids);
        }
        option.vote = vote;
        vote.options.put(option.id, option);
        options.put(option.id, option);
        if (option.user != null) {
            vote.data.put("enrol_num", String.valueOf(vote.options.size()));
        }
    }

    private void entry(Call call, Option option, List<String> pictures) throws Fail {
        option.name = call.need("name", "请输入您的姓名");
        option.phone = call.need("phone", "请输入您的电话");
        option.describe = call.need("options_describe", "请输入选手介绍");
        for (int i = 0; i < 5; i++) {
            if (call.files.containsKey("vote_img" + i)) {
                pictures.add(upload(call.files.get("vote_img" + i)));
            }
        }
        if (pictures.isEmpty()) {
            throw new Fail("至少添加一张图片");
        }
        option.imgs = pictures;
        option.img = pictures.get(0);
    }

    private Option own(String id, User user) throws Fail {
        Option option = options.get(id);
        if (option == null || option.user != user) {
            throw new Fail("报名不存在");
        }
        if ("1".equals(option.check)) {
            throw new Fail("报名已通过审核");
        }
        return option;
    }

    private Option waiting(Call call, User user) throws Fail {
        Option option = options.get(call.get("id"));
        if (option == null || option.user == null || option.vote.owner != user) {
            throw new Fail("报名不存在");
        }
        if (!"0".equals(option.check)) {
            throw new Fail("该报名已审核");
        }
        return option;
    }

    private static Map<String, Object> my(Vote vote, Object id, String status) {
        Map<String, Object> data = vote.data;
        return obj("id", id, "vote_id", data.get("id"), "vote_title", data.get("vote_title"), "enrol_num", data.get("enrol_num"),
                "status", status, "theme_img", data.get("theme_img"), "vote_type", data.get("vote_type"),
                "vote_img", data.get("theme_img"), "status_name", STATUS_NAMES[Integer.parseInt(status)], "check_state", vote.review);
    }

    private String upload(byte[] bytes) {
        return "http://127.0.0.1:" + port.getAsInt() + "/" + state.upload("upload/vote/" + (++ids) + ".jpg", bytes);
    }

    private static long time(String value, String msg) throws Fail {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    /** The addresses in a JSON array of strings ("" or "[]": none). */
    private static List<String> urls(String json) {
        List<String> list = new ArrayList<>();
        Matcher url = Pattern.compile("\"([^\"]+)\"").matcher(json);
        while (url.find()) {
            list.add(url.group(1));
        }
        return list;
    }

    /** A string field of a flat JSON object's text, "" when absent. */
    private static String field(String object, String name) {
        Matcher value = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(object);
        return value.find() ? value.group(1) : "";
    }
}
