/*
 * Connects IMAddFriendActivity's fields to views found under a root view, and routes clicks on the
 * search button, scan row and back icon to the activity's doSearch, rlScan and doBack methods. The
 * constructors must run on the UI thread after the layout is inflated, because every lookup is
 * required. Views that carry click listeners are kept in fields so that unbind can detach them and
 * drop its references to the activity. unbind may be called only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class IMAddFriendActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is also how a second unbind call is
     * detected.
     */
    private IMAddFriendActivity target;

    /**
     * These views carry click listeners and are kept only so unbind can remove those listeners.
     */
    private View view2131296394;
    private View view2131297498;
    private View view2131296728;

    @UiThread
    public IMAddFriendActivity_ViewBinding(IMAddFriendActivity target) {
        // Binds against the activity window's decor view, so every id is searched across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMAddFriendActivity_ViewBinding(final IMAddFriendActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is absent or the view
        // has a different type.
        target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
        target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
        target.sdvPicSearch = Utils.findRequiredViewAsType(source, R.id.sdv_pic_search, "field 'sdvPicSearch'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Looked up once as a plain View because it serves both as the btnSearch field and as the
        // click source; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'doSearch'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        view2131296394 = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a double tap runs doSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'rlScan'");
        target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
        view2131297498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlScan();
            }
        });
        target.rlFriend = Utils.findRequiredViewAsType(source, R.id.rl_friend, "field 'rlFriend'", RelativeLayout.class);
        // The back icon has no field, only a click handler, so it is looked up without a cast.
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
        IMAddFriendActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etType = null;
        target.sdvPic = null;
        target.sdvPicSearch = null;
        target.tvName = null;
        target.btnSearch = null;
        target.rlScan = null;
        target.rlFriend = null;

        // Removing the listeners means the views no longer hold anonymous classes that reference
        // the activity.
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131297498.setOnClickListener(null);
        view2131297498 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
