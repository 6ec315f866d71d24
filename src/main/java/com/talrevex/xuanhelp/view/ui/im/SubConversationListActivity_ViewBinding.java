/*
 * Connects a SubConversationListActivity's back button, found under a root view, to its doBack
 * method through a debouncing click listener. unbind removes that listener and clears the stored
 * references, and it can run only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class SubConversationListActivity_ViewBinding implements Unbinder {
  private SubConversationListActivity target;

  private View ivBack;

  @UiThread
  public SubConversationListActivity_ViewBinding(SubConversationListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubConversationListActivity_ViewBinding(final SubConversationListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBack = view;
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
    SubConversationListActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
