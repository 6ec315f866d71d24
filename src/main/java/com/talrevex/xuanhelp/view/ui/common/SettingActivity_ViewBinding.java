/*
 * Connects the settings screen's clickable rows and back icon to handler methods on
 * SettingActivity, using ButterKnife. The constructor looks up each of eleven required views under
 * source, keeps a reference to it, and installs a DebouncingOnClickListener that forwards the
 * click to the matching no-argument method on target. No view is stored into the activity itself.
 * unbind undoes this once: it clears target, detaches every listener and drops every view
 * reference; a second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private SettingActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners; nothing else reads them.
   */
  private View rlChatView;
  private View rlAboutView;
  private View rlDisturbView;
  private View ivBackView;
  private View rlNewMsgView;
  private View rlSafetyView;
  private View rlPrivateView;
  private View rlAccountView;
  private View rlFeedBackView;
  private View rlBlackView;
  private View rlLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the search root, so every id below must already be
    // in that window's hierarchy when this runs, or the first missing lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and puts the
    // description string into the message. Binding therefore fails at once instead of leaving a
    // null that would crash on the first click.
    view = Utils.findRequiredView(source, R.id.rl_chat, "method 'doChat'");
    rlChatView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled in the same main-thread pass. A quick double tap therefore runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'doAbout'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disturb, "method 'doDisturb'");
    rlDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDisturb();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doback'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_msg, "method 'doMessage'");
    rlNewMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safety, "method 'accountSafe'");
    rlSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountSafe();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'privateSet'");
    rlPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privateSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'accountChange'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedBack, "method 'doFeedBack'");
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "method 'doBlack'");
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBlack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'doFav'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFav();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a repeated unbind: the first call sets target to null, so any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are detached, but each anonymous listener still holds the
    // constructor's final target parameter. That is why every listener must be set to null below
    // so the views stop referencing the activity.
    target = null;

    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlDisturbView.setOnClickListener(null);
    rlDisturbView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNewMsgView.setOnClickListener(null);
    rlNewMsgView = null;
    rlSafetyView.setOnClickListener(null);
    rlSafetyView = null;
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
  }
}
