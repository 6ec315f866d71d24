/*
 * Binds ShoppingCartActivity to its layout. Each required view is looked up by id in the source
 * view, cast to the field's type and stored on the activity. Views tied to @OnClick methods get a
 * debouncing listener that calls that method. The four click views are also kept here so unbind
 * can detach their listeners and clear every field, after which this binder cannot be used again.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View cartShoppMoularView;

  private View checkBoxAllView;

  private View llCheckAllView;

  private View ivBackView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description, if the id is missing or the view has
    // another type, so the layout must keep these ids and classes.
    target.cartExpandablelistview = Utils.findRequiredViewAsType(source, R.id.cart_expandablelistview, "field 'cartExpandablelistview'", ExpandableListView.class);
    target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_shopp_moular, "field 'cartShoppMoular' and method 'onClick'");
    target.cartShoppMoular = Utils.castView(view, R.id.cart_shopp_moular, "field 'cartShoppMoular'", Button.class);
    cartShoppMoularView = view;
    // DebouncingOnClickListener ignores clicks that follow the first one before the UI thread runs
    // its queued re-enable, so a rapid second tap on this button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_all, "field 'checkBoxAll' and method 'doCheckAll'");
    target.checkBoxAll = Utils.castView(view, R.id.check_box_all, "field 'checkBoxAll'", CheckBox.class);
    checkBoxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckAll();
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'doCheckAllTest'");
    target.llCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    llCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckAllTest();
      }
    });
    target.tvMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_money_tag, "field 'tvMoneyTag'", TextView.class);
    // iv_back has no field on the activity, only the doBack method, so only the view reference is
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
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
    ShoppingCartActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartExpandablelistview = null;
    target.cartNum = null;
    target.cartMoney = null;
    target.cartShoppMoular = null;
    target.checkBoxAll = null;
    target.shopName = null;
    target.tvTitle = null;
    target.llBottomView = null;
    target.stateView = null;
    target.llCheckAll = null;
    target.tvMoneyTag = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    cartShoppMoularView.setOnClickListener(null);
    cartShoppMoularView = null;
    checkBoxAllView.setOnClickListener(null);
    checkBoxAllView = null;
    llCheckAllView.setOnClickListener(null);
    llCheckAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
