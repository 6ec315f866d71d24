/*
 * Binds MyStoreCustomerManagerActivity's views to its fields with ButterKnife. The constructor
 * looks up each required view by ID and wires the back icon to doBack. unbind later clears those
 * fields and detaches the listener. The binding is made once and unbound once, since a second
 * unbind throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

/**
 * 我的店铺 - 交易客户管理
 */
public class MyStoreCustomerManagerActivity_ViewBinding implements Unbinder {
  private MyStoreCustomerManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View ivBack;

  @UiThread
  public MyStoreCustomerManagerActivity_ViewBinding(MyStoreCustomerManagerActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreCustomerManagerActivity_ViewBinding(final MyStoreCustomerManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.tvCustomerFavNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_fav_num, "field 'tvCustomerFavNum'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tvViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBack = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls doBack only once.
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
    MyStoreCustomerManagerActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.tvName = null;
    target.tvView = null;
    target.tvFav = null;
    target.tvCustomerFavNum = null;
    target.tvViews = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view fields.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
