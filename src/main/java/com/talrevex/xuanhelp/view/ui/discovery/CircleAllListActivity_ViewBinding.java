/*
 * Looks up the activity's views by resource id, stores them in its fields, and attaches click
 * listeners that call its doBack, doSentCircle and doSent methods. The constructor does all the
 * binding at once. unbind reverses it by nulling the same fields and removing the three listeners.
 * The three view fields exist so unbind can reach the clicked views again, because the two send
 * buttons have no field on the activity.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class CircleAllListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CircleAllListActivity target;

    private View view7f0802c0;
    private View view7f0801f0;
    private View view7f0802a7;

    @UiThread
    public CircleAllListActivity_ViewBinding(CircleAllListActivity target) {
        // Uses the window's decor view as the search root, so each id below may sit anywhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleAllListActivity_ViewBinding(final CircleAllListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException that names the quoted field if the
        // id is missing or the view has another type. A layout change therefore fails here instead
        // of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RecyclerView.class);
        target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
        // The iv_back view is looked up once and used twice: it is cast into the ivQrcode field
        // and given the doBack click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivQrcode' and method 'doBack'");
        target.ivQrcode = Utils.castView(view, R.id.iv_back, "field 'ivQrcode'", ImageView.class);
        view7f0802c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
        target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBody, "field 'edittextbody'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        // btn_sent has a handler but no field, so the view is kept in view7f0801f0 only so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_sent, "method 'doSentCircle'");
        view7f0801f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSentCircle();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sent_circle, "method 'doSent'");
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleAllListActivity target = this.target;
        // Clearing target first makes any later unbind throw, so the listener removal below runs
        // at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.rlCircle = null;
        target.buttonBarLayout = null;
        target.ivQrcode = null;
        target.toolbarAvatar = null;
        target.title = null;
        target.tvMore = null;
        target.edittextbody = null;
        target.editText = null;
        target.rlMain = null;

        // Detaching the listeners drops the activity reference that each anonymous listener holds
        // through the captured target.
        view7f0802c0.setOnClickListener(null);
        view7f0802c0 = null;
        view7f0801f0.setOnClickListener(null);
        view7f0801f0 = null;
        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
    }
}
