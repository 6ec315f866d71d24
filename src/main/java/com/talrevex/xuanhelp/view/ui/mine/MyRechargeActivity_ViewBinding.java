/*
 * Connects MyRechargeActivity's view fields and two click handlers to the views under a root view,
 * and undoes this in unbind. The constructor stores each view it finds in the activity's fields.
 * It sends btn_charge clicks to doCharge and iv_back clicks to doBack. Both clicked views are also
 * kept in this object's fields, because unbind needs them to remove the listeners; unbind works
 * only once.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MyRechargeActivity_ViewBinding implements Unbinder {
  private MyRechargeActivity target;

  private View view2131296363;

  private View view2131296728;

  /**
   * The window's decor view is the root, so the layout must already be set on the window before
   * this runs.
   */
  @UiThread
  public MyRechargeActivity_ViewBinding(MyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeActivity_ViewBinding(final MyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    // A single lookup serves both the btnCharge field and the doCharge handler, and the failure
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'doCharge'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    view2131296363 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step on the main
    // thread has run, so a fast double tap calls doCharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCharge();
      }
    });
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvnMoney = Utils.findRequiredViewAsType(source, R.id.tvn_money, "field 'tvnMoney'", EditText.class);
    // iv_back has no field in the activity, so view2131296728 is the only reference to it.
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
    MyRechargeActivity target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTag = null;
    target.btnCharge = null;
    target.cvView = null;
    target.llMain = null;
    target.tvnMoney = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
