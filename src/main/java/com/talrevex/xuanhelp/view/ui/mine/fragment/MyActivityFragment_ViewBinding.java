/*
 * Connects MyActivityFragment's four view fields, including the dialog anchor llMain, to views
 * looked up by id, and clears them on unbind. unbind clears its target before nulling the fields,
 * so a second call throws IllegalStateException without touching the fragment.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class MyActivityFragment_ViewBinding implements Unbinder {
  private MyActivityFragment target;

  @UiThread
  public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the root view or has another type. The quoted
    // field name appears in that error, and all four views must be present for binding to succeed.
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.llMain = null;
    target.stateView = null;
  }
}
