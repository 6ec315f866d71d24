/*
 * Lists the user's friends and sends an invitation to the one tapped. Friends arrive
 * asynchronously from UserInfoManager. Each friend is added to mFriendList and, as a display
 * string, to the adapter in the same order, so a row position picks the matching Friend. The
 * invite runs under a loading indicator that both result callbacks hide, and success toasts and
 * closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites a friend into the lover wallet: lists the stored friends and sends the tapped one's id
 * as user_reception.
 */
@WLayout(layoutId = R.layout.activity_wish_lover_invite)
public class WishLoverInviteActivity extends BaseActivity {

    /**
     * Kept parallel to the adapter's rows: entry i here is row i in the list view.
     */
    private final List<Friend> mFriendList = new ArrayList<>();
    IWish iWish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iWish = mController.getIWish(mContext, this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        ListView lvFriends = (ListView) findViewById(R.id.lv_friends);
        lvFriends.setAdapter(adapter);
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> friends) {
                mFriendList.addAll(friends);
                for (Friend friend : friends) {
                    // Shows the display name when the friend has one, otherwise the name.
                    adapter.add(friend.isExitsDisplayName() ? friend.getDisplayName() : friend.getName());
                }
            }

            @Override
            public void onError(String errString) {
                ToastUtil.shortToast(mContext, errString);
            }
        });
        lvFriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoadingUtil.show(mContext);
                // Rows exist only for loaded friends, so get(position) stays in range; each tap
                // sends a new request.
                iWish.inviteLover(mFriendList.get(position).getUserId());
            }
        });
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Hidden for any action, before checking whether the reply is the invite.
        LoadingUtil.hide();
        if ("WISH_INVITE_LOVER".equals(result.getAction())) {
            ToastUtil.shortToast(mContext, "邀请成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        LoadingUtil.hide();
        ToastUtil.shortToast(mContext, result.getMsg());
    }
}
