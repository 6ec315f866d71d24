/*
 * Binds IMGroupTransferActivity's views with the same pattern. It does a required-view lookup of
 * the contact list and the letter sidebar and forwards back-button clicks to doBack through a
 * debouncing listener. unbind nulls those fields and detaches the listener.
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
import com.talrevex.xuanhelp.view.custom.pinyin.SideBar;

public class IMGroupTransferActivity_ViewBinding implements Unbinder {
  private IMGroupTransferActivity target;

  private View ivBackView;

  /**
   * Searches from the window decor view, so it only works once setContentView has run.
   */
  @UiThread
  public IMGroupTransferActivity_ViewBinding(IMGroupTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMGroupTransferActivity_ViewBinding(final IMGroupTransferActivity target, View source) {
    this.target = target;

    View view;
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'rlContacts'", RecyclerView.class);
    target.mSidBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidBar'", SideBar.class);
    // A required lookup throws when the id is absent from the layout, and its message names the
    // field or method that needed it.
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
    IMGroupTransferActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContacts = null;
    target.mSidBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
