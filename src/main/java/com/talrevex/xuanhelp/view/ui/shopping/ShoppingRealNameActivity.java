/*
 * Real-name verification screen. It loads the user's current verification state on open, lets the
 * user submit a name and ID number, and shows the state the server reports. Requests go through
 * ICommon, and replies come back to onActionSucc or onActionFail, told apart by the result's
 * action string. A submit ("AUTHENTICATION") leads to a delayed reload of the state
 * ("AUTHENTICATION_SUCC"). The state code then decides which fields are editable and whether the
 * submit button shows.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.AuthData;
import com.talrevex.xuanhelp.model.AuthResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;

@WLayout(layoutId = R.layout.activity_shopping_real_name)
public class ShoppingRealNameActivity extends BaseActivity {
    @BindView(R.id.etn_name)
    EditText etnName;
    @BindView(R.id.tvn_password)
    EditText tvnPassword;
    @BindView(R.id.btn_sent)
    Button btnSent;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.iv_succ)
    ImageView ivSucc;
    ICommon iCommon;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iCommon must be set here before any click can reach btnSent. The first state query
        // passes two empty strings.
        iCommon = mController.getiCommen(mContext, this);
        iCommon.getAuthenticationSucc("","");
    }

    /**
     * 返回按钮点击事件
     */
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_sent)
    void btnSent() {
        // The name is checked before the ID number, so each tap shows at most one toast, and no
        // request is sent until both fields are non-empty.
        if(etnName.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请填写真实姓名");
            return;
        }
        if(tvnPassword.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请填写身份证号");
            return;
        }

        // Both values are sent trimmed.
        iCommon.getAuthentication(etnName.getText().toString().trim(),tvnPassword.getText().toString().trim());
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // After a submit, waits 2000 ms, then reloads the state; a verified state ("3") stores "1"
        // as the real-name flag.
        // The loading shown here is hidden in the AUTHENTICATION_SUCC branch.
        if("AUTHENTICATION".equals(action)){
            LoadingUtil.show(mContext);
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    iCommon.getAuthenticationSucc("","");
                }
            }, 2000);

        }else if("AUTHENTICATION_SUCC".equals(action)){
            AuthResult authResult = (AuthResult) result;
            AuthData  authData=authResult.getData();
            String state=authData.getState();
            String realname=authData.getRealname();
            String idcard=authData.getIdcard();
            String reason=authData.getReason();
            // "0" only shows the button. "2" prefills the name and ID when they are non-empty and
            // shows the reason and the button. "3" fills and locks both fields, hides the button
            // and shows ivSucc. Any other code shows the button and the reason.
            if(state.equals("0")){
                btnSent.setVisibility(View.VISIBLE);
                tvReason.setText("");
            }else if(state.equals("2")){
                if(!realname.equals("")){
                    etnName.setText(realname);
                }
                if(!idcard.equals("")){
                    tvnPassword.setText(idcard);
                }
                tvReason.setText(reason);
                btnSent.setVisibility(View.VISIBLE);
            }else if(state.equals("3")){
                etnName.setText(realname);
                // Both focus flags are cleared so the field can take focus neither by touch nor by
                // keys.
                etnName.setFocusable(false);
                etnName.setFocusableInTouchMode(false);
                tvnPassword.setText(idcard);
                tvnPassword.setFocusable(false);
                tvnPassword.setFocusableInTouchMode(false);
                btnSent.setVisibility(View.GONE);
                ivSucc.setVisibility(View.VISIBLE);
                SPUser.setRealName(mContext, "1");
                tvReason.setText("");
            }else{
                btnSent.setVisibility(View.VISIBLE);
                tvReason.setText(reason);
            }
            // Runs after every state branch.
            LoadingUtil.hide();
        }

    }
    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failed action shows the server's message in the reason line.
        tvReason.setText(result.getMsg());
    }

}
