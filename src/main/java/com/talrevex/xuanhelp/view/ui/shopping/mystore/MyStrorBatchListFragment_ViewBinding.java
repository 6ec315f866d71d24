/*
 * Binds MyStrorBatchListFragment's refresh layout, RecyclerView and state view into its fields,
 * searching the root view passed in. unbind nulls the same three fields. There is only the
 * two-argument constructor because the fragment supplies its own inflated view.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

/**
 * 我的店铺列表碎片
 */
public class MyStrorBatchListFragment_ViewBinding implements Unbinder {
  private MyStrorBatchListFragment target;

  @UiThread
  public MyStrorBatchListFragment_ViewBinding(MyStrorBatchListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from source or the view has another type.
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStrorBatchListFragment target = this.target;
    // A repeated unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
