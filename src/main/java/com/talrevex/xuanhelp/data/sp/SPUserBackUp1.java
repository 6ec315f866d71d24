/*
 * Mirrors SPUser with fewer fields, storing them under the "user1" group with keys ending in "1"
 * so they stay apart from SPUser's values. setUserInfoData writes six UserData fields and
 * getUserInfo reads the same six back. clear blanks those six plus the token, IM token and
 * password. An empty member id means nothing is stored.
 */
package com.talrevex.xuanhelp.data.sp;

import android.content.Context;
import android.text.TextUtils;

import com.talrevex.xuanhelp.data.SPBase;
import com.talrevex.xuanhelp.model.common.entity.UserData;

public class SPUserBackUp1 extends SPBase {

    /**
     * If this group or any key below is renamed, these getters will no longer find values written
     * under the old names.
     */
    private final static String USER = "user1";
    private final static String TID = "tid1";
    private final static String MOBILE_PHONE = "mobilePhone1";
    private final static String NICK_NAME = "nickName1";
    private final static String AVATAR = "avatar1";
    private final static String TOKEN = "token1";
    private final static String IM_TOKEN = "im_token1";
    private final static String TALREVEX_ID = "xuanid1";
    private final static String MOOD = "mood1";
    private final static String PASSWORD = "psw1";


    /**
     * 返回成UserData 时返回
     */
    public static UserData getUserInfo(Context context) {
        // isEmpty catches both null and "", so a store that was never written and one blanked by
        // clear both return null.
        if(TextUtils.isEmpty(getMember_id(context))){
            return null;
        }
        // These fields match the six written by setUserInfoData one for one, so a save followed by
        // a load returns all six. Address, sex and shop have no keys in this class.
        UserData data = new UserData();
        data.setUser_id(getMember_id(context));
        data.setNickname(getNickName(context));
        data.setNumber(getMobilePhone(context));
        data.setHeadimg(getAvatar(context));
        data.setId(getXuanId(context));
        data.setMood(getMood(context));
        return data;
    }

    public static void setUserInfoData(Context context, UserData data) {
        // Null input is ignored, and earlier values stay in place.
        if(data == null)
            return;
        setMember_id(context,data.getUser_id());
        setMobilePhone(context,data.getNumber());
        setAvatar(context,data.getHeadimg());
        setNickName(context,data.getNickname());
        setXuanId(context,data.getId());
        setMood(context,data.getMood());
    }

    /**
     * Fields are set to "" rather than removed, so getUserInfo returns null afterwards.
     */
    public static void clear(Context context){
        // The token, IM token and password are blanked here even though setUserInfoData never
        // writes them.
        setMember_id(context,"");
        setMobilePhone(context,"");
        setNickName(context,"");
        setAvatar(context,"");
        setIMToken(context,"");
        setToken(context,"");
        setXuanId(context,"");
        setMood(context,"");
        setPsw(context,"");
    }

    /**
     * Returned unchanged, so it can be null; the phone and nickname getters behave the same way.
     */
    public static String getMember_id(Context context) {
        return getContent(context,USER,TID);
    }

    public static void setMember_id(Context context,String data) {
        setContent(context,USER,TID,data);
    }

    public static String getMobilePhone(Context context){
        return getContent(context,USER,MOBILE_PHONE);
    }

    public static void setMobilePhone(Context context,String data){
        setContent(context,USER,MOBILE_PHONE,data);
    }

    public static String getNickName(Context context){
        return getContent(context,USER,NICK_NAME);
    }

    public static void setNickName(Context context,String data){
        setContent(context,USER,NICK_NAME,data);
    }

    /**
     * Fetches twice, testing the first result for null and returning the second, so callers get ""
     * instead of null.
     */
    public static String getAvatar(Context context) {
        if(getContent(context,USER,AVATAR) == null)
            return "";
        else
            return getContent(context,USER,AVATAR);
    }

    public static void setAvatar(Context context,String data) {
        setContent(context,USER,AVATAR,data);
    }
    /**
     * Only setToken writes this key, and only this getter reads it.
     */
    public static String getToken(Context context) {
        if(getContent(context,USER,TOKEN) == null)
            return "";
        else
            return getContent(context,USER,TOKEN);
    }

    public static void setToken(Context context,String data) {
        setContent(context,USER,TOKEN,data);
    }


    public static String getIMToken(Context context) {
        if(getContent(context,USER,IM_TOKEN) == null)
            return "";
        else
            return getContent(context,USER,IM_TOKEN);
    }

    public static void setIMToken(Context context,String data) {
        setContent(context,USER,IM_TOKEN,data);
    }

    public static String getXuanId(Context context) {
        if(getContent(context,USER,TALREVEX_ID) == null)
            return "";
        else
            return getContent(context,USER,TALREVEX_ID);
    }

    public static void setXuanId(Context context,String data) {
        setContent(context,USER,TALREVEX_ID,data);
    }

    public static String getMood(Context context) {
        if(getContent(context,USER,MOOD) == null)
            return "";
        else
            return getContent(context,USER,MOOD);
    }

    public static void setMood(Context context,String data) {
        setContent(context,USER,MOOD,data);
    }

    /**
     * The password is never part of UserData here; it is stored and read only through setPsw and
     * getPsw.
     */
    public static String getPsw(Context context) {
        if(getContent(context,USER,PASSWORD) == null)
            return "";
        else
            return getContent(context,USER,PASSWORD);
    }

    public static void setPsw(Context context,String data) {
        setContent(context,USER,PASSWORD,data);
    }


}
