/*
 * Binds the title bar, list and main layout of ShoppingAddPrdAllInfoModifyActivity to views found
 * under a root view, and routes clicks on the back icon to doBack. The constructor sets the
 * activity's fields and stores the back icon in view2131296728. unbind reverses this: it nulls the
 * fields, detaches the listener and clears target, which makes a repeated unbind throw.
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

public class ShoppingAddPrdAllInfoModifyActivity_ViewBinding implements Unbinder {
    private ShoppingAddPrdAllInfoModifyActivity target;

    private View view2131296728;

    /**
     * Takes the decor view of the activity's window as the search root, so setContentView has to
     * have run before this binding is made.
     */
    @UiThread
    public ShoppingAddPrdAllInfoModifyActivity_ViewBinding(ShoppingAddPrdAllInfoModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingAddPrdAllInfoModifyActivity_ViewBinding(final ShoppingAddPrdAllInfoModifyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // Only a method is bound to iv_back, so no activity field is set; keeping the view lets
        // unbind remove its listener.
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
        ShoppingAddPrdAllInfoModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a later call fail the null check instead of nulling
        // fields twice.
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.llMain = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
