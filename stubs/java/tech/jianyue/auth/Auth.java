// Stand-in for tech.jianyue.auth (third-party QQ / WeChat login and share), a plain sign-in stand-in:
// Auth.init() keeps the app ids and the platform builders; withWX / withQQ start a request, which is
// answered as cancelled because there is no QQ or WeChat app here.
package tech.jianyue.auth;

import android.content.Context;

public class Auth {

    static String sWXAppID;
    static String sWXSecret;
    static String sQQAppID;
    private static AuthBuild.Factory sFactoryForWX;
    private static AuthBuild.Factory sFactoryForQQ;

    public static Config init() {
        return new Config();
    }

    public static AuthBuildForWX withWX(Context context) {
        return sFactoryForWX != null ? (AuthBuildForWX) sFactoryForWX.getAuthBuild(context) : new AuthBuildForWX(context);
    }

    public static AuthBuildForQQ withQQ(Context context) {
        return sFactoryForQQ != null ? (AuthBuildForQQ) sFactoryForQQ.getAuthBuild(context) : new AuthBuildForQQ(context);
    }

    /** The settings of Auth.init(); build() makes them current. */
    public static class Config {
        private String mWXAppID = sWXAppID;
        private String mWXSecret = sWXSecret;
        private String mQQAppID = sQQAppID;
        private AuthBuild.Factory mFactoryForWX = sFactoryForWX;
        private AuthBuild.Factory mFactoryForQQ = sFactoryForQQ;

        public Config setWXAppID(String id) {
            mWXAppID = id;
            return this;
        }

        public Config setWXSecret(String secret) {
            mWXSecret = secret;
            return this;
        }

        public Config setQQAppID(String id) {
            mQQAppID = id;
            return this;
        }

        public Config addFactoryForWX(AuthBuild.Factory factory) {
            mFactoryForWX = factory;
            return this;
        }

        public Config addFactoryForQQ(AuthBuild.Factory factory) {
            mFactoryForQQ = factory;
            return this;
        }

        public void build() {
            sWXAppID = mWXAppID;
            sWXSecret = mWXSecret;
            sQQAppID = mQQAppID;
            sFactoryForWX = mFactoryForWX;
            sFactoryForQQ = mFactoryForQQ;
        }
    }
}
