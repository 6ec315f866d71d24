/*
 * Connects a TaskSentActivity to its views: the constructor looks up two display views and stores
 * them in the activity's fields, then finds nine clickable views and gives each a click listener
 * that calls one of the activity's handler methods. Each clickable view is also kept in a field
 * here so that unbind can later detach its listener. unbind is valid only once after construction;
 * it clears both the activity's view fields and this object's view references.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TaskSentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its "already unbound" marker.
     */
    private TaskSentActivity target;

    /**
     * Each of these fields holds a clickable view found in the constructor so unbind can remove
     * its listener; all are set in the constructor and nulled in unbind.
     */
    private View view2131296942;
    private View view2131296934;
    private View view2131296883;
    private View view2131296888;
    private View view2131296899;
    private View view2131296917;
    private View view2131296755;
    private View view2131296728;
    private View view2131296756;
    private View view2131296488;

    @UiThread
    public TaskSentActivity_ViewBinding(TaskSentActivity target) {
        // Searches the activity's whole window decor view, so each required id may sit anywhere in
        // the window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskSentActivity_ViewBinding(final TaskSentActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not of the requested class; the quoted string
        // only names the field in that error message.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        // The same local is reused for each clickable view, so the field assignment right after
        // each lookup is what keeps the reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_shopping, "method 'doShopping'");
        view2131296942 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doShopping();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repair, "method 'doRepair'");
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doRepair();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'doDelivery'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doDelivery();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_education, "method 'doEducation'");
        view2131296888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doEducation();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jianzhi, "method 'doJianzhi'");
        view2131296899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doJianzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_others, "method 'doOthers'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doOthers();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fresh, "method 'doFresh'");
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doFresh();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view2131296728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doBack();
            }
        });
        // This view and the one below both call doDestination, so a tap on either takes the same
        // path.
        view = Utils.findRequiredView(source, R.id.iv_function, "method 'doDestination'");
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doDestination();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_view_addreses, "method 'doDestination'");
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doDestination();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskSentActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the remaining work means any later unbind call hits the
        // check above.
        this.target = null;

        // Nulling the activity's fields stops it from holding onto views after unbinding.
        target.tvAddress = null;
        target.ivRefresh = null;

        // Each anonymous listener captures target, so removing the listeners from the views drops
        // those references to the activity.
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296888.setOnClickListener(null);
        view2131296888 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
    }
}
