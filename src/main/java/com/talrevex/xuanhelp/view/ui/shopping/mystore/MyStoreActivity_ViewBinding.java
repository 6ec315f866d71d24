/*
 * Wires MyStoreActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. For clickable views it also attaches a debounced
 * listener that calls the matching activity method. It keeps its own references to those clickable
 * views so unbind can detach their listeners later. Construct it once on the UI thread after the
 * layout is set, then call unbind at most once, because a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyStoreActivity target;

  /**
   * This field and the eight below it each hold one clickable view, so unbind can remove its
   * listener after the activity's own field is cleared.
   */
  private View view2131296728;

  private View view2131296756;

  private View view2131296880;

  private View view2131296927;

  private View view2131296916;

  private View view2131296878;

  private View view2131297472;

  private View view2131297893;

  private View view2131297872;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found. The content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, so the cast
    // result and the stored reference come from the same lookup.
    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // throws when the view is not an ImageView. A layout missing these views therefore fails here
    // rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296728 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches doBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so this object keeps no reference
    // to them and unbind only nulls them in the activity.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_function, "field 'ivFunction' and method 'doFunction'");
    target.ivFunction = Utils.castView(view, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFunction();
      }
    });
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'llCustomer' and method 'doManaegr'");
    target.llCustomer = Utils.castView(view, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doManaegr();
      }
    });
    // The name text and the payment text bound further down both call doPaymentPay, so tapping
    // either runs the same handler.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'doPaymentPay'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPaymentPay();
      }
    });
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvCustomerFavNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_fav_num, "field 'tvCustomerFavNum'", TextView.class);
    target.tvCustomerSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_sales_num, "field 'tvCustomerSalesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_prd, "field 'llPrd' and method 'doPrd'");
    target.llPrd = Utils.castView(view, R.id.ll_prd, "field 'llPrd'", LinearLayout.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'doOrder'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comments, "field 'llComments' and method 'doComments'");
    target.llComments = Utils.castView(view, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doComments();
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rlModify' and method 'doModify'");
    target.rlModify = Utils.castView(view, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doModify();
      }
    });
    // Second view routed to doPaymentPay; its reference is kept separately so its listener can be
    // cleared on its own.
    view = Utils.findRequiredView(source, R.id.tv_payment_pay, "field 'tvPaymentPay' and method 'doPaymentPay'");
    target.tvPaymentPay = Utils.castView(view, R.id.tv_payment_pay, "field 'tvPaymentPay'", TextView.class);
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPaymentPay();
      }
    });
  }

  /**
   * Clears every view field this object filled in the activity and detaches each listener set in
   * the constructor. After that, the views no longer reach the activity through the anonymous
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyStoreActivity target = this.target;
    // target is nulled just below, so a second call lands here and throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled here; the activity's other state is left
    // as it is.
    target.ivBack = null;
    target.tvTitleName = null;
    target.ivFunction = null;
    target.flFunction = null;
    target.rlTitle = null;
    target.sdvPic = null;
    target.cvView = null;
    target.llCustomer = null;
    target.tvName = null;
    target.tvCustomerNum = null;
    target.tvCustomerFavNum = null;
    target.tvCustomerSalesNum = null;
    target.llPrd = null;
    target.llOrder = null;
    target.llComments = null;
    target.rlMain = null;
    target.rlModify = null;
    target.tvPaymentPay = null;

    // Each kept view loses its listener before its reference is dropped. The pairs are
    // independent, so their order does not matter.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297872.setOnClickListener(null);
    view2131297872 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
  }
}
