/*
 * Connects IMConnectActivity's contact list, letter side bar, search box, back icon and add-friend
 * icon to views under a root view. Clicks on the two icons are routed to doBack and doAdd. Both
 * constructors must run on the UI thread once the layout exists, because each lookup is required.
 * unbind may be called once: it nulls the activity's fields and removes the two click listeners
 * kept in fields for that purpose.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;

public class IMConnectActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is cleared by unbind, which uses null to reject a second call.
     */
    private IMConnectActivity target;

    /**
     * Views with click listeners, kept so unbind can detach them.
     */
    private View view2131296687;
    private View view2131296717;

    @UiThread
    public IMConnectActivity_ViewBinding(IMConnectActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMConnectActivity_ViewBinding(final IMConnectActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // has another type.
        target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RecyclerView.class);
        target.mSidBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidBar'", SideBar.class);
        // Looked up once and used both for the imgBack field and for the click listener, with
        // castView checking that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'doBack'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
        target.cityInputText = Utils.findRequiredViewAsType(source, R.id.cityInputText, "field 'cityInputText'", CleanableEditView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'doAdd'");
        target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAdd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMConnectActivity target = this.target;
        // A second unbind fails here rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlContacts = null;
        target.mSidBar = null;
        target.imgBack = null;
        target.cityInputText = null;
        target.ivAddFriend = null;

        // Detaching the listeners stops the views from holding anonymous classes that reference
        // the activity.
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
    }
}
