/*
 * Binds ShoppingPlatformTypeActivity's category RecyclerView and sends iv_back clicks to doBack
 * through a debounced listener; unbind clears the field and the listener and throws if it is
 * called again.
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

public class ShoppingPlatformTypeActivity_ViewBinding implements Unbinder {
  private ShoppingPlatformTypeActivity target;

  /**
   * Kept only so unbind can remove the back control's listener.
   */
  private View ivBackView;

  @UiThread
  public ShoppingPlatformTypeActivity_ViewBinding(ShoppingPlatformTypeActivity target) {
    // Searches for ids under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingPlatformTypeActivity_ViewBinding(final ShoppingPlatformTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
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
    ShoppingPlatformTypeActivity target = this.target;
    // A repeated unbind throws here before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCategory = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
