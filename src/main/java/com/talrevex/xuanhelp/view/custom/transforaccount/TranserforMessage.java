/*
 * Defines the transfer chat message: eight string fields plus optional sender user info. Between
 * devices it travels as a UTF-8 JSON object, and between Android components as a Parcel. encode
 * writes the fields under wire keys, with id sent as "userId" and imgUrl as "portraitUri", and the
 * byte-array constructor reads the same keys back. The Parcel constructor and writeToParcel keep
 * one field order, and CREATOR rebuilds instances through that constructor.
 */
package com.talrevex.xuanhelp.view.custom.transforaccount;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag name identifies this type on the wire; ISPERSISTED keeps it in local storage and
 * ISCOUNTED counts it as unread.
 */
@MessageTag(value = "XX:transfer", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TranserforMessage extends MessageContent {

    private static final String TAG = "transfer";

    /**
     * 目标 id
     */
    private String id;
    /**
     * 目标名称
     */
    private String name;
    /**
     * 目标头像 Url
     */
    private String imgUrl;
    /**
     * 群聊的群 id
     */
    private String group_id;
    /**
     * 订单 id
     */
    private String orderId;
    /**
     * 预留字段
     */
    private String extra;
    /**
     * 转账说明
     */
    private String content;
    /**
     * 转账金额
     */
    private String amount;

    /**
     * Static factory taking the same arguments, in the same order, as the full constructor.
     */
    public static TranserforMessage obtain(String id, String name, String imgUrl, String group_id,
                                           String orderId, String extra, String content, String amount) {
        return new TranserforMessage(id, name, imgUrl, group_id, orderId, extra, content, amount);
    }

    public TranserforMessage() {
    }

    public TranserforMessage(String id, String name, String imgUrl, String group_id,
                           String orderId, String extra, String content, String amount) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.group_id = group_id;
        this.orderId = orderId;
        this.extra = extra;
        this.content = content;
        this.amount = amount;
    }

    /**
     * Name and orderId pass through getEmotion before being written, so a "[/uHEX]" token is sent
     * as the character itself; the decoding constructor has no reverse step. A null name or
     * orderId makes getEmotion throw, which is caught and logged, and the fields after it are left
     * out of the JSON. Null is returned only if UTF-8 is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {

            object.put("userId", getId());
            object.put("name", getEmotion(getName()));
            object.put("portraitUri", getImgUrl());
            object.put("group_id", getGroupId());
            object.put("orderId", getEmotion(getOrderId()));
            object.put("extra", getExtra());
            object.put("content", getContent());
            object.put("amount", getAmount());

            // User info is added only when the base class holds some, and it goes under the "user"
            // key.
            if (getJSONUserInfo() != null) {
                object.putOpt("user", getJSONUserInfo());
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            return object.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each field is set only when its key is present, so a missing key leaves that field null. A
     * JSONException, including one from a payload that is not a JSON object, is logged and leaves
     * the message with whatever fields were read before it.
     */
    public TranserforMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("userId"))
                setId(jsonObj.optString("userId"));
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("portraitUri"))
                setImgUrl(jsonObj.optString("portraitUri"));
            if (jsonObj.has("group_id"))
                setGroupId(jsonObj.optString("group_id"));
            if (jsonObj.has("orderId"))
                setOrderId(jsonObj.optString("orderId"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("amount"))
                setAmount(jsonObj.optString("amount"));
            // The nested user object is turned back into UserInfo by the inherited parser.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, imgUrl, group_id, orderId, extra,
     * content, amount, then user info. Changing one side without the other shifts every later
     * field.
     */
    public TranserforMessage(Parcel in) {

        id = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        group_id = in.readString();
        orderId = in.readString();
        extra = in.readString();
        content = in.readString();
        amount = in.readString();

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(group_id);
        dest.writeString(orderId);
        dest.writeString(extra);
        dest.writeString(content);
        dest.writeString(amount);

        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    public static final Parcelable.Creator<TranserforMessage> CREATOR = new Parcelable.Creator<TranserforMessage>() {

        @Override
        public TranserforMessage createFromParcel(Parcel source) {
            return new TranserforMessage(source);
        }

        @Override
        public TranserforMessage[] newArray(int size) {
            return new TranserforMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces each "[/uHEX]" token with the character whose code point is that hex number and
     * copies other text unchanged. For example, "[/u41]" becomes "A", since 0x41 is 65. A value
     * too large for parseInt or outside the Unicode range throws.
     */
    private String getEmotion(String str) {
        String patternString1 = "\\" + "[" + "/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(patternString1);
        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        // appendReplacement copies the text between matches, and appendTail copies whatever
        // follows the last match.
        while (m.find()) {
            String replace = String.valueOf(Character.toChars(Integer.parseInt(m.group(1), 16)));
            m.appendReplacement(sb, replace);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGroupId() {
        return group_id;
    }

    public void setGroupId(String group_id) {
        this.group_id = group_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public static String getTAG() {
        return TAG;
    }
}
