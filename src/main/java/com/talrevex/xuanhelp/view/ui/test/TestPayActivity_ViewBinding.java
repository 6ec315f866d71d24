/*
 * Butter Knife binding for TestPayActivity: it looks up R.id.iv_show under the source view and
 * assigns it to ivShow, and unbind clears that field and its reference to the activity.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TestPayActivity_ViewBinding implements Unbinder {
  private TestPayActivity target;

  @UiThread
  public TestPayActivity_ViewBinding(TestPayActivity target) {
    // The decor view is used as the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPayActivity_ViewBinding(TestPayActivity target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw the exception above.
    this.target = null;

    target.ivShow = null;
  }
}
