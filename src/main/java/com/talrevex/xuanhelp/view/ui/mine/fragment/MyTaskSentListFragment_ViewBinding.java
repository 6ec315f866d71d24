/*
 * Connects MyTaskSentListFragment to its layout. The constructor finds four views in the given
 * root and stores them in the fragment's fields. unbind sets those fields back to null, so the
 * fragment holds no views after its view is gone. Bind once per view and unbind once.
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

/**
 * Looks up the fragment's view fields when bound and clears them again on unbind.
 */
public class MyTaskSentListFragment_ViewBinding implements Unbinder {
  private MyTaskSentListFragment target;

  @UiThread
  public MyTaskSentListFragment_ViewBinding(MyTaskSentListFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is of another type, so the
    // layout must contain all four.
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskSentListFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.llMain = null;
  }
}
