/*
 * Binds VoteMultipleLaunchActivity's picture list and main layout under the decor view, routes
 * debounced taps on iv_back to doBack, and on unbind clears both fields and the back listener,
 * throwing if called twice.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class VoteMultipleLaunchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private VoteMultipleLaunchActivity target;

    /**
     * The back button view, kept only so unbind can remove its click listener.
     */
    private View view2131296728;

    @UiThread
    public VoteMultipleLaunchActivity_ViewBinding(VoteMultipleLaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteMultipleLaunchActivity_ViewBinding(final VoteMultipleLaunchActivity target, View source) {
        this.target = target;

        View view;
        target.rlAddPic = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'rlAddPic'", RecyclerView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // The back button gets no field, only the doBack click handler.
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
        VoteMultipleLaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAddPic = null;
        target.llMain = null;

        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
