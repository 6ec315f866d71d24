/*
 * Connects a ShoppingOrderConfirmActivity to its views. The constructor looks up each required
 * view by id under the given root, stores it in the activity's fields, and attaches debounced
 * click listeners that call the activity's handler methods. Views that carry a listener are also
 * kept in this object's own fields so unbind can detach them later. unbind is meant to follow the
 * constructor once: it nulls the activity's view fields, removes the five listeners and drops the
 * target, and a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class ShoppingOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShoppingOrderConfirmActivity target;

  /**
   * Views that hold click listeners are kept only so unbind can clear those listeners; views bound
   * only as fields need no copy here.
   */
  private View btnPayView;

  private View rlAddressView;

  private View ivBackView;

  private View rlFriendHelpBuyView;

  private View rlBuyToFriendView;

  @UiThread
  public ShoppingOrderConfirmActivity_ViewBinding(ShoppingOrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderConfirmActivity_ViewBinding(final ShoppingOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is not found or the view is not of the
    // given class, and the quoted string names the field in that error, so layout ids and activity
    // fields must stay in step.
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rcvProduct = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcvProduct'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.recommentSwitch = Utils.findRequiredViewAsType(source, R.id.recomment_switch, "field 'recommentSwitch'", SwitchButton.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvMoneyTag = Utils.findRequiredViewAsType(source, R.id.tv_money_tag, "field 'tvMoneyTag'", TextView.class);
    target.cartMoney = Utils.findRequiredViewAsType(source, R.id.cart_money, "field 'cartMoney'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // reused for the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'doPay'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so rapid repeat taps on pay reach doPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'doAddress'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddress();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'llMain'", RelativeLayout.class);
    target.tvCreateAddress = Utils.findRequiredViewAsType(source, R.id.tv_create_address, "field 'tvCreateAddress'", TextView.class);
    // iv_back, rl_friend_help_buy and rl_buy_to_friend get only listeners; the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friend_help_buy, "method 'doFriendHelperBuy'");
    rlFriendHelpBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFriendHelperBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_to_friend, "method 'doBuyToFriend'");
    rlBuyToFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBuyToFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderConfirmActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released while the activity object
    // itself lives on.
    target.llLocation = null;
    target.rlUser = null;
    target.tvAddress = null;
    target.ivRight = null;
    target.rcvProduct = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.recommentSwitch = null;
    target.rlBottom = null;
    target.tvMoneyTag = null;
    target.cartMoney = null;
    target.btnPay = null;
    target.rlAddress = null;
    target.llMain = null;
    target.tvCreateAddress = null;

    // Removing each listener drops its reference to the target, so these views no longer keep the
    // activity reachable.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlFriendHelpBuyView.setOnClickListener(null);
    rlFriendHelpBuyView = null;
    rlBuyToFriendView.setOnClickListener(null);
    rlBuyToFriendView = null;
  }
}
