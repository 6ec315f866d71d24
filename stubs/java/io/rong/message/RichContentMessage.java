// Stand-in for RongCloud IMKit's RichContentMessage (the IM SDK is not served): a link card with a
// title, digest, image URL and URL.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag("RC:RichContentMsg")
public class RichContentMessage extends MessageContent {

    private String title;
    private String digest;
    private String imageUrl;
    private String url;

    public static RichContentMessage obtain(String title, String digest, String imageUrl, String url) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.digest = digest;
        message.imageUrl = imageUrl;
        message.url = url;
        return message;
    }

    private RichContentMessage() {
    }

    public RichContentMessage(Parcel in) {
        title = in.readString();
        digest = in.readString();
        imageUrl = in.readString();
        url = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("title", title);
            json.putOpt("content", digest);
            json.putOpt("imageUri", imageUrl);
            json.putOpt("url", url);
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
        dest.writeString(title);
        dest.writeString(digest);
        dest.writeString(imageUrl);
        dest.writeString(url);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }
}
