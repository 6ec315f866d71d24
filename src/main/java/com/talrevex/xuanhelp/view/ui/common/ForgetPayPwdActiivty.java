/*
 * Resets the user's payment password after phone verification. The phone field is prefilled from
 * SPUser, and the get-code button asks ICommon to send a code. A USER_GET_CODE success starts a
 * countdown on that button. The title bar's function button checks the fields in order and stops
 * at the first empty or mismatched one with a toast; if all pass, it sends the MD5 digest of the
 * password and the code through IAccount. A USER_SET_PAY_CODE success closes the screen, and every
 * failure shows the message from the result.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.os.Bundle;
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
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PhoneCodeTimer;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IAccount;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;

@WLayout(layoutId = R.layout.activity_forget_pwd_pay)
public class ForgetPayPwdActiivty extends BaseActivity {

    @BindView(R.id.tv_title)
    TitleView tvTitle;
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

    ICommon iCommon;
    IAccount iAccount;
    /**
     * Drives the countdown shown on btnGetCode. It is started only when a code request succeeds.
     */
    PhoneCodeTimer mPhoneCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iCommon = mController.getiCommen(mContext, this);
        iAccount = mController.getIAccount(mContext, this);
        mPhoneCodeTime = new PhoneCodeTimer(btnGetCode);
        tvTitle.setFunctionText("确定");

        etNumber.setText(SPUser.getMobilePhone(mContext));

        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Checks run in this order, and only the first failing one is reported. The code
                // field is compared untrimmed here but trimmed when sent.
                if (etNumber.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入手机号");
                } else if (etNotifyCode.getText().toString().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入验证码");
                } else if (etPwd.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入密码");
                } else if (etPwdAgain.getText().toString().trim().equals("")) {
                    ToastUtil.shortToast(mContext, "请再次输入密码");
                } else if ((!etPwd.getText().toString().trim().equals(etPwdAgain.getText().toString().trim()))) {
                    ToastUtil.shortToast(mContext, "两次密码输入不一致");
                } else {
                    // Only the digest of the second entry is sent, which matches the first after
                    // the equality check. The phone number is not part of this call.
                    iAccount.setUesrPayCode(MD5.digest(etPwdAgain.getText().toString().trim()), etNotifyCode.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();

        // A sent code shows the result message and starts the resend countdown. A successful
        // pay-code update closes the screen. Other actions are ignored.
        if (action.equals("USER_GET_CODE")) {
            ToastUtil.shortToast(mContext, result.getMsg());
            mPhoneCodeTime.start();

        } else if ("USER_SET_PAY_CODE".equals(action)) {
            ToastUtil.shortToast(mContext, "支付密码设置成功");
            finish();
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    @OnClick(R.id.btn_get_code)
    void doGetCode() {
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
        } else {
            // Sends the number as typed, although the emptiness check above used the trimmed text.
            iCommon.getCode(etNumber.getText().toString());
        }
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick({R.id.iv_show_pwd, R.id.iv_invisiable_pwd})
    void doShow() {
        // Toggles between input types 145 and 129. If the field is at 145 it switches to 129 and
        // shows ivInvisiablePwd; otherwise it switches to 145 and shows ivShowPwd. Any starting
        // type other than 145 therefore goes to 145 on the first tap.
        if (etPwd.getInputType() == 145) {
            etPwd.setInputType(129);
            ivShowPwd.setVisibility(View.GONE);
            ivInvisiablePwd.setVisibility(View.VISIBLE);
        } else {
            etPwd.setInputType(145);
            ivInvisiablePwd.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        // Puts the cursor after the last character, so typing continues at the end after the
        // switch.
        etPwd.setSelection(etPwd.getText().length());
    }

    @OnClick({R.id.iv_show_pwd_again, R.id.iv_invisiable_pwd_again})
    void doShowAgain() {
        // Same toggle as doShow, applied to the confirmation field and its own pair of icons, so
        // each field is shown or hidden independently.
        if (etPwdAgain.getInputType() == 145) {
            etPwdAgain.setInputType(129);
            ivShowPwdAgain.setVisibility(View.GONE);
            ivInvisiablePwdAgain.setVisibility(View.VISIBLE);
        } else {
            etPwdAgain.setInputType(145);
            ivInvisiablePwdAgain.setVisibility(View.GONE);
            ivShowPwdAgain.setVisibility(View.VISIBLE);
        }
        etPwdAgain.setSelection(etPwdAgain.getText().length());
    }


}
