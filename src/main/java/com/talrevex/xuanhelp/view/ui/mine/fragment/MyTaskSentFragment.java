package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.util.ScreenUtil;
import com.talrevex.xuanhelp.view.base.BaseFragment;

import io.rong.eventbus.EventBus;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab of MyTaskActivity for the tasks I published: one MyTaskSentListFragment per status, which it reads from the
 * "classify_id" argument (0 unpaid, 2 waiting for a taker, 4 in progress, 5 finished). Each list is registered on the rong bus while its view
 * exists, so a PostEvent reloads it.
 */
@WLayout(layoutId = R.layout.fragment_my_task_status)
public class MyTaskSentFragment extends BaseFragment {

    /**
     * Index-aligned with STATUS: title i names the list for STATUS[i], so both arrays must keep
     * the same length and order.
     */
    private final static String[] CHANNELS = new String[]{"待支付", "待接单", "进行中", "已完成"};
    private final static String[] STATUS = new String[]{"0", "2", "4", "5"};

    /**
     * These callbacks fire for fragments of the child manager they are registered on. Because
     * recursive is false, only its direct children, the pager's list fragments, are registered and
     * unregistered.
     */
    private final FragmentManager.FragmentLifecycleCallbacks busRegister = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            // Registering when a view is created and unregistering when it is destroyed pairs each
            // register with one unregister, so a page whose view is torn down stops receiving
            // events.
            EventBus.getDefault().register(f);
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            EventBus.getDefault().unregister(f);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before initTabs. The pager creates its fragments through this manager
        // afterwards, and callbacks added later would miss each list's first view creation.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(busRegister, false);
        // New fragments are made each time the view is built, and each gets only its status code;
        // for example, the third gets classify_id "4".
        Fragment[] fragments = new Fragment[STATUS.length];
        for (int i = 0; i < STATUS.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("classify_id", STATUS[i]);
            fragments[i] = new MyTaskSentListFragment();
            fragments[i].setArguments(bundle);
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_task_status);
        // A limit of 4 with 4 pages keeps every page alive. All four lists therefore keep their
        // views and stay registered, and an event reloads every list, not only the visible one.
        viewPager.setOffscreenPageLimit(STATUS.length);
        initTabs(getActivity(), getChildFragmentManager(),
                (MagicIndicator) view.findViewById(R.id.mi_task_status), viewPager, CHANNELS, fragments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same final callback instance that onViewCreated registered, so each view
        // lifetime has exactly one registration.
        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(busRegister);
    }

    /**
     * Puts the fragments in the pager and one title per fragment in the indicator, in the style of
     * MyTaskActivity's tabs. Shared by the tab screens of "mine".
     */
    public static void initTabs(final Context context, FragmentManager fm, MagicIndicator magicIndicator,
                                final ViewPager viewPager, final String[] titles, final Fragment[] fragments) {
        // Page i is fragments[i], so the order of the caller's array decides the page order.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Tab i shows titles[i] and a tap on it selects page i, so titles and fragments must line
        // up index by index.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager is swiped.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                titleView.setText(titles[index]);
                // Each title is a fixed 70dp by 40dp, converted to pixels for the screen's
                // density.
                titleView.setWidth(ScreenUtil.dipToPixels(context, 70));
                titleView.setHeight(ScreenUtil.dipToPixels(context, 40));
                titleView.setNormalColor(context.getResources().getColor(R.color.gray_sliver));
                titleView.setSelectedColor(context.getResources().getColor(R.color.main_theme_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; the selected tab shows only through its
                // colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scrolling and selection to the indicator, so the highlighted title
        // follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
