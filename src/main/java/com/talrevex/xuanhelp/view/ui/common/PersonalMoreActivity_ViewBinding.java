/*
 * Binds PersonalMoreActivity's remark row and blacklist switch from a source view. Clicks on the
 * remark row go to doRemark and clicks on the back view go to doBack. The switch gets no click
 * listener here, because the activity sets its listener. unbind nulls both fields, detaches both
 * click listeners, and throws if it is called again.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class PersonalMoreActivity_ViewBinding implements Unbinder {
  private PersonalMoreActivity target;

  private View rlRemarkView;
  private View ivBackView;

  @UiThread
  public PersonalMoreActivity_ViewBinding(PersonalMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMoreActivity_ViewBinding(final PersonalMoreActivity target, View source) {
    this.target = target;

    View view;
    // The remark row is both a field and a click target, so one lookup is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'doRemark'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRemark();
      }
    });
    target.recommentSwitch = Utils.findRequiredViewAsType(source, R.id.recomment_switch_, "field 'recommentSwitch'", SwitchButton.class);
    // The back view is looked up only for its click, so no activity field receives it.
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
    PersonalMoreActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRemark = null;
    target.recommentSwitch = null;

    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
