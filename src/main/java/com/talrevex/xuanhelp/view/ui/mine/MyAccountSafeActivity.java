/*
 * Shows the active user's id and phone number and manages the payment password. onCreate asks
 * iAccount.whetherSetPayCode, and the PAY_CODE_SETTING_WHTEHR result fills isCode. isCode then
 * decides whether tapping the pay-code row opens a two-step entry popup ("1") or
 * ForgetPayPwdActiivty (any other value). The popup callbacks collect the entries in firstPsw and
 * secondPsw, and a matching pair is sent as an MD5 digest. A successful USER_SET_PAY_CODE result
 * queries the status again so that isCode stays current.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.PayCodeResult;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IAccount;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.common.ForgetPayPwdActiivty;
import com.talrevex.xuanhelp.view.ui.common.ModifyPswActivity;

@WLayout(layoutId = R.layout.activity_my_account_safe)
public class MyAccountSafeActivity extends BaseActivity implements SelectPopupWindow.OnPopWindowClickListener {

    @BindView(R.id.iv_xuan_id)
    TextView ivXuanId;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @BindView(R.id.rl_setting_password)
    RelativeLayout rlSettingPassword;

    @BindView(R.id.rl_set_pay_code)
    RelativeLayout rlSetPayCode;

    private SelectPopupWindow menuWindow;
    /**
     * An empty firstPsw means no entry has been taken yet; an empty secondPsw means the confirming
     * entry is still pending.
     */
    String firstPsw = "";
    String secondPsw = "";
    IAccount iAccount;
    /**
     * Stays null until the status query succeeds, and codePay ignores taps until then.
     */
    String isCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivXuanId.setText(SPUser.getXuanId(mContext));
        tvPhoneNum.setText(SPUser.getMobilePhone(mContext));

        // Hidden again in onActionSucc once the status answer arrives.
        LoadingUtil.show(mContext);
        iAccount = mController.getIAccount(mContext,this);
        iAccount.whetherSetPayCode();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.rl_setting_password)
    void setPsd(){
        Intent i = new Intent(mContext,ModifyPswActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.rl_set_pay_code)
    void codePay(){
        if(isCode == null)
            return;
        if(isCode.equals("1")){
            // Both entries are reset, so each tap on the row starts a fresh round of entry and
            // confirmation.
            firstPsw = "";
            secondPsw = "";
            menuWindow = new SelectPopupWindow(MyAccountSafeActivity.this, MyAccountSafeActivity.this);
            menuWindow.setTitle("请设置支付密码");
            //显示窗口
            Rect a= new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(a);
            // This is the decor view's full height, not a status bar height. For example, a height
            // of 1920 with a visible-frame bottom of 1794 gives an offset of 126, which lifts the
            // popup above the hidden strip at the bottom of the window.
            int statusbarheight = getWindow().getDecorView().getHeight();
            menuWindow.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, statusbarheight - a.bottom);
        }else{
            Intent i = new Intent(mContext,ForgetPayPwdActiivty.class);
            startActivity(i);
        }

    }

    @Override
    public void onPopWindowClickListener(String psw, boolean isComfire) {
        // A callback without confirmation is ignored.
        if(isComfire){
            // The first confirmed entry is stored and a second popup opens for re-entry; the next
            // confirmed entry fills secondPsw.
            if(firstPsw.equals("")){
                firstPsw = psw;
                menuWindow = new SelectPopupWindow(MyAccountSafeActivity.this, MyAccountSafeActivity.this);
                menuWindow.setTitle("请再次确认您的支付密码");
                //显示窗口
                Rect a= new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(a);
                int statusbarheight = getWindow().getDecorView().getHeight();

                menuWindow.showAtLocation(getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, statusbarheight - a.bottom);
            }else if(secondPsw.equals("")){
                secondPsw = psw;
            }
            // After the first entry secondPsw is still empty, so the method waits for the second
            // popup.
            if(secondPsw.equals(""))
                return;
            // Only the MD5 digest of the entry is passed on. When the two entries differ, a toast
            // is shown and nothing is sent.
            if(firstPsw.equals(secondPsw)){
                iAccount.setUesrPayCode(MD5.digest(secondPsw),"");
            }else{
                ToastUtil.shortToast(mContext,"两次密码不一致，请重新输入");
                return;
            }
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if("USER_SET_PAY_CODE".equals(action)){
            ToastUtil.shortToast(mContext,"支付密码设置成功");
            // Querying the status again updates isCode, so the next tap on the row goes to
            // ForgetPayPwdActiivty whenever the returned value is not "1".
            iAccount.whetherSetPayCode();
        }else if("PAY_CODE_SETTING_WHTEHR".equals(action)){
            PayCodeResult rslt = (PayCodeResult) result;
            // Whatever value the server returns is stored as-is; only "1" opens the setup popup.
            String linkMan  = rslt.getData();
            isCode = linkMan;
        }
        LoadingUtil.hide();
    }

    @Override
    public void onActionFail(Result result) {
        // Failures are left entirely to BaseActivity; this class adds nothing of its own.
        super.onActionFail(result);
    }
}
