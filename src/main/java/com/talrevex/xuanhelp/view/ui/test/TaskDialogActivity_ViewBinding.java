/*
 * Butter Knife binding for TaskDialogActivity: the constructor finds R.id.ll_main under the source
 * view and stores it in llMain, and unbind clears that field and the target.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TaskDialogActivity_ViewBinding implements Unbinder {
  private TaskDialogActivity target;

  @UiThread
  public TaskDialogActivity_ViewBinding(TaskDialogActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDialogActivity_ViewBinding(TaskDialogActivity target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDialogActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
  }
}
