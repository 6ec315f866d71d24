/*
 * Binds RedPackageDetailActivity's thirteen view fields from a source view and routes iv_back
 * clicks to doBack, and unbind reverses all of it. iv_back is the only view with a listener, so it
 * is the only view this class keeps in its own field, and unbind removes its listener. Call unbind
 * only once per binding, because target is cleared first.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class RedPackageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null marks the bindings as cleared.
     */
    private RedPackageDetailActivity target;

    /**
     * Holds the iv_back view so unbind can detach its click listener.
     */
    private View view7f0901d8;

    @UiThread
    public RedPackageDetailActivity_ViewBinding(RedPackageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPackageDetailActivity_ViewBinding(final RedPackageDetailActivity target, View source) {
        this.target = target;

        View view;
        // iv_back serves both the ivBack field and the doBack handler, so it is found once as a
        // plain View and the same instance is cast and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901d8 = view;
        // Repeat clicks that come too quickly are suppressed before doBack runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'ivFunction'", ImageView.class);
        target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
        target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvRedLeft = Utils.findRequiredViewAsType(source, R.id.tv_red_left, "field 'tvRedLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPackageDetailActivity target = this.target;
        // Nulling target before clearing the fields means a second unbind throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitleName = null;
        target.ivFunction = null;
        target.btnFunction = null;
        target.flFunction = null;
        target.rlTitle = null;
        target.sdvPic = null;
        target.tvName = null;
        target.tvExtra = null;
        target.rlList = null;
        target.rlMain = null;
        target.tvNum = null;
        target.tvRedLeft = null;

        // The listener captures target, so removing it stops the back view from keeping the
        // activity reachable.
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
    }
}
