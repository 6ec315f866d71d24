/*
 * Persists the user's profile, tokens and a "first" value as strings under the "user" group.
 * setUserInfoData copies a UserData into separate keys, getUserInfo rebuilds a UserData from some
 * of them, and clear blanks them. An empty member id means no user is stored. Most getters turn a
 * null from getContent into "", but the member id, phone and nickname getters return getContent's
 * result unchanged.
 */
package com.talrevex.xuanhelp.data.sp;

import android.content.Context;
import android.text.TextUtils;

import com.talrevex.xuanhelp.data.SPBase;
import com.talrevex.xuanhelp.model.common.entity.UserData;

public class SPUser extends SPBase {

    /**
     * SPUserBackUp1 uses the group "user1" and different keys, so the two classes never read each
     * other's values.
     */
    private final static String USER = "user";
    private final static String TID = "tid";
    private final static String MOBILE_PHONE = "mobilePhone";
    private final static String NICK_NAME = "nickName";
    private final static String AVATAR = "avatar";
    private final static String TOKEN = "token";
    private final static String IM_TOKEN = "im_token";
    private final static String TALREVEX_ID = "xuanid";
    private final static String MOOD = "mood";
    private final static String PASSWORD = "psw";
    private final static String SEX = "sex";
    private final static String SHOP = "shop";
    private final static String REAL_NAME = "real_name";
    private final static String ADDRESS = "address";
    /**
     * Read and written only through getFirst and setFirst.
     */
    private final static String FIRST = "first";


    /**
     * 返回成UserData 时返回
     */
    public static UserData getUserInfo(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so both an id that was never set and a
        // blanked id end up here.
        if (TextUtils.isEmpty(getMember_id(context))) {
            return null;
        }
        // Only seven fields are rebuilt. Sex, shop, real name, the tokens and the password are
        // stored but must be read through their own getters. For example, after setUserInfoData is
        // called with sex "1", getUserInfo does not fill in sex.
        UserData data = new UserData();
        data.setUser_id(getMember_id(context));
        data.setNickname(getNickName(context));
        data.setNumber(getMobilePhone(context));
        data.setHeadimg(getAvatar(context));
        data.setId(getXuanId(context));
        data.setMood(getMood(context));
        data.setAddress(getAddress(context));
        return data;
    }

    public static void setUserInfoData(Context context, UserData data) {
        // A null UserData leaves every stored value untouched rather than clearing it.
        if (data == null)
            return;
        // Fields are written one by one with no rollback, and each UserData value, including a
        // null one, goes straight to its setter.
        setMember_id(context, data.getUser_id());
        setMobilePhone(context, data.getNumber());
        setAvatar(context, data.getHeadimg());
        setNickName(context, data.getNickname());
        setXuanId(context, data.getId());
        setMood(context, data.getMood());
        setSex(context, data.getSex());
        setShop(context, data.getShop());
        setRealName(context, data.getState());
        setAdress(context, data.getAddress());
    }

    /**
     * Fields are overwritten with "" rather than removed. After this, getUserInfo returns null
     * because the member id is empty. The first value is not reset.
     */
    public static void clear(Context context) {
        // The tokens and the password are blanked here too, although setUserInfoData never writes
        // them.
        setMember_id(context, "");
        setMobilePhone(context, "");
        setNickName(context, "");
        setAvatar(context, "");
        setIMToken(context, "");
        setToken(context, "");
        setXuanId(context, "");
        setMood(context, "");
        setSex(context, "");
        setShop(context, "");
        setRealName(context, "");
        setAdress(context, "");
        setPsw(context, "");
    }

    /**
     * Returns getContent's result unchanged, so callers can get null; getUserInfo guards against
     * this with isEmpty.
     */
    public static String getMember_id(Context context) {
        return getContent(context, USER, TID);
    }

    public static void setMember_id(Context context, String data) {
        setContent(context, USER, TID, data);
    }

    /**
     * Like getMember_id and getNickName, this applies no null-to-"" conversion.
     */
    public static String getMobilePhone(Context context) {
        return getContent(context, USER, MOBILE_PHONE);
    }

