/*
 * Binds MyFriendListTwoActivity's views and its back-button click for Butter Knife: the
 * constructor looks up each required view in the source view and stores it in the activity's
 * fields, and unbind clears them again. The one-argument constructor uses the window's decor view
 * as the source.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;

public class MyFriendListTwoActivity_ViewBinding implements Unbinder {
    private MyFriendListTwoActivity target;

    private View ivBackView;

    @UiThread
    public MyFriendListTwoActivity_ViewBinding(MyFriendListTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendListTwoActivity_ViewBinding(final MyFriendListTwoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view id is missing or the view has another type;
        // the text names the field in that error.
        target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RecyclerView.class);
        target.mSidBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidBar'", SideBar.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);


        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        // The debouncing listener drops taps that come in quick succession, so one burst of taps
        // calls doBack once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doBack();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        MyFriendListTwoActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContacts = null;
        target.mSidBar = null;
        target.llMain = null;

        // The listener is removed so the back view no longer holds a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
