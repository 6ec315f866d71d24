package com.talrevex.xuanhelp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;

import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.DataContents;
import com.talrevex.xuanhelp.server.broadcast.BroadcastManager;
import com.talrevex.xuanhelp.util.BadgeUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.base.HolderFragment;

import butterknife.BindView;

import q.rorbin.badgeview.Badge;

/**
 * The launcher and main screen. With no stored login it opens the log-in screen; else it hosts
 * the four tabs (home, messages, discover, me) and leaves for the log-in screen on "EXIT".
 */
@WLayout(layoutId = R.layout.activity_index_main)
public class IndexMainActivity extends BaseActivity implements DataContents {
    private static final String EXIT = "EXIT";
    private static final int DISCOVER = 2;

    @BindView(R.id.bnv_index_tabs)
    BottomNavigationView bnvIndexTabs;

    private final Fragment[] tabs = new Fragment[4];
    private Fragment current;
    private String count = "0";
    private Badge badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(SPUser.getToken(mContext))) {
            toLogin();
            return;
        }
        bnvIndexTabs.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(indexOf(item));
                return true;
            }
        });
        BroadcastManager.getInstance(mContext).addAction(EXIT, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                exit();
            }
        });
        showTab(0);
    }

    private int indexOf(MenuItem item) {
        for (int i = 0; i < bnvIndexTabs.getMenu().size(); i++) {
            if (bnvIndexTabs.getMenu().getItem(i) == item) {
                return i;
            }
        }
        return 0;
    }

    private Fragment createTab(int index) {
        Bundle args = new Bundle();
        args.putString("text", String.valueOf(bnvIndexTabs.getMenu().getItem(index).getTitle()));
        return HolderFragment.newInstance(args);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.fl_index_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        current = tabs[index];
        transaction.commitAllowingStateLoss();
    }

    /**
     * The moments count that the home tab reads from MAIN_PAGE_DATA, shown as a badge on the
     * discover tab.
     */
    @Override
    public String latestNewsCount(String time) {
        count = time;
        int number = Integer.parseInt(time);
        if (badge == null) {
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

    private void exit() {
        SPUser.clear(mContext);
        toLogin();
    }

    private void toLogin() {
        Intent intent = new Intent();
        intent.setClassName(mContext, "com.talrevex.xuanhelp.view.ui.common.LoginActivity");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(mContext).destroy(EXIT);
    }
}
