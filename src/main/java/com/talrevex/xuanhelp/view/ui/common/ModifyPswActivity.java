/*
 * Lets the signed-in user change their password. onCreate masks the three input fields and shows
 * the stored id. doconfirm validates the entries locally and then hands the old and new password
 * to the ICommon obtained from the controller. onActionSucc toasts and closes the screen, while
 * onActionFail toasts the result's message and keeps the screen open. The title's function button
 * opens the forgot-password screen instead.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;

@WLayout(layoutId = R.layout.activity_modify_psw)
public class ModifyPswActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_function)
    ImageView ivFunction;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.fl_function)
    FrameLayout flFunction;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_xuan_id)
    TextView tvXuanId;
    @BindView(R.id.etn_psw_original)
    EditText etnPswOriginal;
    @BindView(R.id.etn_new_pwd)
    EditText etnNewPwd;
    @BindView(R.id.etn_psd_confirm)
    EditText etnPsdConfirm;

    ICommon iCommon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // iCommon is set here and used by doconfirm, so it is ready before any click can reach
         // it.
         iCommon = mController.getiCommen(mContext, this);
         // Combining the text class with the password variation hides typed characters; the
         // variation flag alone would not form a complete input type.
         etnPswOriginal.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
         etnNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
         etnPsdConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
         tvXuanId.setText(SPUser.getXuanId(mContext));
}
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        ToastUtil.shortToast(mContext,"修改成功");
        finish();
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    /**
     * 功能: 返回 *
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * 功能: 忘记密码 *
     */
    @OnClick(R.id.btn_function)
    void doFunction() {
        startActivity(new Intent(mContext, ForgetPwdActiivty.class));
    }
    /**
     * 确定修改
     */
    @OnClick(R.id.btn_confirm)
    void doconfirm() {

        if(etnPswOriginal.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请填写原密码");
            return;
        }
        if(etnNewPwd.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请填写新密码");
            return;
        }
        if(etnPsdConfirm.getText().toString().trim().equals("")){
            ToastUtil.shortToast(mContext,"请再次填写新密码");
            return;
        }
        if(!etnNewPwd.getText().toString().trim().equals(etnPsdConfirm.getText().toString().trim())){
            ToastUtil.shortToast(mContext,"新密码不一致");
            return;
        }
        // Only the trimmed values are sent; the original password is checked locally only for
        // being non-empty.
        iCommon.modifyPsd(etnPswOriginal.getText().toString().trim(),etnNewPwd.getText().toString().trim());

    }
}
