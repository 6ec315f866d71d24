/*
 * The screen loads the friend list asynchronously into two parallel lists: mFriendList for ids and
 * an adapter of names for the rows. Row i of the ListView is therefore always mFriendList.get(i).
 * doConfirm turns the checked rows back into user ids. It then either hands them on to the next
 * screen or sends an invite through iimRongCould. The invite's outcome reaches this activity later
 * through onActionSucc or onActionFail.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友: ticks friends from the local contact store. Without a group ("classify_id") the chosen
 * ids go on to CreateGroupActivity under "groupMember"; with one, they are invited into that group
 * (IM_FRIEND_GROUP_INIVITE) and the screen closes with RESULT_OK. Friends whose ids are in the
 * "groupMember" extra (the group's members) are not offered.
 */
@WLayout(layoutId = R.layout.activity_select_friends)
public class SelectFriendsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    private ListView lvFriends;
    /**
     * Holds the friends in row order, so a checked position indexes straight into it. It is filled
     * only in onSuccess, so it stays empty when loading fails.
     */
    private final List<Friend> mFriendList = new ArrayList<>();
    private String groupId;
    /**
     * Null when the intent carries no "groupMember" extra; then no friend is filtered out.
     */
    private ArrayList<String> members;
    IIMRongCould iimRongCould;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed in as the listener whose onActionSucc/onActionFail receive the
        // invite result.
        iimRongCould = mController.getIimRongCould(mContext, this);
        groupId = getIntent().getStringExtra("classify_id");
        members = getIntent().getStringArrayListExtra("groupMember");
        // A missing or empty "classify_id" selects create-group mode; any other value selects
        // invite mode.
        tvTitle.setTitle(TextUtils.isEmpty(groupId) ? "选择群成员" : "邀请好友入群");
        tvTitle.setFunctionText("确定");
        lvFriends = (ListView) findViewById(R.id.lv_friends);
        // Multiple-choice mode makes the ListView keep the checked states that doConfirm reads
        // back.
        lvFriends.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvFriends.setEmptyView(findViewById(R.id.tv_empty));
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> friends) {
                List<String> names = new ArrayList<>();
                for (Friend friend : friends) {
                    // Skipping members shifts the indexes. Example: members ["a","b"] and friends
                    // a, b, c show only c, which becomes row 0 and mFriendList index 0.
                    if (members != null && members.contains(friend.getUserId())) {
                        continue;
                    }
                    mFriendList.add(friend);
                    // Uses the display name only when the friend flags one as existing; otherwise
                    // it falls back to the plain name.
                    names.add(friend.isExitsDisplayName() ? friend.getDisplayName() : friend.getName());
                }
                // The adapter is set only after loading, so until then the empty view is shown.
                lvFriends.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names));
            }

            @Override
            public void onError(String errString) {
                // After a failure the list has no rows, so a confirm only shows the "请选择好友" toast.
                ToastUtil.shortToast(mContext, errString);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_function)
    void doConfirm() {
        ArrayList<String> ids = new ArrayList<>();
        // The array is keyed by row position, and rows that were never touched read as false.
        SparseBooleanArray checked = lvFriends.getCheckedItemPositions();
        // Example: rows 0 and 2 checked over three friends give ids [id0, id2].
        for (int i = 0; i < mFriendList.size(); i++) {
            if (checked != null && checked.get(i)) {
                ids.add(mFriendList.get(i).getUserId());
            }
        }
        // No request is made and the screen stays open when nothing is checked.
        if (ids.isEmpty()) {
            ToastUtil.shortToast(mContext, "请选择好友");
            return;
        }
        // In invite mode the ids are joined with commas, e.g. [u1, u2] becomes "u1,u2", and the
        // screen stays open until the result arrives.
        if (TextUtils.isEmpty(groupId)) {
            Intent intent = new Intent(mContext, CreateGroupActivity.class);
            intent.putStringArrayListExtra("groupMember", ids);
            startActivity(intent);
            // Finishing here means the back key from CreateGroupActivity does not return to this
            // list.
            finish();
        } else {
            // IMRongCloudImpl sends its first argument as memberID and its second as groupID.
            iimRongCould.getGroupInvitide(TextUtils.join(",", ids), groupId);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the invite action closes the screen with RESULT_OK; other successful actions are
        // left to the base class.
        if ("IM_FRIEND_GROUP_INIVITE".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "邀请成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Any failure shows the server message and leaves the selection in place, so the user can
        // confirm again.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
