/*
 * Wires RefuseReasonActivity's layout views to its fields and click methods, and undoes that
 * wiring in unbind. The one-argument constructor binds against the activity's decor view. The
 * two-argument one looks up each required id in source, stores the input and submit views on the
 * activity, and keeps both clickable views so unbind can detach their listeners. unbind may run
 * only once per binding.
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

public class RefuseReasonActivity_ViewBinding implements Unbinder {
  private RefuseReasonActivity target;

  /**
   * Back view, kept only so unbind can remove its click listener.
   */
  private View view7f0901d8;

  private View view7f090090;

  @UiThread
  public RefuseReasonActivity_ViewBinding(RefuseReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseReasonActivity_ViewBinding(final RefuseReasonActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from source, so a layout mismatch shows up at
    // bind time.
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btnSummit' and method 'doBtnSummit'");
    target.btnSummit = Utils.castView(view, R.id.btn_summit, "field 'btnSummit'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtnSummit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view7f0901d8 = view;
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
    RefuseReasonActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnContent = null;
    target.btnSummit = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
