/*
 * Binds AlertMsgActivity's rvMsg, refreshLayout and stateView fields to their views and routes
 * clicks on iv_back to doBack. The clicked view is kept in view2131296728 so unbind can detach its
 * listener later. unbind nulls target and the fields, clears that listener, and throws if called a
 * second time.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class AlertMsgActivity_ViewBinding implements Unbinder {
  private AlertMsgActivity target;

  private View view2131296728;

  @UiThread
  public AlertMsgActivity_ViewBinding(AlertMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertMsgActivity_ViewBinding(final AlertMsgActivity target, View source) {
    this.target = target;

    View view;
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    // Looked up without a type because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    // The debouncing listener keeps rapid repeated taps from each calling doBack.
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
    AlertMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.rvMsg = null;
    target.refreshLayout = null;
    target.stateView = null;

    // Removing the listener drops its captured reference to target along with the stored view.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
