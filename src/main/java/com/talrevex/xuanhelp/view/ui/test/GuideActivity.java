/*
 * Shows a swipeable intro of three coloured text pages and closes when the enter button is tapped.
 * The pager builds each page as a plain TextView from the same index of PAGES and COLORS. A page
 * change listener shows the button only on the last page.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseActivity;

/**
 * 引导页面：几页介绍，最后一页点“立即体验”结束
 */
@WLayout(layoutId = R.layout.activity_guide)
public class GuideActivity extends BaseActivity {

    private static final String[] PAGES = {
            "发布任务\n身边的人帮你采购、维修、跑腿、辅导",
            "接任务\n完成附近的任务，赚取赏金",
            "朋友圈、聊天、商城、活动和投票\n都在这里"};
    /**
     * One colour per page, read at the same index as PAGES, so the array needs at least
     * PAGES.length entries or instantiateItem goes out of bounds.
     */
    private static final String[] COLORS = {"#FFE0B2", "#C8E6C9", "#BBDEFB"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View btnEnter = findViewById(R.id.btn_guide_enter);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity without setting a result.
                finish();
            }
        });
        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page TextView itself is the key object that instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(mContext);
                page.setGravity(Gravity.CENTER);
                // The size is in sp, the unit setTextSize uses when none is given.
                page.setTextSize(20);
                page.setTextColor(Color.BLACK);
                page.setBackgroundColor(Color.parseColor(COLORS[position]));
                page.setText(PAGES[position]);
                // Each page must be added to the container here and removed in destroyItem, or the
                // pager shows nothing or keeps stale views.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button. onPageSelected is not called
                // for the first page at start, so until the first swipe the button keeps the
                // visibility set in the layout.
                btnEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
