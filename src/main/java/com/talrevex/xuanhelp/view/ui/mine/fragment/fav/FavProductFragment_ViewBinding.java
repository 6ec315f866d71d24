/*
 * ButterKnife view binder for FavProductFragment: the constructor looks up four views by id in the
 * inflated layout and writes them into the fragment's fields, and unbind sets those fields and its
 * own target back to null. Utils.findRequiredViewAsType throws when an id is missing or the view
 * has another type, so layout ids and field types must stay in step.
 */
package com.talrevex.xuanhelp.view.ui.mine.fragment.fav;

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

public class FavProductFragment_ViewBinding implements Unbinder {
  private FavProductFragment target;

  @UiThread
  public FavProductFragment_ViewBinding(FavProductFragment target, View source) {
    this.target = target;

    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavProductFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.llMain = null;
  }
}
