/*
 * Hands the tab titles and one fragment per tab to MyTaskSentFragment.initTabs. initTabs wires the
 * indicator and the ViewPager together, so tab i shows CHANNELS[i] over fragments[i].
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
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyActivityFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyActivityEnrollFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的活动: two tabs, the activities I published and the ones I signed up for.
 */
@WLayout(layoutId = R.layout.activity_my_tab_pager)
public class MyActivityActivity extends BaseActivity {

    /**
     * The order must match the fragment array: index 0 is MyActivityFragment (published) and index
     * 1 is MyActivityEnrollFragment (signed up).
     */
    private final static String[] CHANNELS = new String[]{"我发布的", "我报名的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleView) findViewById(R.id.tv_title)).setTitle("我的活动");
        MyTaskSentFragment.initTabs(mContext, getSupportFragmentManager(),
                (MagicIndicator) findViewById(R.id.magic_indicator1), (ViewPager) findViewById(R.id.view_pager),
                CHANNELS, new Fragment[]{new MyActivityFragment(), new MyActivityEnrollFragment()});
    }
}
