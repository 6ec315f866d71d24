/*
 * Connects MySexModifyActivity's title, radio group and two radio buttons to views under a root
 * view, and sends iv_back clicks to doBack. unbind nulls those four fields and removes the
 * listener. The clicked view is kept in view2131296728 so unbind can reach it, and a second unbind
 * throws.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MyRadioGroup;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MySexModifyActivity_ViewBinding implements Unbinder {
  private MySexModifyActivity target;

  private View view2131296728;

  @UiThread
  public MySexModifyActivity_ViewBinding(MySexModifyActivity target) {
    // When only the activity is given, its decor view is the root, so the lookups search the whole
    // window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySexModifyActivity_ViewBinding(final MySexModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", MyRadioGroup.class);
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
    MySexModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rg = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
