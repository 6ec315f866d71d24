/*
 * Butter Knife binding for TestNavActivity: it finds iv_cate, rl_title and lv_test under the
 * source view, casts them into the activity's fields, and sends clicks on iv_cate to showNav.
 * unbind reverses this by nulling the fields and detaching the click listener, and it may run only
 * once.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TestNavActivity_ViewBinding implements Unbinder {
  private TestNavActivity target;

  /**
   * Kept so that unbind can remove the click listener set on iv_cate after the activity's own
   * field has been cleared.
   */
  private View viewIvCate;

  @UiThread
  public TestNavActivity_ViewBinding(TestNavActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestNavActivity_ViewBinding(final TestNavActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what Butter Knife puts in its exception if the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_cate, "field 'ivCate' and method 'showNav'");
    target.ivCate = Utils.castView(view, R.id.iv_cate, "field 'ivCate'", ImageView.class);
    viewIvCate = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
    // handled, so rapid taps call showNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNav();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lvTest = Utils.findRequiredViewAsType(source, R.id.lv_test, "field 'lvTest'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestNavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCate = null;
    target.rlTitle = null;
    target.lvTest = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    viewIvCate.setOnClickListener(null);
    viewIvCate = null;
  }
}
