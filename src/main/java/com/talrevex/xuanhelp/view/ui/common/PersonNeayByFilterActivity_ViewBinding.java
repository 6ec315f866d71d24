/*
 * Binds the nearby-person filter activity's views and click handlers. The constructor looks up
 * each required view under the given source view and assigns it to the activity's fields. It also
 * wires the clean button and the back view to doClean and doBack through debouncing listeners.
 * Those two views are kept in fields so unbind can detach their listeners later.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MyRadioGroup;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class PersonNeayByFilterActivity_ViewBinding implements Unbinder {
  private PersonNeayByFilterActivity target;

  private View view2131296365;

  private View view2131296728;

  @UiThread
  public PersonNeayByFilterActivity_ViewBinding(PersonNeayByFilterActivity target) {
    // The window's decor view is used as the search root, so every id looked up below must be
    // inside the activity's content view, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonNeayByFilterActivity_ViewBinding(final PersonNeayByFilterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", MyRadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'btnClean' and method 'doClean'");
    target.btnClean = Utils.castView(view, R.id.btn_clean, "field 'btnClean'", Button.class);
    // Kept only so unbind can remove this listener; the button itself is also held in btnClean.
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClean();
      }
    });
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
    PersonNeayByFilterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rg = null;
    target.rbAll = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.btnClean = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity they call into.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
