/*
 * Binds PersonalDetailActivity's view fields to the views found under a source view, and routes
 * four clickable views to the activity's handler methods. It keeps those four views so unbind can
 * detach their listeners. Every lookup is required, so a missing id or a view of the wrong type
 * throws during construction, and the message quotes the field description. unbind undoes the work
 * once: it nulls each target field and clears each stored listener, and a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PersonalDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four View fields match the four click
   * bindings below.
   */
  private View ivQrcodeView;
  private View tvMoreView;
  private View btnApplyView;
  private View btnSentMsgView;

  @UiThread
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window hierarchy
    // can be found, but the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlCircle = Utils.findRequiredViewAsType(source, R.id.rl_circle, "field 'rlCircle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // failure message points at each use.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'doBack'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    // Clicks on the QR-code image call doBack; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'doMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Routes taps on the "more" text to doMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMore();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'doApply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // Routes taps on the apply button to doApply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sent_msg, "field 'btnSentMsg' and method 'doMsg'");
    target.btnSentMsg = Utils.castView(view, R.id.btn_sent_msg, "field 'btnSentMsg'", Button.class);
    btnSentMsgView = view;
    // Routes taps on the send-message button to doMsg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMsg();
      }
    });
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // The target is copied into a local and the field is cleared before the other work, so a
    // second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCircle = null;
    target.refreshLayout = null;
    target.ivQrcode = null;
    target.toolbarAvatar = null;
    target.title = null;
    target.buttonBarLayout = null;
    target.tvMore = null;
    target.toolbar = null;
    target.btnApply = null;
    target.btnSentMsg = null;
    target.cvView = null;
    target.rlMain = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    btnSentMsgView.setOnClickListener(null);
    btnSentMsgView = null;
  }
}
