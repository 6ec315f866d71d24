/*
 * Shows one friend's chat settings, drawn from two sources. Do-not-disturb, pin and clear history
 * go straight to the IM client. Profile, blacklist and deletion go to the server through the IM
 * business interface. onCreate reads the client settings into the switches before attaching their
 * listeners, then sends the profile and blacklist requests. Their replies arrive in onActionSucc,
 * which fills the header, arms the blacklist switch or, after deletion, clears local history and
 * closes the screen; any failure shows the server's message.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.model.im.FriendDetailResult;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 聊天详情 of the private chat with friend "classify_id": his avatar and name (IM_FRIEND_DETAIL_BY_ID,
 * tap for his profile), do-not-disturb, pin to top and clear history of this conversation, the
 * blacklist switch (IS_BLACK, IM_SET_BLACK / IM_REMOVE_BLACK) and deleting the friend
 * (IM_FRIEND_DELETE).
 */
@WLayout(layoutId = R.layout.activity_private_chat_detail)
public class PrivateChatDetailActivity extends BaseActivity {
    @BindView(R.id.friend_header)
    SimpleDraweeView friendHeader;
    @BindView(R.id.friend_name)
    TextView friendName;
    @BindView(R.id.group_info)
    LinearLayout groupInfo;
    @BindView(R.id.ac_ll_search_messages)
    LinearLayout acLlSearchMessages;
    @BindView(R.id.sw_friend_notfaction)
    SwitchButton swFriendNotfaction;
    @BindView(R.id.sw_freind_top)
    SwitchButton swFreindTop;
    @BindView(R.id.clean_friend)
    LinearLayout cleanFriend;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.friend_delete)
    Button friendDelete;
    @BindView(R.id.sw_add_black)
    SwitchButton swAddBlack;

    /**
     * Target user id, used both as the IM conversation target and as the id in server requests.
     */
    String friendId;
    IIMRongCould iimRongCould;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Results of the requests below come back to onActionSucc and onActionFail.
        iimRongCould = mController.getIimRongCould(mContext, this);
        // From a chat's title bar the target comes in the data, rong://<package>/conversationsetting/<type>?targetId=<id>.
        friendId = getIntent().getData() == null ? getIntent().getStringExtra("classify_id")
                : getIntent().getData().getQueryParameter("targetId");

        final RongIMClient client = RongIMClient.getInstance();
        // Set from the client's stored status before the listener is attached, so this read does
        // not write the status back.
        swFriendNotfaction.setChecked(client.getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendId)
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        swFriendNotfaction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes directly to the IM client, with no server request and no result callback.
                client.setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendId, isChecked
                        ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY);
            }
        });
        // Pinning follows the same order: read the state first, then attach the listener.
        swFreindTop.setChecked(client.isConversationTop(Conversation.ConversationType.PRIVATE, friendId));
        swFreindTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                client.setConversationToTop(Conversation.ConversationType.PRIVATE, friendId, isChecked);
            }
        });
        cleanFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only local messages of this private conversation are cleared, and the toast
                // shows right after the call.
                confirm("确定清空聊天记录吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        client.clearMessages(Conversation.ConversationType.PRIVATE, friendId);
                        ToastUtil.shortToast(mContext, "已清空");
                    }
                });
            }
        });

        // Both requests are sent together and their replies may arrive in either order; each
        // branch in onActionSucc handles one of them.
        iimRongCould.getIMFriendDetail(friendId, "1");
        // The blacklist switch sends nothing until this reply arrives, because its listener is
        // attached only there.
        iimRongCould.isBalckOr(friendId);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.group_info)
    void doPersonal() {
        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
        intent.putExtra("classify_id", friendId);
        startActivity(intent);
    }

    @OnClick(R.id.friend_delete)
    void doDelete() {
        confirm("确定删除该好友吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On success, onActionSucc clears history, reloads user info and closes the
                // screen.
                iimRongCould.getIMFriendDelete(friendId);
            }
        });
    }

    private void confirm(String message, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("确定", onYes)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("IM_FRIEND_DETAIL_BY_ID".equals(action)) {
            FriendData data = ((FriendDetailResult) result).getData();
            friendHeader.setImageURI(UriUtil.getImage(data.getHeadimg()));
            // The remark name wins when set; an empty remark falls back to the nickname.
            friendName.setText(TextUtils.isEmpty(data.getRemarks_name()) ? data.getNickname() : data.getRemarks_name());
        } else if ("IS_BLACK".equals(action)) {
            // msg "0": not on the blacklist.
            swAddBlack.setChecked(!"0".equals(result.getMsg()));
            // Attached after setChecked, so showing the server state sends no request; each later
            // flip sends a set or a remove.
            swAddBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        iimRongCould.setUserBlack(friendId);
                    } else {
                        iimRongCould.removeUserBlack(friendId);
                    }
                }
            });
        } else if ("IM_FRIEND_DELETE".equals(action)) {
            // The friend's local history is cleared first, then user info is reloaded so he leaves
            // the lists.
            RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, friendId);
            UserInfoManager.getInstance().getAllUserInfo();
            ToastUtil.shortToast(mContext, "已删除");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Every failed action, including blacklist changes, only shows the server's message.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
