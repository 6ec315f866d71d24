/*
 * Binds PersonalModifyInfoActivity's title view and its three remark inputs from a source view,
 * and routes clicks on the back view to doBack. The activity has no field for the back view, so it
 * is held here only so unbind can detach its listener. unbind nulls the four fields and throws if
 * it runs twice.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class PersonalModifyInfoActivity_ViewBinding implements Unbinder {
  private PersonalModifyInfoActivity target;

  private View ivBackView;

  @UiThread
  public PersonalModifyInfoActivity_ViewBinding(PersonalModifyInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalModifyInfoActivity_ViewBinding(final PersonalModifyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.etnRemarkName = Utils.findRequiredViewAsType(source, R.id.etn_remark_name, "field 'etnRemarkName'", EditText.class);
    target.etnRemarkCompany = Utils.findRequiredViewAsType(source, R.id.etn_remark_company, "field 'etnRemarkCompany'", EditText.class);
    target.etnRemarkPhone = Utils.findRequiredViewAsType(source, R.id.etn_remark_phone, "field 'etnRemarkPhone'", EditText.class);
    // A layout without the back view throws here, and the message names doBack.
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
    PersonalModifyInfoActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etnRemarkName = null;
    target.etnRemarkCompany = null;
    target.etnRemarkPhone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
