/*
 * Binds TotalGroupMemberActivity's views: the constructor finds the grid and back button under the
 * given root, stores the grid in the activity and routes debounced back clicks to doBack; unbind
 * reverses this and may run only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TotalGroupMemberActivity_ViewBinding implements Unbinder {
    private TotalGroupMemberActivity target;
    private View ivBackView;

    @UiThread
    public TotalGroupMemberActivity_ViewBinding(TotalGroupMemberActivity target) {
        // Uses the window's decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotalGroupMemberActivity_ViewBinding(final TotalGroupMemberActivity target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalGroupMemberActivity target = this.target;
        // A second unbind throws, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;

        // Detaches the listener so the view no longer calls into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
