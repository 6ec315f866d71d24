/*
 * Carries a wish notice's text, related id, type and icon as Rong IM message content tagged
 * XX:Notice. encode writes these four fields into a UTF-8 JSON object, adding sender user info
 * when present. The byte[] constructor reads the same four keys back, and any missing key leaves
 * its field null. Parcel writing and reading use one fixed order, message, aboutID, type, icon,
 * then user info, which both sides must keep in step.
 */
package com.talrevex.xuanhelp.view.custom.wishlover;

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
 * 心愿消息内容
 */
@MessageTag(value = "XX:Notice", flag = 3)
public class WishLoverMessage extends MessageContent {
    private static final String TAG = "Notice";
    /**
     * 描述
     */
    private String message;

    private String aboutID;
    private String type;
    private String icon;

    /**
     * Required by Parcelable; each instance is rebuilt through the Parcel constructor.
     */
    public static final Parcelable.Creator<WishLoverMessage> CREATOR = new Parcelable.Creator<WishLoverMessage>() {

        @Override
        public WishLoverMessage createFromParcel(Parcel source) {
            return new WishLoverMessage(source);
        }

        @Override
        public WishLoverMessage[] newArray(int size) {
            return new WishLoverMessage[size];
        }
    };

    public WishLoverMessage() {

    }

    /**
     * The cardId argument is stored as aboutID; note that the arguments come as message, id, icon,
     * type.
     */
    public WishLoverMessage(String message, String cardId, String icon, String type) {
        this.message = message;
        this.aboutID = cardId;
        this.type = type;
        this.icon = icon;
    }

    public static WishLoverMessage obtain(String message, String cardId, String icon, String type) {
        return new WishLoverMessage(message, cardId, icon, type);
    }


    /**
     * Returns null only when the UTF-8 conversion fails.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            // A null field is left out of the JSON, because put with a null value removes the key.
            jsonObj.put("message", getMessage());
            jsonObj.put("aboutID", getAboutID());
            jsonObj.put("type", getType());
            jsonObj.put("icon", getIcon());

            // The user entry is written only when sender info is attached to this message.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (Exception e) {
            // If a put fails, the keys written before it are still encoded below.
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public WishLoverMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is copied only when present, so absent keys leave their field null.
            if (jsonObj.has("message"))
                setMessage(jsonObj.optString("message"));
            if (jsonObj.has("aboutID"))
                setAboutID(jsonObj.optString("aboutID"));

            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));
            if (jsonObj.has("icon"))
                setIcon(jsonObj.optString("icon"));
        } catch (JSONException e) {
            // Malformed JSON is logged rather than thrown, and the object keeps its null fields.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    public WishLoverMessage(Parcel in) {
        // Read order must match writeToParcel exactly, or fields end up swapped.
        message = in.readString();
        aboutID = in.readString();
        type = in.readString();
        icon = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order the Parcel constructor reads; writeString accepts null, so unset fields come
        // back as null.
        dest.writeString(message);
        dest.writeString(aboutID);
        dest.writeString(type);
        dest.writeString(icon);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    private String getEmotion(String str) {
        String pattern = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern pat = Pattern.compile(pattern);
        Matcher match = pat.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (match.find()) {
            String one = match.group(1);
            int codePoint = Integer.parseInt(one, 16);
            char[] result = Character.toChars(codePoint);
            match.appendReplacement(sb, String.valueOf(result));
        }
        match.appendTail(sb);
        return sb.toString();
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAboutID() {
        return aboutID;
    }

    public void setAboutID(String aboutID) {
        this.aboutID = aboutID;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public static String getTAG() {
        return TAG;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
