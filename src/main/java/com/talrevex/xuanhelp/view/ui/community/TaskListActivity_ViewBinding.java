/*
 * Binds a TaskListActivity to its layout. The constructors look up the list, refresh layout and
 * state view into the activity's fields and wire the back button to doBack; unbind later reverses
 * this. Binding must run on the UI thread before those fields are read, and unbind may run only
 * once.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null once unbinding has run, which is
   * how a repeated unbind is detected.
   */
  private TaskListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted name appears in that
    // error.
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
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
    TaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCircle = null;
    target.refreshLayout = null;
    target.mStateView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
