/*
 * Connects IMGroupListActivity's annotated field and click handler to its views using ButterKnife.
 * The constructor looks up the group RecyclerView and the back button under the given root and
 * throws if either id is absent. The back button calls doBack through a debounced listener. unbind
 * reverses this once: a second call throws, and the first clears the list field, the listener and
 * the held view.
 */
package com.talrevex.xuanhelp.view.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class IMGroupListActivity_ViewBinding implements Unbinder {
  private IMGroupListActivity target;

  private View view2131296728;

  @UiThread
  public IMGroupListActivity_ViewBinding(IMGroupListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGroupListActivity_ViewBinding(final IMGroupListActivity target, View source) {
    this.target = target;

    View view;
    target.rlGroupList = Utils.findRequiredViewAsType(source, R.id.rl_group_list, "field 'rlGroupList'", RecyclerView.class);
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
    IMGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroupList = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
