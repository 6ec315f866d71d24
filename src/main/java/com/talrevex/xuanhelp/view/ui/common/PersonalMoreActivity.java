/*
 * Offers extra actions for one IM friend: editing the remark and switching blacklist status.
 * onCreate keeps the friend id and remark values from the intent and asks IIMRongCould whether the
 * friend is blacklisted. The IS_BLACK result sets the switch and only then attaches the listener
 * that turns later toggles into blacklist add or remove calls. doRemark forwards the stored values
 * to PersonalModifyInfoActivity under the same keys.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

/**
 * 好友详情 更多操作
 */
@WLayout(layoutId = R.layout.activity_personal_more)
public class PersonalMoreActivity extends BaseActivity {

    String imId;
    String remark_name,remark_company,remark_tel;

    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;

    @BindView(R.id.recomment_switch_)
    SwitchButton recommentSwitch;

    IIMRongCould iimRongCould;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be assigned before the isBalckOr call below, which goes through this object.
        iimRongCould= mController.getIimRongCould(mContext, this);
        //好友信息
        imId = getIntent().getStringExtra("classify_id");
        remark_name = getIntent().getStringExtra("classify_name");
        remark_company = getIntent().getStringExtra("company");
        remark_tel = getIntent().getStringExtra("tel");

        //判断是否 加入黑名单
        iimRongCould.isBalckOr(imId);

    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    //到备注页面
    @OnClick(R.id.rl_remark)
    void doRemark(){
        Intent intent=new Intent(mContext,PersonalModifyInfoActivity.class);
        // These four keys match what PersonalModifyInfoActivity reads, so renaming a key on one
        // side only leaves that field empty.
        intent.putExtra("classify_id",imId);
        intent.putExtra("classify_name",remark_name);
        intent.putExtra("company",remark_company);
        intent.putExtra("tel",remark_tel);
        startActivity(intent);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if("IS_BLACK".equals(result.getAction())){
            //0 不是黑名单反之
            if(result.getMsg().equals("0")){
                recommentSwitch.setChecked(false);
            }else {
                recommentSwitch.setChecked(true);
            }
            // Attached once the state is shown, so showing it sends nothing. Checked means
            // blacklisted: switching on calls setUserBlack, and switching off calls removeUserBlack.
            recommentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        iimRongCould.setUserBlack(imId);
                    }else{
                        iimRongCould.removeUserBlack(imId);
                    }
                }
            });
        }
    }
}
