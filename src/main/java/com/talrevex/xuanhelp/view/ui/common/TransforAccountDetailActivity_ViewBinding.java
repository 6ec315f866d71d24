/*
 * Butter Knife binding for TransforAccountDetailActivity. The constructor finds each required view
 * under the source view and assigns it to the activity's fields, then attaches debounced click
 * listeners that call doConfirm and doBack. The two clicked views are kept in fields only so that
 * unbind can detach their listeners. unbind nulls the activity's fields and those listeners; it
 * works once, and a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

/**
 * Binds TransforAccountDetailActivity's views and its back / confirm handlers; unbind() clears them.
 */
public class TransforAccountDetailActivity_ViewBinding implements Unbinder {
  private TransforAccountDetailActivity target;

  private View viewIvBack;

  private View viewTvConfirm;

  @UiThread
  public TransforAccountDetailActivity_ViewBinding(TransforAccountDetailActivity target) {
    // With no source view given, the activity's decor view is searched, which covers every view in
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransforAccountDetailActivity_ViewBinding(final TransforAccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // tv_confirm is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'doConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap calls doConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvReturn2 = Utils.findRequiredViewAsType(source, R.id.tv_return_2, "field 'tvReturn2'", TextView.class);
    // iv_back has no field on the activity; only its click listener is bound.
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
    TransforAccountDetailActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvReturn = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.ivBg = null;
    target.tvConfirm = null;
    target.tvTimeEnd = null;
    target.tvReturn2 = null;

    // Clearing the listeners stops these views from keeping references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
