/*
 * Looks up the forgot-password screen's views by id in a root view, assigns them to the activity's
 * fields and attaches debounced click listeners; unbind reverses both steps. The layout holds four
 * text fields (etNumber, etNotifyCode, etPwd, etPwdAgain), a get-code button, two pairs of eye
 * icons, a back icon and the rows around them. Six views carry listeners. Each is also kept in a
 * private field here, because unbind needs them after the activity's own fields are cleared, and
 * the back icon has no activity field at all.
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
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * Binds ForgetPwdActiivty's views and click handlers; both eye icons of a password row run the same handler.
 */
public class ForgetPwdActiivty_ViewBinding implements Unbinder {
  private ForgetPwdActiivty target;

  /**
   * Clickable views kept for unbind, one for each listener the constructor sets.
   */
  private View viewBtnGetCode;

  private View viewIvBack;

  private View viewIvShowPwd;

  private View viewIvInvisiablePwd;

  private View viewIvShowPwdAgain;

  private View viewIvInvisiablePwdAgain;

  @UiThread
  public ForgetPwdActiivty_ViewBinding(ForgetPwdActiivty target) {
    // Uses the decor view as the root, so setContentView must have run first or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActiivty_ViewBinding(final ForgetPwdActiivty target, View source) {
    this.target = target;

    // Reused for each clickable lookup so that one view gets the field, the listener and the
    // private reference.
    View view;
    target.ivPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_phone_num, "field 'ivPhoneNum'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivLineVertical = Utils.findRequiredViewAsType(source, R.id.iv_line_vertical, "field 'ivLineVertical'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.llPhoneTag = Utils.findRequiredViewAsType(source, R.id.ll_phone_tag, "field 'llPhoneTag'", RelativeLayout.class);
    target.llPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    target.ivLine03 = Utils.findRequiredViewAsType(source, R.id.iv_line_03, "field 'ivLine03'", ImageView.class);
    target.ivPhoneNotify = Utils.findRequiredViewAsType(source, R.id.iv_phone_notify, "field 'ivPhoneNotify'", ImageView.class);
    target.etNotifyCode = Utils.findRequiredViewAsType(source, R.id.et_notify_code, "field 'etNotifyCode'", EditText.class);
    // Required: a missing btn_get_code fails binding here, and the error text names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'doGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // Debounced, so a quick double tap triggers doGetCode once.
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
    // Both icons of this row call doShow without passing the tapped view. The handler must
    // therefore decide what to do from the activity's own state, not from which icon was hit.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'doShow'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    viewIvShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    // The second icon of the pair is also required, so binding fails if it is missing even though
    // its handler is the same.
    view = Utils.findRequiredView(source, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd' and method 'doShow'");
    target.ivInvisiablePwd = Utils.castView(view, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd'", ImageView.class);
    viewIvInvisiablePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    // The plain fields between the clickable views are only assigned and get no listener.
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.llCodeNum = Utils.findRequiredViewAsType(source, R.id.ll_code_num, "field 'llCodeNum'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.ivIconCodeAgain = Utils.findRequiredViewAsType(source, R.id.iv_icon_code_again, "field 'ivIconCodeAgain'", ImageView.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    // Second password row: the same arrangement, with both icons routed to doShowAgain.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd_again, "field 'ivShowPwdAgain' and method 'doShowAgain'");
    target.ivShowPwdAgain = Utils.castView(view, R.id.iv_show_pwd_again, "field 'ivShowPwdAgain'", ImageView.class);
    viewIvShowPwdAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invisiable_pwd_again, "field 'ivInvisiablePwdAgain' and method 'doShowAgain'");
    target.ivInvisiablePwdAgain = Utils.castView(view, R.id.iv_invisiable_pwd_again, "field 'ivInvisiablePwdAgain'", ImageView.class);
    viewIvInvisiablePwdAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowAgain();
      }
    });
    target.rlTagAgain = Utils.findRequiredViewAsType(source, R.id.rl_tag_again, "field 'rlTagAgain'", RelativeLayout.class);
    target.llCodeNumAgain = Utils.findRequiredViewAsType(source, R.id.ll_code_num_again, "field 'llCodeNumAgain'", RelativeLayout.class);
    // Back has no activity field, only the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewIvBack = view;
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
    ForgetPwdActiivty target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no views after unbind; code running later reads
    // null from them.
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
    target.tvTitle = null;
    target.ivIconCodeAgain = null;
    target.etPwdAgain = null;
    target.ivShowPwdAgain = null;
    target.ivInvisiablePwdAgain = null;
    target.rlTagAgain = null;
    target.llCodeNumAgain = null;

    // Each anonymous listener holds the activity; detaching all six drops those references along
    // with the views.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShowPwd.setOnClickListener(null);
    viewIvShowPwd = null;
    viewIvInvisiablePwd.setOnClickListener(null);
    viewIvInvisiablePwd = null;
    viewIvShowPwdAgain.setOnClickListener(null);
    viewIvShowPwdAgain = null;
    viewIvInvisiablePwdAgain.setOnClickListener(null);
    viewIvInvisiablePwdAgain = null;
  }
}
