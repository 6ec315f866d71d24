package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.view.base.BaseFragment;

import io.rong.eventbus.EventBus;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Tab of MyTaskActivity for the tasks I took: one MyTaskTakeListFragment per status, which it reads from the
 * "classify_id" argument (0 all, 2 cancelled, 4 in progress, 5 finished). Each list is registered on the rong bus while its view
 * exists, so a PostEvent reloads it.
 */
@WLayout(layoutId = R.layout.fragment_my_task_status)
public class MyTaskTakeFragment extends BaseFragment {

    /**
     * Aligned with STATUS by index. The codes are the same as on the sent tab but name other
     * states here; for example, "0" is 全部 rather than 待支付.
     */
    private final static String[] CHANNELS = new String[]{"全部", "已取消", "进行中", "已完成"};
    private final static String[] STATUS = new String[]{"0", "2", "4", "5"};

    private final FragmentManager.FragmentLifecycleCallbacks busRegister = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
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
        // Registered before the pager exists, so the first view creation of every list is seen.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(busRegister, false);
        Fragment[] fragments = new Fragment[STATUS.length];
        for (int i = 0; i < STATUS.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("classify_id", STATUS[i]);
            fragments[i] = new MyTaskTakeListFragment();
            fragments[i].setArguments(bundle);
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_task_status);
        // Four pages with a limit of four keeps all lists alive and registered at once.
        viewPager.setOffscreenPageLimit(STATUS.length);
        MyTaskSentFragment.initTabs(getActivity(), getChildFragmentManager(),
                (MagicIndicator) view.findViewById(R.id.mi_task_status), viewPager, CHANNELS, fragments);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(busRegister);
    }
}
