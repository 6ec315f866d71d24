/*
 * Shows one group's details loaded from the server and sends each change the user makes as its own
 * request through the IM business interface. Every reply returns to onActionSucc or onActionFail.
 * Successful edits, kicks and member invitations trigger a fresh detail request, and showGroup
 * redraws the whole screen from that reply. mGroupInfo and mMemberIds hold the last loaded state;
 * it feeds the QR code, invite and transfer screens and is used to undo a refused switch change.
 * The activity is registered on the IM library's EventBus from onCreate to onDestroy, so screens
 * it opened can push changes back.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.BulletinChangeEvent;
import com.talrevex.xuanhelp.eventbus.GroupTransferEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.im.GroupDetailResult;
import com.talrevex.xuanhelp.model.im.entity.GroupInfoData;
import com.talrevex.xuanhelp.model.im.entity.GroupMemberData;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.GroupQRCodeActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组信息 of group "classify_id" (IM_FRIEND_GROUP_DETAIL): name and avatar (tap to change), the
 * members (tap one for his profile, hold one to remove him), invite friends, the notice
 * (GroupNoticeActivity), my nickname in the group, the invite switch, transfer, QR code,
 * complaint, and quit. The server decides who may change what; its refusal is shown.
 */
@WLayout(layoutId = R.layout.activity_group_detail)
public class GroupDetailActivity extends BaseActivity {
    /**
     * Request code for SelectFriendsActivity. An OK result means the members may have changed, so
     * the detail is reloaded.
     */
    private static final int REQUEST_INVITE = 10;

    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.sw_open_more)
    SwitchButton swOpenMore;
    @BindView(R.id.ll_transfor)
    LinearLayout llTransfor;
    @BindView(R.id.tv_gong_gao)
    TextView tvGongGao;
    @BindView(R.id.tv_group_nick_name)
    TextView tvGroupNickName;
    @BindView(R.id.ll_modify_nick_name)
    LinearLayout llModifyNickName;

    private SimpleDraweeView sdvGroupPic;
    private TextView tvGroupName;
    private TextView tvMemberCount;
    private GridView gvMembers;

    String groupId;
    IIMRongCould iimRongCould;
    /**
     * Last detail reply. It is null until the first IM_FRIEND_GROUP_DETAIL success, and both
     * doCode and onActionFail check for that.
     */
    private GroupInfoData mGroupInfo;
    /**
     * User ids of the members in the last reply. showGroup rebuilds the list, and it is passed to
     * the invite and transfer screens.
     */
    private final ArrayList<String> mMemberIds = new ArrayList<>();
    /**
     * Nickname sent in the last setGroupNickName request; it is shown only once that request
     * succeeds.
     */
    private String pendingNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the interface to this activity, so request results arrive in onActionSucc and
        // onActionFail.
        iimRongCould = mController.getIimRongCould(mContext, this);
        // From a chat's title bar the target comes in the data, rong://<package>/conversationsetting/<type>?targetId=<id>.
        groupId = getIntent().getData() == null ? getIntent().getStringExtra("classify_id")
                : getIntent().getData().getQueryParameter("targetId");
        sdvGroupPic = (SimpleDraweeView) findViewById(R.id.sdv_group_pic);
        tvGroupName = (TextView) findViewById(R.id.tv_group_name);
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        gvMembers = (GridView) findViewById(R.id.gv_members);

        tvGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the name on screen. showInputDialog drops blank input
                // before this listener runs.
                showInputDialog("修改群名称", tvGroupName.getText().toString(), new InputListener() {
                    @Override
                    public void onInput(String text) {
                        // The name change sends no file; the path is only turned into a File.
                        iimRongCould.getModifyGroupDetailName(groupId, "name", text, "");
                    }
                });
            }
        });
        sdvGroupPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image picker. The chosen path is sent as the new avatar in
                // onActivityResult, with no local preview; the picture changes after the reload.
                PictureSelector.create(GroupDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        tvMemberCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TotalGroupMemberActivity.class);
                intent.putExtra("classify_id", groupId);
                startActivity(intent);
            }
        });
        llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectFriendsActivity.class);
                intent.putExtra("classify_id", groupId);
                // mMemberIds is filled only after the first detail reply, so before that an empty
                // list is passed.
                intent.putStringArrayListExtra("groupMember", mMemberIds);
                startActivityForResult(intent, REQUEST_INVITE);
            }
        });
        tvGongGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GroupNoticeActivity.class);
                intent.putExtra("target_id", groupId);
                // Passes the label text, which is the placeholder "暂无公告" when the group has no
                // notice.
                intent.putExtra("classify_name", tvGongGao.getText().toString());
                startActivity(intent);
            }
        });
        findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm("确定删除并退出该群吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On success, onActionSucc clears the group's local messages and closes
                        // the screen.
                        iimRongCould.getGroupQuit(groupId);
                    }
                });
            }
        });
        // Pairs with unregister in onDestroy. The IM library's EventBus delivers to the public
        // onEvent methods by their parameter type.
        EventBus.getDefault().register(this);
        // First load; name, members and switches stay empty until this reply reaches showGroup.
        iimRongCould.getGroupDetail(groupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by IMGroupTransferActivity after the group changed hands.
     */
    public void onEvent(GroupTransferEvent event) {
        // Reloads the whole detail rather than patching fields, because the transfer changes the
        // group on the server.
        iimRongCould.getGroupDetail(groupId);
    }

    /**
     * Posted by GroupNoticeActivity with the notice just published.
     */
    public void onEvent(BulletinChangeEvent event) {
        // Updates only the label from event.getCity(). mGroupInfo keeps the old bulletin until the
        // next reload.
        tvGongGao.setText(event.getCity());
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.ll_transfor)
    void doTransfer() {
        Intent intent = new Intent(mContext, IMGroupTransferActivity.class);
        intent.putExtra("classify_id", groupId);
        intent.putStringArrayListExtra("groupMember", mMemberIds);
        startActivity(intent);
    }

    @OnClick(R.id.ll_modify_nick_name)
    void doNickName() {
        showInputDialog("我在本群的昵称", tvGroupNickName.getText().toString(), new InputListener() {
            @Override
            public void onInput(String text) {
                // Kept so the success branch can show the new nickname without another detail
                // request.
                pendingNickName = text;
                iimRongCould.setGroupNickName(groupId, text);
            }
        });
    }

    @OnClick(R.id.group_code)
    void doCode() {
        Intent intent = new Intent(mContext, GroupQRCodeActivity.class);
        intent.putExtra("classify_id", groupId);
        // Before the first reply, both name and avatar extras are empty strings.
        intent.putExtra("classify_name", mGroupInfo == null ? "" : mGroupInfo.getGroup_name());
        intent.putExtra("topic", mGroupInfo == null ? "" : mGroupInfo.getGroup_headimg());
        startActivity(intent);
    }

    @OnClick(R.id.group_complain)
    void doComplaign() {
        Intent intent = new Intent(mContext, ComplainMainActivity.class);
        intent.putExtra("classify_id", groupId);
        intent.putExtra("classify_name", "group");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or invite screen does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_INVITE) {
            // The invitation itself happens in SelectFriendsActivity; this only reloads so the
            // grid shows the new members.
            iimRongCould.getGroupDetail(groupId);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected != null && !selected.isEmpty()) {
                // The avatar goes up as a file path with an empty text value. Success reloads the
                // detail, which redraws the picture.
                iimRongCould.getModifyGroupDetail(groupId, "headimg", "", selected.get(0).getPath());
            }
        }
    }

    private void showGroup(GroupInfoData info) {
        // Stored before drawing, so onActionFail can replay it to undo a refused switch change.
        mGroupInfo = info;
        tvGroupName.setText(info.getGroup_name());
        sdvGroupPic.setImageURI(UriUtil.getImage(info.getGroup_headimg()));
        tvGongGao.setText(TextUtils.isEmpty(info.getBulletin()) ? "暂无公告" : info.getBulletin());
        tvGroupNickName.setText(info.getNickname());
        // The listener is removed before setChecked, so drawing the server state does not send
        // openAddMore; it is reattached right after.
        swOpenMore.setOnCheckedChangeListener(null);
        // If_prohibit "1" shows the switch on; any other value, including null, shows it off.
        swOpenMore.setChecked("1".equals(info.getIf_prohibit()));
        swOpenMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The request carries only the group id, not isChecked, so both directions send
                // the same call.
                iimRongCould.openAddMore(groupId);
            }
        });
        // A null member list is drawn as an empty grid with a count of 0.
        List<GroupMemberData> members = info.getMembers() == null ? new ArrayList<GroupMemberData>() : info.getMembers();
        // Cleared and refilled on each reply, so ids of removed members do not stay in the list.
        mMemberIds.clear();
        for (GroupMemberData member : members) {
            mMemberIds.add(member.getUser_id());
        }
        tvMemberCount.setText("全部群成员(" + members.size() + ")");
        // Each reply gets a new adapter over its own member list.
        gvMembers.setAdapter(new MemberAdapter(mContext, members));
        // Updates the IM kit's cached group name and avatar, so chats and the conversation list
        // show the current values.
        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, info.getGroup_name(),
                UriUtil.getImage(info.getGroup_headimg())));
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("IM_FRIEND_GROUP_DETAIL".equals(action)) {
            // The cast relies on the detail action returning a GroupDetailResult.
            showGroup(((GroupDetailResult) result).getData());
        } else if ("IM_GROUP_SET_NICK_NAME".equals(action)) {
            tvGroupNickName.setText(pendingNickName);
        } else if ("IM_FRIEND_GROUP_QUIT".equals(action)) {
            // Clears the group's local history after quitting, then reloads user info so the group
            // leaves the lists.
            RongIMClient.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId);
            UserInfoManager.getInstance().getAllUserInfo();
            finish();
        } else if ("IM_MODIFY_GROUP_DETAIL".equals(action) || "IM_MODIFY_GROUP_DETAIL_NAME".equals(action)
                || "IM_FRIEND_GROUP_KICK".equals(action)) {
            // After an edit or a kick, both the user info cache and this screen are reloaded from
            // the server.
            UserInfoManager.getInstance().getAllUserInfo();
            iimRongCould.getGroupDetail(groupId);
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        ToastUtil.shortToast(mContext, result.getMsg());
        // A refused invite-switch change is undone by redrawing the last loaded state. Other
        // failures only show the message.
        if ("OPEN_ADD_MORE".equals(result.getAction()) && mGroupInfo != null) {
            showGroup(mGroupInfo);
        }
    }

    /**
     * Shared by quit and member removal. The negative button only dismisses the dialog.
     */
    private void confirm(String message, DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setPositiveButton("确定", onYes)
                .setNegativeButton("取消", null)
                .show();
    }

    private interface InputListener {
        void onInput(String text);
    }

    /**
     * Input is trimmed. Blank input shows a toast and the dialog still closes, because AlertDialog
     * buttons dismiss it, so the listener never receives empty text.
     */
    private void showInputDialog(String title, String text, final InputListener listener) {
        final EditText editText = new EditText(mContext);
        editText.setSingleLine(true);
        editText.setText(text);
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(input)) {
                            ToastUtil.shortToast(mContext, "内容不能为空");
                            return;
                        }
                        listener.onInput(input);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Binds the loaded members to the grid. As an inner class it uses the activity's confirm,
     * iimRongCould and groupId for removal.
     */
    private class MemberAdapter extends BaseAdapter {
        private final Context context;
        private final List<GroupMemberData> list;

        MemberAdapter(Context context, List<GroupMemberData> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The grid reuses rows, so both listeners below are set again on every bind to point
            // at this position's member.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
            }
            final GroupMemberData member = list.get(position);
            SimpleDraweeView ivAvatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);
            TextView tvUsername = (TextView) convertView.findViewById(R.id.tv_username);
            ivAvatar.setImageURI(UriUtil.getImage(member.getHeadimg()));
            tvUsername.setText(member.getNickname());
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalDetailActivity.class);
                    intent.putExtra("classify_id", member.getUser_id());
                    context.startActivity(intent);
                }
            });
            ivAvatar.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removal goes through a confirm dialog; on success, onActionSucc reloads the
                    // detail and the grid.
                    confirm("确定将" + member.getNickname() + "移出本群吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            iimRongCould.getGroupKick(member.getUser_id(), groupId);
                        }
                    });
                    // Returning true consumes the long press, so the click listener does not also
                    // open the profile.
                    return true;
                }
            });
            return convertView;
        }
    }
}
