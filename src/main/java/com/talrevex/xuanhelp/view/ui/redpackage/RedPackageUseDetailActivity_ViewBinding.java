/*
 * Connects RedPackageUseDetailActivity to its layout by placing the list and refresh layout views
 * in the activity's fields. Clicks on the back view reach doBack through a debouncing listener.
 * unbind reverses this once by clearing both fields and the listener, and it throws if called a
 * second time.
 */
package com.talrevex.xuanhelp.view.ui.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class RedPackageUseDetailActivity_ViewBinding implements Unbinder {
  private RedPackageUseDetailActivity target;

  /**
   * Held so unbind can remove the back listener after the constructor has returned.
   */
  private View view2131296283;

  @UiThread
  public RedPackageUseDetailActivity_ViewBinding(RedPackageUseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageUseDetailActivity_ViewBinding(final RedPackageUseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type, so a layout mismatch shows up when binding rather than later.
    target.rvFavPrd = Utils.findRequiredViewAsType(source, R.id.rv_fav_prd, "field 'rvFavPrd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296283 = view;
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
    RedPackageUseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavPrd = null;
    target.refreshLayout = null;

    view2131296283.setOnClickListener(null);
    view2131296283 = null;
  }
}
