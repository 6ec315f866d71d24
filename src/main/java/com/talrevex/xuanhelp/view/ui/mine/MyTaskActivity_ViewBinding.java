/*
 * Connects MyTaskActivity's magicIndicator1 and mViewPager to views under a root view, and makes
 * iv_back clicks call doBack. unbind reverses this once and throws if called again. The back view
 * is held in view2131296728 only so that its listener can be removed.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTaskActivity_ViewBinding implements Unbinder {
  private MyTaskActivity target;

  private View view2131296728;

  @UiThread
  public MyTaskActivity_ViewBinding(MyTaskActivity target) {
    // The decor view is the root, so the activity's layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskActivity_ViewBinding(final MyTaskActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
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
    MyTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object stays reachable.
    target.magicIndicator1 = null;
    target.mViewPager = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
