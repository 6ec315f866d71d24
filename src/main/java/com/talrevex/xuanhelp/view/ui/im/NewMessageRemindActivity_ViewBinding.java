/*
 * Fills a NewMessageRemindActivity's switchButton and mNotice fields from the given root and
 * routes back-view clicks to doBack. unbind nulls those fields, detaches the listener and may run
 * only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

/**
 * 新消息提醒page
 */
public class NewMessageRemindActivity_ViewBinding implements Unbinder {
  private NewMessageRemindActivity target;

  private View ivBack;

  @UiThread
  public NewMessageRemindActivity_ViewBinding(NewMessageRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageRemindActivity_ViewBinding(final NewMessageRemindActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so layout and
    // field types must match.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.remind_switch, "field 'switchButton'", SwitchButton.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.seal_notice, "field 'mNotice'", RelativeLayout.class);
    ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls doBack once.
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so this.target can be nulled first while the activity's
    // fields are still cleared through the local.
    NewMessageRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
    target.mNotice = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
