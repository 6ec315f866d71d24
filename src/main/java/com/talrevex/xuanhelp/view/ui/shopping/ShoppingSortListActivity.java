/*
 * Shows one shop category's products in two swipeable tabs. The category id comes from the
 * "classify_id" intent extra and the title from "classify_name". onCreate requests the category's
 * product list through IShop. It then builds a ViewPager, whose adapter makes one list fragment
 * per tab, and a MagicIndicator tab strip, which follows the pager once ViewPagerHelper binds
 * them. Both fragments get the same category id and differ only in their "data" argument: "0" for
 * the first tab and "1" for the second. IShop failures are shown as toasts.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IShop;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.ui.shopping.mystore.MyStrorBatchListFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@WLayout(layoutId = R.layout.activity_shopping_sort_list)
public class ShoppingSortListActivity extends BaseActivity {
    /**
     * Tab titles in display order. Their count, two, sets both the number of title views and the
     * number of pager pages.
     */
    private static final String[] CHANNELS = new String[]{"出售中", "已下架"};
    /**
     * Business interface taken from mController in onCreate; its results come back through
     * onActionSucc and onActionFail.
     */
    IShop iShop;
    @BindView(R.id.tv_title)
    TitleView tvTitle;

    /**
     * Fixed-size list over CHANNELS. Both the navigator adapter and MyPagerAdapter read it, so
     * tabs and pages stay in step.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Category id from the intent, kept in a field because MyPagerAdapter.getItem reads it when it
     * builds each fragment.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iShop = mController.getiShop(mContext, this);
        id= getIntent().getStringExtra("classify_id") ;
        String name=getIntent().getStringExtra("classify_name");
        tvTitle.setTitle(name);
        // Asks for this category's products; the outcome arrives in onActionSucc or onActionFail,
        // tagged with the result's action name.
        iShop.getSortPrdList(id,"1","1");


        mViewPager = findViewById(R.id.view_pager);

        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // runs once per position while those fragments are retained.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Supplies one title view per entry of mDataList and a single line indicator for the whole
        // strip.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                // Sizes are converted from dp, so each title is 150 by 40 dp on any screen
                // density.
                colorTransitionPagerTitleView.setWidth(ScreenUtil.dipToPixels(mContext, 150));
                colorTransitionPagerTitleView.setHeight(ScreenUtil.dipToPixels(mContext, 40));
                colorTransitionPagerTitleView.setTextColor(getResources().getColor(R.color.gray_dark));
                // Normal and selected colours are the same resource, so title text never changes
                // colour on selection; only the indicator line marks the current tab.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray_dark));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.gray_dark));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);  //比如设置了2，就会显示第三个tab内容
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#40c4ff"));
                // This height is passed without dp conversion, unlike the title sizes above.
                indicator.setLineHeight(4);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Draws the simple_splitter drawable only between adjacent titles, inset by 15 dp at its
        // ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));


        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // tracks swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        "GETING_SORT_LIST_PRD".equals(result.getAction());

    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        // Shows the result's failure message as a short toast.
        ToastUtil.shortToast(mContext, result.getMsg());
    }
    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
    /**
     * Two-page adapter in which the page index picks the "data" argument passed to the shared
     * fragment class.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            MyStrorBatchListFragment frag = new MyStrorBatchListFragment();
            if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "1");
                bundle.putString("id", id);
                frag.setArguments(bundle);
            } else if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "0");
                bundle.putString("id", id);
                frag.setArguments(bundle);
            }

            return frag;
        }

        @Override
        public int getCount() {
            // Matches the tab count so every title has a page.
            return mDataList.size();
        }
    }
}
