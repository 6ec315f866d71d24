/*
 * Runs a reset-password screen where the user enters a phone number, asks for a verification code,
 * types a new password twice and confirms through the title bar's function button. onCreate gets
 * two request objects from mController, sets up the code timer and both password fields, and
 * installs the confirm handler, which checks the fields in order and sends the trimmed values.
 * Outcomes arrive in onActionSucc and onActionFail and are told apart by the Result action. A sent
 * code starts the timer, a completed reset closes the screen, and any failure shows the returned
 * message. The eye icons toggle each password field between masked and plain text.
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

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.PhoneCodeTimer;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IAccount;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * No setContentView call appears in this class; the layout is named only through this annotation.
 */
@WLayout(layoutId = R.layout.activity_forget_pwd)
public class ForgetPwdActiivty extends BaseActivity {
    IAccount iAccount;
    ICommon iCommon;
    /**
     * Built on btnGetCode in onCreate and started only when a code request succeeds.
     */
    PhoneCodeTimer mPhoneCodeTime;
    @BindView(R.id.iv_phone_num)
    ImageView ivPhoneNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_line_vertical)
    ImageView ivLineVertical;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.ll_phone_tag)
    RelativeLayout llPhoneTag;
    @BindView(R.id.ll_phone_num)
    LinearLayout llPhoneNum;
    @BindView(R.id.iv_line_03)
    ImageView ivLine03;
    @BindView(R.id.iv_phone_notify)
    ImageView ivPhoneNotify;
    @BindView(R.id.et_notify_code)
    EditText etNotifyCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_phone_notify)
    RelativeLayout llPhoneNotify;
    @BindView(R.id.ll_phone_notify_code)
    LinearLayout llPhoneNotifyCode;
    @BindView(R.id.iv_icon_code)
    ImageView ivIconCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.iv_invisiable_pwd)
    ImageView ivInvisiablePwd;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.ll_code_num)
    RelativeLayout llCodeNum;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.iv_icon_code_again)
    ImageView ivIconCodeAgain;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.iv_show_pwd_again)
    ImageView ivShowPwdAgain;
    @BindView(R.id.iv_invisiable_pwd_again)
    ImageView ivInvisiablePwdAgain;
    @BindView(R.id.rl_tag_again)
    RelativeLayout rlTagAgain;
    @BindView(R.id.ll_code_num_again)
    RelativeLayout llCodeNumAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are given this activity; the results handled below are distinguished only
        // by the Result action string.
        iCommon = mController.getiCommen(mContext, this);
        iAccount = mController.getIAccount(mContext, this);
        mPhoneCodeTime = new PhoneCodeTimer(btnGetCode);
        // Both password fields start masked; doShow and doShowAgain treat any input type other
        // than the visible-password one as masked.
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tvTitle.setFunctionText("确定");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Checks run in on-screen order and stop at the first empty field, so each tap
                // shows at most one toast.
                if (etNumber.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入手机号");
                    return;
                }
                // Like the other fields, the code is trimmed for this check, so a code of
                // only spaces is treated as empty.
                if (etNotifyCode.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入验证码");
                    return;
                }
                if (etPwd.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入密码");
                    return;
                }
                if (etPwdAgain.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请再次输入密码");
                    return;
                }
                // Trimmed values are compared, so "abc " and "abc" count as equal and "abc" is
                // what gets sent.
                if (!etPwd.getText().toString().trim().equals(etPwdAgain.getText().toString().trim())) {
                    ToastUtil.shortToast(mContext, "两次密码输入不一致");
                    return;
                }
                // Argument order is password, code, number; the second password field is sent,
                // which matches the first after the check above.
                iAccount.setfogestPsw(etPwdAgain.getText().toString().trim(), etNotifyCode.getText().toString().trim(), etNumber.getText().toString().trim());
            }
        });
    }

    @Override
    public void onActionSucc(Result r) {
        super.onActionSucc(r);
        String action = r.getAction();
        //获取验证码成功
        if (action.equals("USER_GET_CODE")) {
            ToastUtil.shortToast(mContext, r.getMsg());
            mPhoneCodeTime.start();
        } else if ("USER_FORGET_PSW".equals(action)) {
            ToastUtil.shortToast(mContext, "修改成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result r) {
        super.onActionFail(r);
        // Every failure shows the Result message, whatever action it came from.
        ToastUtil.shortToast(mContext, r.getMsg());
    }


    @OnClick(R.id.btn_get_code)
    void doGetCode() {
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
            return;
        }
        // The check trims the number, and the trimmed text is what gets sent.
        iCommon.getCode(etNumber.getText().toString().trim());
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick({R.id.iv_show_pwd, R.id.iv_invisiable_pwd})
    void doShow() {
        if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setVisibility(View.GONE);
            ivInvisiablePwd.setVisibility(View.VISIBLE);
        } else {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivInvisiablePwd.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        // Puts the cursor at the end of the text after the input type change, for example at
        // position 6 for a six-character password.
        etPwd.setSelection(etPwd.getText().length());
    }

    @OnClick({R.id.iv_show_pwd_again, R.id.iv_invisiable_pwd_again})
    void doShowAgain() {
        if (etPwdAgain.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            etPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwdAgain.setVisibility(View.GONE);
            ivInvisiablePwdAgain.setVisibility(View.VISIBLE);
        } else {
            etPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivInvisiablePwdAgain.setVisibility(View.GONE);
            ivShowPwdAgain.setVisibility(View.VISIBLE);
        }
        etPwdAgain.setSelection(etPwdAgain.getText().length());
    }
}
