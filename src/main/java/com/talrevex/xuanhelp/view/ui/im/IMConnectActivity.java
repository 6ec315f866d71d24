/*
 * Shows the user's contacts as a list sorted by the spelled form of each name. It adds a header
 * row for new-friend requests and groups, a letter side bar for jumping, and a search box that
 * filters as the user types. onCreate builds the list, header and listeners; onResume reloads
 * contacts through UserInfoManager and requests pending friend requests. onActionSucc turns an
 * IM_FRIEND_APPLY_LIST result into a count badge on the header's new-friend row. mFriendList holds
 * the loaded contacts and is shared by the sort, filter and section lookups, while the adapter
 * shows either that list or a filtered one.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.IMFriendApplyListResult2;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.model.common.entity.FriendData;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.ListUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.IIMRongCould;
import com.talrevex.xuanhelp.view.custom.adapter.ContactsApdater;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;
import com.talrevex.xuanhelp.view.custom.pinyin.PinyinComparator;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.chat.activity.IMGroupListActivity;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@WLayout(layoutId = R.layout.activity_im_connect)
public class IMConnectActivity extends BaseActivity {

    @BindView(R.id.rl_contacts)
    RecyclerView rlContacts;

    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.sidrbar)
    SideBar mSidBar;

    ContactsApdater contactsApdater;

    private CharacterParser mCharacterParser;

    /**
     * Contacts last loaded by updateUI, each with its letters set. It is null until the first load
     * finishes.
     */
    private List<Friend> mFriendList;
    private List<Friend> mFilteredFriendList;

    private PinyinComparator mPinyinComparator;
    String contactNum = "";
    /**
     * Header text that shows the contact count. It is null until setHeader runs in onCreate.
     */
    TextView tvContactView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.cityInputText)
    CleanableEditView cityInputText;
    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;
    /**
     * New-friend header row, which also anchors the request badge. It is set in setHeader.
     */
    LinearLayout llFriend;
    IIMRongCould iimRongCould;
    QBadgeView qBadgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The IM helper is created first so the request list can be fetched right away; onResume
        // asks again each time the screen returns.
        iimRongCould = mController.getIimRongCould(mContext, this);
        iimRongCould.getIMFriendApplyList();
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinComparator.getInstance();
        linearLayoutManager = new LinearLayoutManager(mContext);
        rlContacts.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rlContacts.setLayoutManager(linearLayoutManager);
        rlContacts.setItemAnimator(new DefaultItemAnimator());
        contactsApdater = new ContactsApdater();
        rlContacts.setAdapter(contactsApdater);
        rlContacts.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must follow setAdapter because the header is attached through the adapter. It also fills
        // tvContactView and llFriend, which updateUI and onActionSucc use.
        setHeader(rlContacts);
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter maps the touched letter to a list position. A result of -1 is
                // treated as no match, so the list does not move.
                int position = contactsApdater.getPositionForSection(s.charAt(0));
                LogUtil.e("fdsfsafs", position + "--");
                if (position != -1) {
                    rlContacts.scrollToPosition(position + 1);
                }
            }
        });
        contactsApdater.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // The conversation title is the display name when it is present, otherwise the
                // account name. Nothing happens before contacts have loaded.
                if (mFriendList != null) {
                    String id = ((Friend) o).getUserId();
                    String name = ((Friend) o).getName();
                    String displayName = ((Friend) o).getDisplayName();
                    if (TextUtils.isEmpty(displayName)) {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, id, name);
                    } else {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, id, displayName);
                    }
                }
            }
        });
        //搜索
        cityInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke refilters the full contact list. Deleting back to an empty box
                // restores all contacts.
                filterData(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        qBadgeView = new QBadgeView(mContext);

        // Registered here and unregistered in onDestroy; onEvent is the subscriber method for
        // PostEvent.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces mFriendList with the given list, recomputes letters and sorts the list in place
     * with the pinyin comparator. updateUI calls it after setting mFriendList to a copy, so the
     * clear empties only that copy, not the caller's list. The given list must not be null,
     * because it is sorted unconditionally.
     */
    private void updateFriendsList(List<Friend> friendlist) {
        boolean isNeedUpdate = false;
        if (mFriendList != null && mFriendList.size() > 0) {
            isNeedUpdate = true;
            mFriendList.clear();
        }
        mFriendList = friendlist;
        if (mFriendList != null && mFriendList.size() > 0) {
            handleFriendDataForSort();
        }
        Collections.sort(mFriendList, mPinyinComparator);
        if (isNeedUpdate) {
            mSidBar.setVisibility(View.VISIBLE);
        } else {
            mSidBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes both the request badge and the contacts whenever the screen comes to the
        // front. This includes the first time after onCreate, so the request list is asked for
        // twice on launch.
        iimRongCould.getIMFriendApplyList();
        updateUI();
    }

    /**
     * 更新UI界面
     */
    private void updateUI() {
        // Contacts arrive through the callback. Errors are ignored and leave the current list
        // unchanged.
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> data) {
                if (!ListUtil.isListEmpty(data)) {
                    if (tvContactView != null) {
                        // Example: 12 contacts give the header text 12位联系人, and an empty list
                        // hides the count.
                        tvContactView.setText(data.size() + "位联系人");
                        tvContactView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvContactView != null) {
                        tvContactView.setVisibility(View.GONE);
                    }
                }
                // The copy gets its letters first; then updateFriendsList swaps in data itself,
                // recomputes its letters and sorts it. The copy and data share the same Friend
                // objects, so the adapter receives data in sorted order.
                mFriendList = new ArrayList<>();
                mFriendList.addAll(data);
                handleFriendDataForSort();
                updateFriendsList(data);
                contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(mFriendList));
                contactsApdater.notifyDataSetChanged();
                // A query still in the search box is applied again, so the fresh list does not
                // replace the filtered view.
                if (!TextUtils.isEmpty(cityInputText.getText())) {
                    filterData(cityInputText.getText().toString());
                }
            }

            @Override
            public void onError(String errString) {

            }
        });
    }


    /**
     * 自动排序
     */
    private void handleFriendDataForSort() {
        // The display-name spelling takes precedence over the account-name spelling, so contacts
        // sort under the same name the conversation title uses.
        for (Friend friend : mFriendList) {
            if (friend.isExitsDisplayName()) {
                friend.setLetters(replaceFirstCharacterWithUppercase(friend.getDisplayNameSpelling()));
            } else {
                friend.setLetters(replaceFirstCharacterWithUppercase(friend.getNameSpelling()));
            }
        }
    }

    /**
     * Uppercases only an ASCII lowercase first character, by subtracting 32 (a..z is 97..122). For
     * example, zhang becomes Zhang, while 1abc or an already uppercase first letter is kept. Null
     * or empty input gives #.
     */
    private String replaceFirstCharacterWithUppercase(String input) {
        if (!TextUtils.isEmpty(input)) {
            int firstChar = (int) input.charAt(0);
            if (firstChar >= 97 && firstChar <= 122) {
                firstChar -= 32;
            }
            char character = (char) firstChar;
            StringBuilder newstr = new StringBuilder(String.valueOf(character));
            if (input.length() > 1) {
                newstr.append(input.substring(1, input.length()));
            }
            return newstr.toString();
        } else {
            return "#";
        }
    }

    /**
     * Returns the character code of the first letter of the contact at that index of mFriendList;
     * for example, 90 for letters Zhang.
     */
    public int getSectionForPosition(int position) {
        return mFriendList.get(position).getLetters().charAt(0);
    }

    /**
     * Linear scan that returns the first index whose letters start, after uppercasing, with the
     * given character, or -1 when none does.
     */
    public int getPositionForSection(int firstchar) {
        for (int i = 0; i < contactsApdater.getItemCount(); i++) {
            if (mFriendList.get(i).getLetters().toUpperCase().charAt(0) == firstchar) {
                return i;
            }
        }
        return -1;
    }

    private void setHeader(RecyclerView view) {
        // Inflated with the list as parent for its layout params but not attached, since the
        // adapter holds it through setHeaderView.
        View header = LayoutInflater.from(mContext).inflate(R.layout.item_contact_header, view, false);
        tvContactView = (TextView) header.findViewById(R.id.tv_contact_num);
        llFriend = (LinearLayout) header.findViewById(R.id.ll_new_friend);
        LinearLayout llGroup = (LinearLayout) header.findViewById(R.id.ll_group);
        contactsApdater.setHeaderView(header);
        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, IMFriendApplyListActivity.class));
            }
        });
        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, IMGroupListActivity.class));
            }
        });
    }

    @OnClick(R.id.imgBack)
    void doBack() {
        finish();
    }

    @OnClick(R.id.iv_add_friend)
    void doAdd() {
        startActivity(new Intent(mContext, IMAddFriendActivity.class));
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty or null query shows mFriendList itself, not a copy, and the sort below reorders
        // it in place. Otherwise a contact matches when its name contains the query or its name
        // spelling starts with it; when a display name exists, the same two tests also run on the
        // display name. Example: the name Tom matches om through contains. The spelling test is
        // case-sensitive.
        List<Friend> filterDateList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(filterStr)) {
                if (mFriendList != null) {
                    filterDateList = mFriendList;
                }
            } else {
                filterDateList.clear();
                for (Friend sortModel : mFriendList) {
                    String name = sortModel.getName();
                    String nameForDisplayName = sortModel.getDisplayName();
                    if (!TextUtils.isEmpty(nameForDisplayName)) {
                        if (name.contains(filterStr)
                                || mCharacterParser.getSpelling(name).startsWith(filterStr)
                                || nameForDisplayName.contains(filterStr)
                                || mCharacterParser.getSpelling(nameForDisplayName).startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                    } else if (name.contains(filterStr)
                            || mCharacterParser.getSpelling(name).startsWith(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, mPinyinComparator);
        mFilteredFriendList = filterDateList;
        contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(filterDateList));
        contactsApdater.notifyDataSetChanged();
    }

    /**
     * Does nothing; it only gives the EventBus registration in onCreate a PostEvent handler.
     */
    public void onEvent(PostEvent event) {

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only the friend-request list result is handled. Its size becomes the badge count on
        // llFriend, which setHeader must already have created.
        if ("IM_FRIEND_APPLY_LIST".equals(result.getAction())) {
            IMFriendApplyListResult2 result2 = (IMFriendApplyListResult2) result;
            ArrayList<FriendData> data = result2.getData();
            if (!ListUtil.isEmpty(data)) {
                int num = data.size();
                // The badge sits at the end, vertically centered and offset by 20 dp; the drag
                // listener does nothing.
                qBadgeView.setBadgeNumber(num)
                        .setBadgeGravity(Gravity.END | Gravity.CENTER)
                        .setGravityOffset(20f, true)
                        .bindTarget(llFriend)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            } else {
                // An empty list sets the count to 0 with the same placement.
                qBadgeView.setBadgeNumber(0)
                        .setBadgeGravity(Gravity.END | Gravity.CENTER)
                        .setGravityOffset(20f, true)
                        .bindTarget(llFriend)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            }
        }
    }
}
