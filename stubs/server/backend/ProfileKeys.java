// Stand-in for the app's backend (profile, settings, addresses, people nearby): avatar and profile
// edits, real-name verification, shipping addresses over a small region tree, feedback, the app's
// latest release, and the places of the users who entered "people nearby". One method per WAction key.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class ProfileKeys {
    /** The region tree: id, parent id, name. */
    private static final String[][] REGIONS = {
            {"1", "0", "北京市"}, {"11", "1", "北京市"}, {"111", "11", "东城区"}, {"112", "11", "朝阳区"}, {"113", "11", "海淀区"},
            {"2", "0", "上海市"}, {"21", "2", "上海市"}, {"211", "21", "黄浦区"}, {"212", "21", "浦东新区"},
            {"3", "0", "广东省"}, {"31", "3", "广州市"}, {"311", "31", "天河区"}, {"312", "31", "越秀区"},
            {"32", "3", "深圳市"}, {"321", "32", "南山区"}, {"322", "32", "福田区"}};
    /** The latest release of the app: version, what it brings, where it is downloaded. */
    private static final String[] RELEASE = {"1.1", "1. 附近的人可按性别筛选\n2. 修复已知问题", "download/xuanhelp-1.1.apk"};

    private final State state;
    /** Each user's addresses, oldest first, in UserAddress's shape. */
    private final Map<User, List<Map<String, Object>>> addresses = new HashMap<>();
    private int addressIds;
    /** Uploaded avatars by their path; feedback as it came. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    /** Real-name submissions: realname, idcard, state (2 rejected, 3 verified), reason. */
    private final Map<User, String[]> auth = new HashMap<>();
    /** The places (lat, lng) of the users in people nearby. */
    private final Map<User, double[]> nearby = new LinkedHashMap<>();

    ProfileKeys(State state) {
        this.state = state;
    }

    /** USER_UPDATE_PIC: the picture in image[]; the answer is its address. */
    Map<String, Object> updateAvatar(Call call) throws Fail {
        User user = state.user(call);
        byte[] image = call.files.get("image[]");
        if (image == null || image.length == 0) {
            throw new Fail("请选择图片");
        }
        String path = "upload/head/" + user.memberId + "_" + (avatars.size() + 1) + ".jpg";
        avatars.put(path, image);
        user.headimg = state.upload(path, image);
        return ok("上传成功", path);
    }

    /** USER_DODIFY_DATA: type (nickname | sex | mood) and text, or province, city and area. */
    Map<String, Object> modify(Call call) throws Fail {
        User user = state.user(call);
        String type = call.get("type");
        if (type.isEmpty()) {
            user.address = call.need("province", "请选择地区") + call.need("city", "请选择地区") + call.get("area");
            return ok("修改成功", null);
        }
        String text = call.need("text", "内容不能为空");
        if ("nickname".equals(type)) {
            user.nickname = text;
        } else if ("sex".equals(type) && text.matches("[12]")) {
            user.sex = text;
        } else if ("mood".equals(type)) {
            user.mood = text;
        } else {
            throw new Fail("修改类型错误");
        }
        return ok("修改成功", null);
    }

    /** AUTHENTICATION (realname, idcard: a submission) and AUTHENTICATION_SUCC (both empty: the state). */
    Map<String, Object> authentication(Call call) throws Fail {
        User user = state.user(call);
        String name = call.get("realname");
        String idcard = call.get("idcard");
        if (!name.isEmpty() || !idcard.isEmpty()) {
            if ("1".equals(user.realName)) {
                throw new Fail("已通过实名认证");
            }
            boolean valid = !name.isEmpty() && idCardValid(idcard.toUpperCase());
            auth.put(user, new String[]{name, idcard.toUpperCase(), valid ? "3" : "2", valid ? "" : "姓名或身份证号码有误"});
            user.realName = valid ? "1" : "0";
            return ok("提交成功", null);
        }
        String[] a = auth.get(user);
        return ok("", a == null ? obj("state", "0", "realname", "", "idcard", "", "reason", "")
                : obj("state", a[2], "realname", a[0], "idcard", a[1], "reason", a[3]));
    }

    /** An 18-character resident ID number whose last character is its check code. */
    private static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** ADDRESS_LIST: the user's addresses, oldest first. */
    Map<String, Object> addressList(Call call) throws Fail {
        return ok("", addresses(state.user(call)));
    }

    /** ADDRESS_NEW_MODIFY: address_id ("" adds one), is_default, name, phone, province, city, area, address. */
    Map<String, Object> addressEdit(Call call) throws Fail {
        User user = state.user(call);
        String name = call.need("name", "收货人名称不能为空");
        String phone = call.need("phone", "手机号码不能为空");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        String province = call.need("province", "请选择地区");
        String city = call.need("city", "请选择地区");
        String detail = call.need("address", "请填写详细地址");
        Map<String, Object> address;
        if (call.get("address_id").isEmpty()) {
            address = obj("address_id", String.valueOf(++addressIds));
            addresses(user).add(address);
        } else {
            address = address(user, call.get("address_id"));
        }
        address.putAll(obj("name", name, "phone", phone, "province", province, "city", city,
                "area", call.get("area"), "address", detail, "is_default", "0"));
        if ("1".equals(call.get("is_default")) || addresses(user).size() == 1) {
            makeDefault(user, address);
        }
        return ok("保存成功", address.get("address_id"));
    }

    /** ADDRESS_DEFAULT: address_id. */
    Map<String, Object> addressDefault(Call call) throws Fail {
        User user = state.user(call);
        makeDefault(user, address(user, call.get("address_id")));
        return ok("设置成功", null);
    }

    /** ADDRESS_DELETE: address_id; the oldest left becomes the default when the default goes. */
    Map<String, Object> addressDelete(Call call) throws Fail {
        User user = state.user(call);
        Map<String, Object> address = address(user, call.get("address_id"));
        List<Map<String, Object>> list = addresses(user);
        list.remove(address);
        if ("1".equals(address.get("is_default")) && !list.isEmpty()) {
            makeDefault(user, list.get(0));
        }
        return ok("删除成功", null);
    }

    /** ADDRESS_REGION: id ("0" for the provinces); the regions under it, none under a district. */
    Map<String, Object> region(Call call) throws Fail {
        String id = call.need("id", "地区不存在");
        List<Map<String, Object>> children = new ArrayList<>();
        boolean known = "0".equals(id);
        for (String[] region : REGIONS) {
            known |= region[0].equals(id);
            if (region[1].equals(id)) {
                children.add(obj("id", region[0], "name", region[2]));
            }
        }
        if (!known) {
            throw new Fail("地区不存在");
        }
        return ok("", children);
    }

    /** The user's address of the id (the order keys read it too). */
    Map<String, Object> address(User user, String id) throws Fail {
        for (Map<String, Object> address : addresses(user)) {
            if (address.get("address_id").equals(id)) {
                return address;
            }
        }
        throw new Fail("地址不存在");
    }

    private List<Map<String, Object>> addresses(User user) {
        return addresses.computeIfAbsent(user, u -> new ArrayList<>());
    }

    private void makeDefault(User user, Map<String, Object> address) {
        for (Map<String, Object> other : addresses(user)) {
            other.put("is_default", other == address ? "1" : "0");
        }
    }

    /** FEED_BACK_INFO: content. */
    Map<String, Object> feedBack(Call call) throws Fail {
        User user = state.user(call);
        feedback.add(user.memberId + ": " + call.need("content", "请输入内容"));
        return ok("反馈成功", null);
    }

    /** VERSION_UPDATE: device (android), version; the latest release when it is newer. */
    Map<String, Object> version(Call call) throws Fail {
        if (!"android".equals(call.get("device"))) {
            throw new Fail("不支持的设备");
        }
        String[] mine = call.get("version").split("\\.");
        String[] latest = RELEASE[0].split("\\.");
        for (int i = 0; i < latest.length; i++) {
            int have = i < mine.length && mine[i].matches("\\d+") ? Integer.parseInt(mine[i]) : 0;
            int want = Integer.parseInt(latest[i]);
            if (have != want) {
                if (have > want) {
                    break;
                }
                return ok("", obj("appurl", RELEASE[2], "content", RELEASE[1]));
            }
        }
        throw new Fail("已是最新版本");
    }

    /** PERSON_NEAR_BY: lat, lng, page, type (0 all, 1 men, 2 women); enters the user and lists the others, nearest first. */
    Map<String, Object> nearBy(Call call) throws Fail {
        User user = state.user(call);
        double[] here;
        try {
            here = new double[]{Double.parseDouble(call.get("lat")), Double.parseDouble(call.get("lng"))};
        } catch (NumberFormatException e) {
            throw new Fail("请先开启定位");
        }
        String type = call.get("type").isEmpty() ? "0" : call.get("type");
        nearby.remove(user);
        nearby.put(user, here);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<User, double[]> e : nearby.entrySet()) {
            User other = e.getKey();
            if (other != user && ("0".equals(type) || type.equals(other.sex))) {
                double metres = metres(here, e.getValue());
                list.add(obj("user_id", other.memberId, "nickname", other.nickname, "headimg", other.headimg,
                        "sex", other.sex, "metres", metres, "distance",
                        metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000)));
            }
        }
        list.sort(Comparator.comparingDouble(m -> (Double) m.get("metres")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (call.page() - 1) * 10; i < list.size() && page.size() < 10; i++) {
            page.add(list.get(i));
        }
        return ok("", page);
    }

    /** PERSON_NEAR_BY_CLEAN: takes the user out of people nearby. */
    Map<String, Object> nearByClean(Call call) throws Fail {
        if (nearby.remove(state.user(call)) == null) {
            throw new Fail("你不在附近的人中");
        }
        return ok("清除成功", null);
    }

    /** The great-circle distance between two (lat, lng) places. */
    private static double metres(double[] a, double[] b) {
        double p1 = Math.toRadians(a[0]);
        double p2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
