/*
 * Shows the user's votes in two swipeable tabs. It sets the title, then passes the activity's
 * fragment manager, the indicator, the pager, the two titles and two new fragments to
 * MyTaskSentFragment.initTabs, which wires the pager and the indicator together.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyTaskSentFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyVoteFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyVoteEnrollFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的投票: two tabs, the votes I started and the entries I joined.
 */
@WLayout(layoutId = R.layout.activity_my_tab_pager)
public class MyVoteActivity extends BaseActivity {

    private final static String[] CHANNELS = new String[]{"我发起的", "我参与的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleView) findViewById(R.id.tv_title)).setTitle("我的投票");
        // Title i labels fragment i, so CHANNELS and the fragment array must keep the same length
        // and order.
        MyTaskSentFragment.initTabs(mContext, getSupportFragmentManager(),
                (MagicIndicator) findViewById(R.id.magic_indicator1), (ViewPager) findViewById(R.id.view_pager),
                CHANNELS, new Fragment[]{new MyVoteFragment(), new MyVoteEnrollFragment()});
    }
}
