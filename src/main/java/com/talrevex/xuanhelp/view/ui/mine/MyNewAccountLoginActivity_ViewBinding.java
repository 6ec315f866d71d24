/*
 * Wires the login screen's views into MyNewAccountLoginActivity's fields and routes clicks on six
 * controls to five handlers, with both password icons sharing doShow. The two-argument constructor
 * looks up each view under the given root and casts it to its field's type. Each clickable view is
 * also kept in a private field of this class so that unbind can later detach its listener. The
 * activity-only constructor uses the window's decor view as that root. unbind may run once after
 * construction; it clears the activity's fields and every listener, and a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class MyNewAccountLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MyNewAccountLoginActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener; the other view fields below do the
   * same job for their own controls.
   */
  private View view2131296366;

  private View view2131297753;

  private View view2131296728;

  private View view2131296803;

  private View view2131296765;

  private View view2131296378;

  @UiThread
  public MyNewAccountLoginActivity_ViewBinding(MyNewAccountLoginActivity target) {
    // Binds against the whole window, so every id must exist somewhere in the activity's layout,
    // and the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewAccountLoginActivity_ViewBinding(final MyNewAccountLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description is the text named in that error.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // For clickable fields the view is found once without a cast, then cast for the field and
    // reused for the listener, so the field and the handler share one instance.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'doGetCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    view2131296366 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // task it posts to the main thread re-enables them, so a quick double tap calls doGetCode
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetCode();
      }
    });
    target.tvPsw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tvPsw'", TextView.class);
    // The field and id names differ here: the view found under tv_change_account is stored in
    // ivChangeLoginWay as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'ivChangeLoginWay' and method 'doChange'");
    target.ivChangeLoginWay = Utils.castView(view, R.id.tv_change_account, "field 'ivChangeLoginWay'", TextView.class);
    view2131297753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChange();
      }
    });
    target.rlLoginWayPwd = Utils.findRequiredViewAsType(source, R.id.rl_login_way_pwd, "field 'rlLoginWayPwd'", RelativeLayout.class);
    // llLoginWayNotify is bound as a RelativeLayout; binding throws at construction if the layout
    // holds another view type under this id.
    target.llLoginWayNotify = Utils.findRequiredViewAsType(source, R.id.ll_login_way_notify, "field 'llLoginWayNotify'", RelativeLayout.class);
    target.etnPsw = Utils.findRequiredViewAsType(source, R.id.etn_psw, "field 'etnPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etNotifyCode = Utils.findRequiredViewAsType(source, R.id.et_notify_code, "field 'etNotifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'doShow'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    // This view calls the same doShow handler as iv_show_pwd, but it still needs its own listener
    // and its own stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd' and method 'doShow'");
    target.ivInvisiablePwd = Utils.castView(view, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd'", ImageView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewAccountLoginActivity target = this.target;
    // A null target means unbind already ran; throwing here reports the repeat instead of failing
    // later with a NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call throws above even if this one stops
    // part-way.
    this.target = null;

    // Nulling each bound field releases the views even while the activity object itself stays
    // reachable.
    target.tvCode = null;
    target.btnCode = null;
    target.tvPsw = null;
    target.ivChangeLoginWay = null;
    target.rlLoginWayPwd = null;
    target.llLoginWayNotify = null;
    target.etnPsw = null;
    target.ivBack = null;
    target.etNumber = null;
    target.etNotifyCode = null;
    target.ivShowPwd = null;
    target.ivInvisiablePwd = null;
    target.rlTag = null;
    target.btnLogin = null;

    // Each listener captures the activity, so it is detached before the stored view reference is
    // dropped.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297753.setOnClickListener(null);
    view2131297753 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
