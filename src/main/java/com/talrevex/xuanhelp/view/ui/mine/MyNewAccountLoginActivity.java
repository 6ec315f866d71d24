/*
 * Logs the user in with a phone number plus either an SMS code or a password. typeLogin picks the
 * mode; doChange switches it, and doLogin checks the inputs and calls ICommon.getUserLogin.
 * ICommon reports back through onActionSucc or onActionFail, and result.getAction tells which
 * request finished. After a successful login, the old session is cleared, the new tokens and user
 * data are saved to SPUser and SPUserBackUp2, and the chat SDK is connected. A successful
 * connection opens IndexMainActivity in a fresh task.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.IndexMainActivity;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.data.sp.SPUserBackUp2;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.UserLoginResult;
import com.talrevex.xuanhelp.model.common.entity.UserCommonData;
import com.talrevex.xuanhelp.model.common.entity.UserData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.PhoneCodeTimerTwo;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

@WLayout(layoutId = R.layout.my_account_new_login)
public class MyNewAccountLoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.etn_psw)
    EditText etnPsw;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.iv_invisiable_pwd)
    ImageView ivInvisiablePwd;
    @BindView(R.id.rl_login_way_pwd)
    RelativeLayout rlLoginWayPwd;
    @BindView(R.id.et_notify_code)
    EditText etNotifyCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.ll_login_way_notify)
    RelativeLayout llLoginWayNotify;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_change_account)
    TextView ivChangeLoginWay;
    @BindView(R.id.tv_psw)
    TextView tvPsw;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Either "code" or "pwd"; doLogin acts only on these two values and reads the matching input
     * field. Only doChange changes it.
     */
    String typeLogin = "code";
    ICommon iCommon;
    PhoneCodeTimerTwo mPhoneCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps btnCode; it is started only once a USER_GET_CODE request succeeds.
        mPhoneCodeTime = new PhoneCodeTimerTwo(btnCode);
        // Starts hidden. doShow treats any type other than the visible-password variant as hidden.
        etnPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        iCommon = mController.getiCommen(mContext, this);
    }

    @OnClick(R.id.tv_change_account)
    void doChange() {
        // The mode is chosen from the label text, not from typeLogin, so the two must stay in
        // step. With the label "使用密码登录", a tap sets "pwd", shows the password row and sets the
        // label to "使用短信验证码登录".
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

    @OnClick(R.id.btn_code)
    void doGetCode() {
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
        } else {
            // The empty check trims the number, but the untrimmed text is what gets sent.
            iCommon.getCode(etNumber.getText().toString());
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick({R.id.iv_show_pwd, R.id.iv_invisiable_pwd})
    void doShow() {
        // 0x91 = TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        if (etnPsw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            etnPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setVisibility(View.GONE);
            ivInvisiablePwd.setVisibility(View.VISIBLE);
        } else {
            etnPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivInvisiablePwd.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        etnPsw.setSelection(etnPsw.getText().length());
    }

    @OnClick(R.id.btn_login)
    void doLogin() {
        // A number of only spaces counts as empty.
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");

        } else {

            // Password mode sends an empty code; code mode sends an empty password and the trimmed
            // code.
            if (typeLogin.equals("pwd")) {
                if (etnPsw.getText().toString().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入密码");

                } else {
                    // The loading indicator stays up until onActionSucc or onActionFail hides it.
                    LoadingUtil.show(mContext);
                    iCommon.getUserLogin(etNumber.getText().toString(), etnPsw.getText().toString(), "pwd", "", "android");

                }
            } else if (typeLogin.equals("code")) {
                if (etNotifyCode.getText().toString().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入验证码");

                } else {
                    LoadingUtil.show(mContext);
                    iCommon.getUserLogin(etNumber.getText().toString(), "", "code", etNotifyCode.getText().toString().trim(), "android");

                }
            }
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String intentTag = result.getAction();
        // A successful code request only starts the countdown on btnCode; the code field is left
        // for the user to fill.
        if (intentTag.equals("USER_GET_CODE")) {
            ToastUtil.shortToast(mContext, result.getMsg());
            mPhoneCodeTime.start();
        } else if (intentTag.equals("USER_LOGIN")) {
            // Before the new session is stored, the "config" prefs are reset: exit is set to true,
            // the login token and id are blanked and getAllUserInfoState is set to 0. commit
            // writes these before the next step runs.
            SharedPreferences sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("exit", true);
            editor.putString("loginToken", "");
            editor.putString("loginid", "");
            editor.putInt("getAllUserInfoState", 0);
            editor.commit();
            // The user DB is closed and the chat SDK logged out before the new data is saved. The
            // DB is reopened only after SPUser holds the new user.
            UserInfoManager.getInstance().closeDB();
            RongIM.getInstance().logout();
            // Assumes every USER_LOGIN result is a UserLoginResult, or this cast throws.
            UserCommonData userCommonData = ((UserLoginResult) result).getData();
            String token = userCommonData.getToken();
            String imToken = userCommonData.getImtoken();
            UserData userData = userCommonData.getUserData();
            SPUser.setUserInfoData(mContext, userData);
            SPUser.setToken(mContext, token);
            SPUser.setIMToken(mContext, imToken);
            // Saved from the field as it stands, so in code mode this is whatever the hidden
            // password field holds, often empty.
            SPUser.setPsw(mContext, etnPsw.getText().toString().trim());

            // The same four values are mirrored into SPUserBackUp2.
            SPUserBackUp2.setUserInfoData(mContext, userData);
            SPUserBackUp2.setToken(mContext, token);
            SPUserBackUp2.setIMToken(mContext, imToken);
            SPUserBackUp2.setPsw(mContext, etnPsw.getText().toString().trim());
            // Built after the SPUser writes, so it carries the new member id, nickname and avatar.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(SPUser.getMember_id(mContext), SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
            UserInfoManager.getInstance().openDB();

            // With an empty imToken nothing connects and the app does not navigate. The hide at
            // the end of this method still runs, and the user stays on this screen.
            if (!TextUtils.isEmpty(imToken)) {

                // The callbacks arrive later, so the hide at the end of this method has usually
                // already run before onSuccess.
                RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        Log.e(TAG, "reToken Incorrect");
                        // Connection failures only show a toast; the new session saved above stays
                        // in place.
                        ToastUtil.shortToast(mContext, "聊天服务登录失败，请重新登录");
                    }


                    @Override
                    public void onSuccess(String s) {
                        LoadingUtil.hide();
                        Intent intent = new Intent();
                        intent.setClass(mContext, IndexMainActivity.class);
                        // CLEAR_TASK with NEW_TASK finishes every activity in the task, this login
                        // screen included, so Back cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(intent);
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "connect error: " + errorCode);
                        ToastUtil.shortToast(mContext, "聊天服务连接失败，请重新登录");
                    }
                });
            }

        }
        // Runs after every successful action, including a login whose chat connection is still
        // pending.
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Shows the server's message. The countdown is not started and the loading indicator is
        // hidden.
        ToastUtil.shortToast(mContext, result.getMsg());
        LoadingUtil.hide();

    }

}
