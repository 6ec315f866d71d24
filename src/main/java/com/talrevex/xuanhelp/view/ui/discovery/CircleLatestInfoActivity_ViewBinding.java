/*
 * Finds the list and refresh layout of CircleLatestInfoActivity by id and stores them in its
 * fields. It also wires the back button to doBack. unbind nulls those fields and removes that one
 * listener.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class CircleLatestInfoActivity_ViewBinding implements Unbinder {
    private CircleLatestInfoActivity target;

    private View view7f0802c0;

    @UiThread
    public CircleLatestInfoActivity_ViewBinding(CircleLatestInfoActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleLatestInfoActivity_ViewBinding(final CircleLatestInfoActivity target, View source) {
        this.target = target;

        View view;
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back button has a handler but no field, so the view is kept here for unbind to
        // reach.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view7f0802c0 = view;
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
        CircleLatestInfoActivity target = this.target;
        // A cleared target means unbind already ran. A second call throws instead of touching the
        // nulled view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvList = null;
        target.refreshLayout = null;

        view7f0802c0.setOnClickListener(null);
        view7f0802c0 = null;
    }
}
