/*
 * Screen for sending a friend request. onCreate gets an IIMRongCould from mController and passes
 * in this activity, and the results of its requests come back through onActionSucc and
 * onActionFail, keyed by action string.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;

/**
 * 添加好友申请
 */
@WLayout(layoutId = R.layout.activity_im_friend_apply)
public class IMFriendApplyActivity extends BaseActivity {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Created in onCreate; requests made through it report back to this activity's result
     * callbacks.
     */
    IIMRongCould iimRongCould;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iimRongCould = mController.getIimRongCould(mContext, this);
    }

    /**
     * Reached through IMFriendApplyActivity_ViewBinding, whose listener ignores rapid repeat taps.
     */
    @OnClick(R.id.btn_apply)
    void doApply() {

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // The action string tells which request a result answers.
        if (action.equals("IM_FRIEND_APPLY")) {


        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failure, whatever its action, shows the server's message.
        ToastUtil.shortToast(mContext, result.getMsg());

    }


}
