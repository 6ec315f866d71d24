/*
 * Runs the login screen, where the user signs in with a phone number plus a password, with a phone
 * number plus an SMS code, or through QQ or WeChat using the Auth library. Click handlers check
 * the input, show the loading indicator and pass requests to the ICommon controller, and
 * onActionSucc and onActionFail handle the outcomes by action name. A successful login saves the
 * user data and tokens to both SPUser and SPUserBackUp1, binds the member id as the push account,
 * refreshes the Rong IM user cache and connects to Rong IM. IndexMainActivity opens, and this
 * screen finishes, only inside the connect success callback. EventBus events let other code
 * trigger a password login or a reconnect from stored credentials.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.talrevex.xuanhelp.IndexMainActivity;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.data.sp.SPUserBackUp1;
import com.talrevex.xuanhelp.eventbus.LoginEvent;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.common.UserLoginResult;
import com.talrevex.xuanhelp.model.common.entity.UserCommonData;
import com.talrevex.xuanhelp.model.common.entity.UserData;
import com.talrevex.xuanhelp.util.IMMUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.PhoneCodeTimer;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.InstallWechatOrQQ;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import tech.jianyue.auth.Auth;
import tech.jianyue.auth.AuthCallback;
import tech.jianyue.auth.UserInfoForThird;

@WLayout(layoutId = R.layout.activity_user_login)
public class LoginActivity extends BaseActivity {
    /**
     * doShow toggles this icon and ivInvisiablePwd as a pair, so after each tap exactly one of
     * them is visible.
     */
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.iv_invisiable_pwd)
    ImageView ivInvisiablePwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    /**
     * doChangeLoginWay swaps this password block with llLoginWayNotify, showing one and hiding the
     * other.
     */
    @BindView(R.id.rl_login_way_pwd)
    RelativeLayout rlLoginWayPwd;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_enroll)
    TextView tvEnroll;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_phone_num)
    LinearLayout llPhoneNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.iv_phone_notify)
    ImageView ivPhoneNotify;
    @BindView(R.id.et_notify_code)
    EditText etNotifyCode;
    @BindView(R.id.iv_line_vertical)
    ImageView ivLineVertical;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_code_num)
    RelativeLayout llCodeNum;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_icon_code)
    ImageView ivIconCode;
    @BindView(R.id.ll_phone_tag)
    RelativeLayout llPhoneTag;
    @BindView(R.id.ll_login_way_notify)
    RelativeLayout llLoginWayNotify;
    /**
     * doChangeLoginWay compares this view's text with a fixed label to pick the next mode, so the
     * label acts as state alongside typeLogin and must match those literals.
     */
    @BindView(R.id.iv_change_login_way)
    TextView ivChangeLoginWay;
    @BindView(R.id.iv_phone_num)
    ImageView ivPhoneNum;
    /**
     * Set in onCreate and used by every request method here; click handlers depend on it being
     * non-null.
     */
    ICommon iCommon;
    /**
     * Holds "pwd" or "code"; doLogin sends its request only for these two values.
     */
    String typeLogin = "pwd";//默认为密码登录
    /**
     * Wraps btnGetCode and is started only after the server confirms that a code was sent, not
     * when the button is tapped.
     */
    PhoneCodeTimer mPhoneCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        // Must run before any click or event handler, since they all call through iCommon.
        iCommon = mController.getiCommen(mContext, this);
        // Forces the field into hidden-password mode, so doShow's first tap always switches to
        // visible.
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPhoneCodeTime = new PhoneCodeTimer(btnGetCode);
        // Paired with the unregister in onDestroy on the same mContext object; the onEvent methods
        // below are the receivers.
        EventBus.getDefault().register(mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @OnClick(R.id.btn_login)
    void doLogin() {
        // Only the phone number check trims whitespace, so a blank-only number is rejected, while
        // the password and code checks reject only a fully empty field.
        if(etNumber.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请输入手机号");
            return;
        }
        if (typeLogin.equals("pwd")) {
            if (etPwd.getText().toString().equals("")) {
                ToastUtil.shortToast(mContext, "请输入密码");
                return;
            }
            // The indicator shown here is hidden in onActionSucc or onActionFail.
            LoadingUtil.show(mContext);
            // Arguments are number, password, login type, SMS code and platform; the unused slot
            // goes as an empty string, as the code branch does with the password.
            iCommon.getUserLogin(etNumber.getText().toString(), etPwd.getText().toString(), "pwd", "", "android");
        } else if (typeLogin.equals("code")) {
            if (etNotifyCode.getText().toString().equals("")) {
                ToastUtil.shortToast(mContext, "请输入验证码");
                return;
            }
            LoadingUtil.show(mContext);
            iCommon.getUserLogin(etNumber.getText().toString(), "", "code", etNotifyCode.getText().toString(), "android");
        }

    }

    @OnClick(R.id.btn_get_code)
    void doGetCode() {
        if(etNumber.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请输入手机号");
            return;
        }

        // No loading indicator here; on success onActionSucc shows the server message and starts
        // the countdown.
        iCommon.getCode(etNumber.getText().toString());
    }

    @OnClick(R.id.tv_enroll)
    void setTvEnroll() {
        startActivity(new Intent(mContext, EnrollActivity.class));
    }

    @OnClick(R.id.tv_forget_pwd)
    void fogetPwd() {
        startActivity(new Intent(mContext, ForgetPwdActiivty.class));
    }

    @OnClick(R.id.iv_change_login_way)
    void doChangeLoginWay() {
        // Example: when the label reads "use password login", mode becomes "pwd", the password
        // block appears and the label changes to offer SMS login. Any other label selects "code".
        if (ivChangeLoginWay.getText().toString().equals("使用密码登录")) {
            typeLogin = "pwd";
            rlLoginWayPwd.setVisibility(View.VISIBLE);
            llLoginWayNotify.setVisibility(View.GONE);
            ivChangeLoginWay.setText("使用短信验证码登录");
        } else {
            typeLogin = "code";
            llLoginWayNotify.setVisibility(View.VISIBLE);
            rlLoginWayPwd.setVisibility(View.GONE);
            ivChangeLoginWay.setText("使用密码登录");

        }
    }

    @OnClick({R.id.iv_invisiable_pwd, R.id.iv_show_pwd})
    void doShow() {
        // Compares the full class-plus-variation value, so only the exact visible-password
        // combination counts as shown.
        if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setVisibility(View.GONE);
            ivInvisiablePwd.setVisibility(View.VISIBLE);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivInvisiablePwd.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        // Moves the caret to the end of the text after the input type change.
        etPwd.setSelection(etPwd.getText().length());
    }

    @Override
    public void onActionSucc(com.talrevex.xuanhelp.model.Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The login action is compared with the action value as receiver, so it assumes getAction
        // is non-null; the other branches call equals on the constant.
        if (action.equals("USER_LOGIN")) {
            UserLoginResult userLoginResult = (UserLoginResult) result;
            UserCommonData clientData = userLoginResult.getData();
            String token = clientData.getToken();
            String imToken = clientData.getImtoken();
            UserData userData = clientData.getUserData();
            SPUser.setUserInfoData(mContext, userData);
            SPUser.setToken(mContext, token);
            SPUser.setIMToken(mContext, imToken);
            // The password saved is whatever is in etPwd, so a code login stores an empty string.
            SPUser.setPsw(mContext, etPwd.getText().toString().trim());



            SPUserBackUp1.setUserInfoData(mContext, userData);
            SPUserBackUp1.setToken(mContext, token);
            SPUserBackUp1.setIMToken(mContext, imToken);
            // Mirrors the same values into SPUserBackUp1. The push binding that follows uses the
            // member id just saved, and its callbacks are empty, so a binding failure does not
            // block login.
            SPUserBackUp1.setPsw(mContext, etPwd.getText().toString().trim());

            //设置信鸽账号，绑定设备
            XGPushManager.bindAccount(mContext, SPUser.getMember_id(mContext), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {

                }

                @Override
                public void onFail(Object o, int i, String s) {
                }
            });

            // Builds the chat user entry from the values just written to SPUser; the avatar string
            // goes through Uri.parse.
            RongIM.getInstance().refreshUserInfoCache(new
                    UserInfo(SPUser.getMember_id(mContext), SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
            // openDB is called before getAllUserInfo here and in each later branch.
            UserInfoManager.getInstance().openDB();
            UserInfoManager.getInstance().getAllUserInfo();
            // With no IM token the indicator is hidden and the user stays on this screen.
            if (!TextUtils.isEmpty(imToken)) {
                RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        // A rejected token hides the indicator and only logs, so the user gets no
                        // message.
                        Log.e(TAG, "reToken Incorrect");
                        LoadingUtil.hide();
                    }

                    @Override
                    public void onSuccess(String userid) {
                        LoadingUtil.hide();
                        // The only way from a password or code login to the main screen is a
                        // successful chat connection.
                        startActivity(new Intent(mContext, IndexMainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LoadingUtil.hide();
                        ToastUtil.shortToast(mContext, "聊天服务连接失败");
                    }
                });
            } else {
                LoadingUtil.hide();
            }
        } else if ("USER_GET_CODE".equals(action)) {
            // Shows the server's message, then starts the resend countdown on btnGetCode.
            ToastUtil.shortToast(mContext, result.getMsg());
            mPhoneCodeTime.start();
        } else if ("USER_LOGIN_THIRD_PARD".equals(action)) {
            // Saves the same data as a normal login, but the next step depends on whether the
            // account has a phone number.
            UserLoginResult userLoginResult = (UserLoginResult) result;
            UserCommonData clientData = userLoginResult.getData();
            String token = clientData.getToken();
            String imToken = clientData.getImtoken();
            UserData userData = clientData.getUserData();
            SPUser.setUserInfoData(mContext, userData);
            SPUser.setToken(mContext, token);
            SPUser.setIMToken(mContext, imToken);
            SPUser.setPsw(mContext, etPwd.getText().toString().trim());


            Log.e("fdsafdasfdas", SPUser.getMember_id(mContext));
            //设置信鸽账号，绑定设备
            XGPushManager.bindAccount(mContext, SPUser.getMember_id(mContext), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    Log.e("fdasfsafsa", o.toString() + "--" + i);
                }

                @Override
                public void onFail(Object o, int i, String s) {
                    Log.e("fdasfsafsa", o.toString() + "--" + i);
                }
            });
            SPUserBackUp1.setUserInfoData(mContext, userData);
            SPUserBackUp1.setToken(mContext, token);
            SPUserBackUp1.setIMToken(mContext, imToken);
            SPUserBackUp1.setPsw(mContext, etPwd.getText().toString().trim());

            // With no phone number, ThirdPardLoginActivity opens. This screen stays open and its
            // loading indicator is not hidden in this branch.
            if (userData.getNumber() == null) {
                Intent intent = new Intent(mContext, ThirdPardLoginActivity.class);
                startActivity(intent);
            } else {


                RongIM.getInstance().refreshUserInfoCache(new
                        UserInfo(SPUser.getMember_id(mContext), SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
                UserInfoManager.getInstance().openDB();
                UserInfoManager.getInstance().getAllUserInfo();
                if (!TextUtils.isEmpty(imToken)) {
                    RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // Unlike the normal login path, token and connect errors here do not
                            // hide the indicator; it is hidden by the call after connect.
                            Log.e(TAG, "reToken Incorrect");
                        }

                        @Override
                        public void onSuccess(String userid) {
                            LoadingUtil.hide();
                            startActivity(new Intent(mContext, IndexMainActivity.class));
                            finish();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToastUtil.shortToast(mContext, "聊天服务连接失败");
                        }
                    });
                }

                // Runs right after connect is started, so the indicator disappears before the
                // connection result arrives.
                LoadingUtil.hide();

            }
        }
    }

    @Override
    public void onActionFail(com.talrevex.xuanhelp.model.Result result) {
        super.onActionFail(result);
        // Every failed request hides the keyboard and the indicator, then shows the server message
        // in a long toast.
        IMMUtil.hide(this);
        LoadingUtil.hide();
        ToastUtil.longToast(mContext, result.getMsg());
    }

    /**
     * Delivered through EventBus. It sends the same password login as doLogin but skips the
     * empty-field checks.
     */
    public void onEvent(LoginEvent loginEvent) {
        String userName = loginEvent.getUserName();
        String psw = loginEvent.getPsw();
        LoadingUtil.show(mContext);
        iCommon.getUserLogin(userName, psw, "pwd", "", "android");
    }

    /**
     * Reconnects using only stored SPUser data; nothing happens when no member id is stored, and a
     * connect error is ignored.
     */
    public void onEvent(PostEvent postEvent) {
        if (!TextUtils.isEmpty(SPUser.getMember_id(mContext))) {
            RongIM.getInstance().refreshUserInfoCache(new
                    UserInfo(SPUser.getMember_id(mContext), SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
            UserInfoManager.getInstance().openDB();
            UserInfoManager.getInstance().getAllUserInfo();
            if (!TextUtils.isEmpty(SPUser.getIMToken(mContext))) {
                RongIM.connect(SPUser.getIMToken(mContext), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        Log.e(TAG, "reToken Incorrect");
                    }

                    @Override
                    public void onSuccess(String userid) {
                        LoadingUtil.hide();
                        startActivity(new Intent(mContext, IndexMainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    }


    /**
     * Shared by the QQ and WeChat builders; the pay and signing callbacks only show a toast with
     * the returned info.
     */
    private AuthCallback mCallback = new AuthCallback() {

        @Override
        public void onSuccessForPay(String orderInfo) {
            Toast.makeText(LoginActivity.this, "支付成功: " + orderInfo, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForRouse(String orderInfo) {
            Toast.makeText(LoginActivity.this, "唤起签约成功: " + orderInfo, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessForLogin(UserInfoForThird t) {
            // fromId "2" is QQ and "3" is WeChat; any other id sends nothing and leaves the
            // indicator showing.
            if (t.fromId.equals("2")) {//QQ登录
                // The QQ profile arrives as a JSON string, but the openid is read from the
                // callback object itself.
                JSONObject ret = JSON.parseObject(t.userInfo);
                String openid = t.openid;
                String nickname = ret.getString("nickname");//昵称
                String gender = ret.getString("gender");//性别
                String iconurl = ret.getString("figureurl_qq_2");//自定义头像
                String gender2 = "";
                // Maps the text gender to the server's code: "男" (male) becomes "1" and any other
                // value becomes "0".
                if (gender.equals("男")) {
                    gender2 = "1";
                } else {
                    gender2 = "0";
                }
                // Arguments are platform, openid, nickname, gender code, avatar URL, unionid and
                // platform type; QQ supplies no unionid.
                iCommon.getUserLoginThirdPart("qq", openid, nickname, gender2, iconurl, "", "android");

            } else if (t.fromId.equals("3")) {//微信登录
                JSONObject ret = JSON.parseObject(t.userInfo);
                // For WeChat every field, including openid and unionid, comes from the JSON, and
                // "sex" is passed unchanged.
                String openid = ret.getString("openid");
                String nickname = ret.getString("nickname");
                String gender = ret.getString("sex");//性别
                String iconurl = ret.getString("headimgurl");
                String unionid = ret.getString("unionid");
                iCommon.getUserLoginThirdPart("weixin", openid, nickname, gender, iconurl, unionid, "android");
            }
        }

        @Override
        public void onSuccessForShare() {
            LoadingUtil.hide();
            Toast.makeText(LoginActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            LoadingUtil.hide();
            Toast.makeText(LoginActivity.this, "取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed(String error) {
            // A failed authorization hides the indicator without showing any message.
            LoadingUtil.hide();
        }
    };

    @OnClick(R.id.btn_qq_login)
    void doQQLogin() {
        // The Auth flow starts only if the QQ client is installed; otherwise a toast explains why
        // nothing happens.
        boolean isInstall = InstallWechatOrQQ.isQQClientAvailable(mContext);
        if (isInstall) {
            LoadingUtil.show(mContext);
            // Uses the same action code and callback as the WeChat flow, so mCallback must handle
            // both.
            Auth.withQQ(LoginActivity.this)
                    .setAction(121)
                    .build(mCallback);
        } else {
            ToastUtil.shortToast(mContext, "手机没有安装QQ");
        }

    }

    @OnClick(R.id.btn_wechat_login)
    void doWechatLogin() {

        // Checks that WeChat is installed before starting, as the QQ flow does.
        boolean isWechatInstall = InstallWechatOrQQ.isWeixinAvilible(mContext);

        if (isWechatInstall) {
            LoadingUtil.show(mContext);
            LoadingUtil.show(mContext);
            Auth.withWX(LoginActivity.this)
                    .setAction(121)
                    .build(mCallback);

        } else {
            ToastUtil.shortToast(mContext, "手机没有安装微信");
        }
    }


}
