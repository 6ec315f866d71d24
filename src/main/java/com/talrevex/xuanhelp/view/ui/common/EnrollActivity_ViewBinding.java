/*
 * Binds the views of an EnrollActivity layout into the activity's fields and routes clicks on
 * eight of them to the activity's handler methods, then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view, casts it to the field's type and writes
 * it onto the target. The eight clickable views are also kept in this class's own View fields so
 * their listeners can be removed later. unbind may be called once; after it, the target's fields
 * are null and those views no longer call back into the activity.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.loopeer.shadow.ShadowView;
import com.talrevex.xuanhelp.R;

public class EnrollActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, and unbind uses
   * that null to detect a second call.
   */
  private EnrollActivity target;

  /**
   * Holds the back view so unbind can detach its click listener. Each of the eight View fields
   * below does the same for one clickable view.
   */
  private View view7f0b00c5;

  private View view7f0b00f6;

  private View view7f0b00f7;

  private View view7f0b00f5;

  private View view7f0b00c6;

  private View view7f0b00f8;

  private View view7f0b00f9;

  private View view7f0b00fa;

  /**
   * Binds against the activity's window decor view, so every id is looked up in the whole window
   * content. The layout must already be set on the activity, or the required lookups throw.
   */
  @UiThread
  public EnrollActivity_ViewBinding(EnrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. Butter Knife's Utils throws IllegalStateException if an id is
   * absent, with the quoted description in the message, and the cast helpers throw if a view is
   * not of the expected class. Fields are assigned directly on target, so they must be reachable
   * from this package.
   */
  @UiThread
  public EnrollActivity_ViewBinding(final EnrollActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivBack field and the doBack listener. The description string is
    // only used in an error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b00c5 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks across all debounced views, so a
    // quick double tap runs doBack once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // Views with no handler are only assigned. They get no entry among the View fields and are
    // only nulled in unbind.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_phone_num, "field 'ivPhoneNum'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivLineVertical = Utils.findRequiredViewAsType(source, R.id.iv_line_vertical, "field 'ivLineVertical'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.llPhoneTag = Utils.findRequiredViewAsType(source, R.id.ll_phone_tag, "field 'llPhoneTag'", RelativeLayout.class);
    target.llPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    target.ivLine03 = Utils.findRequiredViewAsType(source, R.id.iv_line_03, "field 'ivLine03'", ImageView.class);
    target.ivPhoneNotify = Utils.findRequiredViewAsType(source, R.id.iv_phone_notify, "field 'ivPhoneNotify'", ImageView.class);
    target.etNotifyCode = Utils.findRequiredViewAsType(source, R.id.et_notify_code, "field 'etNotifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'doGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view7f0b00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetCode();
      }
    });
    target.llPhoneNotify = Utils.findRequiredViewAsType(source, R.id.ll_phone_notify, "field 'llPhoneNotify'", RelativeLayout.class);
    target.llPhoneNotifyCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_notify_code, "field 'llPhoneNotifyCode'", LinearLayout.class);
    target.ivIconCode = Utils.findRequiredViewAsType(source, R.id.iv_icon_code, "field 'ivIconCode'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'doShow'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    view7f0b00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    // The show icon and the hide icon both call the same doShow method, so either icon triggers
    // one toggle handler.
    view = Utils.findRequiredView(source, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd' and method 'doShow'");
    target.ivInvisiablePwd = Utils.castView(view, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd'", ImageView.class);
    view7f0b00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.llCodeNum = Utils.findRequiredViewAsType(source, R.id.ll_code_num, "field 'llCodeNum'", RelativeLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0b00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'doCheck'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view7f0b00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'doAgreement'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f0b00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privcy, "field 'tvPrivcy' and method 'doPrivcy'");
    target.tvPrivcy = Utils.castView(view, R.id.tv_privcy, "field 'tvPrivcy'", TextView.class);
    view7f0b00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrivcy();
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", ShadowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks this binding as used, even if a later step
    // throws.
    this.target = null;

    // Nulling each bound field drops the activity's references to this layout's views.
    target.ivBack = null;
    target.ivPic = null;
    target.ivPhoneNum = null;
    target.tvNum = null;
    target.ivLineVertical = null;
    target.etNumber = null;
    target.llPhoneTag = null;
    target.llPhoneNum = null;
    target.ivLine03 = null;
    target.ivPhoneNotify = null;
    target.etNotifyCode = null;
    target.btnGetCode = null;
    target.llPhoneNotify = null;
    target.llPhoneNotifyCode = null;
    target.ivIconCode = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.ivInvisiablePwd = null;
    target.rlTag = null;
    target.llCodeNum = null;
    target.ivLine = null;
    target.btnLogin = null;
    target.llBottomView = null;
    target.ivCheck = null;
    target.tvAgreement = null;
    target.tvPrivcy = null;
    target.llXieyi = null;
    target.cvView = null;

    // Each anonymous listener captures target. Removing the listeners keeps a retained view from
    // calling handlers on the unbound activity.
    view7f0b00c5.setOnClickListener(null);
    view7f0b00c5 = null;
    view7f0b00f6.setOnClickListener(null);
    view7f0b00f6 = null;
    view7f0b00f7.setOnClickListener(null);
    view7f0b00f7 = null;
    view7f0b00f5.setOnClickListener(null);
    view7f0b00f5 = null;
    view7f0b00c6.setOnClickListener(null);
    view7f0b00c6 = null;
    view7f0b00f8.setOnClickListener(null);
    view7f0b00f8 = null;
    view7f0b00f9.setOnClickListener(null);
    view7f0b00f9 = null;
    view7f0b00fa.setOnClickListener(null);
    view7f0b00fa = null;
  }
}
