/*
 * Connects RedPackageSentActivity to its layout: each annotated field receives the matching view
 * from a source view, and the submit and back views get debouncing click listeners that call
 * doSent and doBack. The two clickable views are also kept here so unbind can later remove their
 * listeners and null every field.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class RedPackageSentActivity_ViewBinding implements Unbinder {
  private RedPackageSentActivity target;

  private View btnPutinView;

  private View ivBackView;

  @UiThread
  public RedPackageSentActivity_ViewBinding(RedPackageSentActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageSentActivity_ViewBinding(final RedPackageSentActivity target, View source) {
    this.target = target;

    View view;
    // Each required view is found by id and assigned to the activity field; the string names that
    // field in any lookup error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.popMessage = Utils.findRequiredViewAsType(source, R.id.pop_message, "field 'popMessage'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.llAmountLayout = Utils.findRequiredViewAsType(source, R.id.ll_amount_layout, "field 'llAmountLayout'", LinearLayout.class);
    target.etPeakMessage = Utils.findRequiredViewAsType(source, R.id.et_peak_message, "field 'etPeakMessage'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The submit view is fetched once, cast for the field, kept for unbind, and given its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'doSent'");
    target.btnPutin = Utils.castView(view, R.id.btn_putin, "field 'btnPutin'", Button.class);
    btnPutinView = view;
    // The debouncing listener passes clicks to doSent, while the library filters out rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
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
    RedPackageSentActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.popMessage = null;
    target.etAmount = null;
    target.llAmountLayout = null;
    target.etPeakMessage = null;
    target.tvAmount = null;
    target.btnPutin = null;
    target.llMain = null;

    // The listeners are removed so these views no longer reference the activity after unbinding.
    btnPutinView.setOnClickListener(null);
    btnPutinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
