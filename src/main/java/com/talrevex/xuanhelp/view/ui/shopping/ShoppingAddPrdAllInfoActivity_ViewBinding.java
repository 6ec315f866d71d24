/*
 * Binds the title bar, list and main layout of ShoppingAddPrdAllInfoActivity to views found under
 * a root view, and sends clicks on the back icon to the activity's doBack. The constructor fills
 * the activity's fields and keeps the back icon in view2131296728. unbind later nulls those
 * fields, removes the listener and clears target, so each binding can be unbound only once.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingAddPrdAllInfoActivity_ViewBinding implements Unbinder {
    private ShoppingAddPrdAllInfoActivity target;

    private View view2131296728;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups throw.
     */
    @UiThread
    public ShoppingAddPrdAllInfoActivity_ViewBinding(ShoppingAddPrdAllInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingAddPrdAllInfoActivity_ViewBinding(final ShoppingAddPrdAllInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // The back icon has no field in the activity, only a click method; the view is kept so
        // unbind can take the listener off again.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingAddPrdAllInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.llMain = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
