/*
 * Lists the groups from UserInfoManager as forward targets and sends a batch of messages, passed
 * in by intent, to the tapped group. onCreate reads the message list once and wires the same kind
 * of group adapter as the plain group list, and onResume reloads the groups. A row tap hands the
 * group id and the stored messages to forwardMessage. That method rebuilds each message for the
 * target and passes it to BatchForwardHelper with one shared callback, which shows a toast per
 * result and closes the screen on a success.
 */
package com.talrevex.xuanhelp.view.ui.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.contactcard.message.ContactMessage;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.data.db.Groups;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.im.custom.BatchForwardHelper;
import com.talrevex.xuanhelp.view.ui.im.model.ForwardActivityViewModel;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

import java.util.ArrayList;
import java.util.List;

@WLayout(layoutId = R.layout.activity_im_group_list)
public class IMGroupListForwardActivity extends BaseActivity {

    private List<Friend> mFriendList;
    @BindView(R.id.rl_group_list)
    RecyclerView rlGroupList;
    LinearLayoutManager linearLayoutManager;
    WBaseRecyclerAdapter<Groups> wBaseRecyclerAdapter;
    private ForwardActivityViewModel forwardActivityViewModel;
    private ArrayList<Message> messageList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The messages to forward arrive as a Parcelable list under the key forward_message_list.
        // This one list is reused for every group tapped until the screen closes.
        messageList = getIntent().getParcelableArrayListExtra("forward_message_list");
        initAdapter();
        //初始化LayoutManager设置布局格式
        linearLayoutManager = new LinearLayoutManager(mContext);
        //初始化条目之间分割线
        rlGroupList.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        //设置布局管理器
        rlGroupList.setLayoutManager(linearLayoutManager);
        //设置Item增加、移除动画
        rlGroupList.setItemAnimator(new DefaultItemAnimator());
        //将适配器添加到recycleview
        rlGroupList.setAdapter(wBaseRecyclerAdapter);
        //控制RecyclerView边缘按下时的发光特效
        rlGroupList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void initAdapter() {
        // Row binding matches the plain group list: the portrait URI comes from UriUtil and the
        // label is the group name.
        wBaseRecyclerAdapter = new WBaseRecyclerAdapter<Groups>(mContext,new ArrayList<Groups>(),R.layout.item_group_list){
            @Override
            public void convert(ViewHolder holder, ArrayList<Groups> list, int position) {
                super.convert(holder, list, position);
                Groups groups = list.get(position);
                groups.getGroupsId();
                String name = groups.getName();
                String pic = groups.getPortraitUri();
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tvName = (TextView) holder.getView(R.id.text);
                sdvPic.setImageURI(UriUtil.getImage(pic));
                tvName.setText(name);
            }
        };
        wBaseRecyclerAdapter.setOnItemClickListener(new WBaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String groupId = wBaseRecyclerAdapter.getList().get(position).getGroupsId();
                // Forwards every stored message to the tapped group as a GROUP conversation, with
                // no confirmation step first.
                forwardMessage(Conversation.ConversationType.GROUP, groupId, messageList);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The group list is fetched again on each resume, and a result reported empty keeps the
        // current rows.
        initData();
    }

    private void initData() {
        UserInfoManager.getInstance().getGroups(new UserInfoManager.ResultCallback<List<Groups>>() {
            @Override
            public void onSuccess(List<Groups> groups) {
                if(!ListUtil.isListEmpty(groups)){
                    wBaseRecyclerAdapter.setList(ListTransforArrayUtil.convertListToArrayList(groups));
                    wBaseRecyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errString) {

            }
        });
    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Sends each message in list order as a new Message addressed to targetId and type. For
     * example, a list holding a text message and a contact card yields two sends: the text content
     * with its user info cleared, and a card rebuilt with the current user as sender.
     */
    public void forwardMessage(Conversation.ConversationType type, String targetId, List<Message> messages) {

        for (Message message : messages) {
            MessageContent messageContent = message.getContent();

            // Clearing the attached user info keeps the original sender's profile from travelling
            // with the forwarded copy. Null content skips this step but is still wrapped and sent
            // by the final branch.
            if (messageContent != null) {
                messageContent.setUserInfo(null);
            }

            if (messageContent instanceof ContactMessage) {
                ContactMessage cardContent = ((ContactMessage) messageContent);
                String imageUrl = cardContent.getImgUrl();
                if(TextUtils.isEmpty(imageUrl) || imageUrl.toLowerCase().startsWith("file://")){
                    imageUrl = null;
                }

                // The rebuilt card names the current user as the one sharing it. If
                // RongUserInfoManager has no cached info for that id, the name stays an empty
                // string.
                String currentNiceName = "";
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(RongIM.getInstance().getCurrentUserId());
                if(userInfo != null){
                    currentNiceName = userInfo.getName();
                }

                sendMessage(Message.obtain(targetId
                        , type
                        , ContactMessage.obtain(cardContent.getId(), cardContent.getName(), imageUrl, RongIM.getInstance().getCurrentUserId(), currentNiceName, null)));

            } else if (messageContent instanceof LocationMessage) {
                // Location content, like all other non-card content, is forwarded unchanged apart
                // from the cleared user info.
                sendMessage(Message.obtain(targetId
                        , type
                        , messageContent));

            } else {
                sendMessage(Message.obtain(targetId
                        , type
                        , messageContent));
            }
        }

    }

    /**
     * One callback instance serves every message sent from this screen. With several messages,
     * each success shows its own toast and calls finish, and each failure shows the failure toast.
     */
    private IRongCallback.ISendMediaMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onAttached(Message message) {
            // not used.
        }

        @Override
        public void onSuccess(Message message) {
            ToastUtil.shortToast(mContext,"转发成功");
            finish();
        }

        @Override
        public void onProgress(Message message, int i) {
            // not used.
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            ToastUtil.shortToast(mContext,"转发失败");
        }

        @Override
        public void onCanceled(Message message) {
            // not used.
        }
    };

    private void sendMessage(final Message message) {
        // Each send goes through BatchForwardHelper, paired with the shared callback.
        BatchForwardHelper.getInstance().batchSendMessage(message, callback);
    }

}
