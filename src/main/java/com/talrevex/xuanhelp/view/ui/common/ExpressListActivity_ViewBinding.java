/*
 * Binds the RecyclerView of an ExpressListActivity and wires clicks on the back view to doBack,
 * throwing if either id is missing. unbind may run once: it nulls the field and removes the
 * listener.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  private View view7f0b00c5;

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressListActivity_ViewBinding(final ExpressListActivity target, View source) {
    this.target = target;

    View view;
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RecyclerView.class);
    // The back view has no field on the activity. It is kept only in view7f0b00c5 so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view7f0b00c5 = view;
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
    ExpressListActivity target = this.target;
    // A repeated unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCategory = null;

    view7f0b00c5.setOnClickListener(null);
    view7f0b00c5 = null;
  }
}
