/*
 * Fills MyRealNameSuccActivity's three text labels from the given root view and sends clicks on
 * the back icon to doBack. The back icon is not stored in the activity, only in a private field
 * here, so unbind can remove its listener after nulling the three labels. unbind may run once; a
 * second call throws.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class MyRealNameSuccActivity_ViewBinding implements Unbinder {
  private MyRealNameSuccActivity target;

  /**
   * Reference kept only for unbind; the activity has no field for this view.
   */
  private View view2131296728;

  @UiThread
  public MyRealNameSuccActivity_ViewBinding(MyRealNameSuccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRealNameSuccActivity_ViewBinding(final MyRealNameSuccActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Looked up without a type cast because no field receives it; a missing id still throws.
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
    MyRealNameSuccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the labels are nulled.
    this.target = null;

    target.tvInfo = null;
    target.tvName = null;
    target.tvCode = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
