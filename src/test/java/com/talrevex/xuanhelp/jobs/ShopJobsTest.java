package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop, buyer's side: the mall, category lists, a product, the cart, checkout and payment;
 * from the launcher, against the backend stand-in, with a seller set up as the app posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The mall, reached from the discover tab of a user registered with the number. */
    private Activity mall(String number) throws Exception {
        Activity main = run.registered(number);
        BottomNavigationView tabs = main.findViewById(R.id.bnv_index_tabs);
        tabs.setSelectedItemId(tabs.getMenu().getItem(2).getItemId());
        run.idle();
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                fragment.getView().findViewById(R.id.ll_shopping).performClick();
            }
        }
        return run.next(main);
    }

    /** Lays the list out on a phone-sized screen and answers the row at the adapter position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Jobs 1, 2: the mall lists the products on sale; a category tile lists its own, sorted by price. */
    @Test
    public void mallListsProductsAndACategorySortsThemByPrice() throws Exception {
        String seller = StoreJobsTest.seller(run, "13900000101", "数码小店");
        StoreJobsTest.product(run, seller, "手机壳", "21", "黑色:20:5");
        StoreJobsTest.product(run, seller, "充电器", "22", "快充:59.9:3");
        StoreJobsTest.product(run, seller, "连衣裙", "11", "M:99:2");
        Activity mall = mall("13900000102");
        RecyclerView list = mall.findViewById(R.id.rv_hot_push);
        run.await(() -> list.getAdapter().getItemCount() == 4);

        assertEquals("连衣裙", text(row(list, 1), R.id.tv_name));
        View header = row(list, 0);
        assertEquals("数码", text(header, R.id.tv_title_02));
        header.findViewById(R.id.ll_02).performClick();
        Activity digital = run.next(mall);
        RecyclerView rows = digital.findViewById(R.id.rl_data);
        run.await(() -> rows.getAdapter().getItemCount() == 2);
        run.tap(digital, R.id.ll_time);
        run.await(() -> "手机壳".equals(text(row(rows, 0), R.id.tv_name)));
        run.tap(digital, R.id.ll_time);
        run.await(() -> "充电器".equals(text(row(rows, 0), R.id.tv_name)));
        assertEquals("0人付款", text(row(rows, 0), R.id.tv_sales));
    }
}
