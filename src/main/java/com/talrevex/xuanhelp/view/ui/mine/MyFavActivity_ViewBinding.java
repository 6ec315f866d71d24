/*
 * Binds a MyFavActivity to its layout: the constructor finds the magic indicator and the pager by
 * id, casts them into the activity's fields, and routes the back button to doBack through a
 * debouncing listener. unbind undoes all of it and may run only once per binding.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.SViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFavActivity_ViewBinding implements Unbinder {
  private MyFavActivity target;

  /**
   * Holds the back button so unbind can detach the listener set on it.
   */
  private View view2131296728;

  @UiThread
  public MyFavActivity_ViewBinding(MyFavActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavActivity_ViewBinding(final MyFavActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", SViewPager.class);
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
    MyFavActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator1 = null;
    target.mViewPager = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
