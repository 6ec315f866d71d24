/*
 * Binds MapLocationActivity's title, map and main layout fields and wires the back and function
 * buttons, through debouncing listeners, to doBack and doFunction. unbind nulls those fields and
 * detaches both listeners, and a second unbind throws IllegalStateException. The one-argument
 * constructor looks views up in the window's decor view, so the layout must already be set.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  /**
   * Kept only so unbind can remove the listeners, since the activity has no fields for these two
   * views.
   */
  private View viewIvBack;

  private View viewBtnFunction;

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // This is the same view that the activity also fetches into mapView with findViewById.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_function, "method 'doFunction'");
    viewBtnFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doFunction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.map = null;
    target.llMain = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnFunction.setOnClickListener(null);
    viewBtnFunction = null;
  }
}
