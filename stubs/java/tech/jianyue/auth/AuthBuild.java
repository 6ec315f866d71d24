// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share), a plain sign-in stand-in:
// the common part of a request. There is no QQ or WeChat app here, so every built request is answered
// as cancelled.
package tech.jianyue.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthBuild {

    /** Creates the request builder of one platform; registered through Auth.init(). */
    public interface Factory {
        AuthBuild getAuthBuild(Context context);
    }

    protected final Context mContext;
    protected final int mWith;
    protected int mAction = -1;
    protected final Map<String, Object> mParams = new HashMap<>();

    protected AuthBuild(Context context, int with) {
        mContext = context;
        mWith = with;
    }

    /** Sends the request: the platform's app is absent, so the callback hears onCancel. */
    public void build(AuthCallback callback) {
        if (callback == null) {
            return;
        }
        callback.setRequest(mWith, mAction);
        callback.onCancel();
    }
}
