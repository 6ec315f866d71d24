/*
 * Runs the sign-up form: phone number, SMS verification code, password and an agreement checkbox.
 * Requesting a code calls iCommon.getCode, and the countdown on the code button starts only when
 * the "USER_GET_CODE" action succeeds. Submitting checks the form in a fixed order, then calls
 * iCommon.getUserEnroll. On "USER_ENROLL" success it posts a LoginEvent with the number and
 * password on the EventBus and closes. An eye icon switches the password field between hidden and
 * plain text.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopeer.shadow.ShadowView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.LoginEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.PhoneCodeTimer;
import com.talrevex.xuanhelp.util.StatusBarUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.WWWebUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_user_enroll)
public class EnrollActivity extends BaseActivity {


    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_privcy)
    TextView tvPrivcy;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.ll_phone_num)
    LinearLayout llPhoneNum;
    @BindView(R.id.et_notify_code)
    EditText etNotifyCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.iv_phone_notify)
    ImageView ivPhoneNotify;
    @BindView(R.id.ll_phone_notify_code)
    LinearLayout llPhoneNotifyCode;
    @BindView(R.id.ll_phone_notify)
    RelativeLayout llPhoneNotify;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_invisiable_pwd)
    ImageView ivInvisiablePwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.ll_code_num)
    RelativeLayout llCodeNum;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.cv_view)
    ShadowView cvView;
    @BindView(R.id.iv_line_vertical)
    ImageView ivLineVertical;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone_num)
    ImageView ivPhoneNum;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_icon_code)
    ImageView ivIconCode;
    @BindView(R.id.iv_line_03)
    ImageView ivLine03;
    @BindView(R.id.ll_phone_tag)
    RelativeLayout llPhoneTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;


    /**
     * Drives the countdown shown on btnGetCode; it is started only after the server confirms a
     * code was sent.
     */
    PhoneCodeTimer mPhoneCodeTime;

    ICommon iCommon;
    /**
     * Agreement state; it starts as accepted and doCheck flips it, so sign-up is blocked only
     * after the user unticks the box.
     */
    boolean checkFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态栏
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);

        // Created with this activity, whose onActionSucc and onActionFail handle the request
        // outcomes.
        iCommon = mController.getiCommen(mContext, this);
        //获取验证码定时器
        mPhoneCodeTime = new PhoneCodeTimer(btnGetCode);

        //输入密码可自定义样式密码框
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @OnClick(R.id.btn_get_code)
    void doGetCode() {
        // Whitespace-only numbers count as empty, and no request is made.
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
            return;
        }
        // The number is sent trimmed, the same as at sign-up.
        iCommon.getCode(etNumber.getText().toString().trim());

    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }


    @OnClick(R.id.iv_check)
    void doCheck() {
        // Each tap flips the flag and swaps the checkbox image to match the new state.
        if (checkFlag) {
            checkFlag = false;
            ivCheck.setImageResource(R.mipmap.checkbox_n);
        } else {
            checkFlag = true;
            ivCheck.setImageResource(R.mipmap.check_box_new_one);
        }
    }


    @OnClick(R.id.tv_agreement)
    void doAgreement() {
        // Opens the user agreement page through WWWebUtil under the "url" key.
        WWWebUtil.doHandleJump(mContext, "url", "http://api.service.example/tools/agreement");

    }

    @OnClick(R.id.tv_privcy)
    void doPrivcy() {
        // Opens the privacy policy page the same way as the agreement.
        WWWebUtil.doHandleJump(mContext, "url", "http://api.service.example/html/privacy");


    }


    @OnClick(R.id.btn_login)
    void doLogin() {
        // Checks run in order (agreement, number, code, password), and the first failure shows its
        // toast and stops.
        if (!checkFlag) {
            ToastUtil.shortToast(mContext, "请查看隐私政策和用户协议");
            return;
        }
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
            return;
        }
        // Unlike the other fields, the code is neither trimmed here nor when sent, so a code of
        // spaces passes this check.
        if (etNotifyCode.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入验证码");
            return;
        }
        if (etPwd.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入密码");

            return;
        }
        // Arguments go in the order number, password, code.
        iCommon.getUserEnroll(etNumber.getText().toString().trim(),
                etPwd.getText().toString().trim(),
                etNotifyCode.getText().toString()
        );

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if (action.equals("USER_GET_CODE")) {
            ToastUtil.shortToast(mContext, result.getMsg());//验证码已发送
            // Starting the countdown here, not in doGetCode, means a failed request leaves the
            // button usable.
            mPhoneCodeTime.start();
        } else if (action.equals("USER_ENROLL")) {
            //提交注册成功
            LoginEvent loginEvent = new LoginEvent(etNumber.getText().toString().trim(), etPwd.getText().toString().trim());
            // The event carries the same trimmed number and password that were sent, so a
            // subscriber can log in with them; the screen closes right after posting.
            EventBus.getDefault().post(loginEvent);

            finish();
        } else if (action.equals("AGREE_MEENT")) {

        }
    }

    @OnClick({R.id.iv_show_pwd, R.id.iv_invisiable_pwd})
    void doShow() {
        // Only the visible-password type counts as shown; any other type, including the hidden one
        // set in onCreate, is switched to visible. The show icon is displayed while the text is
        // visible.
        if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setVisibility(View.GONE);
            ivInvisiablePwd.setVisibility(View.VISIBLE);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivInvisiablePwd.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        // Puts the caret back at the end of the text after the input type changes.
        etPwd.setSelection(etPwd.getText().length());

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Failures of both the code and the sign-up requests end here with the server message, so
        // the countdown does not start.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

}
