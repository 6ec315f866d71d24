/*
 * Binds a ShoppingCatogaryActivity to its layout: the constructor finds the category RecyclerView
 * and the back button under a root view, stores the list in the activity and sends back-button
 * taps to doBack, and unbind later clears both.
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

public class ShoppingCatogaryActivity_ViewBinding implements Unbinder {
  private ShoppingCatogaryActivity target;

  private View view2131296728;

  @UiThread
  public ShoppingCatogaryActivity_ViewBinding(ShoppingCatogaryActivity target) {
    // With only the activity given, the window's decor view is the search root, so this only works
    // once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCatogaryActivity_ViewBinding(final ShoppingCatogaryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at once with an exception naming the field,
    // rather than leaving a null for later.
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    // The button is kept only so that unbind can take its listener off again.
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
    ShoppingCatogaryActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCategory = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
