// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share): the answer to a request,
// which also tells the platform and the action of the request it answers.
package tech.jianyue.auth;

public abstract class AuthCallback {

    private int mWith = -1;
    private int mAction = -1;

    void setRequest(int with, int action) {
        mWith = with;
        mAction = action;
    }

    /** The platform: 141 WeChat, 143 QQ. */
    public int getWith() {
        return mWith;
    }

    /** The action set on the request, -1 when unset. */
    public int getAction() {
        return mAction;
    }

    public abstract void onSuccessForPay(String result);

    public abstract void onSuccessForRouse(String result);

    public abstract void onSuccessForLogin(UserInfoForThird userInfo);

    public abstract void onSuccessForShare();

    public abstract void onCancel();

    public abstract void onFailed(String message);
}
