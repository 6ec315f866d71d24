/*
 * Binds VoteEnrollListActivity's views: the constructor looks up the list, refresh layout and
 * state view by id, assigns them to the activity's fields, and routes the back button's clicks to
 * doBack. unbind undoes this once by nulling the fields and removing the click listener, and a
 * second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.vote;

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

public class VoteEnrollListActivity_ViewBinding implements Unbinder {
  private VoteEnrollListActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131296728;

  @UiThread
  public VoteEnrollListActivity_ViewBinding(VoteEnrollListActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteEnrollListActivity_ViewBinding(final VoteEnrollListActivity target, View source) {
    this.target = target;

    View view;
    target.rlvFriend = Utils.findRequiredViewAsType(source, R.id.rcv_friend, "field 'rlvFriend'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doBack.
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
    VoteEnrollListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above and throw.
    this.target = null;

    target.rlvFriend = null;
    target.refreshLayout = null;
    target.mStateView = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
