/*
 * Connects ShoppingSortManagerActivity to its layout. The constructor finds five views by id,
 * stores them in the activity's fields and attaches click handlers for new category, back and
 * modify. unbind can run only once; it clears the fields and all three click listeners, so the
 * activity holds no bound views afterwards.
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

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingSortManagerActivity_ViewBinding implements Unbinder {
  private ShoppingSortManagerActivity target;

  private View viewNewSort;

  private View viewBack;

  private View viewSortModify;

  @UiThread
  public ShoppingSortManagerActivity_ViewBinding(ShoppingSortManagerActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingSortManagerActivity_ViewBinding(final ShoppingSortManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.rlvSort = Utils.findRequiredViewAsType(source, R.id.rlv_sort, "field 'rlvSort'", RecyclerView.class);
    // tv_new_sort is both a field and a click target. It is found once as a plain view, cast for
    // the field, and kept in viewNewSort for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_new_sort, "field 'tvNewSort' and method 'doNewSort'");
    target.tvNewSort = Utils.castView(view, R.id.tv_new_sort, "field 'tvNewSort'", TextView.class);
    viewNewSort = view;
    // Debouncing drops a click that comes right after another, so a double tap opens only one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doNewSort();
      }
    });
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
    // tv_sort_modify has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_sort_modify, "method 'doSortModify'");
    viewSortModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSortModify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingSortManagerActivity target = this.target;
    // Guards against a second unbind, since the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvSort = null;
    target.tvNewSort = null;
    target.llBottomView = null;
    target.rlMain = null;

    // Each listener is removed so the views no longer hold a reference to the activity through it.
    viewNewSort.setOnClickListener(null);
    viewNewSort = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSortModify.setOnClickListener(null);
    viewSortModify = null;
  }
}
