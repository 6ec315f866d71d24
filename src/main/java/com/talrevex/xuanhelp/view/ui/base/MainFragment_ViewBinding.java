/*
 * Binds MainFragment's toolbar, grid, refresh layout, alert icon and city label into its fields
 * and wires three click targets to doAlert, doPicker and doHistory. Each lookup happens once in
 * the constructor. unbind() may be called only once; it nulls the fragment's fields and removes
 * the three listeners.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class MainFragment_ViewBinding implements Unbinder {

  private MainFragment target;

  /**
   * Kept apart from the target's fields so unbind() can remove the listeners; historyClick has no
   * matching field on the fragment.
   */
  private View alertClick;
  private View pickClick;
  private View historyClick;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fails with the quoted field name if the id is missing or the view is not of the requested
    // class.
    target.rvHotPush = Utils.findRequiredViewAsType(source, R.id.rv_hot_push, "field 'rvHotPush'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    target.ivAlert = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_alert, "field 'ivAlert' and method 'doAlert'"), R.id.iv_alert, "field 'ivAlert'", ImageView.class);
    alertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAlert();
      }
    });
    target.tvPick = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pick, "field 'tvPick' and method 'doPicker'"), R.id.tv_pick, "field 'tvPick'", TextView.class);
    pickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPicker();
      }
    });
    // ll_bg_select is wired only for clicks, so it is looked up without a cast and never stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_bg_select, "method 'doHistory'");
    historyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind() throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.toolbar = null;
    target.rvHotPush = null;
    target.refreshLayout = null;
    target.ivAlert = null;
    target.tvPick = null;

    // The listeners capture target, so removing them keeps views that outlive the fragment from
    // holding on to it.
    alertClick.setOnClickListener(null);
    alertClick = null;
    pickClick.setOnClickListener(null);
    pickClick = null;
    historyClick.setOnClickListener(null);
    historyClick = null;
  }
}
