/*
 * Connects the comment screen's product list field to the rcv_product view and makes a click on
 * iv_back call doBack. unbind undoes both and throws if it is called a second time.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class MyOrderSetCommentActivity_ViewBinding implements Unbinder {
  private MyOrderSetCommentActivity target;

  private View viewIvBack;

  @UiThread
  public MyOrderSetCommentActivity_ViewBinding(MyOrderSetCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderSetCommentActivity_ViewBinding(final MyOrderSetCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if rcv_product is not found under source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewIvBack = view;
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
    MyOrderSetCommentActivity target = this.target;
    // The target is null only after an earlier unbind, so this guard makes a repeated call fail
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the back view from calling into the screen after the bindings
    // are cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
