/*
 * Binds ShoppingShopPlatformTypeActivity's rlCategory field and back button to views found under a
 * root view, and undoes both in unbind. The one-argument constructor uses the window's decor view
 * as that root. Calling unbind twice throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class ShoppingShopPlatformTypeActivity_ViewBinding implements Unbinder {
  private ShoppingShopPlatformTypeActivity target;

  private View viewBack;

  @UiThread
  public ShoppingShopPlatformTypeActivity_ViewBinding(
      ShoppingShopPlatformTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingShopPlatformTypeActivity_ViewBinding(
      final ShoppingShopPlatformTypeActivity target, View source) {
    this.target = target;

    View view;
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RecyclerView.class);
    // Throws if the layout has no iv_back. The view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewBack = view;
    // The debouncing listener ignores rapid repeat taps, so doBack runs once per burst.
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
    ShoppingShopPlatformTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the exception above.
    this.target = null;

    target.rlCategory = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
