/*
 * Lists incoming friend requests and lets the user accept or reject each one. onCreate asks
 * IIMRongCould for the list, and replies come back through onActionSucc keyed by action string.
 * IM_FRIEND_APPLY_LIST fills the adapter. IM_FRIEND_APPLY_SUCC marks the oldest pending accept as
 * a friend, stores it through UserInfoManager and posts a PostEvent. PASS_APPLY reloads the list
 * after a rejection. Accepts are tracked in pendingAgree as a first-in, first-out queue, so each
 * reply is paired with the earliest outstanding tap.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.IMFriendApplyListResult2;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 申请列表
 */
@WLayout(layoutId = R.layout.activity_im_friend_apply_list)
public class IMFriendApplyListActivity extends BaseActivity {
    @BindView(R.id.rcv_friend)
    RecyclerView rlvFriend;

    IIMRongCould iimRongCould;
    WBaseRecyclerAdapter<FriendData> friendDataWBaseRecyclerAdapter;
    ArrayList<FriendData> friendDataAgree;
    int positionItem;
    /**
     * One entry is added per accept tap and removed by that request's success or failure. Example:
     * tap A then B, and the first success marks A.
     */
    ArrayList<FriendData> pendingAgree = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iimRongCould = mController.getIimRongCould(mContext, this);
        // The list arrives later as an IM_FRIEND_APPLY_LIST result in onActionSucc.
        iimRongCould.getIMFriendApplyList();
        initAdapter();
        //禁止滑动
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvFriend.setLayoutManager(linearLayoutManager);
        rlvFriend.setAdapter(friendDataWBaseRecyclerAdapter);
    }

    private void initAdapter() {
        // Starts with an empty list; convert binds each request row from its FriendData.
        friendDataWBaseRecyclerAdapter = new WBaseRecyclerAdapter<FriendData>(mContext, new ArrayList<>(), R.layout.item_friend_apply_list) {
            @Override
            public void convert(ViewHolder holder, ArrayList<FriendData> data, int position) {
                super.convert(holder, data, position);
                FriendData friendData = data.get(position);
                String head = friendData.getNickname();
                String headimg = friendData.getHeadimg();
                String content = friendData.getMessage();
                // Held in a final local so that both button listeners send this row's friend id.
                final String id = friendData.getFriend_id();
                SimpleDraweeView sdvPic = (SimpleDraweeView) holder.getView(R.id.sdv_pic);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                Button btnAgree = (Button) holder.getView(R.id.btn_agree);
                Button btnPass = (Button) holder.getView(R.id.btn_pass);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                sdvPic.setImageURI(UriUtil.getImage(headimg));
                tv_name.setText(head);
                tvContent.setText(content);
                //显示已添加
                if (friendData.getIsFriend() != null && friendData.getIsFriend().equals("yes")) {
                    btnAgree.setBackgroundResource(R.drawable.btn_gray_corner_gray);
                    btnAgree.setText("已添加");
                    btnAgree.setTextColor(getResources().getColor(R.color.gray_02));

                } else {
                    btnAgree.setBackgroundResource(R.drawable.btn_corner_main_color);
                    btnAgree.setText("同意");
                    btnAgree.setTextColor(getResources().getColor(R.color.main_theme_color));
                }
                btnAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each pending accept is queued in tap order until its reply arrives.
                        positionItem = position;
                        // The queued object is the one the adapter holds, so setting its flag on
                        // success changes what this row draws.
                        pendingAgree.add(friendData);
                        iimRongCould.getIMFriendApplyPass(id);
                    }
                });
                //拒绝好友申请
                btnPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A rejection does not remove the row here; the PASS_APPLY result reloads
                        // the whole list instead.
                        iimRongCould.passApply(id);
                    }
                });

            }
        };
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("IM_FRIEND_APPLY_LIST".equals(action)) {
            // The cast relies on this action always being answered with an
            // IMFriendApplyListResult2.
            IMFriendApplyListResult2 friendApplyListResult = (IMFriendApplyListResult2) result;
            ArrayList<FriendData> friendData = friendApplyListResult.getData();
            // A null or empty list clears the rows and shows a "no requests" toast.
            if (!ListUtil.isEmpty(friendData)) {

                friendDataWBaseRecyclerAdapter.setList(friendData);
                friendDataWBaseRecyclerAdapter.notifyDataSetChanged();
            } else {
                friendDataWBaseRecyclerAdapter.setList(new ArrayList<>());
                friendDataWBaseRecyclerAdapter.notifyDataSetChanged();
                ToastUtil.shortToast(mContext, "暂无好友申请");
            }
        } else if ("IM_FRIEND_APPLY_SUCC".equals(action)) {
            // Takes the earliest queued accept, relying on replies arriving in the order the
            // requests were sent.
            FriendData agreed = pendingAgree.remove(0);
            agreed.setIsFriend("yes");

            // Redrawing every row flips the accepted row's button to "已添加".
            friendDataWBaseRecyclerAdapter.notifyDataSetChanged();

            CharacterParser mCharacterParser;
            mCharacterParser = CharacterParser.getInstance();
            // Builds a local Friend with the nickname in both name positions and its pinyin in
            // both spelling positions. The id is converted to a string with + "", and the head
            // image string is parsed as a Uri.
            UserInfoManager.getInstance().addFriend(new Friend(agreed.getFriend_id(), agreed.getNickname(), Uri.parse(agreed.getHeadimg()),
                    agreed.getNickname(), agreed.getFriend_id() + "", null, null, null,
                    mCharacterParser.getSpelling(agreed.getNickname()), mCharacterParser.getSpelling(agreed.getNickname())));
            // Notifies EventBus subscribers, such as IMForWardActivity.onEvent, that the friend
            // list changed.
            EventBus.getDefault().post(new PostEvent());
            ToastUtil.shortToast(mContext, "通过成功");
        } else if ("PASS_APPLY".equals(action)) {
            iimRongCould.getIMFriendApplyList();
        }

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Drops the oldest queued accept only when one exists, keeping the queue in line with the
        // requests still waiting for a reply.
        if ("IM_FRIEND_APPLY_SUCC".equals(result.getAction()) && !pendingAgree.isEmpty()) {
            pendingAgree.remove(0);
        }
        // Any failure shows the server's message.
        ToastUtil.shortToast(mContext, result.getMsg());
    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
