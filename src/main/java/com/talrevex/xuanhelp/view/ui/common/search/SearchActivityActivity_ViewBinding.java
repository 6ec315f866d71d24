/*
 * Connects SearchActivityActivity's five annotated view fields and its back-button handler to a
 * layout's views, and clears them again on unbind. The one-argument constructor takes the window's
 * decor view as the root, so the content view must already be set. The two-argument constructor
 * does the lookups and stores each view on the activity.
 */
package com.talrevex.xuanhelp.view.ui.common.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class SearchActivityActivity_ViewBinding implements Unbinder {
  private SearchActivityActivity target;

  /**
   * Held only so that unbind can detach the back-button listener.
   */
  private View view2131296728;

  @UiThread
  public SearchActivityActivity_ViewBinding(SearchActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityActivity_ViewBinding(final SearchActivityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is absent or the view has another type, so
    // the layout must contain all five views.
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    // Clicks that land right after a handled click are dropped, so a quick double tap finishes the
    // activity once.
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
    SearchActivityActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's reply handlers skip refreshLayout and stateView through
    // their null checks.
    target.rvFavPrd = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.llMain = null;
    target.tvTitle = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
