/*
 * Connects four views of WishLoverBreakActivity's layout to its fields and click methods, and
 * undoes that in unbind. The constructor looks up each view by id in the given root, casts three
 * of them into the activity's fields, and attaches debouncing click listeners that call the
 * activity's methods. It keeps each clicked view so that unbind can remove the listeners. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

/**
 * Binds WishLoverBreakActivity's views and click handlers; unbind() clears them.
 */
public class WishLoverBreakActivity_ViewBinding implements Unbinder {
  private WishLoverBreakActivity target;

  private View viewIvBack;

  private View viewTvComplain;

  private View viewBtnBreakup;

  private View viewTvTakeOut;

  @UiThread
  public WishLoverBreakActivity_ViewBinding(WishLoverBreakActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishLoverBreakActivity_ViewBinding(final WishLoverBreakActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // binding needs all four ids to be present.
    view = Utils.findRequiredView(source, R.id.tv_take_out, "field 'tvTakeOut' and method 'tvTakeOut'");
    target.tvTakeOut = Utils.castView(view, R.id.tv_take_out, "field 'tvTakeOut'", TextView.class);
    viewTvTakeOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTakeOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_breakup, "field 'btnBreakup' and method 'doBreakUp'");
    target.btnBreakup = Utils.castView(view, R.id.btn_breakup, "field 'btnBreakup'", TextView.class);
    viewBtnBreakup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBreakUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'tvComplain' and method 'doComplain'");
    target.tvComplain = Utils.castView(view, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    viewTvComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doComplain();
      }
    });
    // The back icon has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewIvBack = view;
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
    WishLoverBreakActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind reach the throw above.
    this.target = null;

    target.tvTakeOut = null;
    target.btnBreakup = null;
    target.tvComplain = null;

    // The listeners are removed from the views as well as the references dropped, so a later tap
    // cannot call into the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvComplain.setOnClickListener(null);
    viewTvComplain = null;
    viewBtnBreakup.setOnClickListener(null);
    viewBtnBreakup = null;
    viewTvTakeOut.setOnClickListener(null);
    viewTvTakeOut = null;
  }
}
