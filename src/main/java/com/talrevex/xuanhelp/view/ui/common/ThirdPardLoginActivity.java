/*
 * A screen for binding a phone number: the user enters a number, asks for an SMS code, then enters
 * the code and a password and submits. Requests go through the ICommon object that onCreate gets
 * from mController. Replies return through onActionSucc and onActionFail and are told apart by
 * their action string. A successful code request starts the countdown on the get-code button. A
 * successful bind stores the number, posts a PostEvent on the Rong EventBus and closes the screen.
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
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.PhoneCodeTimer;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

import io.rong.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_user_login_third)
public class ThirdPardLoginActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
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
    @BindView(R.id.iv_phone_notify)
    ImageView ivPhoneNotify;
    @BindView(R.id.et_notify_code)
    EditText etNotifyCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_login_way_notify)
    RelativeLayout llLoginWayNotify;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.btn_bund)
    Button btnBund;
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
    @BindView(R.id.rl_login_way_pwd)
    RelativeLayout rlLoginWayPwd;
    /**
     * Wraps btnGetCode and is started only after a USER_GET_CODE_THIRD success, so a failed
     * request leaves the button usable.
     */
    PhoneCodeTimer mPhoneCodeTime;
    ICommon iCommon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the password hidden. doShow treats only the exact TEXT plus VISIBLE_PASSWORD
        // combination as visible, so any other input type counts as hidden.
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPhoneCodeTime = new PhoneCodeTimer(btnGetCode);
        // Must run before any click handler, since doGetCode and doBund call iCommon without a
        // null check. This activity is passed in along with the context.
        iCommon = mController.getiCommen(mContext, this);
    }

    @OnClick(R.id.btn_get_code)
    void doGetCode() {
        // The number is trimmed, so input made only of spaces gets the prompt toast and sends no
        // request. No format or length check is made beyond emptiness.
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
            return;
        }
        iCommon.getCodeThird(etNumber.getText().toString().trim());
    }

    @OnClick(R.id.tv_finish)
    void doBack() {
        finish();
    }

    @OnClick({R.id.iv_show_pwd, R.id.iv_invisiable_pwd})
    void doShow() {
        // Flips between the two states. Hidden→visible shows ivShowPwd; visible→hidden shows
        // ivInvisiablePwd. Only one icon is visible at a time, and both icons are bound to this
        // method.
        if (etPwd.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setVisibility(View.GONE);
            ivInvisiablePwd.setVisibility(View.VISIBLE);
        } else {
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivInvisiablePwd.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        etPwd.setSelection(etPwd.getText().length());
    }

    @OnClick(R.id.btn_bund)
    void doBund() {
        // Checks run in this order: number, code, password. The first empty one shows a toast and
        // stops. The number and password are trimmed for their checks, so one made only of spaces
        // counts as empty.
        if (etNumber.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入手机号");
            return;
        }
        // Unlike the number and password, the code is not trimmed, so a single space passes this
        // check and is sent as is.
        if (etNotifyCode.getText().toString().equals("")) {
            ToastUtil.shortToast(mContext, "请输入验证码");
            return;
        }
        if (etPwd.getText().toString().trim().equals("")) {
            ToastUtil.shortToast(mContext, "请输入密码");
            return;
        }

        // Arguments go in the order number, password, code. The number and password are sent
        // trimmed and the code untrimmed.
        iCommon.getBundPhone(etNumber.getText().toString().trim(),
                etPwd.getText().toString().trim(), etNotifyCode.getText()
                        .toString());
    }

    @Override
    public void onActionSucc(Result mResult) {
        super.onActionSucc(mResult);
        String action = mResult.getAction();
        // Only these two actions are handled here. Any other action gets just the base-class
        // handling.
        if ("USER_GET_CODE_THIRD".equals(action)) {
            ToastUtil.shortToast(mContext, mResult.getMsg());
            mPhoneCodeTime.start();
        } else if ("BUND_PHONE".equals(action)) {
            // Reads etNumber at the moment the reply arrives, not the value that was submitted. If
            // the field was edited to "139…" after sending "138…", the edited value is the one
            // stored.
            SPUser.setMobilePhone(mContext, etNumber.getText().toString().trim());
            // Posted before finish so subscribers learn of the new binding while this screen is
            // closing.
            EventBus.getDefault().post(new PostEvent());
            finish();
        }
    }

    @Override
    public void onActionFail(Result mResult) {
        super.onActionFail(mResult);
        // Hides any loading indicator before showing the server's message. The countdown is not
        // touched, so a failed bind leaves the button in whatever state it had.
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, mResult.getMsg());
    }
}
