/*
 * Shows the user's friends in a pinyin-sorted list with a letter side bar, and shares the item
 * named by the intent extras with a tapped friend. Each onResume fetches friends from
 * UserInfoManager, fills each friend's letters from the display-name or name spelling, sorts them
 * with PinyinComparator and hands them to ContactsApdater through ListTransforArrayUtil. Tapping a
 * row asks for confirmation and then calls iShop.shareTalrevex with the TYPE_MESSAGE and
 * classify_id extras; onActionSucc then toasts and closes the screen. A PayUtil is registered in
 * onCreate through initData and unregistered in onDestroy; its success callbacks post
 * StatusChangeEvent("1") and finish.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.db.Friend;
import com.talrevex.xuanhelp.eventbus.PostEvent;
import com.talrevex.xuanhelp.eventbus.StatusChangeEvent;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.adapter.ContactsApdater;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;
import com.talrevex.xuanhelp.view.custom.pinyin.PinyinComparator;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;
import com.talrevex.xuanhelp.view.dialog.ConfirmSentDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_my_friend_list)
public class MyFriendListTwoActivity extends BaseActivity {


    /**
     * Letter index bar; touching a letter scrolls the list to the first friend in that section.
     */
    @BindView(R.id.sidrbar)
    SideBar mSidBar;
    @BindView(R.id.rl_contacts)
    RecyclerView rlContacts;
    /**
     * Used only by filterData, to turn names into spellings for prefix matching.
     */
    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;
    /**
     * The sorted list handed to the adapter by updateUI; item clicks and getPositionForSection
     * index into it, so its order must stay the same as the adapter's.
     */
    private List<Friend> mFriendList;
    /**
     * Result of the last filterData call, which is also what the adapter then shows.
     */
    private List<Friend> mFilteredFriendList;
    LinearLayoutManager linearLayoutManager;
    ContactsApdater contactsApdater;

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    ArrayList<String> list;

    String payMoney;
    String myMoney;
    String orderId;
    String id;
    String type;


    ICommon iCommon;
    IOrder iOrder;
    IShop iShop;
    PayWayChoiceDialog payWayChoiceDialog;
    String payWayCode = "";

    private PayUtil mPayUtil;
    private SelectPopupWindow menuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both controllers take this activity as their callback, so server results arrive at
        // onActionSucc and onActionFail.
        iOrder = mController.getIOrder(mContext, this);
        iShop = mController.getiShop(mContext, this);
        // Both extras are passed unchanged to shareTalrevex when a friend is confirmed.
        id = getIntent().getStringExtra("classify_id");
        type = getIntent().getStringExtra("TYPE_MESSAGE");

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
                // The adapter maps the touched letter to its first row; for example touching "M"
                // with friends under A, B and M returns the index of the first M friend.
                int position = MyFriendListTwoActivity.this.contactsApdater.getPositionForSection(s.charAt(0));
                LogUtil.e("fdsfsafs", position + "--");
                // -1 means no friend is filed under that letter, so the list stays where it is;
                // otherwise the row index plus one is scrolled to.
                if (position != -1) {
                    rlContacts.scrollToPosition(position + 1);
                }
            }
        });

        contactsApdater.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object itemData) {
                // The clicked position is used as an index into mFriendList, which holds the same
                // sorted order given to the adapter; userId is final so the dialog listener can
                // read it later.
                if (mFriendList != null) {
                    final String userId = mFriendList.get(position).getUserId();

                    ConfirmSentDialog confirmSentDialog = new ConfirmSentDialog(mContext);
                    confirmSentDialog.setCartDeleteListener(new ConfirmSentDialog.OnCartDeleteListener() {
                        @Override
                        public void onDelete() {
                            // Only a confirmed dialog sends the share; its outcome comes back
                            // through onActionSucc or onActionFail.
                            iShop.shareTalrevex(type, id, userId);
                        }
                    });
                    confirmSentDialog.showDialog(llMain);

                }
            }
        });
        // initData creates mPayUtil, which onDestroy unregisters, so it must run in onCreate.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registPay in initData.
        mPayUtil.unregistPay();
    }

    private void initData() {

        // The listener is set before registPay so no pay result arrives without a handler.
        mPayUtil = new PayUtil(this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext, "信息已经发送给好友");
                // Other screens listening on EventBus receive status "1" before this one closes.
                EventBus.getDefault().post(new StatusChangeEvent("1"));

                finish();

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext, "信息已经发送给好友");
                EventBus.getDefault().post(new StatusChangeEvent("1"));

                finish();

            }

            // A failed payment leaves the screen open and shows nothing.
            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpayFail() {

            }
        });
        mPayUtil.registPay();
    }

    /**
     * Makes friends the new mFriendList; a non-empty previous list is cleared first, letters are
     * filled when the new list has entries, and the list is sorted in place. The side bar ends up
     * visible in both branches.
     */
    private void updateFriendsList(List<Friend> friends) {
        boolean isHadFriends = false;
        if (mFriendList != null && mFriendList.size() > 0) {
            mFriendList.clear();

            isHadFriends = true;
        }
        mFriendList = friends;
        // 数据预处理
        if (mFriendList != null && mFriendList.size() > 0) {
            handleFriendDataForSort();
        }

        // 根据a-z进行排序源数据
        Collections.sort(mFriendList, mPinyinComparator);
        if (isHadFriends) {
            mSidBar.setVisibility(View.VISIBLE);

        } else {
            mSidBar.setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets changes made on other screens show up when the user
        // returns.
        updateUI();
    }


    private void updateUI() {
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> data) {
                List<Friend> friends = new ArrayList<Friend>();
                friends.addAll(data);
                mFriendList = friends;
                handleFriendDataForSort();
                updateFriendsList(data);
                contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(mFriendList));
                contactsApdater.notifyDataSetChanged();

            }

            @Override
            public void onError(String message) {
                // On error only the message is shown; whatever the adapter already holds stays on
                // screen.
                ToastUtil.shortToast(mContext, message);
            }
        });
    }

    private void handleFriendDataForSort() {
        // A friend's display-name spelling is preferred over the name spelling when the friend
        // reports one.
        for (Friend friend : mFriendList) {
            if (friend.isExitsDisplayName()) {
                String names = friend.getDisplayNameSpelling();
                friend.setLetters(replaceFirstCharacterWithUppercase(names));
            } else {
                String names = friend.getNameSpelling();
                friend.setLetters(replaceFirstCharacterWithUppercase(names));
            }
        }
    }

    /**
     * Upper-cases only an ASCII lowercase first character: "wang" has 'w' (119) minus 32 giving
     * 'W' (87), so "Wang"; "3d" and non-Latin first characters stay as they are; null or empty
     * input yields "#".
     */
    private String replaceFirstCharacterWithUppercase(String names) {

        if (!TextUtils.isEmpty(names)) {
            char[] cs = names.toCharArray();
            if (cs[0] >= 'a' && cs[0] <= 'z') {
                cs[0] -= 32;
            }
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(cs[0]));
            if (names.length() > 1) {
                stringBuilder.append(names.substring(1, names.length()));
            }
            return stringBuilder.toString();
        }

        return "#";
    }

    /**
     * Returns the character code of the friend's first letter, for example letters "Li" give 76;
     * an index outside mFriendList throws.
     */
    public int getSectionForPosition(int position) {

        return mFriendList.get(position).getLetters().charAt(0);
    }

    /**
     * Linear scan for the first friend whose upper-cased first letter equals section, or -1 if
     * none; the loop bound is the adapter's item count, so it expects the adapter to hold no more
     * rows than mFriendList.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < contactsApdater.getItemCount(); i++) {
            char letter = mFriendList.get(i).getLetters().toUpperCase().charAt(0);
            if (letter == section) {
                return i;
            }
        }
        return -1;
    }


    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    /**
     * Rebuilds the adapter from friends matching filterStr and keeps the result in
     * mFilteredFriendList.
     */
    private void filterData(String filterStr) {
        List<Friend> filterDateList = new ArrayList<Friend>();

        try {
            // An empty filter reuses mFriendList itself, so the sort below reorders that list in
            // place.
            if (TextUtils.isEmpty(filterStr)) {
                filterDateList = mFriendList;
            } else {
                filterDateList.clear();
                // A friend matches when filterStr is a substring of the name or display name, or a
                // prefix of either one's spelling; for example "zh" matches a name spelled
                // "zhang". The display name is tested only when it is not empty.
                for (Friend sortModel : mFriendList) {
                    String name = sortModel.getName();
                    String displayName = sortModel.getDisplayName();
                    if (!TextUtils.isEmpty(displayName)) {
                        if (name.contains(filterStr)
                                || mCharacterParser.getSpelling(name)
                                .startsWith(filterStr)
                                || displayName.contains(filterStr)
                                || mCharacterParser.getSpelling(displayName).startsWith(
                                filterStr)) {
                            filterDateList.add(sortModel);
                        }
                    } else {
                        if (name.contains(filterStr) || mCharacterParser.getSpelling(name)
                                .startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, mPinyinComparator);
        mFilteredFriendList = filterDateList;
        contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(mFilteredFriendList));
        contactsApdater.notifyDataSetChanged();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        result.getAction();

        ToastUtil.shortToast(mContext, "分享成功");
        finish();

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // The server's message is shown and the screen stays open.
        ToastUtil.shortToast(mContext, result.getMsg());

    }

    public void onEvent(PostEvent event) {
    }
}
