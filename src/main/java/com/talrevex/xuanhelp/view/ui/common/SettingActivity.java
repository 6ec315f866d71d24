/*
 * Lists the settings entries, and each tap starts the matching screen; there is also a sign-out
 * action and a back view. Sign-out asks for confirmation through DialogWithYesOrNoUtils. Only the
 * confirm callback acts: it unregisters the XG push account and broadcasts EXIT. The edit and
 * password callbacks of the shared dialog interface do nothing here.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.tencent.android.tpush.XGPushManager;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.server.broadcast.BroadcastManager;
import com.talrevex.xuanhelp.util.DialogWithYesOrNoUtils;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.im.MessageDisturbActivity;
import com.talrevex.xuanhelp.view.ui.im.NewMessageRemindActivity;
import com.talrevex.xuanhelp.view.ui.mine.AboutTalrevexActivity;
import com.talrevex.xuanhelp.view.ui.mine.FeedBackActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountChangeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyChatSettingActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyPrivacyActivity;

/**
 * 设置列表
 */
@WLayout(layoutId = R.layout.activity_setting)
public class SettingActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //帐号与安全
    @OnClick(R.id.ll_account_safe)
    void accountSafe(){
        startActivity(new Intent(mContext,MyAccountSafeActivity.class));
    }
    //隐私设置
    @OnClick(R.id.ll_privacy_set)
    void privateSet(){
        startActivity(new Intent(mContext,MyPrivacyActivity.class));
    }
    //帐号切换
    @OnClick(R.id.ll_account_change)
    void accountChange(){
        startActivity(new Intent(mContext,MyAccountChangeActivity.class));
    }
    //新消息通知
    @OnClick(R.id.ll_newmsg_remind)
    void doMessage(){
        startActivity(new Intent(mContext,NewMessageRemindActivity.class));
    }
    //聊天设置
    @OnClick(R.id.ll_chat_set)
    void doChat(){
        startActivity(new Intent(mContext,MyChatSettingActivity.class));
    }
    //意见反馈
    @OnClick(R.id.ll_feedback)
    void doFeedBack(){
        startActivity(new Intent(mContext, FeedBackActivity.class));
    }

    //消息免打扰
    @OnClick(R.id.ll_msg_disturb)
    void doDisturb(){
        startActivity(new Intent(mContext, MessageDisturbActivity.class));
    }

    //关于轩轩
    @OnClick(R.id.ll_about)
    void doAbout(){
        startActivity(new Intent(mContext, AboutTalrevexActivity.class));
    }

    //黑名单
    @OnClick(R.id.ll_black)
    void doBlack(){
        // BlackListActivity is in this package, so it needs no import.
        startActivity(new Intent(mContext, BlackListActivity.class));
    }
    //退出登录
    @OnClick(R.id.btn_signout)
    void doFav(){
        // Nothing is unregistered or broadcast until executeEvent runs.
        DialogWithYesOrNoUtils.getInstance().showDialog(mContext, "是否退出登录?", new DialogWithYesOrNoUtils.DialogCallBack() {
            @Override
            public void executeEvent() {
                //注销信鸽推送账号
                XGPushManager.delAccount(mContext,SPUser.getMember_id(mContext));
                // EXIT is broadcast after delAccount, which reads the member id from SPUser at
                // that moment.
                BroadcastManager.getInstance(mContext).sendBroadcast("EXIT");
            }

            @Override
            public void executeEditEvent(String editText) {

            }

            @Override
            public void updatePassword(String oldPwd, String newPwd) {

            }
        });

    }
    @OnClick(R.id.iv_back)
    void doback(){
        // Closes only this screen, with no other state change.
        finish();
    }


}
