/*
 * Binds a private chat detail screen's views into the activity's fields and routes three clicks to
 * its handlers: group_info to doPersonal, friend_delete to doDelete and iv_back to doBack. The
 * constructor looks up each view by id in a source view and casts it to the field's type. Each
 * clickable view is also stored here, so that unbind can later remove its listener. Call unbind
 * only once per binding, because it clears target first and throws if target is already null.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class PrivateChatDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs; null means the bindings have already been cleared.
     */
    private PrivateChatDetailActivity target;

    private View view7f090186;
    private View view7f090172;
    private View view7f0901d8;

    @UiThread
    public PrivateChatDetailActivity_ViewBinding(PrivateChatDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivateChatDetailActivity_ViewBinding(final PrivateChatDetailActivity target, View source) {
        this.target = target;

        View view;
        target.friendHeader = Utils.findRequiredViewAsType(source, R.id.friend_header, "field 'friendHeader'", SimpleDraweeView.class);
        target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
        // group_info serves both a field and a click handler, so it is found once as a plain View,
        // cast for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.group_info, "field 'groupInfo' and method 'doPersonal'");
        target.groupInfo = Utils.castView(view, R.id.group_info, "field 'groupInfo'", LinearLayout.class);
        view7f090186 = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the activity
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPersonal();
            }
        });
        target.acLlSearchMessages = Utils.findRequiredViewAsType(source, R.id.ac_ll_search_messages, "field 'acLlSearchMessages'", LinearLayout.class);
        target.swFriendNotfaction = Utils.findRequiredViewAsType(source, R.id.sw_friend_notfaction, "field 'swFriendNotfaction'", SwitchButton.class);
        target.swFreindTop = Utils.findRequiredViewAsType(source, R.id.sw_freind_top, "field 'swFreindTop'", SwitchButton.class);
        target.cleanFriend = Utils.findRequiredViewAsType(source, R.id.clean_friend, "field 'cleanFriend'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.friend_delete, "field 'friendDelete' and method 'doDelete'");
        target.friendDelete = Utils.castView(view, R.id.friend_delete, "field 'friendDelete'", Button.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDelete();
            }
        });
        target.swAddBlack = Utils.findRequiredViewAsType(source, R.id.sw_add_black, "field 'swAddBlack'", SwitchButton.class);
        // iv_back has no field, only the doBack handler, so the stored view is the only reference
        // kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view7f0901d8 = view;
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
        PrivateChatDetailActivity target = this.target;
        // Copying target to a local and nulling the field before any other step makes a second
        // unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friendHeader = null;
        target.friendName = null;
        target.groupInfo = null;
        target.acLlSearchMessages = null;
        target.swFriendNotfaction = null;
        target.swFreindTop = null;
        target.cleanFriend = null;
        target.llMain = null;
        target.friendDelete = null;
        target.swAddBlack = null;

        // The anonymous listeners capture target, so removing them from the stored views stops
        // those views from keeping the activity reachable.
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
    }
}
