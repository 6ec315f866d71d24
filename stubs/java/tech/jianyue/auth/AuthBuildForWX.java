// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share): the WeChat request builder,
// with the setters the callers chain. Built requests are answered as cancelled (see AuthBuild).
package tech.jianyue.auth;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The setters only record their values in mParams under fixed keys and return the builder. The
 * inherited build never reads them, so in this stub no share or login reaches WeChat.
 */
public class AuthBuildForWX extends AuthBuild {

    static final int WITH_WX = 141;

    AuthBuildForWX(Context context) {
        super(context, WITH_WX);
    }

    public static Factory getFactory() {
        return new Factory() {
            @Override
            public AuthBuild getAuthBuild(Context context) {
                return new AuthBuildForWX(context);
            }
        };
    }

    public AuthBuildForWX setAction(int action) {
        mAction = action;
        return this;
    }

    public AuthBuildForWX shareToSession() {
        mParams.put("scene", "session");
        return this;
    }

    public AuthBuildForWX shareToTimeline() {
        mParams.put("scene", "timeline");
        return this;
    }

    public AuthBuildForWX shareText(String text) {
        mParams.put("text", text);
        return this;
    }

    public AuthBuildForWX shareTextTitle(String title) {
        mParams.put("textTitle", title);
        return this;
    }

    public AuthBuildForWX shareTextDescription(String description) {
        mParams.put("textDescription", description);
        return this;
    }

    public AuthBuildForWX shareLinkTitle(String title) {
        mParams.put("linkTitle", title);
        return this;
    }

    public AuthBuildForWX shareLinkDescription(String description) {
        mParams.put("linkDescription", description);
        return this;
    }

    public AuthBuildForWX shareLinkImage(Bitmap image) {
        mParams.put("linkImage", image);
        return this;
    }

    public AuthBuildForWX shareLinkUrl(String url) {
        mParams.put("linkUrl", url);
        return this;
    }
}
