/*
 * Binds PersonalSignActivity's signature text view and routes clicks on the back view to doBack,
 * holding the back view only so unbind can remove its listener. Both lookups are required, so a
 * layout that lacks either id throws during construction.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class PersonalSignActivity_ViewBinding implements Unbinder {
  private PersonalSignActivity target;

  private View ivBackView;

  @UiThread
  public PersonalSignActivity_ViewBinding(PersonalSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSignActivity_ViewBinding(final PersonalSignActivity target, View source) {
    this.target = target;

    View view;
    // The field must be bound here because onCreate writes to tvMood right away.
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tv_mood, "field 'tvMood'", TextView.class);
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
    PersonalSignActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMood = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
