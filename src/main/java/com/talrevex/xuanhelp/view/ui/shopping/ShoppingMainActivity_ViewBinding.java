/*
 * Connects ShoppingMainActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. The back button, search bar and cart icon also get click
 * listeners that call doBack, doHistory and doAlert. unbind clears the fields and listeners and
 * the stored target.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class ShoppingMainActivity_ViewBinding implements Unbinder {
  private ShoppingMainActivity target;

  private View view2131296728;

  private View view2131296861;

  private View view2131296721;

  @UiThread
  public ShoppingMainActivity_ViewBinding(ShoppingMainActivity target) {
    // The decor view serves as root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMainActivity_ViewBinding(final ShoppingMainActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once and used both as field and as click target; castView
    // checks the type and fails naming the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Each clickable view is also held here so unbind can remove its listener.
    view2131296728 = view;
    // A debouncing listener drops a tap that quickly follows another, so a double tap does not run
    // doBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg_select, "field 'llBgSelect' and method 'doHistory'");
    target.llBgSelect = Utils.castView(view, R.id.ll_bg_select, "field 'llBgSelect'", LinearLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alert, "field 'ivAlert' and method 'doAlert'");
    target.ivAlert = Utils.castView(view, R.id.iv_alert, "field 'ivAlert'", ImageView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAlert();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.rvHotPush = Utils.findRequiredViewAsType(source, R.id.rv_hot_push, "field 'rvHotPush'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearch = null;
    target.llBgSelect = null;
    target.ivAlert = null;
    target.toolbar = null;
    target.rvHotPush = null;
    target.refreshLayout = null;

    // Taking the listeners off stops these views from keeping a reference to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
