/*
 * Wires a MessageDisturbActivity's back view to its doback method and lets that wiring be removed
 * again. The constructor finds iv_back and attaches a debouncing click listener. unbind clears it
 * and may be called only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

/**
 * 免打扰page
 */
public class MessageDisturbActivity_ViewBinding implements Unbinder {
  private MessageDisturbActivity target;

  private View ivBack;

  @UiThread
  public MessageDisturbActivity_ViewBinding(MessageDisturbActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDisturbActivity_ViewBinding(final MessageDisturbActivity target, View source) {
    this.target = target;

    // This throws if iv_back is absent; the string names the binding in that error.
    ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'doback'");
    ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
