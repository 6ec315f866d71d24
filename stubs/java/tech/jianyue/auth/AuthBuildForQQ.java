// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share): the QQ request builder,
// with the setters the callers chain. Built requests are answered as cancelled (see AuthBuild).
package tech.jianyue.auth;

import android.content.Context;

public class AuthBuildForQQ extends AuthBuild {

    static final int WITH_QQ = 143;

    AuthBuildForQQ(Context context) {
        super(context, WITH_QQ);
    }

    public static Factory getFactory() {
        return new Factory() {
            @Override
            public AuthBuild getAuthBuild(Context context) {
                return new AuthBuildForQQ(context);
            }
        };
    }

    public AuthBuildForQQ setAction(int action) {
        mAction = action;
        return this;
    }

    /** true: share to Qzone; false: to a friend. */
    public AuthBuildForQQ shareToQzone(boolean qzone) {
        mParams.put("qzone", qzone);
        return this;
    }

    public AuthBuildForQQ shareImageUrl(String url) {
        mParams.put("imageUrl", url);
        return this;
    }

    public AuthBuildForQQ shareImageTitle(String title) {
        mParams.put("imageTitle", title);
        return this;
    }

    public AuthBuildForQQ shareImageTargetUrl(String url) {
        mParams.put("imageTargetUrl", url);
        return this;
    }

    public AuthBuildForQQ shareImageDescription(String description) {
        mParams.put("imageDescription", description);
        return this;
    }
}
