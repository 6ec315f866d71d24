/*
 * Binds RefundActivity's text field and submit button from a root view. It gives the submit and
 * back views debounced listeners that call the activity. unbind clears the fields and listeners
 * once and throws if called again.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Kept only so unbind can detach listeners; the back view has no field on the activity.
   */
  private View summitView;
  private View backView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // The decor view is the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Fails naming the quoted field if the id is missing or the view is not an EditText.
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btnSummit' and method 'doBtnSummit'");
    target.btnSummit = Utils.castView(view, R.id.btn_summit, "field 'btnSummit'", Button.class);
    summitView = view;
    // Debouncing ignores repeat taps until a posted re-enable runs, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtnSummit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backView = view;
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
    RefundActivity target = this.target;
    // A second unbind throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnContent = null;
    target.btnSummit = null;

    // Listeners capture the target, so they are removed before the views are released.
    summitView.setOnClickListener(null);
    summitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
