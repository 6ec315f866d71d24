/*
 * Shows the groups returned by UserInfoManager in a vertical list and opens a group chat when a
 * row is tapped. onCreate builds the adapter with an empty list and wires it into the
 * RecyclerView. onResume then asks for the groups each time the screen comes to the foreground, so
 * the rows are fetched again when the user returns from the member picker opened by the create
 * button. The adapter's list is the shared state: the load callback replaces it, and the click
 * handler reads the tapped row from it.
 */
package com.talrevex.xuanhelp.view.ui.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.data.db.Groups;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.UriUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.WBaseRecyclerAdapter;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.im.SelectFriendsActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

@WLayout(layoutId = R.layout.activity_im_group_list)
public class IMGroupListActivity extends BaseActivity {

    private List<Friend> mFriendList;
    @BindView(R.id.rl_group_list)
    RecyclerView rlGroupList;
    LinearLayoutManager linearLayoutManager;
    WBaseRecyclerAdapter<Groups> wBaseRecyclerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before setAdapter below. It starts with an empty list, so the
        // screen shows no rows until the first load in onResume succeeds.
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
        // A new group starts with choosing its members.
        findViewById(R.id.tv_create_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SelectFriendsActivity.class));
            }
        });
    }

    private void initAdapter() {
        // Each row binds the group's portrait, turned into an image URI by UriUtil, and the
        // group's name into the item_group_list views.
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
                // Reads the row straight from the adapter's current list, so the position refers
                // to the list last set by initData.
                String groupId = wBaseRecyclerAdapter.getList().get(position).getGroupsId();
                String groupName = wBaseRecyclerAdapter.getList().get(position).getName();
                //点进聊天
                RongIM.getInstance().startGroupChat(mContext, groupId, groupName);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is reloaded after any screen
        // opened from here closes.
        initData();
    }

    private void initData() {
        UserInfoManager.getInstance().getGroups(new UserInfoManager.ResultCallback<List<Groups>>() {
            @Override
            public void onSuccess(List<Groups> groups) {
                // When the helper reports the result empty, the rows already shown stay in place.
                // Only a non-empty result replaces them, after conversion to the ArrayList the
                // adapter holds, and then the whole list is redrawn.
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

}
