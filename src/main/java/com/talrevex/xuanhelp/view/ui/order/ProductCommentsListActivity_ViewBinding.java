/*
 * Connects ProductCommentsListActivity to its layout. It finds the tag row, the comment list and
 * the state view by id and assigns each to the activity's field, and it sends taps on the back
 * button to doBack. unbind clears those fields and the listener, and it may run only once.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductCommentsListActivity_ViewBinding implements Unbinder {
  private ProductCommentsListActivity target;

  private View view7f0901d8;

  @UiThread
  public ProductCommentsListActivity_ViewBinding(ProductCommentsListActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCommentsListActivity_ViewBinding(final ProductCommentsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view7f0901d8 = view;
    // The debouncing listener ignores a repeat tap that arrives before it is enabled again, so a
    // quick double tap does not call doBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentsListActivity target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout = null;
    target.rvComments = null;
    target.stateView = null;

    // Removing the listener drops the reference to the activity that the anonymous click handler
    // holds.
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
