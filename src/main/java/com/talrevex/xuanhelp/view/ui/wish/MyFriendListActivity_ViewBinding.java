/*
 * Connects MyFriendListActivity's annotated fields and its back handler to views looked up in the
 * source view, and clears them again in unbind. The one-argument constructor uses the activity's
 * decor view as the source.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;

public class MyFriendListActivity_ViewBinding implements Unbinder {
  private MyFriendListActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296728;

  @UiThread
  public MyFriendListActivity_ViewBinding(MyFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendListActivity_ViewBinding(final MyFriendListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
    // contain all three views.
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RecyclerView.class);
    target.mSidBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidBar'", SideBar.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of presses calls doBack
    // once.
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
    MyFriendListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContacts = null;
    target.mSidBar = null;
    target.llMain = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
