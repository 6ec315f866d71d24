/*
 * Binds FilterExchangeActivity's title view, both date labels and both picker rows to the layout
 * by id. It attaches debounced click listeners that call doStart, doEnd, doBack and doFunction.
 * Each clickable view is kept in its own field so unbind can remove its listener. unbind also
 * nulls every bound field in the activity and can run only once.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class FilterExchangeActivity_ViewBinding implements Unbinder {
  private FilterExchangeActivity target;

  private View view2131296947;

  private View view2131296889;

  private View view2131296728;

  private View view2131296373;

  @UiThread
  public FilterExchangeActivity_ViewBinding(FilterExchangeActivity target) {
    // The lookups search the activity's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterExchangeActivity_ViewBinding(final FilterExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The title view is found and checked as a TitleView; a view of another type under this id
    // throws instead of being cast silently.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // The start row is both a field and the click target for doStart, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'doStart'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStart();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'doEnd'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEnd();
      }
    });
    // iv_back and btn_function are bound only to methods. The activity gets no field for them, and
    // only this class keeps a reference for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // The search covers the whole decor view, so the function button is found even though it sits
    // inside the title view's layout.
    view = Utils.findRequiredView(source, R.id.btn_function, "method 'doFunction'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFunction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterExchangeActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTimeStart = null;
    target.llStart = null;
    target.tvTime = null;
    target.llEnd = null;

    // The listener is removed from each of the four stored views, so none still holds the activity
    // after unbind.
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
