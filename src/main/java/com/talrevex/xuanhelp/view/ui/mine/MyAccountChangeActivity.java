/*
 * Lets the user switch between two saved accounts, kept in SPUserBackUp1 and SPUserBackUp2, while
 * SPUser holds whichever one is active. The screen draws both slots and marks the active one by
 * comparing member ids, where an empty member id means the slot is unused. Tapping an unused slot
 * opens MyNewAccountLoginActivity. Tapping the other, filled slot points SPUser at that slot's
 * member id and token and calls iCommon.changeAccountPullData. When the PULL_DATA result arrives,
 * the old push binding, config preferences, user database and RongIM session are torn down, then
 * the fresh data is written to SPUser and to the slot recorded in type, and RongIM reconnects
 * before the app goes to IndexMainActivity.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.talrevex.xuanhelp.IndexMainActivity;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.data.sp.SPUserBackUp1;
import com.talrevex.xuanhelp.data.sp.SPUserBackUp2;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.UserLoginResult;
import com.talrevex.xuanhelp.model.common.entity.UserCommonData;
import com.talrevex.xuanhelp.model.common.entity.UserData;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

@WLayout(layoutId = R.layout.my_account_change)
public class MyAccountChangeActivity extends BaseActivity {

    @BindView(R.id.sdv_pic)
    SimpleDraweeView sdvPic;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_use)
    TextView tvUse;

    @BindView(R.id.sdv_pic_tag)
    SimpleDraweeView sdvPicTag;

    @BindView(R.id.sdv_pic_2)
    SimpleDraweeView sdvPic2;

    @BindView(R.id.tv_name_2)
    TextView tvName2;

    @BindView(R.id.tv_use_2)
    TextView tvUse2;

    @BindView(R.id.tv_clear)
    TextView tvClear;

    ICommon iCommon;
    /**
     * Holds which slot was tapped last ("1" or "2"), so the asynchronous PULL_DATA result can be
     * written back into the same slot.
     */
    String type = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is given this activity, so results of iCommon calls come back through
        // onActionSucc.
        iCommon = mController.getiCommen(mContext,this);
        // Slot 1 is drawn only here, not in onResume, which is why doClear restarts the activity
        // rather than just refreshing it.
        sdvPic.setImageURI(UriUtil.getImage(SPUserBackUp1.getAvatar(mContext)));
        tvName.setText(SPUserBackUp1.getNickName(mContext));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Slot 2 is drawn on every resume, so an account added on the login screen shows when the
        // user returns; an empty slot keeps the layout's placeholder.
        if (!SPUserBackUp2.getMember_id(mContext).equals("")) {
            sdvPic2.setImageURI(UriUtil.getImage(SPUserBackUp2.getAvatar(mContext)));
            tvName2.setText(SPUserBackUp2.getNickName(mContext));
        }
        // If the active member id matches neither slot, neither branch runs and both "in use"
        // markers keep their previous visibility.
        if (SPUser.getMember_id(mContext).equals(SPUserBackUp1.getMember_id(mContext))) {
            tvUse.setVisibility(View.VISIBLE);
            tvUse2.setVisibility(View.GONE);
        }else if (SPUser.getMember_id(mContext).equals(SPUserBackUp2.getMember_id(mContext))) {
            tvUse2.setVisibility(View.VISIBLE);
            tvUse.setVisibility(View.GONE);
        }
        // Removing an account is offered only when a second account is stored.
        if (SPUserBackUp2.getMember_id(mContext).equals("")) {
            tvClear.setVisibility(View.GONE);
        }else {
            tvClear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    void doback() {
        finish();
    }

    @OnClick(R.id.tv_clear)
    void doClear() {
        // With slot 1 active, only slot 2's member id is blanked, and that alone makes slot 2
        // count as empty everywhere else in this class.
        if (SPUser.getMember_id(mContext).equals(SPUserBackUp1.getMember_id(mContext))) {
            SPUserBackUp2.setMember_id(mContext,"");
            Intent i = new Intent();
            i.setClass(mContext,MyAccountChangeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Restarting this activity and finishing the current one forces onCreate and onResume
            // to redraw both slots from preferences.
            mContext.startActivity(i);
            finish();
        }else if (SPUser.getMember_id(mContext).equals(SPUserBackUp2.getMember_id(mContext))) {
            // With slot 2 active, its user info and tokens are copied into both slot 1 and SPUser
            // before slot 2 is cleared, so the remaining account ends up in slot 1 and stays
            // active. If the active id matches neither slot, the tap does nothing.
            SPUserBackUp1.setUserInfoData(mContext,SPUserBackUp2.getUserInfo(mContext));
            SPUserBackUp1.setIMToken(mContext,SPUserBackUp2.getIMToken(mContext));
            SPUserBackUp1.setToken(mContext,SPUserBackUp2.getToken(mContext));
            SPUser.setUserInfoData(mContext,SPUserBackUp2.getUserInfo(mContext));
            SPUser.setIMToken(mContext,SPUserBackUp2.getIMToken(mContext));
            SPUser.setToken(mContext,SPUserBackUp2.getToken(mContext));
            SPUserBackUp2.clear(mContext);
            Intent i = new Intent();
            i.setClass(mContext,MyAccountChangeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
            finish();
        }
    }

    @OnClick(R.id.sdv_pic)
    void doChangeOne() {
        // type is set before branching so the later PULL_DATA result is stored into slot 1.
        type = "1";
        if (SPUserBackUp1.getMember_id(mContext).equals("")) {
            Intent i = new Intent(mContext,MyNewAccountLoginActivity.class);
            startActivity(i);
        }else {
            // Tapping the slot that is already active does nothing.
            if (SPUserBackUp1.getMember_id(mContext).equals(SPUser.getMember_id(mContext))) {

            }else {
                // Only the member id and token are switched here; the rest of SPUser's data is
                // replaced when PULL_DATA succeeds.
                SPUser.setMember_id(mContext,SPUserBackUp1.getMember_id(mContext));
                SPUser.setToken(mContext,SPUserBackUp1.getToken(mContext));
                // The loading indicator is hidden at the end of onActionSucc.
                LoadingUtil.show(mContext);
                iCommon.changeAccountPullData();
            }

        }
    }

    @OnClick(R.id.sdv_pic_2)
    void doChangeTwo() {
        // Same flow as doChangeOne, but for slot 2.
        type = "2";
        if (SPUserBackUp2.getMember_id(mContext).equals("")) {
            Intent i = new Intent(mContext,MyNewAccountLoginActivity.class);
            startActivity(i);
        }else {
            if (SPUserBackUp2.getMember_id(mContext).equals(SPUser.getMember_id(mContext))) {

            }else {
                SPUser.setMember_id(mContext,SPUserBackUp2.getMember_id(mContext));
                SPUser.setToken(mContext,SPUserBackUp2.getToken(mContext));
                LoadingUtil.show(mContext);
                iCommon.changeAccountPullData();
            }
        }
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only PULL_DATA does any work here; any other action just falls through to hiding the
        // loading indicator.
        if (result.getAction().equals("PULL_DATA")) {
            // Unbinds push from whatever member id SPUser holds at this moment, which doChangeOne
            // or doChangeTwo has already set.
            XGPushManager.delAccount(mContext, SPUser.getMember_id(mContext));
            // Resets the "config" login preferences: the exit flag is set, the login token and id
            // are blanked and getAllUserInfoState is set back to 0. commit writes them
            // synchronously.
            SharedPreferences loginPreferences = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = loginPreferences.edit();
            editor.putBoolean("exit", true);
            editor.putString("loginToken", "");
            editor.putString("loginid", "");
            editor.putInt("getAllUserInfoState",0);
            editor.commit();
            // The user database is closed here and reopened only after the new account's data has
            // been stored.
            UserInfoManager.getInstance().closeDB();// 关闭数据库
            RongIM.getInstance().logout();// 退出融云


            // The cast assumes every PULL_DATA result is a UserLoginResult.
            UserLoginResult rslt = (UserLoginResult) result;
            UserCommonData linkMan = rslt.getData();
            String token = linkMan.getToken();
            String imToken = linkMan.getImtoken();
            UserData LinkManData = linkMan.getUserData();
            // The full user data replaces SPUser, including the member id and token set before the
            // request.
            SPUser.setUserInfoData(mContext,LinkManData);
            SPUser.setToken(mContext,token);
            SPUser.setIMToken(mContext,imToken);
            // Push is bound to the member id taken from the freshly stored user data; both
            // callbacks only log.
            XGPushManager.bindAccount(mContext, SPUser.getMember_id(mContext), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    Log.e("fdasfsafsa", o.toString() + "--" + i);
                }

                @Override
                public void onFail(Object o, int i, String s) {
                    Log.e("fdasfsafsa", o.toString() + "--" + i);
                }
            });

            // For example, after tapping slot 2, type is "2", so the new data and tokens also
            // refresh SPUserBackUp2 and slot 1 is left untouched.
            if (type.equals("1")) {
                SPUserBackUp1.setUserInfoData(mContext,LinkManData);
                SPUserBackUp1.setToken(mContext,token);
                SPUserBackUp1.setIMToken(mContext,imToken);
            }else if (type.equals("2")) {
                SPUserBackUp2.setUserInfoData(mContext,LinkManData);
                SPUserBackUp2.setToken(mContext,token);
                SPUserBackUp2.setIMToken(mContext,imToken);
            }
            //使用缓存更新自己数据
            RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(SPUser.getMember_id(mContext),
                            SPUser.getNickName(mContext),
                            Uri.parse(SPUser.getAvatar(mContext))));
            // Reopened only after SPUser holds the new account.
            UserInfoManager.getInstance().openDB();//打开数据库
            // With an empty IM token no reconnect happens; the loading indicator is still hidden
            // below and the user stays on this screen.
            if (!TextUtils.isEmpty(imToken)) {
                RongIM.connect(imToken, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        Log.e(TAG,"reToken Incorrect");
                    }

                    @Override
                    public void onSuccess(String s) {
                        LoadingUtil.hide();
                        // Updates the "in use" markers the same way onResume does before leaving
                        // the screen.
                        if (SPUser.getMember_id(mContext).equals(SPUserBackUp1.getMember_id(mContext))) {
                            tvUse.setVisibility(View.VISIBLE);
                            tvUse2.setVisibility(View.GONE);
                        }else if (SPUser.getMember_id(mContext).equals(SPUserBackUp2.getMember_id(mContext))) {
                            tvUse2.setVisibility(View.VISIBLE);
                            tvUse.setVisibility(View.GONE);
                        }
                        Intent i = new Intent();
                        i.setClass(mContext,IndexMainActivity.class);
                        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so the
                        // main screen starts fresh under the new account.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(i);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
        // Runs for every successful result, whatever its action.
        LoadingUtil.hide();
    }
}
