/*
 * Butterknife view binding for MyProductActivity. The constructor finds each required view under
 * the given root, casts it into the activity's fields and attaches debounced click listeners that
 * call the activity's handler methods. Views that carry a listener are also kept in this object's
 * own fields so that unbind can detach them later. The constructor must run after the activity's
 * layout is in place, because every lookup is required. unbind may run only once; after it, the
 * activity's view fields are null.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MStickyScrollView;
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * Holds the bound activity and one reference per clickable view; target also serves as the
 * still-bound flag that unbind checks and clears.
 */
public class MyProductActivity_ViewBinding implements Unbinder {
  private MyProductActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields because unbind nulls those
   * fields before removing listeners, and because iv_back has no activity field at all.
   */
  private View rlSellView;

  private View rlSoldOutView;

  private View llPlaceTabView;

  private View llTypeView;

  private View llTimeView;

  private View llAddPrdView;

  private View llBatchManagerView;

  private View llStuckView;

  private View llSortView;

  private View ivBackView;

  @UiThread
  public MyProductActivity_ViewBinding(MyProductActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy; if
    // this runs before the layout is set, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in the message, so a layout without rl_data stops binding here.
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvLineSell = Utils.findRequiredViewAsType(source, R.id.tv_line_sell, "field 'tvLineSell'", ImageView.class);
    // For a view with both a field and a handler, the view is found once as a plain View, cast for
    // the field, and that same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_sell, "field 'rlSell' and method 'doSell'");
    target.rlSell = Utils.castView(view, R.id.rl_sell, "field 'rlSell'", RelativeLayout.class);
    rlSellView = view;
    // The debounced listener ignores a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap normally reaches doSell once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSell();
      }
    });
    target.tvLineSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_line_sold_out, "field 'tvLineSoldOut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sold_out, "field 'rlSoldOut' and method 'doSoldOut'");
    target.rlSoldOut = Utils.castView(view, R.id.rl_sold_out, "field 'rlSoldOut'", RelativeLayout.class);
    rlSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSoldOut();
      }
    });
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", TextView.class);
    // Handlers are wired by id exactly as written: ll_place_tab calls doTime, ll_type calls
    // doSales and ll_time calls doPrice, so moving one of these ids in the layout changes which
    // handler runs.
    view = Utils.findRequiredView(source, R.id.ll_place_tab, "field 'llPlaceTab' and method 'doTime'");
    target.llPlaceTab = Utils.castView(view, R.id.ll_place_tab, "field 'llPlaceTab'", LinearLayout.class);
    llPlaceTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTime();
      }
    });
    target.cbType = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cbType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'doSales'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSales();
      }
    });
    target.cbTime = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'cbTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'doPrice'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrice();
      }
    });
    target.llStayVisitSelsect = Utils.findRequiredViewAsType(source, R.id.ll_stay_visit_selsect, "field 'llStayVisitSelsect'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ssvScroll = Utils.findRequiredViewAsType(source, R.id.ssv_scroll, "field 'ssvScroll'", MStickyScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_prd, "field 'llAddPrd' and method 'doAdd'");
    target.llAddPrd = Utils.castView(view, R.id.ll_add_prd, "field 'llAddPrd'", LinearLayout.class);
    llAddPrdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAdd();
      }
    });
    // Batch management follows the same pattern: field, kept reference and debounced forward to
    // doBatch.
    view = Utils.findRequiredView(source, R.id.ll_batch_manager, "field 'llBatchManager' and method 'doBatch'");
    target.llBatchManager = Utils.castView(view, R.id.ll_batch_manager, "field 'llBatchManager'", LinearLayout.class);
    llBatchManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBatch();
      }
    });
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvTurnOver = Utils.findRequiredViewAsType(source, R.id.tv_turn_over, "field 'tvTurnOver'", TextView.class);
    target.tvUpShelf = Utils.findRequiredViewAsType(source, R.id.tv_up_shelf, "field 'tvUpShelf'", TextView.class);
    target.tvDownSheft = Utils.findRequiredViewAsType(source, R.id.tv_down_sheft, "field 'tvDownSheft'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.ivStuck = Utils.findRequiredViewAsType(source, R.id.iv_stuck, "field 'ivStuck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_stuck, "field 'llStuck' and method 'doStuck'");
    target.llStuck = Utils.castView(view, R.id.ll_stuck, "field 'llStuck'", LinearLayout.class);
    llStuckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStuck();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'doSort'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSort();
      }
    });
    // stateView and llMain are plain field bindings with no listener, so unbind only nulls them.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    // iv_back is bound only to doBack and sets no field on the activity, which is why it shows up
    // in the listener removal below but not in the field clearing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  /**
   * Releases the binding in two steps: it nulls the activity's view fields, then removes each
   * click listener so the views stop holding the anonymous listeners that captured the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyProductActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlData = null;
    target.tvTitle = null;
    target.tvLineSell = null;
    target.rlSell = null;
    target.tvLineSoldOut = null;
    target.rlSoldOut = null;
    target.cbSale = null;
    target.llPlaceTab = null;
    target.cbType = null;
    target.llType = null;
    target.cbTime = null;
    target.llTime = null;
    target.llStayVisitSelsect = null;
    target.llShow = null;
    target.ssvScroll = null;
    target.llAddPrd = null;
    target.llBatchManager = null;
    target.llBottomView = null;
    target.tvViewNum = null;
    target.tvSalesNum = null;
    target.tvTurnOver = null;
    target.tvUpShelf = null;
    target.tvDownSheft = null;
    target.ivTime = null;
    target.ivSales = null;
    target.ivPrice = null;
    target.ivStuck = null;
    target.llStuck = null;
    target.llSort = null;
    target.stateView = null;
    target.llMain = null;

    // These references are non-null here because the constructor either set all ten or threw
    // before the object existed.
    rlSellView.setOnClickListener(null);
    rlSellView = null;
    rlSoldOutView.setOnClickListener(null);
    rlSoldOutView = null;
    llPlaceTabView.setOnClickListener(null);
    llPlaceTabView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llAddPrdView.setOnClickListener(null);
    llAddPrdView = null;
    llBatchManagerView.setOnClickListener(null);
    llBatchManagerView = null;
    llStuckView.setOnClickListener(null);
    llStuckView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
