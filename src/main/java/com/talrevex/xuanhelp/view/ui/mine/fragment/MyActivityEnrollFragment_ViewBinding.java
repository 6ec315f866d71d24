/*
 * Connects the enroll fragment's three view fields to views found by id in the given root view,
 * and clears them again. unbind drops its target before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class MyActivityEnrollFragment_ViewBinding implements Unbinder {
  private MyActivityEnrollFragment target;

  @UiThread
  public MyActivityEnrollFragment_ViewBinding(MyActivityEnrollFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivityEnrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
