// Stand-in for the app's backend (accounts): SMS codes, register, log in (password, code, QQ /
// WeChat), bind a phone, account data, login and pay passwords. One method per WAction key.
package backend;

import backend.Call.Fail;
import backend.State.User;

import java.util.Map;

import static backend.Call.ok;
import static backend.Json.obj;

final class UserKeys {
    private final State state;

    UserKeys(State state) {
        this.state = state;
    }

    /** USER_GET_CODE, USER_GET_CODE_THIRD: number. */
    Map<String, Object> getCode(Call call) throws Fail {
        state.issueCode(number(call));
        return ok("验证码已发送", null);
    }

    /** USER_ENROLL: number, password, code. */
    Map<String, Object> enroll(Call call) throws Fail {
        String number = number(call);
        if (state.byNumber.containsKey(number)) {
            throw new Fail("该手机号已注册");
        }
        String password = call.need("password", "请输入密码");
        state.useCode(number, call.get("code"));
        User user = state.newUser(number);
        user.password = password;
        state.notify(user, "注册成功，欢迎加入！");
        return ok("注册成功", data(user, state.login(user)));
    }

    /** USER_LOGIN: number, login_type (pwd | code), password or code. */
    Map<String, Object> login(Call call) throws Fail {
        User user = state.registered(number(call));
        String type = call.get("login_type");
        if ("pwd".equals(type)) {
            if (!call.need("password", "请输入密码").equals(user.password)) {
                throw new Fail("密码错误");
            }
        } else if ("code".equals(type)) {
            state.useCode(user.number, call.get("code"));
        } else {
            throw new Fail("登录方式错误");
        }
        return ok("登录成功", data(user, state.login(user)));
    }

    /** USER_LOGIN_THIRD_PARD: type, openid, nickname, sex, headimg; a first log-in creates the user. */
    Map<String, Object> loginThird(Call call) throws Fail {
        String key = call.need("type", "登录方式错误") + ":" + call.need("openid", "授权失败");
        User user = state.byThird.get(key);
        if (user == null) {
            user = state.newUser(null);
            user.nickname = call.get("nickname").isEmpty() ? user.nickname : call.get("nickname");
            user.headimg = call.get("headimg");
            user.sex = call.get("sex").isEmpty() ? user.sex : call.get("sex");
            state.byThird.put(key, user);
        }
        return ok("登录成功", data(user, state.login(user)));
    }

    /** BUND_PHONE: number, password, code, for the third-party user of the token. */
    Map<String, Object> bindPhone(Call call) throws Fail {
        User user = state.user(call);
        if (user.number != null) {
            throw new Fail("已绑定手机号");
        }
        String number = number(call);
        if (state.byNumber.containsKey(number)) {
            throw new Fail("该手机号已注册");
        }
        String password = call.need("password", "请输入密码");
        state.useCode(number, call.get("code"));
        user.number = number;
        user.password = password;
        state.byNumber.put(number, user);
        state.notify(user, "已绑定手机号 " + number);
        return ok("绑定成功", null);
    }

    /** PULL_DATA: the account data of the token, for switching to a saved account. */
    Map<String, Object> pullData(Call call) throws Fail {
        return ok("", data(state.user(call), call.get("token")));
    }

    /** USER_FORGET_PSW: number, code, password. */
    Map<String, Object> forgetPassword(Call call) throws Fail {
        User user = state.registered(number(call));
        String password = call.need("password", "请输入新密码");
        state.useCode(user.number, call.get("code"));
        user.password = password;
        state.notify(user, "登录密码已重置");
        return ok("修改成功", null);
    }

    /** MOFIDY_PSD: oldpassword, password. */
    Map<String, Object> modifyPassword(Call call) throws Fail {
        User user = state.user(call);
        if (!call.need("oldpassword", "请输入原密码").equals(user.password)) {
            throw new Fail("原密码错误");
        }
        user.password = call.need("password", "请输入新密码");
        state.notify(user, "登录密码已修改");
        return ok("修改成功", null);
    }

    /** USER_SET_PAY_CODE: paypwd (MD5), code; the code may be empty only when none is set yet. */
    Map<String, Object> setPayPassword(Call call) throws Fail {
        User user = state.user(call);
        String payPwd = call.need("paypwd", "请输入支付密码");
        boolean reset = user.payPwd != null;
        if (reset || !call.get("code").isEmpty()) {
            state.useCode(user.number, call.get("code"));
        }
        user.payPwd = payPwd;
        state.notify(user, reset ? "支付密码已重置" : "支付密码已设置");
        return ok("支付密码设置成功", null);
    }

    /** PAY_CODE_SETTING_WHTEHR: "1" when no pay password is set yet (the screen then sets one), else "0". */
    Map<String, Object> payPasswordState(Call call) throws Fail {
        return ok("", state.user(call).payPwd == null ? "1" : "0");
    }

    private static String number(Call call) throws Fail {
        String number = call.need("number", "请输入手机号");
        if (!number.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return number;
    }

    /** UserLoginResult's data: token, imtoken (the IM stand-in connects by user id) and userData. */
    private static Map<String, Object> data(User user, String token) {
        return obj("token", token, "imtoken", user.memberId, "userData", obj(
                "id", user.xuanId, "user_id", user.memberId, "nickname", user.nickname,
                "number", user.number, "headimg", user.headimg, "mood", user.mood, "sex", user.sex,
                "shop", user.shop, "state", user.realName, "address", user.address));
    }
}
