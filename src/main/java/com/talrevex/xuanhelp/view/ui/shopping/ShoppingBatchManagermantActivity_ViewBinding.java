/*
 * Binds the title, product list, empty-state view, bottom bar and shelf button of
 * ShoppingBatchManagermantActivity to views found under a root view. Clicks on the shelf button,
 * the back icon and the prd_to_sort view go to doShelf, doBack and doSort. Each clicked view is
 * kept in its own view field so unbind can detach its listener. unbind nulls target before the
 * fields, so a second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingBatchManagermantActivity_ViewBinding implements Unbinder {
    private ShoppingBatchManagermantActivity target;

    private View view2131297955;

    private View view2131296728;

    private View view2131297084;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set for the
     * required lookups to succeed.
     */
    @UiThread
    public ShoppingBatchManagermantActivity_ViewBinding(ShoppingBatchManagermantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingBatchManagermantActivity_ViewBinding(final ShoppingBatchManagermantActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.rlBatch = Utils.findRequiredViewAsType(source, R.id.rl_batch, "field 'rlBatch'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        // tv_shelf is both the tvShelf field and the doShelf click target, so it is found once and
        // cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'doShelf'");
        target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
        view2131297955 = view;
        // The debouncing listener ignores a click that arrives before the reset posted after the
        // previous one has run, so a quick double tap sends one batch request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShelf();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
        // prd_to_sort binds only a method, so no activity field is set for it; the view is stored
        // only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.prd_to_sort, "method 'doSort'");
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSort();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is needed because this.target is cleared before the activity's fields are
        // nulled through it.
        ShoppingBatchManagermantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlBatch = null;
        target.stateView = null;
        target.llBottomView = null;
        target.tvShelf = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that point back at the activity.
        view2131297955.setOnClickListener(null);
        view2131297955 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
    }
}
