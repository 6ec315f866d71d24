/*
 * Butter Knife binding for GroupDetailActivity. It assigns six view fields by id. Five views get
 * debounced click listeners that call doTransfer, doNickName, doBack, doComplaign and doCode.
 * Views that are only click targets are kept in private fields solely so that unbind can detach
 * their listeners. unbind nulls the fields and listeners and throws if it is called a second time.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards signals that the bindings are
   * cleared.
   */
  private GroupDetailActivity target;

  /**
   * Holders for clickable views; back, complain and code have no field on the activity, so these
   * holders are their only reference.
   */
  private View llTransforView;
  private View llModifyNickNameView;
  private View ivBackView;
  private View groupComplainView;
  private View groupCodeView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // llInvite and swOpenMore are bound as fields only and get no click handler here.
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.swOpenMore = Utils.findRequiredViewAsType(source, R.id.sw_open_more, "field 'swOpenMore'", SwitchButton.class);
    // Found once as a View so that the same object serves as the cast field and the listener host.
    view = Utils.findRequiredView(source, R.id.ll_transfor, "field 'llTransfor' and method 'doTransfer'");
    target.llTransfor = Utils.castView(view, R.id.ll_transfor, "field 'llTransfor'", LinearLayout.class);
    llTransforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTransfer();
      }
    });
    // Lookups throw if the layout lacks the id or the view type does not match, which fails fast
    // on layout changes.
    target.tvGongGao = Utils.findRequiredViewAsType(source, R.id.tv_gong_gao, "field 'tvGongGao'", TextView.class);
    target.tvGroupNickName = Utils.findRequiredViewAsType(source, R.id.tv_group_nick_name, "field 'tvGroupNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_nick_name, "field 'llModifyNickName' and method 'doNickName'");
    target.llModifyNickName = Utils.castView(view, R.id.ll_modify_nick_name, "field 'llModifyNickName'", LinearLayout.class);
    llModifyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNickName();
      }
    });
    // Click-only binding: the target has no field for this view, only the doBack method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // The method name doComplaign must match the activity's method exactly, because this code
    // calls it directly.
    view = Utils.findRequiredView(source, R.id.group_complain, "method 'doComplaign'");
    groupComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doComplaign();
      }
    });
    // A tap on group_code forwards to doCode; debouncing drops repeat taps.
    view = Utils.findRequiredView(source, R.id.group_code, "method 'doCode'");
    groupCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.llInvite = null;
    target.swOpenMore = null;
    target.llTransfor = null;
    target.tvGongGao = null;
    target.tvGroupNickName = null;
    target.llModifyNickName = null;

    // Each listener is removed before its holder is nulled; reversing that order would throw a
    // NullPointerException.
    llTransforView.setOnClickListener(null);
    llTransforView = null;
    llModifyNickNameView.setOnClickListener(null);
    llModifyNickNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    groupComplainView.setOnClickListener(null);
    groupComplainView = null;
    groupCodeView.setOnClickListener(null);
    groupCodeView = null;
  }
}
