/*
 * Assigns AccountBalanceDetailActivity's list, refresh layout, state view and title fields from
 * views found by id. It wires the back and filter buttons to doBack and doFunction, and unbind
 * reverses all of this. Every lookup is required, so binding fails if the layout lacks any of
 * these ids or holds a different view type. unbind nulls the four fields; the activity's
 * onActionSucc checks refreshLayout and stateView for null.
 */
package com.talrevex.xuanhelp.view.ui.mine;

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
import com.talrevex.xuanhelp.view.custom.TitleView;

public class AccountBalanceDetailActivity_ViewBinding implements Unbinder {
  private AccountBalanceDetailActivity target;

  private View ivBackView;

  private View btnFunctionView;

  @UiThread
  public AccountBalanceDetailActivity_ViewBinding(AccountBalanceDetailActivity target) {
    // Searches the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceDetailActivity_ViewBinding(final AccountBalanceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    // The listener is debounced, so a quick double tap on back calls doBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_function, "method 'doFunction'");
    btnFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFunction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.tvTitle = null;

    // Only these two views carry listeners set here; the four fields need nothing beyond being
    // nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFunctionView.setOnClickListener(null);
    btnFunctionView = null;
  }
}
