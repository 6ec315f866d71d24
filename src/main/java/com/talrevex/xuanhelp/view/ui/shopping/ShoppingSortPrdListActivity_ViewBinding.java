/*
 * Binds the views of ShoppingSortPrdListActivity's layout into the activity's fields and wires
 * four clickable views to its handler methods, then undoes both in unbind. The constructor looks
 * up each id under a root view and assigns the field. For each clickable view it also keeps the
 * view in a private field so unbind can detach the listener later. Binding must run on the UI
 * thread before the activity touches any of these fields. unbind may be called at most once, and
 * afterwards every bound field is null.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingSortPrdListActivity_ViewBinding implements Unbinder {
  private ShoppingSortPrdListActivity target;

  /**
   * Holds the ll_time view, whose clicks run doPrice, only so unbind can remove its listener.
   */
  private View view2131296959;

  /**
   * Holds the ll_place_tab view, whose clicks run doTime, only so unbind can remove its listener.
   */
  private View view2131296926;

  /**
   * Holds the ll_type view, whose clicks run doSales, only so unbind can remove its listener.
   */
  private View view2131296963;

  /**
   * Holds the iv_back view, whose clicks run doBack, only so unbind can remove its listener.
   */
  private View view2131296728;

  @UiThread
  public ShoppingSortPrdListActivity_ViewBinding(ShoppingSortPrdListActivity target) {
    // Lookups start at the window's decor view, so the whole activity hierarchy is searched and
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingSortPrdListActivity_ViewBinding(final ShoppingSortPrdListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // type, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_place_tab, "field 'llPlaceTab' and method 'doTime'");
    target.llPlaceTab = Utils.castView(view, R.id.ll_place_tab, "field 'llPlaceTab'", LinearLayout.class);
    view2131296926 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping ll_place_tab runs doTime.
        target.doTime();
      }
    });
    target.cbType = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cbType'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'doSales'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping ll_type runs doSales.
        target.doSales();
      }
    });
    target.cbTime = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'cbTime'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'doPrice'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping ll_time runs doPrice.
        target.doPrice();
      }
    });
    target.llStayVisitSelsect = Utils.findRequiredViewAsType(source, R.id.ll_stay_visit_selsect, "field 'llStayVisitSelsect'", LinearLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_back has no field in the activity; only its click is bound, and the view is kept just so
    // unbind can detach the listener.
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
    ShoppingSortPrdListActivity target = this.target;
    // target is cleared before anything else, so a second unbind always fails here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbSale = null;
    target.ivTime = null;
    target.llPlaceTab = null;
    target.cbType = null;
    target.ivSales = null;
    target.llType = null;
    target.cbTime = null;
    target.ivPrice = null;
    target.llTime = null;
    target.llStayVisitSelsect = null;
    target.rlData = null;
    target.stateView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
