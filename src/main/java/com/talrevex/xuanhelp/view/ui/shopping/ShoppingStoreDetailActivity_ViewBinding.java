/*
 * Connects ShoppingStoreDetailActivity to its layout. Each required view is looked up by id in
 * source and stored in the matching field. Seven clickable views each get a
 * DebouncingOnClickListener that forwards to the activity's handler. Those views are kept in
 * fields so unbind can remove their listeners; unbind also nulls every bound field and may run
 * only once.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MStickyScrollView;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShoppingStoreDetailActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View view2131296926;

  private View view2131296963;

  private View view2131296959;

  private View view2131296952;

  private View view2131296879;

  private View view2131296941;

  private View view2131296728;

  /**
   * Binds against the activity's window decor view, so the layout must already be set when this
   * runs.
   */
  @UiThread
  public ShoppingStoreDetailActivity_ViewBinding(ShoppingStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from source
   * or the view has the wrong type, so the layout must contain every id used here.
   */
  @UiThread
  public ShoppingStoreDetailActivity_ViewBinding(final ShoppingStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.cbSale = Utils.findRequiredViewAsType(source, R.id.cb_sale, "field 'cbSale'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    // The handlers do not follow the ids: ll_place_tab goes to doTime, ll_type to doSales, ll_time
    // to doPrice and ll_stuck to doStuck.
    view = Utils.findRequiredView(source, R.id.ll_place_tab, "field 'llPlaceTab' and method 'doTime'");
    target.llPlaceTab = Utils.castView(view, R.id.ll_place_tab, "field 'llPlaceTab'", LinearLayout.class);
    // The shared local view is overwritten by the next lookup, so it is saved here for unbind
    // first.
    view2131296926 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps do not each send a new storeDetail request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
        target.doPrice();
      }
    });
    target.ivStuck = Utils.findRequiredViewAsType(source, R.id.iv_stuck, "field 'ivStuck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_stuck, "field 'llStuck' and method 'doStuck'");
    target.llStuck = Utils.castView(view, R.id.ll_stuck, "field 'llStuck'", LinearLayout.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStuck();
      }
    });
    target.llStayVisitSelsect = Utils.findRequiredViewAsType(source, R.id.ll_stay_visit_selsect, "field 'llStayVisitSelsect'", LinearLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ssvScroll = Utils.findRequiredViewAsType(source, R.id.ssv_scroll, "field 'ssvScroll'", MStickyScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_contect_custom, "field 'llContectCustom' and method 'doCustom'");
    target.llContectCustom = Utils.castView(view, R.id.ll_contect_custom, "field 'llContectCustom'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCustom();
      }
    });
    target.cbNew = Utils.findRequiredViewAsType(source, R.id.cb_new, "field 'cbNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'doShare'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // iv_back has no field in the activity; it is looked up only to attach doBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The listener views are held in this object, not
   * the activity, so removing their listeners still works after the activity's fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingStoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sdvPic = null;
    target.cbSale = null;
    target.ivTime = null;
    target.llPlaceTab = null;
    target.cbType = null;
    target.ivSales = null;
    target.llType = null;
    target.cbTime = null;
    target.ivPrice = null;
    target.llTime = null;
    target.ivStuck = null;
    target.llStuck = null;
    target.llStayVisitSelsect = null;
    target.rlData = null;
    target.stateView = null;
    target.llShow = null;
    target.ssvScroll = null;
    target.tvName = null;
    target.llContectCustom = null;
    target.cbNew = null;
    target.llShare = null;
    target.rlMain = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
