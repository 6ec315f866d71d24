/*
 * Binds LoginActivity's view fields to views found by id and routes clicks on nine views to the
 * activity's handler methods through ButterKnife debouncing listeners. The constructor does all
 * lookups in one pass. Each required view is found under source and cast to its field type, and
 * the lookup throws if the id is missing or the type does not match. Clickable views are also kept
 * in private fields so that unbind can later detach their listeners. unbind nulls every activity
 * field and listener and may run only once, because a second call throws IllegalStateException.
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

import com.talrevex.xuanhelp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released, which is what makes a
   * repeated unbind throw.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener; for the QQ and
   * WeChat icons these fields are the only reference, since the activity has no field for them.
   */
  private View viewIvShowPwd;

  private View viewBtnLogin;

  private View viewTvEnroll;

  private View viewTvForgetPwd;

  private View viewIvInvisiablePwd;

  private View viewBtnGetCode;

  private View viewIvChangeLoginWay;

  private View viewIvQq;

  private View viewIvWechat;

  /**
   * Looks views up under the activity's decor view, so the content layout must already be set; any
   * id absent from it makes the lookup throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_phone_num, "field 'ivPhoneNum'", ImageView.class);
    target.llPhoneTag = Utils.findRequiredViewAsType(source, R.id.ll_phone_tag, "field 'llPhoneTag'", RelativeLayout.class);
    target.llPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    target.ivIconCode = Utils.findRequiredViewAsType(source, R.id.iv_icon_code, "field 'ivIconCode'", ImageView.class);
    // Clickable views are found once, stored both in the activity field and in a private field,
    // then given a listener that debounces rapid repeat clicks before forwarding to the activity.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'doShow'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    viewIvShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShow();
      }
    });
    target.llCodeNum = Utils.findRequiredViewAsType(source, R.id.ll_code_num, "field 'llCodeNum'", RelativeLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tvEnroll' and method 'setTvEnroll'");
    target.tvEnroll = Utils.castView(view, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    viewTvEnroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvEnroll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'fogetPwd'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fogetPwd();
      }
    });
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    // This second icon forwards to the same doShow handler as ivShowPwd, so one method serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd' and method 'doShow'");
    target.ivInvisiablePwd = Utils.castView(view, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd'", ImageView.class);
    viewIvInvisiablePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShow();
      }
    });
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivLineVertical = Utils.findRequiredViewAsType(source, R.id.iv_line_vertical, "field 'ivLineVertical'", ImageView.class);
    target.rlLoginWayPwd = Utils.findRequiredViewAsType(source, R.id.rl_login_way_pwd, "field 'rlLoginWayPwd'", RelativeLayout.class);
    target.ivPhoneNotify = Utils.findRequiredViewAsType(source, R.id.iv_phone_notify, "field 'ivPhoneNotify'", ImageView.class);
    target.etNotifyCode = Utils.findRequiredViewAsType(source, R.id.et_notify_code, "field 'etNotifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'doGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doGetCode();
      }
    });
    target.llLoginWayNotify = Utils.findRequiredViewAsType(source, R.id.ll_login_way_notify, "field 'llLoginWayNotify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change_login_way, "field 'ivChangeLoginWay' and method 'doChangeLoginWay'");
    // The view is cast to TextView, so the layout view with this id must be a TextView or a
    // subclass or the cast throws.
    target.ivChangeLoginWay = Utils.castView(view, R.id.iv_change_login_way, "field 'ivChangeLoginWay'", TextView.class);
    viewIvChangeLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChangeLoginWay();
      }
    });
    // These two icons are bound for clicks only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'doQQLogin'");
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'doWechatLogin'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doWechatLogin();
      }
    });
  }

  /**
   * Subclasses must call super; reading and nulling this.target before anything else makes a
   * repeat call fail fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree, so any use of them
    // after unbind sees null.
    target.etNumber = null;
    target.etPwd = null;
    target.ivPhoneNum = null;
    target.llPhoneTag = null;
    target.llPhoneNum = null;
    target.ivIconCode = null;
    target.ivShowPwd = null;
    target.llCodeNum = null;
    target.ivLine = null;
    target.btnLogin = null;
    target.tvEnroll = null;
    target.tvForgetPwd = null;
    target.llBottomView = null;
    target.ivInvisiablePwd = null;
    target.rlTag = null;
    target.tvNum = null;
    target.ivLineVertical = null;
    target.rlLoginWayPwd = null;
    target.ivPhoneNotify = null;
    target.etNotifyCode = null;
    target.btnGetCode = null;
    target.llLoginWayNotify = null;
    target.ivChangeLoginWay = null;

    // Clearing each listener detaches the anonymous classes that captured target, so the views no
    // longer hold the activity.
    viewIvShowPwd.setOnClickListener(null);
    viewIvShowPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvEnroll.setOnClickListener(null);
    viewTvEnroll = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvInvisiablePwd.setOnClickListener(null);
    viewIvInvisiablePwd = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIvChangeLoginWay.setOnClickListener(null);
    viewIvChangeLoginWay = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
  }
}
