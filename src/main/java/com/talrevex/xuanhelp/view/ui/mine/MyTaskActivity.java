/*
 * Shows two pages of tasks in a ViewPager under a tab strip built with MagicIndicator. CHANNELS
 * supplies the tab labels, and MyPagerAdapter maps page 0 to MyTaskSentFragment and page 1 to
 * MyTaskTakeFragment in the same order. The navigator adapter builds one clickable title per
 * label. A title click moves the pager, and ViewPagerHelper.bind makes swipes update the strip, so
 * the two stay in step both ways.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyTaskSentFragment;
import com.talrevex.xuanhelp.view.ui.mine.fragment.MyTaskTakeFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@WLayout(layoutId = R.layout.activity_my_task)
public class MyTaskActivity extends BaseActivity {

  @BindView(R.id.magic_indicator1)
  MagicIndicator magicIndicator1;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  /**
   * The order here fixes the tab order, and getItem's index mapping has to change with it.
   */
  private final static String[] CHANNELS = new String[]{"发布", "已接"};
  private List<String> mDataList = Arrays.asList(CHANNELS);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewPager = (ViewPager) findViewById(R.id.view_pager);
    // getSupportFragmentManager keeps the page fragments. FragmentPagerAdapter calls getItem only
    // for a position whose fragment it does not already hold.
    mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

    MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // ColorTransitionPagerTitleView blends its text between the normal and selected colors as
        // the pager scrolls, so setNormalColor and setSelectedColor decide how the active tab
        // looks.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        simplePagerTitleView.setText(mDataList.get(index));
        simplePagerTitleView.setWidth(ScreenUtil.dipToPixels(mContext, 80));
        simplePagerTitleView.setHeight(ScreenUtil.dipToPixels(mContext, 40));
        simplePagerTitleView.setTextColor(getResources().getColor(R.color.white_normal));
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white_normal));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // index is final, so each listener keeps its own tab; tapping the second title selects
            // page 1.
            mViewPager.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // No indicator is supplied, so the title color change is what marks the current tab.
        return null;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    // Passes the pager's scroll and selection events to the strip, so swipes update the titles.
    ViewPagerHelper.bind(magicIndicator, mViewPager);
  }

  @OnClick(R.id.iv_back)
  void doBack() {
    finish();
  }

  private class MyPagerAdapter extends FragmentPagerAdapter {
    public MyPagerAdapter(FragmentManager service) {
      super(service);
    }

    @Override
    public Fragment getItem(int i) {
      // Any other position gets null; with getCount at 2, only positions 0 and 1 are requested.
      if (i == 1) {
        return new MyTaskTakeFragment();
      } else if (i == 0) {
        return new MyTaskSentFragment();
      }
      return null;
    }

    @Override
    public int getCount() {
      // Uses the same mDataList as the navigator, so the page count and the tab count stay equal.
      return mDataList.size();
    }
  }
}
