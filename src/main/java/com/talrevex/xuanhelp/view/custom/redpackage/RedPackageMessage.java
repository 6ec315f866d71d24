package com.talrevex.xuanhelp.view.custom.redpackage;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息: the red packet's order id, the group it was sent in (for a group packet), the sender's
 * picture and name, and its greeting; the same values a RedpackageContent carries to
 * RedPackageDetailActivity. It can't be forwarded (see ForwardClickActions).
 */
@MessageTag(value = "XX:redpackage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RedPackageMessage extends MessageContent {

    private static final String TAG = "redpackage";

    private String orderId;
    private String groupId;
    private String imgUrl;
    private String name;
    private String content;

    /**
     * Rebuilds the message through the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<RedPackageMessage> CREATOR = new Parcelable.Creator<RedPackageMessage>() {

        @Override
        public RedPackageMessage createFromParcel(Parcel source) {
            return new RedPackageMessage(source);
        }

        @Override
        public RedPackageMessage[] newArray(int size) {
            return new RedPackageMessage[size];
        }
    };

    public RedPackageMessage() {
    }

    /**
     * Serializes to UTF-8 JSON with the keys the byte[] constructor reads. Null fields are left
     * out.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("orderId", orderId);
            jsonObj.put("group_id", groupId);
            jsonObj.put("portraitUri", imgUrl);
            jsonObj.put("name", name);
            jsonObj.put("content", content);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses encode(). A missing key leaves its field null.
     */
    public RedPackageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderId"))
                orderId = jsonObj.optString("orderId");
            if (jsonObj.has("group_id"))
                groupId = jsonObj.optString("group_id");
            if (jsonObj.has("portraitUri"))
                imgUrl = jsonObj.optString("portraitUri");
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Reads the five strings and then the user info, in the order writeToParcel writes them.
     */
    public RedPackageMessage(Parcel in) {
        orderId = in.readString();
        groupId = in.readString();
        imgUrl = in.readString();
        name = in.readString();
        content = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(groupId);
        dest.writeString(imgUrl);
        dest.writeString(name);
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
