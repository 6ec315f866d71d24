// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share): the user a login returns.
// Written from the callers; the stand-in never logs in, so it never fills one.
package tech.jianyue.auth;

public class UserInfoForThird {
    /** "2" QQ, "3" WeChat, as LoginActivity reads it. */
    public String fromId;
    public String openid;
    /** The platform's user info as JSON. */
    public String userInfo;
}
