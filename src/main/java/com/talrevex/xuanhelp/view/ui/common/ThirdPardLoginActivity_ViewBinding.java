/*
 * Binds ThirdPardLoginActivity to its layout with ButterKnife. The constructor fills twenty-one
 * view fields on the activity. Five of those views also get a DebouncingOnClickListener that
 * forwards to doGetCode, doBack, doBund or doShow, and two of them share doShow. unbind runs once:
 * it nulls every field it filled, detaches the five listeners and drops its own references. After
 * that the activity's view fields are null, and a second call throws IllegalStateException.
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

public class ThirdPardLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind reads it to find the activity whose fields it must clear and to
   * detect a repeated call.
   */
  private ThirdPardLoginActivity target;

  /**
   * Kept only so unbind can detach the listeners; these are the same views also assigned to the
   * activity's fields.
   */
  private View btnGetCodeView;
  private View tvFinishView;
  private View btnBundView;
  private View ivShowPwdView;
  private View ivInvisiablePwdView;

  @UiThread
  public ThirdPardLoginActivity_ViewBinding(ThirdPardLoginActivity target) {
    // Searches the activity window's decor view, so the layout must already be set; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPardLoginActivity_ViewBinding(final ThirdPardLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted field name goes into that message.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_phone_num, "field 'ivPhoneNum'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivLineVertical = Utils.findRequiredViewAsType(source, R.id.iv_line_vertical, "field 'ivLineVertical'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.llPhoneTag = Utils.findRequiredViewAsType(source, R.id.ll_phone_tag, "field 'llPhoneTag'", RelativeLayout.class);
    target.llPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    target.ivPhoneNotify = Utils.findRequiredViewAsType(source, R.id.iv_phone_notify, "field 'ivPhoneNotify'", ImageView.class);
    target.etNotifyCode = Utils.findRequiredViewAsType(source, R.id.et_notify_code, "field 'etNotifyCode'", EditText.class);
    // For a view that is both a field and a click target, it is looked up once and castView then
    // checks its type. The description names both uses so an error identifies each.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'doGetCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The anonymous listener captures the final target parameter, not the field, so it keeps
    // working after unbind nulls this.target until the listener itself is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetCode();
      }
    });
    target.llLoginWayNotify = Utils.findRequiredViewAsType(source, R.id.ll_login_way_notify, "field 'llLoginWayNotify'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'doBack'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bund, "field 'btnBund' and method 'doBund'");
    target.btnBund = Utils.castView(view, R.id.btn_bund, "field 'btnBund'", Button.class);
    btnBundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBund();
      }
    });
    target.ivIconCode = Utils.findRequiredViewAsType(source, R.id.iv_icon_code, "field 'ivIconCode'", ImageView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // This icon and ivInvisiablePwd below both call doShow. Which one the user sees depends on the
    // visibility doShow last set.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'doShow'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd' and method 'doShow'");
    target.ivInvisiablePwd = Utils.castView(view, R.id.iv_invisiable_pwd, "field 'ivInvisiablePwd'", ImageView.class);
    ivInvisiablePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShow();
      }
    });
    target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    target.rlLoginWayPwd = Utils.findRequiredViewAsType(source, R.id.rl_login_way_pwd, "field 'rlLoginWayPwd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is nulled next while its fields still have to be
    // cleared.
    ThirdPardLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that touches a view field fails with a
    // NullPointerException. For example, a late BUND_PHONE reply in onActionSucc reads etNumber.
    target.tvTitleName = null;
    target.rlTitle = null;
    target.ivPhoneNum = null;
    target.tvNum = null;
    target.ivLineVertical = null;
    target.etNumber = null;
    target.llPhoneTag = null;
    target.llPhoneNum = null;
    target.ivPhoneNotify = null;
    target.etNotifyCode = null;
    target.btnGetCode = null;
    target.llLoginWayNotify = null;
    target.llInfo = null;
    target.tvFinish = null;
    target.btnBund = null;
    target.ivIconCode = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.ivInvisiablePwd = null;
    target.rlTag = null;
    target.rlLoginWayPwd = null;

    // Detaching matters because each listener holds the activity. A view that outlives the
    // activity would otherwise keep it reachable.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    btnBundView.setOnClickListener(null);
    btnBundView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    ivInvisiablePwdView.setOnClickListener(null);
    ivInvisiablePwdView = null;
  }
}
