/*
 * Binds ShoppingStoreCreateActivity's layout views into its fields and routes clicks on the
 * picture, submit button, region row and back icon to doChangePic, doSent, doRegion and doBack.
 * Each clickable view is kept in a private field so unbind can detach its listener. unbind then
 * nulls every bound field and refuses a second call. Binding must happen on the UI thread before
 * the activity's onCreate reads the password fields.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class ShoppingStoreCreateActivity_ViewBinding implements Unbinder {
  private ShoppingStoreCreateActivity target;

  /**
   * Holds the btn_sent view, whose clicks run doSent, only so unbind can remove its listener.
   */
  private View view2131296396;

  /**
   * Holds the iv_back view, whose clicks run doBack, only so unbind can remove its listener.
   */
  private View view2131296728;

  /**
   * Holds the ll_region view, whose clicks run doRegion, only so unbind can remove its listener.
   */
  private View view2131296932;

  /**
   * Holds the sdv_pic view, whose clicks run doChangePic, only so unbind can remove its listener.
   */
  private View view2131297576;

  @UiThread
  public ShoppingStoreCreateActivity_ViewBinding(ShoppingStoreCreateActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingStoreCreateActivity_ViewBinding(final ShoppingStoreCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of another type, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic' and method 'doChangePic'");
    target.sdvPic = Utils.castView(view, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    view2131297576 = view;
    // A click arriving while an earlier one is still pending is dropped, so a quick double tap on
    // the picture or submit button runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangePic();
      }
    });
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.etnPsw = Utils.findRequiredViewAsType(source, R.id.etn_psw, "field 'etnPsw'", EditText.class);
    target.etnPswAgain = Utils.findRequiredViewAsType(source, R.id.etn_psw_again, "field 'etnPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'doRegion'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", RelativeLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegion();
      }
    });
    // The back icon has a click binding but no field; the view is kept only for unbind.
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
    ShoppingStoreCreateActivity target = this.target;
    // target is cleared first, so any second call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.etnName = null;
    target.etnPsw = null;
    target.etnPswAgain = null;
    target.btnSent = null;
    target.llMain = null;
    target.tvArea = null;
    target.llRegion = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
