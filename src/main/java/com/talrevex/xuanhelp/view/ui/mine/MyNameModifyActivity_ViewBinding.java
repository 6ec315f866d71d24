/*
 * Binds the name field and title view of MyNameModifyActivity and routes iv_back clicks to its
 * doBack method. unbind reverses this and may run only once.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MyNameModifyActivity_ViewBinding implements Unbinder {
  private MyNameModifyActivity target;

  private View view2131296728;

  @UiThread
  public MyNameModifyActivity_ViewBinding(MyNameModifyActivity target) {
    // Takes the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNameModifyActivity_ViewBinding(final MyNameModifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if etn_name is missing under source or is not an EditText.
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // iv_back has no field, only a handler, so the view is kept here for unbind.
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
    MyNameModifyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnName = null;
    target.tvTitle = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
