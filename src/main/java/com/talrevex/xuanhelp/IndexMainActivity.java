/*
 * Decides on start whether a login is stored: without a token it hands over to the log-in screen
 * and finishes, and with one it connects the IM before wiring the contacts button, the bottom
 * navigation and the EXIT receiver, then shows tab 0. showTab creates each tab only on its first
 * visit and keeps it in the tabs array. Each tab is added under its index as a tag, so fragments
 * the FragmentManager restored after a recreate are found again rather than added twice. The
 * discover badge and its count come in through the DataContents callbacks. exit() undoes what
 * connect() set up, and onDestroy removes the receiver that onCreate registered.
 */
package com.talrevex.xuanhelp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.DataContents;
import com.talrevex.xuanhelp.server.broadcast.BroadcastManager;
import com.talrevex.xuanhelp.util.BadgeUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.base.DiscoverFragment;
import com.talrevex.xuanhelp.view.ui.base.MainFragment;
import com.talrevex.xuanhelp.view.ui.base.MineFragment;
import com.talrevex.xuanhelp.view.ui.common.LoginActivity;
import com.talrevex.xuanhelp.view.ui.im.IMConnectActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import q.rorbin.badgeview.Badge;

/**
 * The launcher and main screen. With no stored login it opens the log-in screen; else it connects
 * the stored login to the IM and hosts the four tabs: home, messages (with the contacts), discover
 * and me. The logout broadcast "EXIT" clears the login and returns to the log-in screen.
 */
@WLayout(layoutId = R.layout.activity_index_main)
public class IndexMainActivity extends BaseActivity implements DataContents {
    /**
     * Key under which onCreate registers the logout receiver and onDestroy removes it, so both
     * must use this same constant.
     */
    private static final String EXIT = "EXIT";
    /**
     * Tab indices follow the menu order: 0 is home, MESSAGE and DISCOVER are the middle items, and
     * index 3 (me) has no constant and falls to createTab's default.
     */
    private static final int MESSAGE = 1;
    private static final int DISCOVER = 2;

    private BottomNavigationView bnvIndexTabs;
    private TextView tvIndexContacts;

    /**
     * One slot per tab. Its length of 4 also bounds the selection loop, which calls
     * getMenu().getItem(i) for i from 0 to 3, so the menu needs at least four items.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * The tab shown last, hidden at the start of the next showTab.
     */
    private Fragment current;
    /**
     * Kept as the string that was passed in, starting at "0", so getCount has an answer before any
     * count arrives.
     */
    private String count = "0";
    /**
     * Created on the first count; later counts only change its number.
     */
    private Badge badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips all the view lookups, so the fields stay null on this path;
        // toLogin finishes the activity.
        if (TextUtils.isEmpty(SPUser.getToken(mContext))) {
            toLogin();
            return;
        }
        connect();
        bnvIndexTabs = findViewById(R.id.bnv_index_tabs);
        tvIndexContacts = findViewById(R.id.tv_index_contacts);
        tvIndexContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, IMConnectActivity.class));
            }
        });
        bnvIndexTabs.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Matches the tapped item by identity against each menu item and shows the tab at
                // that index. Returning true lets the item display as selected.
                for (int i = 0; i < tabs.length; i++) {
                    if (bnvIndexTabs.getMenu().getItem(i) == item) {
                        showTab(i);
                    }
                }
                return true;
            }
        });
        BroadcastManager.getInstance(mContext).addAction(EXIT, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exit();
            }
        });
        // Adds the home tab so the content area is filled on start, before any item has been
        // tapped.
        showTab(0);
    }

    /**
     * What the log-in screen does for a stored login: the user's card, the contact store and the
     * IM connection.
     */
    private void connect() {
        // Caches the user's own name and avatar from the stored login, so the IM screens can show
        // them without asking the user info provider.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(SPUser.getMember_id(mContext),
                SPUser.getNickName(mContext), Uri.parse(SPUser.getAvatar(mContext))));
        // The store must be open before getAllUserInfo loads it; exit() closes it again.
        UserInfoManager.getInstance().openDB();
        UserInfoManager.getInstance().getAllUserInfo();
        // Uses the stored IM token, which is a different value from the login token checked in
        // onCreate.
        RongIM.connect(SPUser.getIMToken(mContext), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Builds a new fragment for an index. Any index other than 0, MESSAGE or DISCOVER returns
     * MineFragment, which is how index 3 becomes the me tab.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new MainFragment();
            case MESSAGE:
                return new ConversationListFragment();
            case DISCOVER:
                return new DiscoverFragment();
            default:
                return new MineFragment();
        }
    }

    private void showTab(int index) {
        // Hiding the old tab and adding or showing the new one go into a single transaction, so
        // they take effect together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        for (int i = 0; i < tabs.length; i++) {
            // After a recreate the array is empty while the FragmentManager still holds the old
            // tabs. The tag lookup finds them; for example tag "2" returns the restored
            // DiscoverFragment, so it is not added a second time.
            if (tabs[i] == null) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            }
            // Hides every other tab, including restored ones that current does not point to, so
            // only one tab stays visible.
            if (tabs[i] != null && i != index) {
                transaction.hide(tabs[i]);
            }
        }
        // A first visit creates the tab and adds it under its index as the tag that the lookup
        // above relies on; later visits only show it again.
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.fl_index_content, tabs[index], String.valueOf(index));
        } else {
            transaction.show(tabs[index]);
        }
        current = tabs[index];
        // commitAllowingStateLoss lets a tab switch that happens after the state was saved go
        // through without throwing; the price is that such a switch may be lost when the state is
        // restored.
        transaction.commitAllowingStateLoss();
        // The contacts button appears only while the messages tab is shown.
        tvIndexContacts.setVisibility(index == MESSAGE ? View.VISIBLE : View.GONE);
    }

    /**
     * The moments count that the home tab reads from MAIN_PAGE_DATA, shown as a badge on the
     * discover tab.
     */
    @Override
    public String latestNewsCount(String time) {
        // Stores the raw string before it is parsed, so getCount returns exactly what was passed
        // in.
        count = time;
        int number = Integer.parseInt(time);
        if (badge == null) {
            // The first child of BottomNavigationView is its menu view, and its child at DISCOVER
            // (2) is the third tab. A time of "5" therefore puts a badge of 5 on discover.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bnvIndexTabs.getChildAt(0);
            badge = BadgeUtil.addBadgeAt(mContext, (BottomNavigationItemView) menuView.getChildAt(DISCOVER), number, DISCOVER);
        } else {
            badge.setBadgeNumber(number);
        }
        return count;
    }

    @Override
    public String getCount() {
        return count;
    }

    /**
     * Logs out as the account switch does: the stored login, the contact store and the IM.
     */
    private void exit() {
        // Marks the "config" preferences as exited, blanks the login token and id, and resets
        // getAllUserInfoState to 0. commit() writes these synchronously, before the log-in screen
        // starts.
        SharedPreferences.Editor editor = getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("exit", true);
        editor.putString("loginToken", "");
        editor.putString("loginid", "");
        editor.putInt("getAllUserInfoState", 0);
        editor.commit();
        // After this clear the stored token is empty, so the next onCreate goes to the log-in
        // screen.
        SPUser.clear(mContext);
        UserInfoManager.getInstance().closeDB();
        // Closing the store and logging out of the IM undo the two things connect() set up.
        RongIM.getInstance().logout();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back from the
        // log-in screen cannot return to any logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Finishing here means Back from the log-in screen leaves the app instead of coming back to an
     * empty main screen.
     */
    private void toLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(mContext).destroy(EXIT);
    }
}
