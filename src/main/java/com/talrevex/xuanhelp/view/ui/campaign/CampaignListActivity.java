/*
 * Shows campaigns in two tabs, each a CampaignListFragment whose "classify_id" argument is "1" or
 * "2". A ViewPager holds the pages, and a MagicIndicator shows styled titles kept in step with it
 * in both directions. mDataList sets both the page count and the tab titles. Toolbar taps open
 * sharing, the release screen or the search screen, or close the activity.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.dialog.ShareInfo;
import com.talrevex.xuanhelp.view.dialog.ShareTalrevexDialog;
import com.talrevex.xuanhelp.view.ui.test.search.TestSearchViewCappaignActivity;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@WLayout(layoutId = R.layout.activity_campaign_list)
public class CampaignListActivity extends BaseActivity {
    /**
     * The number of titles fixes the number of pages and tabs.
     */
    private String[] CHANNELS = new String[]{"最新", "最热"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPager mViewPager;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.cityInputText)
    TextView cityInputText;
    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same view as the bound viewPager field; the adapter, the title clicks and
        // ViewPagerHelper all use this reference.
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator3();
    }


    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment yet for
     * that position, so the arguments are set once per page.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 maps to classify_id "1" and position 1 maps to "2".
            if (position == 0) {
                CampaignListFragment capmainListFragment = new CampaignListFragment();
                Bundle bundl = new Bundle();
                bundl.putString("classify_id","1");
                capmainListFragment.setArguments(bundl);
                return capmainListFragment;
            } else if (position == 1) {
                CampaignListFragment capmainListFragment = new CampaignListFragment();
                Bundle bundl = new Bundle();
                bundl.putString("classify_id","2");
                capmainListFragment.setArguments(bundl);
                return capmainListFragment;
            } else if (position == 2) {
                return new CampaignListFragment();
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            // Kept equal to the navigator's count so every page has a tab.
            return mDataList.size();
        }
    }

    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // Each tab inflates its own layout, so every titleText is a separate view captured
                // by that tab's listeners.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.btn_title);
                titleText.setText(mDataList.get(index));



                commonPagerTitleView.setContentView(customLayout);

                // Selection only swaps text color and background. onLeave and onEnter are empty,
                // so there is no animation while swiping.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.colorPrimaryXuan));
                        titleText.setBackgroundResource(R.drawable.btn_corner_main_color);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.gray_dark));
                        titleText.setBackgroundResource(R.drawable.btn_corner_main_white);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {


                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                // A tap moves the pager, and ViewPagerHelper then reports the change back to
                // restyle the titles.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, nothing is drawn under the titles; the selected tab is marked
                // only by its styling.
                return null;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; it must run after the
        // navigator is set.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }




    @OnClick(R.id.iv_add_friend)
    void doShare() {
        // The share text is fixed, and the second argument is empty. The dialog is anchored to
        // llMain.
        ShareInfo info = new ShareInfo("精彩生活就在此，快来行动吧，我在炫炫互助，等你来。", "");
        ShareTalrevexDialog shareTalrevexDialog = new ShareTalrevexDialog(mContext);
        shareTalrevexDialog.showDialog(llMain, info);

    }

    @OnClick(R.id.imgBack)
    void doBack() {
        finish();
    }

    @OnClick(R.id.iv_release)
    void doRelease() {
        // The release button starts CampaignReleaseActivity with no extras.
        Intent intent = new Intent(mContext, CampaignReleaseActivity.class);
        startActivity(intent);

    }

    @OnClick(R.id.cityInputText)
    void cityInputTexts() {
        // The search field works as a button and opens the search screen instead of taking input
        // here.
        Intent intent = new Intent(mContext, TestSearchViewCappaignActivity.class);
        startActivity(intent);
    }
}
