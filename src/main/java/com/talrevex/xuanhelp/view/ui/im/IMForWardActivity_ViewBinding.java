/*
 * Connects IMForWardActivity's annotated fields and back button to the views under a root view.
 * The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up tv_title, rl_contacts and sidrbar by ID and type, and sends iv_back clicks
 * through a debouncing listener to doBack. unbind clears those fields and the listener; a second
 * call throws IllegalStateException.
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
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;

public class IMForWardActivity_ViewBinding implements Unbinder {
  private IMForWardActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view2131296728;

  @UiThread
  public IMForWardActivity_ViewBinding(IMForWardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMForWardActivity_ViewBinding(final IMForWardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the view is absent or of another type, so the layout must contain all
    // three IDs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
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
    IMForWardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind detectable by the check above.
    this.target = null;

    target.tvTitle = null;
    target.rlContacts = null;
    target.sidrbar = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
