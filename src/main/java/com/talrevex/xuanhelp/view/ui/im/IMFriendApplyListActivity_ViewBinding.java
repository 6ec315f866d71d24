/*
 * Binds IMFriendApplyListActivity's views once its layout exists. It looks up the friend
 * RecyclerView and the back button under a root view and routes back-button clicks to doBack.
 * unbind later releases both, so the activity is no longer held by the binding.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class IMFriendApplyListActivity_ViewBinding implements Unbinder {
  private IMFriendApplyListActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public IMFriendApplyListActivity_ViewBinding(IMFriendApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMFriendApplyListActivity_ViewBinding(final IMFriendApplyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvFriend = Utils.findRequiredViewAsType(source, R.id.rcv_friend, "field 'rlvFriend'", RecyclerView.class);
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
    IMFriendApplyListActivity target = this.target;
    // A second unbind fails loudly instead of clearing references a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFriend = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
