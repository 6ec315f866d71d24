/*
 * Builds six favourite tabs by passing titles and fragments in matching order to
 * MyTaskSentFragment.initTabs. That call connects the indicator to the ViewPager.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.SViewPager;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyTaskSentFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavActivityFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavIMFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavProductFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavStoreFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavTaskFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.fav.FavVoteFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的收藏: one tab per favourite type, each a fav fragment that loads its own list.
 */
@WLayout(layoutId = R.layout.activity_my_fav)
public class MyFavActivity extends BaseActivity {

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    SViewPager mViewPager;

    /**
     * Index i titles fragments[i]: 活动 is FavActivityFragment and 投票 is FavVoteFragment.
     */
    private final static String[] CHANNELS = new String[]{"活动", "聊天", "商品", "店铺", "任务", "投票"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Fragment[] fragments = new Fragment[]{new FavActivityFragment(), new FavIMFragment(),
                new FavProductFragment(), new FavStoreFragment(), new FavTaskFragment(), new FavVoteFragment()};
        // A limit equal to the tab count keeps every created tab's fragment alive instead of
        // destroying it when the user swipes away.
        mViewPager.setOffscreenPageLimit(fragments.length);
        // The indicator and the pager come from the @BindView fields, which are bound by the time
        // this call runs.
        MyTaskSentFragment.initTabs(mContext, getSupportFragmentManager(), magicIndicator1, mViewPager, CHANNELS, fragments);
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
}
