/*
 * Finds the fragment's four bound views by id and assigns them to its fields, then sets them back
 * to null on unbind. findRequiredViewAsType fails if a view is missing or has another type.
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

public class MyTaskTakeListFragment_ViewBinding implements Unbinder {
  private MyTaskTakeListFragment target;

  @UiThread
  public MyTaskTakeListFragment_ViewBinding(MyTaskTakeListFragment target, View source) {
    this.target = target;

    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskTakeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the IllegalStateException check above.
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.llMain = null;
  }
}
