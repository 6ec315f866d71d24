/*
 * Shows the user's friends as a pinyin-sorted contact list and forwards a batch of messages,
 * passed in under "forward_message_list", to whichever friend is tapped. onCreate sets up the
 * RecyclerView, its header and the item click. onResume reloads friends through UserInfoManager,
 * gives each Friend a sort key in handleFriendDataForSort, sorts with PinyinComparator and pushes
 * the list to the adapter. A tapped friend goes to forwardMessage, which rebuilds each message for
 * that private conversation and hands it to BatchForwardHelper with the shared callback. The
 * header's group row passes the same message list to IMGroupListForwardActivity instead.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.contactcard.message.ContactMessage;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.adapter.ContactsApdater;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;
import com.talrevex.xuanhelp.view.custom.pinyin.PinyinComparator;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.chat.activity.IMGroupListForwardActivity;
import com.talrevex.xuanhelp.view.ui.im.custom.BatchForwardHelper;
import com.talrevex.xuanhelp.view.ui.im.model.ForwardActivityViewModel;

import io.rong.eventbus.EventBus;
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
import java.util.Collections;
import java.util.List;

/**
 * 联系人列表
 */
@WLayout(layoutId = R.layout.activity_im_connect_forward)
public class IMForWardActivity extends BaseActivity {


