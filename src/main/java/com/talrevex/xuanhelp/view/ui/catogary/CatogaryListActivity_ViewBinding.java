/*
 * Wires the back button of CatogaryListActivity to its doBack method through a debouncing click
 * listener, and removes that listener again in unbind.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class CatogaryListActivity_ViewBinding implements Unbinder {
  private CatogaryListActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View view2131296728;

  @UiThread
  public CatogaryListActivity_ViewBinding(CatogaryListActivity target) {
    // Binds against the window's decor view, so the lookup searches the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatogaryListActivity_ViewBinding(final CatogaryListActivity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
