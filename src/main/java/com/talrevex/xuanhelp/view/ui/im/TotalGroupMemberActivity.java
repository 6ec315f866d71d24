/*
 * Shows every member of one group in a grid. onCreate takes the group id from the "classify_id"
 * extra, then starts two loads: a group-detail request through the IM controller, answered in
 * onActionSucc, and a member query through UserInfoManager. Each path stores its members in
 * mGroupMember and sets a fresh GridAdapter, so whichever result is handled last decides what the
 * grid shows. Tapping an avatar opens that member's personal page.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.data.db.GroupMember;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.im.GroupDetailResult;
import com.talrevex.xuanhelp.model.im.entity.GroupInfoData;
import com.talrevex.xuanhelp.model.im.entity.GroupMemberData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.LoadDialog;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示全部群成员
 */
@WLayout(layoutId = R.layout.activity_group_total)
public class TotalGroupMemberActivity extends BaseActivity {
    @BindView(R.id.gridview)
    GridView mGridView;
    /**
     * Group id read from the intent; it is also written as the group id of every GroupMember built
     * from detail data.
     */
    String id;
    IIMRongCould iimRongCould;
    private List<GroupMember> mGroupMember;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("classify_id");
        iimRongCould = mController.getIimRongCould(mContext, this);
        // The detail reply is handled in onActionSucc when its action is "IM_FRIEND_GROUP_DETAIL".
        iimRongCould.getGroupDetail(id);
        getGroupMembers();
    }

    @OnClick(R.id.iv_back)
    void doBack() { finish();}

    private void getGroupMembers() {
        UserInfoManager.getInstance().getGroupMembers(id, new UserInfoManager.ResultCallback<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> groupMemberList) {
                // The loading dialog is dismissed on both success and error, so neither path
                // leaves it showing.
                LoadDialog.dismiss(mContext);
                LogUtil.e("fdasfasfdas",groupMemberList.size()+"--");
                // A null or empty list keeps whatever members are already shown.
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    mGroupMember = groupMemberList;
                    initGroupMemberData();
                }
            }

            @Override
            public void onError(String errString) {
                LoadDialog.dismiss(mContext);
            }
        });
    }

    private void initGroupMemberData() {
        // Because of this guard, an empty list never replaces the adapter; a new adapter is built
        // on each call rather than updated in place.
        if (mGroupMember != null && mGroupMember.size() > 0) {
                mGridView.setAdapter(new GridAdapter(mContext, mGroupMember));
            }

    }
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Results with any other action get only the base class handling.
        if ("IM_FRIEND_GROUP_DETAIL".equals(result.getAction())) {
            GroupDetailResult groupDetailResult = (GroupDetailResult) result;
            GroupInfoData groupInfo = groupDetailResult.getData();
            String createdId = groupInfo.getCreator_id();
            List<GroupMemberData> memberList = groupInfo.getMembers();
            if (!ListUtil.isListEmpty(memberList)) {
                if (memberList != null && memberList.size() > 0) {
                    // Replaces any list that came from getGroupMembers with the detail list.
                    mGroupMember = setCreatedToTop(memberList);
                    initGroupMemberData();
                }
            }
        }
    }

    /**
     * Despite its name, copies members in input order without moving the creator, e.g. members [A,
     * B] give [A', B']; each becomes a GroupMember of this group with its head image parsed as a
     * Uri, the nickname used for both name fields and its spelling filled twice.
     */
    private List<GroupMember> setCreatedToTop(List<GroupMemberData> members) {
        List<GroupMember> list = new ArrayList<>();
        for (GroupMemberData groupMember : members) {
            list.add(new GroupMember(id, groupMember.getUser_id(),groupMember.getNickname(),
                    Uri.parse(groupMember.getHeadimg()), groupMember.getNickname(), CharacterParser.getInstance().getSpelling(groupMember.getNickname()), CharacterParser.getInstance().getSpelling(groupMember.getNickname()),null, CharacterParser.getInstance().getSpelling(null),null));
        }
        return list;
    }

    /**
     * Plain BaseAdapter over the member list; item ids are simply positions.
     */
    private class GridAdapter extends BaseAdapter {
        private List<GroupMember> list;
        Context context;

        public GridAdapter(Context context, List<GroupMember> list) {
            this.list = list;
            this.context = context;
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

        /**
         * Swaps the backing list and redraws the grid in place.
         */
        public void updateListView(List<GroupMember> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is offered; the child lookups below still run on
            // every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
            }

            SimpleDraweeView iv_avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_avatar);
            TextView tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            ImageView badgeDeleteView = (ImageView) convertView.findViewById(R.id.badge_delete);
            final GroupMember groupMember = list.get(position);
            Friend friend = UserInfoManager.getInstance().getFriendByID(groupMember.getUserId());
            // A known friend's non-empty display name wins; otherwise the member's own name is
            // shown, e.g. a friend whose display name is empty falls back to getName().
            if (friend != null && !TextUtils.isEmpty(friend.getDisplayName())){
                tv_username.setText(friend.getDisplayName());
            }else {
                tv_username.setText(groupMember.getName());
            }

            iv_avatar.setImageURI(UriUtil.getImage(UserInfoManager.getInstance().getPortraitUri(groupMember)));
            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalDetailActivity.class);
                    // Passes the member's user id under the same "classify_id" key that this
                    // activity reads as a group id.
                    intent.putExtra("classify_id", groupMember.getUserId());
                    context.startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
