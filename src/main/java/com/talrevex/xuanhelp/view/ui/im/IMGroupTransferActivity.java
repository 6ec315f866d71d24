/*
 * Lists the friends who are members of a group and sends a group transfer request for the one the
 * user taps. Each time the screen resumes it fetches the friends and keeps those whose user id is
 * in the "groupMember" extra. It then gives each one an upper-case index letter, sorts them with
 * the pinyin comparator and shows them in ContactsApdater, while the sidebar scrolls to a letter's
 * first row. A row click calls groupTransfer with the "classify_id" extra. A successful result
 * posts GroupTransferEvent on EventBus and closes the screen, and a failure shows its message.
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

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.eventbus.GroupTransferEvent;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@WLayout(layoutId = R.layout.activity_im_transfer)
public class IMGroupTransferActivity extends BaseActivity{

    @BindView(R.id.rl_contacts)
    RecyclerView rlContacts;
    @BindView(R.id.sidrbar)
    SideBar mSidBar;

    /**
     * Holds the list the adapter rows come from; item clicks and section lookups index into it by
     * position, so it must stay in the adapter's order.
     */
    private List<Friend> mFriendList;
    /**
     * Set only by filterData, to the last filtered and sorted result.
     */
    private List<Friend> mFilteredFriendList;

    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;
    /**
     * Group id from the "classify_id" extra, sent with every transfer request.
     */
    String groupId;
    /**
     * Member user ids from the "groupMember" extra; only friends whose id is in here get listed.
     */
    ArrayList<String> strings;
    IIMRongCould iimRongCould;

    LinearLayoutManager linearLayoutManager;
    ContactsApdater contactsApdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iimRongCould = mController.getIimRongCould(mContext, this);
        groupId = getIntent().getStringExtra("classify_id");
        strings = getIntent().getStringArrayListExtra("groupMember");
        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinComparator.getInstance();
        linearLayoutManager = new LinearLayoutManager(mContext);
        rlContacts.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rlContacts.setLayoutManager(linearLayoutManager);
        rlContacts.setItemAnimator(new DefaultItemAnimator());
        contactsApdater = new ContactsApdater();
        rlContacts.setAdapter(contactsApdater);
        rlContacts.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touching "Z" looks up 'Z' (90). A result of -1 means no row starts with it, so
                // nothing scrolls; a hit at 3 scrolls to row 4, one past the found index.
                int position = contactsApdater.getPositionForSection(s.charAt(0));
                LogUtil.e("fdsfsafs", position + "--");
                if (position != -1) {
                    rlContacts.scrollToPosition(position + 1);
                }
            }
        });
        contactsApdater.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                if (mFriendList != null) {
                    // The position indexes mFriendList directly, so this relies on the adapter
                    // showing that list in the same order. name and displayName are read, but only
                    // userId goes into the request.
                    String userId = mFriendList.get(position).getUserId();
                    String name = mFriendList.get(position).getName();
                    String displayName = mFriendList.get(position).getDisplayName();
                    iimRongCould.groupTransfer(groupId, userId);
                }
            }
        });
        // Registered here and unregistered in onDestroy, so the bus stops delivering to a
        // destroyed activity; PostEvent posts arrive at onEvent.
        EventBus.getDefault().register(this);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(PostEvent GroupTransferEvent) {
    }


    /**
     * Replaces mFriendList with the given list, fills each friend's index letter when the list is
     * non-empty, then sorts with the pinyin comparator. The sidebar is made visible whether or not
     * data existed before.
     */
    private void updateFriendsList(List<Friend> friendList) {
        boolean isHaveData = false;
        if (mFriendList != null && mFriendList.size() > 0) {
            mFriendList.clear();
            isHaveData = true;
        }
        mFriendList = friendList;
        //根据实体中每个好友的名字字符串拆分成单个的字符，再通过每个字符的ASCII值判断该字符属于26个英文字母中的哪一个
        if (null != mFriendList && mFriendList.size() > 0) {
            // Letters must be filled before anything reads them, since getSectionForPosition and
            // getPositionForSection take the first char of each friend's letters.
            handleFriendDataForSort();
        }
        Collections.sort(mFriendList, mPinyinComparator);
        if (isHaveData) {
            mSidBar.setVisibility(View.VISIBLE);
        } else {
            mSidBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list reflects friend changes made while another screen
        // was in front.
        updateUI();
    }

    private void updateUI() {
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> friendList) {
                // A friend is kept when his user id is one of the member ids.
                List<Friend> list=new ArrayList<>();
                // Compares every friend against every member id. With friends A, B, C and members
                // [B, C, X], the result is [B, C]; a member id repeated in the extra adds that
                // friend twice.
                for(int i=0;i<friendList.size();i++){
                    for (String string:strings) {
                        if(friendList.get(i).getUserId().equals(string)){
                            list.add(friendList.get(i));
                        }
                    }
                }
                // mFriendList briefly points at the full result, so handleFriendDataForSort fills
                // letters for every fetched friend before updateFriendsList swaps in the
                // member-only list.
                mFriendList = friendList;
                handleFriendDataForSort();
                updateFriendsList(list);
                //手动将实体转为集合
                contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(mFriendList));
                contactsApdater.notifyDataSetChanged();
            }

            @Override
            public void onError(String errString) {
                // The error text is shown as is, and the list keeps its previous contents.
                ToastUtil.shortToast(mContext,errString);
            }
        });
    }

    //对实体进行处理
    private void handleFriendDataForSort() {

        // Takes the display-name spelling when the friend has one and the name spelling otherwise,
        // so a spelling "wang" becomes letters "Wang" and files under W.
        for (Friend friend : mFriendList) {
            if (friend.isExitsDisplayName()) {
                friend.setLetters(replaceFirstCharacterWithUppercase(friend.getDisplayNameSpelling()));
            } else {
                friend.setLetters(replaceFirstCharacterWithUppercase(friend.getNameSpelling()));
            }
        }
    }

    //首字母转为大写，空字符串返回 "#"
    private String replaceFirstCharacterWithUppercase(String string) {
        if (!TextUtils.isEmpty(string)) {
            // The codes 97 to 122 are ASCII a to z, and subtracting 32 gives the upper-case code,
            // e.g. 'z' 122 becomes 90 'Z'. Digits, capitals and other first characters pass
            // through unchanged.
            int firstCharacter = (int) string.charAt(0);
            if (97 <= firstCharacter && firstCharacter <= 122) {
                firstCharacter = firstCharacter - 32;
                firstCharacter = (char) firstCharacter;
            }
            StringBuilder stringBuilder = new StringBuilder(String.valueOf((char) firstCharacter));
            // Keeps the rest of the string as it was, so "li" becomes "Li" and a lone "a" becomes
            // "A".
            if (string.length() > 1) {
                stringBuilder.append(string.substring(1, string.length()));
            }
            return stringBuilder.toString();
        } else {
            // Null or empty spellings go under "#".
            return "#";
        }
    }

    /**
     * Returns the char code of the first index letter, e.g. 90 for "Zhang".
     */
    public int getSectionForPosition(int position) {
        return mFriendList.get(position).getLetters().charAt(0);
    }

    /**
     * Scans linearly and returns the first row whose upper-cased letter equals section, or -1. The
     * loop bound comes from the adapter but the lookup reads mFriendList, so both must have the
     * same size.
     */
    public int getPositionForSection(int section) {

        for (int i = 0; i < contactsApdater.getItemCount(); i++) {
            String sortStr = mFriendList.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inflates the contact header, whose two entries open the friend-apply list and the group
     * list, and attaches it to the adapter.
     */
    private void setHeader(RecyclerView viewParent) {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_header, viewParent, false);

        LinearLayout llNewFriend = (LinearLayout) headView.findViewById(R.id.ll_new_friend);
        LinearLayout llGroup = (LinearLayout) headView.findViewById(R.id.ll_group);
        contactsApdater.setHeaderView(headView);
        llNewFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IMFriendApplyListActivity.class));
            }
        });
        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IMGroupListActivity.class));
            }
        });
    }

    /**
     * An empty filter shows mFriendList itself. Otherwise a friend matches when its name or
     * display name contains the text or its spelling starts with it, e.g. "zh" matches a name
     * spelled "zhang".
     */
    private void filterData(String filterStr) {
        List<Friend> filterDateList = new ArrayList<>();

        try {
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = mFriendList;
            } else {
                filterDateList.clear();
                for (Friend sortModel : mFriendList) {
                    String name = sortModel.getName();
                    String displayName = sortModel.getDisplayName();
                    if (!TextUtils.isEmpty(displayName)) {

                        if (name.contains(filterStr) ||
                                mCharacterParser.getSpelling(name).startsWith(filterStr)
                                || displayName.contains(filterStr) ||
                                mCharacterParser.getSpelling(displayName).startsWith(filterStr)
                                ) {
                            filterDateList.add(sortModel);
                        }
                    } else {
                        if (name.contains(filterStr) ||
                                mCharacterParser.getSpelling(name).startsWith(filterStr)
                                ) {
                            filterDateList.add(sortModel);
                        }
                    }

                }

            }
        } catch (Exception e) {
            // An exception stops the scan, and whatever matched up to then is still sorted and
            // shown.
            e.printStackTrace();
        }
        Collections.sort(filterDateList, mPinyinComparator);
        mFilteredFriendList = filterDateList;
        contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(filterDateList));
        contactsApdater.notifyDataSetChanged();


    }

    @OnClick(R.id.iv_back)
    void doBack(){
        finish();
    }

    @Override
    public void onActionSucc(Result act) {
        super.onActionSucc(act);
        // Listeners on the bus learn of the transfer before this screen closes.
        EventBus.getDefault().post(new GroupTransferEvent());
        finish();
    }

    @Override
    public void onActionFail(Result act) {
        super.onActionFail(act);
        // Shows the message carried by the failed result.
        ToastUtil.shortToast(mContext,act.getMsg());
    }
}
