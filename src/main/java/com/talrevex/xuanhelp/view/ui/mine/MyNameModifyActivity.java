/*
 * Lets the user change their nickname. The edit field is prefilled from the "classify_id" intent
 * extra, and the title bar's function button submits the text through ICommon. On success,
 * onActionSucc announces the new name over EventBus, saves it locally, refreshes the chat SDK's
 * cached user info, shows the server message and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.NameChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.custom.TitleView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

@WLayout(layoutId = R.layout.activity_modify_name)
public class MyNameModifyActivity extends BaseActivity {
    @BindView(R.id.etn_name)
    EditText etnName;
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    ICommon iCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String name = getIntent().getStringExtra("classify_id");
        etnName.setText(name);
        // Must be set before the title button can be tapped. Results of its requests come back
        // through onActionSucc.
        iCommon = mController.getiCommen(mContext, this);
        tvTitle.setFunctionText("确定");
        tvTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick() {
                // Only an exactly empty field is rejected. The text is not trimmed, so a name of
                // spaces is sent as is.
                if (etnName.getText().toString().equals("")) {
                    ToastUtil.shortToast(mContext, "请输入用户昵称");
                } else {
                    iCommon.getUserModifyData("nickname", etnName.getText().toString());
                }

            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        EventBus.getDefault().post(new NameChangeEvent(etnName.getText().toString()));
        // Must precede the cache refresh below, because that UserInfo reads the nickname back from
        // SPUser.
        SPUser.setNickName(mContext, etnName.getText().toString());
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(SPUser.getMember_id(mContext), SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
        ToastUtil.shortToast(mContext, result.getMsg());
        // Closes the screen only on success; a failure leaves the user here to retry.
        finish();
    }
}
