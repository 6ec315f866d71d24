/*
 * Binds ShoppingPrdPicModifyActivity's three view fields and its back button to views found under
 * a root view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root. Calling unbind a second time throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingPrdPicModifyActivity_ViewBinding implements Unbinder {
  private ShoppingPrdPicModifyActivity target;

  private View viewBack;

  @UiThread
  public ShoppingPrdPicModifyActivity_ViewBinding(ShoppingPrdPicModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingPrdPicModifyActivity_ViewBinding(final ShoppingPrdPicModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that lacks these ids fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    // Kept so unbind can remove this listener.
    viewBack = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // calls doBack only once.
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
    ShoppingPrdPicModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call hits the exception above.
    this.target = null;

    target.recyclerView = null;
    target.llMain = null;
    target.tvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
