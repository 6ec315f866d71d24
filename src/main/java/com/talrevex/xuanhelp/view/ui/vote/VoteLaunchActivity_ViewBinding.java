/*
 * Wires VoteLaunchActivity's three clickable views, found by id under the given root, to doBack,
 * doActivity and doMore. Each goes through a DebouncingOnClickListener that drops rapid repeat
 * taps. unbind removes all three listeners and drops the view references, and calling it after the
 * target is cleared throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class VoteLaunchActivity_ViewBinding implements Unbinder {
  private VoteLaunchActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296728;

  private View view2131296854;

  private View view2131296911;

  @UiThread
  public VoteLaunchActivity_ViewBinding(VoteLaunchActivity target) {
    // With only the activity given, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteLaunchActivity_ViewBinding(final VoteLaunchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so all three views must exist.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'doActivity'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'doMore'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    target = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}
