/*
 * Connects the back icon of MyPrivacyActivity to its doBack method and removes that link on
 * unbind. No activity fields are filled; only the clicked view is kept here, so unbind can clear
 * its listener.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class MyPrivacyActivity_ViewBinding implements Unbinder {
  private MyPrivacyActivity target;

  private View view2131296728;

  @UiThread
  public MyPrivacyActivity_ViewBinding(MyPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrivacyActivity_ViewBinding(final MyPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // The description names only a method because no field receives this view; the lookup still
    // throws if the id is missing.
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
    // Here target is cleared directly, because there are no activity fields left to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
