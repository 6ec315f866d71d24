/*
 * Binds ShoppingStoreSuccActivity's iv_back and btn_sent to doBack and doSent through
 * DebouncingOnClickListener, and keeps both views so unbind can clear their listeners. No view
 * fields are set on the activity.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class ShoppingStoreSuccActivity_ViewBinding implements Unbinder {
  private ShoppingStoreSuccActivity target;

  private View view2131296728;

  private View view2131296396;

  /**
   * Looks views up in the window decor view, so the layout must be set before binding.
   */
  @UiThread
  public ShoppingStoreSuccActivity_ViewBinding(ShoppingStoreSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingStoreSuccActivity_ViewBinding(final ShoppingStoreSuccActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sent, "method 'doSent'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingStoreSuccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
