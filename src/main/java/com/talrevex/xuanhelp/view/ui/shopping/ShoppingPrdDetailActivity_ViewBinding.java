/*
 * Connects a ShoppingPrdDetailActivity to the views of its product detail screen. The constructor
 * finds each required view by id under the given root, assigns it to the matching activity field,
 * and for eleven views attaches a debounced listener that calls one of the activity's handlers.
 * Those eleven views are also kept here so unbind can detach their listeners. unbind nulls the
 * target, every bound activity field and each listener view, and throws if the bindings were
 * already cleared, so it is meant to run once after construction.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.RichTextView;
import com.talrevex.xuanhelp.R;

public class ShoppingPrdDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShoppingPrdDetailActivity target;

  /**
   * This and the other View fields below each hold a view with a click listener, kept only so
   * unbind can detach it.
   */
  private View tvTitleView;

  private View ivTypeView;

  private View ivAlertMsgView;

  private View ivAlertShareView;

  private View tvAddCartView;

  private View llStoreView;

  private View btnView;

  private View tvBuyNowView;

  private View llCustomerView;

  private View llFavView;

  private View tvCheckAllCommentView;

  @UiThread
  public ShoppingPrdDetailActivity_ViewBinding(ShoppingPrdDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingPrdDetailActivity_ViewBinding(final ShoppingPrdDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at this point with the quoted field name in
    // the message, so layout ids and activity fields must change together.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // The title text is both a field and a click target whose clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPriceYang = Utils.findRequiredViewAsType(source, R.id.tv_price_yang, "field 'tvPriceYang'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The iv_type view acts as the back control: its clicks go to doBack.
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'doBack'");
    target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    // iv_alert_msg clicks are routed to doCart.
    view = Utils.findRequiredView(source, R.id.iv_alert_msg, "field 'ivAlertMsg' and method 'doCart'");
    target.ivAlertMsg = Utils.castView(view, R.id.iv_alert_msg, "field 'ivAlertMsg'", ImageView.class);
    ivAlertMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCart();
      }
    });
    // The field and the click handler share the name ivAlertShare; the listener calls the method,
    // not the field.
    view = Utils.findRequiredView(source, R.id.iv_alert_share, "field 'ivAlertShare' and method 'ivAlertShare'");
    target.ivAlertShare = Utils.castView(view, R.id.iv_alert_share, "field 'ivAlertShare'", ImageView.class);
    ivAlertShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAlertShare();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'doAddCart'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    tvAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddCart();
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    // The store row is both a field and a click target handled by doStore.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'doStore'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStore();
      }
    });
    // tv_note_content keeps its underscore name; renaming it means changing this line and its
    // unbind line together.
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", RichTextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // The rvComments field is bound to the id rlv_comments, so the id differs from the field name.
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rlv_comments, "field 'rvComments'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'doBtn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtn();
      }
    });
    target.flShow = Utils.findRequiredViewAsType(source, R.id.fl_show, "field 'flShow'", FrameLayout.class);
    // Buy-now and add-to-cart are separate views with separate handlers, doBuy and doAddCart.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'doBuy'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'doCustomer'");
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'doFav'");
    target.llFav = Utils.castView(view, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    llFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFav();
      }
    });
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The check-all-comments view has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_check_all_comment, "method 'doCheckAllComment'");
    tvCheckAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckAllComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingPrdDetailActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so none of them keeps the view tree alive
    // after unbind.
    target.convenientBanner = null;
    target.tvTitle = null;
    target.tvPriceYang = null;
    target.tvPrice = null;
    target.llShow = null;
    target.scrollView = null;
    target.ivType = null;
    target.title = null;
    target.buttonBarLayout = null;
    target.ivAlertMsg = null;
    target.ivAlertShare = null;
    target.toolbar = null;
    target.tvAddCart = null;
    target.llBtn = null;
    target.llMain = null;
    target.sdvPic = null;
    target.llStore = null;
    target.tv_note_content = null;
    target.tvSales = null;
    target.rvComments = null;
    target.tvStoreName = null;
    target.rlBottom = null;
    target.btn = null;
    target.flShow = null;
    target.tvBuyNow = null;
    target.llCustomer = null;
    target.llFav = null;
    target.ivFav = null;
    target.tvCommentNum = null;

    // Each listener removal drops that listener's reference to the target activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivTypeView.setOnClickListener(null);
    ivTypeView = null;
    ivAlertMsgView.setOnClickListener(null);
    ivAlertMsgView = null;
    ivAlertShareView.setOnClickListener(null);
    ivAlertShareView = null;
    tvAddCartView.setOnClickListener(null);
    tvAddCartView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llFavView.setOnClickListener(null);
    llFavView = null;
    tvCheckAllCommentView.setOnClickListener(null);
    tvCheckAllCommentView = null;
  }
}