    /**
     * These three views are filled in by IMForWardActivity_ViewBinding, which looks each one up by
     * ID and type and fails if it is absent.
     */
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.rl_contacts)
    RecyclerView rlContacts;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Shows mFriendList plus the header view that setHeader installs.
     */
    ContactsApdater contactsApdater;
    private ForwardActivityViewModel forwardActivityViewModel;

    private CharacterParser mCharacterParser;
    /**
     * Written only by filterData, with the sorted result of the last filter.
     */
    private List<Friend> mFilteredFriendList;
    /**
     * The list behind the adapter; the item click indexes into it with the adapter position, so it
     * must stay in the same order as the rows on screen. It stays null until the first getFriends
     * success.
     */
    private List<Friend> mFriendList;
    private PinyinComparator mPinyinComparator;
    LinearLayoutManager linearLayoutManager;
    /**
     * Read once in onCreate and reused for every friend tapped; the group row hands this same list
     * on unchanged.
     */
    private ArrayList<Message> messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取转发的消息列表
        messageList = getIntent().getParcelableArrayListExtra("forward_message_list");

        // Both are shared singletons; the comparator orders friends by the letters set in
        // handleFriendDataForSort.
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinComparator.getInstance();

        linearLayoutManager = new LinearLayoutManager(mContext);
        rlContacts.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rlContacts.setLayoutManager(linearLayoutManager);
        rlContacts.setItemAnimator(new DefaultItemAnimator());
        contactsApdater = new ContactsApdater();
        rlContacts.setAdapter(contactsApdater);
        rlContacts.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Must come after the adapter is created, because setHeader calls setHeaderView on it.
        setHeader(rlContacts);
        contactsApdater.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // Before the first load finishes the list is null, so taps do nothing; otherwise
                // the position is used directly as an index into mFriendList.
                if (mFriendList != null) {
                    String id = mFriendList.get(position).getUserId();
                    forwardMessage(Conversation.ConversationType.PRIVATE, id, messageList);
                }
            }
        });
        // Registered here and unregistered in onDestroy, so onEvent receives PostEvent posts only
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clears the previous list object, adopts the given one, sets sort keys and sorts it in place.
     * In updateUI the previous object is the copy made there, so that copy ends up empty while the
     * fresh list is kept and sorted.
     */
    private void updateFriendsList(List<Friend> list) {
        if (mFriendList != null && mFriendList.size() > 0) {
            mFriendList.clear();
        }
        mFriendList = list;
        // 对数据进行拼音相关的处理
        if (mFriendList != null && mFriendList.size() > 0) {
            handleFriendDataForSort();
        }
        // 对列表进行排序
        Collections.sort(mFriendList, mPinyinComparator);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Friends are reloaded on every resume, so coming back from another screen refreshes the
        // list.
        updateUI();
    }

    private void updateUI() {
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> list) {

                // The copy holds the same Friend objects, so the keys set on it stay on those
                // friends when updateFriendsList recomputes them on the original list.
                List<Friend> mResultListFriends2 = new ArrayList<>();
                mResultListFriends2.addAll(list);
                mFriendList = mResultListFriends2;
                handleFriendDataForSort();

                updateFriendsList(list);
                // The adapter gets an ArrayList built from the sorted mFriendList by
                // ListTransforArrayUtil.
                contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(mFriendList));
                contactsApdater.notifyDataSetChanged();
            }

            @Override
            public void onError(String errString) {
                // A failed load shows the error string and leaves the current list as it is.
                ToastUtil.shortToast(mContext, errString);
            }
        });

    }

    /**
     * 对列表数据进行拼音转换的处理
     */
    private void handleFriendDataForSort() {
        // Reads mFriendList, so it must be assigned before this runs. A friend with a display name
        // is keyed by that name's spelling; every other friend is keyed by the spelling of its
        // name.
        for (int i = 0; i < mFriendList.size(); i++) {
            Friend friend = mFriendList.get(i);
            if (friend.isExitsDisplayName()) {
                String sortString = friend.getDisplayNameSpelling();
                String sortKey = replaceFirstCharacterWithUppercase(sortString);
                friend.setLetters(sortKey);
                continue;
            }
            String sortString = friend.getNameSpelling();
            String sortKey = replaceFirstCharacterWithUppercase(sortString);
            friend.setLetters(sortKey);
        }
    }

    // 首字母转为大写，空字符串返回"#"
    private String replaceFirstCharacterWithUppercase(String str) {
        if (!TextUtils.isEmpty(str)) {
            char letter = str.charAt(0);
            //97-122是小写字母
            if (letter >= 97 && letter <= 122) {
                int i = letter - 32;
                letter = (char) i;
            }
            StringBuilder sb = new StringBuilder(String.valueOf(letter));
            // A one-character string returns just the possibly uppercased letter.
            if (str.length() > 1) {
                sb.append(str.substring(1, str.length()));
            }
            return sb.toString();
        } else {
            return "#";
        }
    }

    /**
     * Returns the character code of the first letter of the key, for example 76 for a friend keyed
     * "Li".
     */
    public int getSectionForPosition(int position) {
        return mFriendList.get(position).getLetters().charAt(0);
    }

    /**
     * Scans in list order and returns the first index whose key starts with the section, for
     * example the first "Li…" friend for 'L' (76), or -1 when no key starts with it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < contactsApdater.getItemCount(); i++) {
            if (mFriendList.get(i).getLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The new-friend row is hidden, so in practice only the group row can be tapped. It forwards
     * the same message list to the group picker rather than sending anything here.
     */
    private void setHeader(RecyclerView recyclerView) {
        View header = LayoutInflater.from(mContext).inflate(R.layout.item_contact_header, recyclerView, false);
        LinearLayout ll_new_friend = (LinearLayout) header.findViewById(R.id.ll_new_friend);
        ll_new_friend.setVisibility(View.GONE);
        LinearLayout ll_group = (LinearLayout) header.findViewById(R.id.ll_group);
        contactsApdater.setHeaderView(header);
        ll_new_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IMFriendApplyListActivity.class));
            }
        });

        ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentGroup = new Intent(mContext, IMGroupListForwardActivity.class);
                intentGroup.putParcelableArrayListExtra("forward_message_list", messageList);
                startActivity(intentGroup);

            }
        });
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * 根据输入的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        // An empty filter reuses mFriendList itself, so the sort below reorders it in place.
        // Otherwise a friend matches on a substring of the name or display name, or when the
        // pinyin of either starts with the filter; the display name is checked only when it is not
        // empty. An exception stops the loop, and the matches found so far are still shown.
        List<Friend> filterDateList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = mFriendList;
            } else {
                filterDateList.clear();
                for (Friend friend : mFriendList) {
                    String name = friend.getName();
                    String displayName = friend.getDisplayName();

                    if (!TextUtils.isEmpty(displayName)) {
                        if (name.contains(filterStr) || mCharacterParser.getSpelling(name).startsWith(filterStr)
                                || displayName.contains(filterStr) || mCharacterParser.getSpelling(displayName).startsWith(filterStr)) {
                            filterDateList.add(friend);
                        }
                        continue;
                    }
                    if (name.contains(filterStr) || mCharacterParser.getSpelling(name).startsWith(filterStr)) {
                        filterDateList.add(friend);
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
     * Shared by every message sent from forwardMessage. The first success shows the toast and
     * finishes the screen. A failure shows a toast and leaves the screen open.
     */
    private IRongCallback.ISendMediaMessageCallback callback = new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onProgress(Message message, int arg1) {
        }

        @Override
        public void onSuccess(Message message) {
            //发送成功后的处理
            ToastUtil.shortToast(mContext, "转发成功");
            finish();
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode arg1) {
            //发送失败后的处理
            ToastUtil.shortToast(mContext, "转发失败");
        }

        @Override
        public void onCanceled(Message message) {

        }

        @Override
        public void onAttached(Message message) {

        }
    };

    /**
     * 转发消息逻辑
     *
     * @param conversationType 会话类型
     * @param targetId         会话id
     * @param msgList          转发的消息列表
     */
    public void forwardMessage(Conversation.ConversationType conversationType, String targetId, List<Message> msgList) {
        // Sends the messages one at a time in list order. User info is removed from every content
        // object. A contact card is rebuilt with the current user as sender and without a local
        // image path. Any other content is re-wrapped unchanged for the chosen target.
        for (Message msg : msgList) {
            MessageContent msgContent = msg.getContent();
            if (msgContent != null) {
                //转发前清除消息携带的用户信息
                msgContent.setUserInfo(null);
            }
            if (msgContent instanceof ContactMessage) {
                //名片消息：以当前用户作为发送者重新生成
                ContactMessage contactMessage = (ContactMessage) msgContent;
                String imgUrl = contactMessage.getImgUrl();
                // 本地路径不能用
                if (TextUtils.isEmpty(imgUrl) || imgUrl.toLowerCase().startsWith("file://")) {
                    imgUrl = null;
                }

                // If no user info is cached for the current user, the card goes out with an empty
                // sender name.
                String senderName = "";
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(RongIM.getInstance().getCurrentUserId());
                if (userInfo != null) {
                    senderName = userInfo.getName();
                }
                // The card keeps the original id and name; only the image, sender id and sender
                // name are replaced.
                ContactMessage message = ContactMessage.obtain(contactMessage.getId(), contactMessage.getName(),
                        imgUrl, RongIM.getInstance().getCurrentUserId(), senderName, null);

                Message rc = Message.obtain(targetId, conversationType, message);
                sendMessage(rc);
            } else if (msgContent instanceof LocationMessage) {
                Message rc = Message.obtain(targetId, conversationType, msgContent);
                sendMessage(rc);
            } else {
                // The same content object is reused inside a new Message addressed to targetId.
                Message rc = Message.obtain(targetId, conversationType, msgContent);
                sendMessage(rc);
            }
        }
    }


    private void sendMessage(Message message) {
        // Every forwarded message goes through BatchForwardHelper with the one shared callback.
        BatchForwardHelper.getInstance().batchSendMessage(message, callback);
    }

    /**
     * Receives PostEvent posts on the io.rong EventBus, such as the one IMFriendApplyListActivity
     * sends after a request is accepted; the list itself is reloaded in onResume.
     */
    public void onEvent(PostEvent postEvent){

    }
}