    public static void setMobilePhone(Context context, String data) {
        setContent(context, USER, MOBILE_PHONE, data);
    }

    public static String getNickName(Context context) {
        return getContent(context, USER, NICK_NAME);
    }

    public static void setNickName(Context context, String data) {
        setContent(context, USER, NICK_NAME, data);
    }

    /**
     * Calls getContent twice, once to test for null and once for the value, so a null result
     * becomes "".
     */
    public static String getAvatar(Context context) {
        if (getContent(context, USER, AVATAR) == null)
            return "";
        else
            return getContent(context, USER, AVATAR);
    }

    public static void setAvatar(Context context, String data) {
        setContent(context, USER, AVATAR, data);
    }

    /**
     * The token has no place in UserData, so only setToken writes it and clear blanks it.
     */
    public static String getToken(Context context) {
        if (getContent(context, USER, TOKEN) == null)
            return "";
        else
            return getContent(context, USER, TOKEN);
    }

    public static void setToken(Context context, String data) {
        setContent(context, USER, TOKEN, data);
    }


    /**
     * Follows the same null-to-"" rule as getToken, and clear blanks this value as well.
     */
    public static String getIMToken(Context context) {
        if (getContent(context, USER, IM_TOKEN) == null)
            return "";
        else
            return getContent(context, USER, IM_TOKEN);
    }

    public static void setIMToken(Context context, String data) {
        setContent(context, USER, IM_TOKEN, data);
    }

    /**
     * Pairs with setXuanId; both use the TALREVEX_ID key.
     */
    public static String getXuanId(Context context) {
        if (getContent(context, USER, TALREVEX_ID) == null)
            return "";
        else
            return getContent(context, USER, TALREVEX_ID);
    }

    public static void setXuanId(Context context, String data) {
        setContent(context, USER, TALREVEX_ID, data);
    }

    public static String getMood(Context context) {
        if (getContent(context, USER, MOOD) == null)
            return "";
        else
            return getContent(context, USER, MOOD);
    }

    public static void setMood(Context context, String data) {
        setContent(context, USER, MOOD, data);
    }

    /**
     * The password is written only through setPsw and blanked by clear; getUserInfo and
     * setUserInfoData never touch it.
     */
    public static String getPsw(Context context) {
        if (getContent(context, USER, PASSWORD) == null)
            return "";
        else
            return getContent(context, USER, PASSWORD);
    }

    public static void setPsw(Context context, String data) {
        setContent(context, USER, PASSWORD, data);
    }

    public static String getSex(Context context) {
        if (getContent(context, USER, SEX) == null)
            return "";
        else
            return getContent(context, USER, SEX);
    }

    public static void setSex(Context context, String data) {
        setContent(context, USER, SEX, data);
    }

    public static String getShop(Context context) {
        if (getContent(context, USER, SHOP) == null)
            return "";
        else
            return getContent(context, USER, SHOP);
    }

    public static void setShop(Context context, String data) {
        setContent(context, USER, SHOP, data);
    }

    public static String getRealName(Context context) {
        if (getContent(context, USER, REAL_NAME) == null)
            return "";
        else
            return getContent(context, USER, REAL_NAME);
    }

    public static void setRealName(Context context, String data) {
        setContent(context, USER, REAL_NAME, data);
    }


    /**
     * Unlike sex, shop and real name, the address is both saved by setUserInfoData and returned by
     * getUserInfo.
     */
    public static String getAddress(Context context) {
        if (getContent(context, USER, ADDRESS) == null)
            return "";
        else
            return getContent(context, USER, ADDRESS);
    }

    /**
     * Writes the same ADDRESS key that getAddress reads, despite the different spelling of the
     * method name.
     */
    public static void setAdress(Context context, String data) {
        setContent(context, USER, ADDRESS, data);
    }

    public static String getFirst(Context context) {
        if (getContent(context, USER, FIRST) == null)
            return "";
        else
            return getContent(context, USER, FIRST);
    }

    public static void setFirst(Context context, String data) {
        setContent(context, USER, FIRST, data);
    }


}
