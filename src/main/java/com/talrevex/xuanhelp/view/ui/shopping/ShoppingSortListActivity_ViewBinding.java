/*
 * Connects ShoppingSortListActivity to its layout. The constructor looks up the title, indicator
 * and pager by id, stores them in the activity's fields and wires the back icon to doBack. unbind
 * reverses this once, clearing the fields and the click listener.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShoppingSortListActivity_ViewBinding implements Unbinder {
  private ShoppingSortListActivity target;

  private View viewBack;

  @UiThread
  public ShoppingSortListActivity_ViewBinding(ShoppingSortListActivity target) {
    // With only the activity given, the window's decor view serves as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingSortListActivity_ViewBinding(final ShoppingSortListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, so the layout must contain all
    // three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewBack = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // calls doBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingSortListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.magicIndicator1 = null;
    target.mViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
