/*
 * Binds the withdraw screen's views to WishDrawMoneyActivity fields. It sends taps on the confirm
 * and back views to btnConfirm() and doBack(). The constructor does every lookup and attaches each
 * listener. unbind() reverses this once, nulling the fields and clearing both listeners.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class WishDrawMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(), which marks the binding as cleared.
     */
    private WishDrawMoneyActivity target;

    private View view2131296728;
    private View view2131296368;

    @UiThread
    public WishDrawMoneyActivity_ViewBinding(WishDrawMoneyActivity target) {
        // Uses the window's decor view as the search root, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WishDrawMoneyActivity_ViewBinding(final WishDrawMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvnMoney = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.tvn_money, "field 'tvnMoney'", EditText.class);
        target.cvView = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.cv_view, "field 'cvView'", CardView.class);
        // The confirm view is both a field and a click target, so it is looked up once, cast, and
        // also kept in view2131296368 for later cleanup.
        view = Utils.findRequiredView(source, com.talrevex.xuanhelp.R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, com.talrevex.xuanhelp.R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296368 = view;
        // The debouncing wrapper drops a fast second tap, so one quick double tap sends one
        // withdraw request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirm();
            }
        });
        // The back view gets only a click handler and is never stored on the activity.
        view = Utils.findRequiredView(source, com.talrevex.xuanhelp.R.id.iv_back, "method 'doBack'");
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
        WishDrawMoneyActivity target = this.target;
        // Calling unbind() twice throws here rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTag = null;
        target.tvnMoney = null;
        target.cvView = null;
        target.btnConfirm = null;

        // Removing the listeners ends the views' hold on the activity through the anonymous
        // listener classes.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
