/*
 * Shows the user's friends as a letter-indexed list and, when one is tapped, commits an order for
 * the product in the intent, addressed to that friend, then drives payment. Friends come from
 * UserInfoManager on each resume. Each gets an uppercase-led sort key, the list is sorted with
 * PinyinComparator and given to ContactsApdater, and the SideBar jumps the list by letter. Order
 * commit, pay wake-up and pay-way requests go through IOrder and ICommon, and their replies come
 * back through onActionSucc and onActionFail, keyed by the action string. Fields filled at the
 * WAKE_PAY step are read by the later callbacks, and a completed path posts StatusChangeEvent("1")
 * and finishes.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.talrevex.xuanhelp.model.WXPayInfo;
import com.talrevex.xuanhelp.model.common.AlipayResult;
import com.talrevex.xuanhelp.model.common.WechatPayResult;
import com.talrevex.xuanhelp.model.money.entity.PayDetailData;
import com.talrevex.xuanhelp.model.order.OrderCommitResult;
import com.talrevex.xuanhelp.model.task.TaskSentDetailResult;
import com.talrevex.xuanhelp.util.ListTransforArrayUtil;
import com.talrevex.xuanhelp.util.LoadingUtil;
import com.talrevex.xuanhelp.util.LogUtil;
import com.talrevex.xuanhelp.util.MD5;
import com.talrevex.xuanhelp.util.PayUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.base.BaseHeaderRecyclerAdapter;
import com.talrevex.xuanhelp.view.business.ICommon;
import com.talrevex.xuanhelp.view.business.IOrder;
import com.talrevex.xuanhelp.view.custom.adapter.ContactsApdater;
import com.talrevex.xuanhelp.view.custom.pinyin.CharacterParser;
import com.talrevex.xuanhelp.view.custom.pinyin.PinyinComparator;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;
import com.talrevex.xuanhelp.view.dialog.FriendHelpPayDialog;
import com.talrevex.xuanhelp.view.dialog.OrderPayCancelDialog;
import com.talrevex.xuanhelp.view.dialog.PayWayChoiceDialog;
import com.talrevex.xuanhelp.view.dialog.PaytToFriendsDialog;
import com.talrevex.xuanhelp.view.popwindow.SelectPopupWindow;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.mine.MyAccountSafeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_my_friend_list)
public class MyFriendListActivity extends BaseActivity {
    @BindView(R.id.sidrbar)
    SideBar mSidBar;
    /**
     * Pay channels from the WAKE_PAY reply with "left" inserted first, kept so the pay dialog can
     * be reopened with the same options after a cancelled or failed password entry.
     */
    ArrayList<String> list;
    @BindView(R.id.rl_contacts)
    RecyclerView rlContacts;
    LinearLayoutManager linearLayoutManager;
    ContactsApdater contactsApdater;
    /**
     * Read from the intent and compared with equals, so it must not be null. When empty, this user
     * pays right after the commit; otherwise the commit itself ends the screen.
     */
    String addressId;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private CharacterParser mCharacterParser;
    private PayUtil mPayUtil;
    /**
     * 用来对好友列表进行排序的Comparator
     */
    private PinyinComparator mPinyinComparator;

    /**
     * Full sorted friend list; adapter rows, item clicks and letter lookup all index into it by
     * the same position.
     */
    private List<Friend> mFriendList;
    /**
     * Written only by filterData, holding the last filtered and sorted result.
     */
    private List<Friend> mFilteredFriendList;
    ICommon iCommon;
    IOrder iOrder;
    String prd;
    String msg;
    /**
     * orderId, payMoney and myMoney are filled from the WAKE_PAY reply and reused whenever the pay
     * dialog is shown again.
     */
    String orderId;
    String payMoney;
    String myMoney;
    PayWayChoiceDialog payWayChoiceDialog;
    /**
     * Channel picked in the pay dialog. Balance and "alipay" both answer with PAY_WAY_GET, so that
     * reply is dispatched on this value. It starts empty so the equals checks work before any
     * choice is made.
     */
    String payWayCode = "";
    private SelectPopupWindow menuWindow;
    /**
     * When present, orders commit with type "1" and this count; when null, they commit with type
     * "2" and an empty count.
     */
    String count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the click listeners so their commit calls have it.
        iOrder = mController.getIOrder(mContext, this);
        addressId = getIntent().getStringExtra("addressId");
        msg = getIntent().getStringExtra("msg");
        prd = getIntent().getStringExtra("prd");
        count = getIntent().getStringExtra("count");
        LogUtil.e("fasdfasfdsafdsa", addressId + "--" + msg + "--" + prd+"--"+count);

        mCharacterParser = CharacterParser.getInstance();
        mPinyinComparator = PinyinComparator.getInstance();
        linearLayoutManager = new LinearLayoutManager(mContext);

        rlContacts.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rlContacts.setLayoutManager(linearLayoutManager);//这里用线性显示 类似于listview
        rlContacts.setItemAnimator(new DefaultItemAnimator());
        contactsApdater = new ContactsApdater();
        rlContacts.setAdapter(contactsApdater);
        rlContacts.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mSidBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final String s) {
                // Asks the adapter for the first row under the touched letter; -1 means no friend
                // starts with it, and the list then stays where it is.
                int position = contactsApdater.getPositionForSection(s.charAt(0));
                LogUtil.e("fdsfsafs",position+"--");
                if (position != -1) {

                    rlContacts.scrollToPosition(position + 1);
                }
            }
        });

        contactsApdater.setOnItemClickListener(new BaseHeaderRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                if (mFriendList != null) {
                    // The position indexes mFriendList, the same sorted order the adapter received
                    // in updateUI.
                    final String userId = mFriendList.get(position).getUserId();

                    // An empty addressId shows PaytToFriendsDialog and any other value shows
                    // FriendHelpPayDialog. Both confirm into the same commit calls.
                    if (addressId.equals("")) {

                        PaytToFriendsDialog orderPayCancelDialog = new PaytToFriendsDialog(mContext);
                        orderPayCancelDialog.setCartDeleteListener(new PaytToFriendsDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                if(count!=null){
                                    if (addressId.equals("")) {
                                        // Arguments are the address ("0" when there is none),
                                        // product, message, then the friend's id, the type and the
                                        // count. The id goes in the fourth slot without an address
                                        // and in the fifth slot with one.
                                        iOrder.orderCommit("0", prd, msg, userId, "", "1", count);
                                    } else {
                                        iOrder.orderCommit(addressId, prd, msg, "", userId, "1", count);
                                    }
                                }else{
                                    if (addressId.equals("")) {
                                        iOrder.orderCommit("0", prd, msg, userId, "", "2", "");
                                    } else {
                                        iOrder.orderCommit(addressId, prd, msg, "", userId, "2", "");
                                    }
                                }

                            }
                        });
                        orderPayCancelDialog.showDialog(llMain);
                    } else {
                        FriendHelpPayDialog orderPayCancelDialog = new FriendHelpPayDialog(mContext);
                        orderPayCancelDialog.setCartDeleteListener(new FriendHelpPayDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                if(count!=null){
                                    if (addressId.equals("")) {
                                        iOrder.orderCommit("0", prd, msg, userId, "", "1", count);
                                    } else {
                                        iOrder.orderCommit(addressId, prd, msg, "", userId, "1", count);
                                    }
                                }else{
                                    if (addressId.equals("")) {
                                        iOrder.orderCommit("0", prd, msg, userId, "", "2", "");
                                    } else {
                                        iOrder.orderCommit(addressId, prd, msg, "", userId, "2", "");
                                    }
                                }

                            }
                        });
                        orderPayCancelDialog.showDialog(llMain);
                    }
                }

            }
        });


        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registPay from initData; mPayUtil is built during onCreate, so it is set here.
        mPayUtil.unregistPay();
    }

    private void initData() {
        // PayUtil reports the outcome of the external payment. Both success callbacks show a
        // toast, post StatusChangeEvent("1") and close; the failure callbacks leave the screen as
        // it is.
        mPayUtil = new PayUtil(this);
        mPayUtil.setOnPayListener(new PayUtil.OnPayListener() {
            @Override
            public void onAlipaySucc() {
                ToastUtil.shortToast(mContext, "信息已经发送给好友");
                EventBus.getDefault().post(new StatusChangeEvent("1"));
                finish();
            }

            @Override
            public void onAlipayFail() {

            }

            @Override
            public void onWxpaySucc() {
                ToastUtil.shortToast(mContext, "信息已经发送给好友");
                EventBus.getDefault().post(new StatusChangeEvent("1"));
                finish();
            }

            @Override
            public void onWxpayFail() {

            }
        });
        // Registration stays active until onDestroy calls unregistPay.
        mPayUtil.registPay();
    }



    /**
     * Replaces mFriendList with brandList, fills the sort keys and sorts it in place. The old list
     * is cleared before the swap. In updateUI that old list is a copy, so the list passed in is
     * not emptied. brandList must be non-null because the sort runs on it either way.
     */
    private void updateFriendsList(List<Friend> brandList) {
        boolean hasContent = false;
        if (mFriendList != null && mFriendList.size() > 0) {
            mFriendList.clear();
            hasContent = true;
        }
        mFriendList = brandList;

        if (mFriendList != null && mFriendList.size() > 0) {
            handleFriendDataForSort();
        }
        Collections.sort(mFriendList, mPinyinComparator);

        if (hasContent) {
            mSidBar.setVisibility(View.VISIBLE);

        } else {
            mSidBar.setVisibility(View.VISIBLE);
        }

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Reloads friends on every resume, so changes made on another screen show up on return.
        updateUI();
    }

    private void updateUI() {
        UserInfoManager.getInstance().getFriends(new UserInfoManager.ResultCallback<List<Friend>>() {
            @Override
            public void onSuccess(List<Friend> friends) {

                // Copies the result so the clear inside updateFriendsList empties only this copy
                // and not friends.
                List<Friend> friendList = new ArrayList<>();
                friendList.addAll(friends);


                mFriendList = friendList;
                handleFriendDataForSort();
                // After this call mFriendList is friends itself, with keys set and sorted.
                updateFriendsList(friends);
                // The adapter gets the same sorted order, so its positions line up with
                // mFriendList for clicks and section lookup.
                contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(mFriendList));
                contactsApdater.notifyDataSetChanged();
            }

            @Override
            public void onError(String errString) {
                ToastUtil.shortToast(mContext, errString);
            }
        });
    }


    /**
     * Sets each friend's letters from the display-name spelling when one exists, otherwise from
     * the name spelling. The first character is uppercased, and the result is both the sort key
     * and the section letter.
     */
    private void handleFriendDataForSort() {
        for (Friend friend : mFriendList) {
            if (friend.isExitsDisplayName()) {
                String pinyin = replaceFirstCharacterWithUppercase(friend.getDisplayNameSpelling());
                friend.setLetters(pinyin);
            } else {
                String pinyin = replaceFirstCharacterWithUppercase(friend.getNameSpelling());
                friend.setLetters(pinyin);
            }

        }
    }

    /**
     * Uppercases an ASCII lowercase first letter by subtracting 32 ('z' 122 becomes 'Z' 90) and
     * leaves any other first character as it is. Null or empty gives "#". For example, "zhang"
     * becomes "Zhang" and "" becomes "#".
     */
    private String replaceFirstCharacterWithUppercase(String str) {
        if (!TextUtils.isEmpty(str)) {
            int firstChar = str.charAt(0);
            if (firstChar >= 'a' && firstChar <= 'z') {
                firstChar -= 32;
            }
            StringBuilder stringBuilder = new StringBuilder(String.valueOf((char) firstChar));
            if (str.length() > 1) {
                stringBuilder.append(str.substring(1, str.length()));
            }
            return stringBuilder.toString();
        }
        return "#";
    }

    /**
     * Returns the char code of the row's first key letter, e.g. 90 for a key starting with 'Z'.
     */
    public int getSectionForPosition(int position) {
        return mFriendList.get(position).getLetters().charAt(0);
    }

    /**
     * Scans adapter rows in order, reading mFriendList at the same index, and returns the first
     * row whose uppercased first letter equals section, or -1. It relies on the adapter count not
     * exceeding mFriendList's size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < contactsApdater.getItemCount(); i++) {
            char sortStr = mFriendList.get(i).getLetters().toUpperCase().charAt(0);
            if (sortStr == section) {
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
     * 根据传入的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        // An empty filter shows the whole mFriendList. Otherwise a friend matches when its name
        // contains the text or the name's spelling starts with it; the same test is applied to the
        // display name when one exists. Any exception is printed, and whatever was collected so
        // far is still shown.
        List<Friend> filterDateList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(filterStr)) {
                // Aliases mFriendList, so the sort below reorders the full list as well.
                filterDateList = mFriendList;
            } else {
                filterDateList.clear();
                for (Friend sortModel : mFriendList) {
                    String name = sortModel.getName();
                    String displayName = sortModel.getDisplayName();

                    if (!TextUtils.isEmpty(displayName)) {
                        if (name.contains(filterStr) || mCharacterParser.getSpelling(name).startsWith(filterStr)
                                || displayName.contains(filterStr) || mCharacterParser.getSpelling(displayName).startsWith(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                    } else {
                        if (name.contains(filterStr) || mCharacterParser.getSpelling(name).startsWith(filterStr)) {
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

        contactsApdater.setList(ListTransforArrayUtil.convertListToArrayList(filterDateList));
        contactsApdater.notifyDataSetChanged();
    }


    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Set on each reply; it is in place before the pay dialog built at WAKE_PAY calls it.
        iCommon = mController.getiCommen(mContext, this);
        String action = result.getAction();
        if ("WISH_INVITE_LOVER".equals(action)) {
            ToastUtil.shortToast(mContext, "邀请成功");


        } else if ("ORDER_COMMIT".equals(action)) {

            // With an empty addressId, the commit's data starts payment through wakePay. Otherwise
            // the friend holds the order to pay, so this screen closes.
            if (this.addressId.equals("")) {
                OrderCommitResult result2 = (OrderCommitResult) result;
                String data = result2.getData();
                iOrder.wakePay(data);
            } else {
                ToastUtil.shortToast(mContext, "已发送信息给好友让其待付款");
                EventBus.getDefault().post(new StatusChangeEvent("1"));
                finish();
            }

        } else if ("WAKE_PAY".equals(action)) {
            LoadingUtil.hide();
            TaskSentDetailResult taskSentResult = (TaskSentDetailResult) result;
            PayDetailData taskSentDetailData = taskSentResult.getData();
            // The value is the string "true" when the user has a pay password; balance payment is
            // refused without one.
            final String pwdPayCode = taskSentDetailData.getPwd();
            orderId = taskSentDetailData.getOrder_no();
            payMoney = taskSentDetailData.getAmount();
            myMoney = taskSentDetailData.getBalance();
            list = taskSentDetailData.getChannel();
            // Puts "left" at index 0 so the balance option comes ahead of the channels from the
            // server.
            list.add(0, "left");
            payWayChoiceDialog = new PayWayChoiceDialog(mContext);
            payWayChoiceDialog.setPayWayListener(new PayWayChoiceDialog.OnPayWayChoiceListener() {
                @Override
                public void payWay(String payWayId, final String money) {

                    // Stores payWayCode before each request so the later reply can be told apart.
                    if (payWayId.equals("left")) {

                        if (!pwdPayCode.equals("true")) {
                            ToastUtil.longToast(mContext, "请先设置支付密码");
                            Intent intent = new Intent(mContext, MyAccountSafeActivity.class);
                            startActivity(intent);
                        } else {
                            payWayCode = "left";
                            menuWindow = new SelectPopupWindow(((Activity) mContext), new SelectPopupWindow.OnPopWindowClickListener() {
                                @Override
                                public void onPopWindowClickListener(String pwd, boolean b) {
                                    // A true b means a password was entered; it is sent MD5-hashed
                                    // with method "balance". A false b with "cancel" reopens the
                                    // pay dialog with the stored values.
                                    if (b) {
                                        LogUtil.e("fdasfsafasfsa,", money + "-" + orderId);

                                        iCommon.getPayWay(money, "balance", "shop", orderId, MD5.digest(pwd));
                                    } else {
                                        if (pwd.equals("cancel")) {
                                            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
                                        }


                                    }

                                }
                            });

                            menuWindow.setTitle("请输入支付密码");
                            // Lifts the popup above the part of the decor view outside the visible
                            // display frame. For example, a height of 1920 with frame.bottom at
                            // 1794 gives an offset of 126 px.
                            Rect frame = new Rect();
                            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                            int height = getWindow().getDecorView().getHeight();
                            menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, height - frame.bottom);
                        }
                    } else if (payWayId.equals("alipay")) {
                        payWayCode = "alipay";
                        iCommon.getPayWay(money, "alipay", "shop", orderId, "");
                    } else if (payWayId.equals("weixin")) {
                        payWayCode = "weixin";
                        // This uses a separate request whose reply arrives as PAY_WAY_GET_WECHAT.
                        iCommon.getPayWayWechat(money, "weixin", "shop", orderId, "");
                    } else if (payWayId.equals("cancel")) {
                        // Cancel asks for confirmation, and confirming closes the screen.
                        OrderPayCancelDialog orderPayCancelDialog = new OrderPayCancelDialog(mContext);
                        orderPayCancelDialog.setCartDeleteListener(new OrderPayCancelDialog.OnCartDeleteListener() {
                            @Override
                            public void onDelete() {
                                finish();
                            }
                        });
                        orderPayCancelDialog.showDialog(llMain);
                    }

                }
            });
            payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
        } else if ("PAY_WAY_GET".equals(action)) {
            Log.e("dfasfdasfas", payWayCode + "--");
            if (payWayCode.equals("alipay")) {
                AlipayResult alipayResult = (AlipayResult) result;
                String alipayStr = alipayResult.getData().getPay();
                // The pay string goes to PayUtil; completion then arrives through onAlipaySucc.
                mPayUtil.doAlipay(alipayStr);

            } else if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "已发送信息给好友让其填写收货地址");
                EventBus.getDefault().post(new StatusChangeEvent("1"));
                finish();
            } else if (payWayCode.equals("weixin")) {


            }
        } else if ("PAY_WAY_GET_WECHAT".equals(action)) {

            WechatPayResult result1 = (WechatPayResult) result;
            WXPayInfo info = result1.getData().getPay();
            // The pay info goes to PayUtil; completion then arrives through onWxpaySucc.
            mPayUtil.doWxpay(info);


        }

    }


    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);

        String action = result.getAction();

        // A failed balance payment is reported as a wrong password, and the pay dialog reopens
        // with the stored channels and amounts.
        if ("PAY_WAY_GET".equals(action)) {
            if (payWayCode.equals("left")) {
                ToastUtil.shortToast(mContext, "密码不正确");
                payWayChoiceDialog.showDialog(llMain, list, payMoney, myMoney);
            }

        }

        // Runs for every failed action, after any password toast above.
        ToastUtil.shortToast(mContext, result.getMsg());
    }

    public void onEvent(PostEvent event) {

    }
}
