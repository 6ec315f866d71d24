/*
 * Binds ShoppingSortManagerModifyActivity's views by id and wires its two click handlers, then
 * undoes both on unbind. The constructor looks up each required view in source and assigns it to
 * the activity's fields. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind may run once per binding; a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingSortManagerModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that detects a second unbind.
   */
  private ShoppingSortManagerModifyActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View newSortView;
  private View backView;

  @UiThread
  public ShoppingSortManagerModifyActivity_ViewBinding(ShoppingSortManagerModifyActivity target) {
    // By default ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingSortManagerModifyActivity_ViewBinding(final ShoppingSortManagerModifyActivity target,
                                                       View source) {
    this.target = target;

    // Reused for each view that needs a separate lookup, cast or listener step.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.rlvSort = Utils.findRequiredViewAsType(source, R.id.rlv_sort, "field 'rlvSort'", RecyclerView.class);
    // The description string goes into the exception that Butter Knife throws when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.tv_new_sort, "field 'tvNewSort' and method 'doNewSort'");
    target.tvNewSort = Utils.castView(view, R.id.tv_new_sort, "field 'tvNewSort'", TextView.class);
    newSortView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNewSort();
      }
    });
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.tvSortModify = Utils.findRequiredViewAsType(source, R.id.tv_sort_modify, "field 'tvSortModify'", TextView.class);
    // iv_back has a click handler but no field, so only the lookup and the listener are needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backView = view;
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
    ShoppingSortManagerModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    target.tvTitle = null;
    target.rlvSort = null;
    target.tvNewSort = null;
    target.llBottomView = null;
    target.rlMain = null;
    target.stateView = null;
    target.tvSortModify = null;

    // The listeners are removed because the anonymous listeners hold the activity.
    newSortView.setOnClickListener(null);
    newSortView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
