// Stand-in for RongCloud IMKit's TextMessage (the IM SDK is not served): the plain text message that
// the stand-in conversation screen's send button sends.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Unlike the SDK's TextMessage, there is no byte[] constructor that decodes encode()'s JSON and no
 * Parcelable CREATOR, and encode writes only content and user, with no extra field.
 */
@MessageTag("RC:TextMsg")
public class TextMessage extends MessageContent {

    private final String content;

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    private TextMessage(String content) {
        this.content = content;
    }

    public TextMessage(Parcel in) {
        content = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("content", content);
            json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }
}
