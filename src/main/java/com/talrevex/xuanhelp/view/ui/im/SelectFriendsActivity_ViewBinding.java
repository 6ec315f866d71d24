/*
 * Connects a SelectFriendsActivity to its views through Butter Knife. The constructor finds the
 * title view and the back and function buttons under a root view, and sends taps on the buttons to
 * the activity's doBack and doConfirm through debouncing listeners. The binding holds the activity
 * and both buttons until unbind runs. unbind removes the listeners and clears every reference, so
 * it must come after construction and can run only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  private View ivBack;

  private View btnFunction;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(final SelectFriendsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field or method if the id is
    // missing under source.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_function, "method 'doConfirm'");
    btnFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsActivity target = this.target;
    // After the first call target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    btnFunction.setOnClickListener(null);
    btnFunction = null;
  }
}
