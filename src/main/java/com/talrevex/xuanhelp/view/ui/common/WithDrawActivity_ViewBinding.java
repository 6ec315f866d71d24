/*
 * Binds WithDrawActivity's views and click handlers for ButterKnife. The constructor finds
 * thirteen required views by id and assigns them to the activity's fields. It also attaches
 * debouncing click listeners that route the commit button, the Alipay row, the bank row and the
 * back icon to doCommit, doAlipay, doBank and doBack. The four clicked views are kept in this
 * binding so that unbind can detach their listeners after clearing every field. The target is
 * nulled first, which makes a second unbind call throw. Lookups are required, so a layout missing
 * any of these ids fails during binding, not later at a click.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View rlAlipayView;

  private View rlBankView;

  private View btnCommitView;

  private View ivBackView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // With no root given, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.etnAccountAlipay = Utils.findRequiredViewAsType(source, R.id.etn_account_alipay, "field 'etnAccountAlipay'", EditText.class);
    target.etnRealNameAlipay = Utils.findRequiredViewAsType(source, R.id.etn_real_name_alipay, "field 'etnRealNameAlipay'", EditText.class);
    target.tvDefaultBank = Utils.findRequiredViewAsType(source, R.id.tv_default_bank, "field 'tvDefaultBank'", TextView.class);
    target.etnRealNameBank = Utils.findRequiredViewAsType(source, R.id.etn_real_name_bank, "field 'etnRealNameBank'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etnAccountBank = Utils.findRequiredViewAsType(source, R.id.etn_account_bank, "field 'etnAccountBank'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etnAddressBank = Utils.findRequiredViewAsType(source, R.id.etn_address_bank, "field 'etnAddressBank'", EditText.class);
    // The commit button is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'doCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCommit();
      }
    });
    // These two check images are assigned after the commit wiring. Lookup order does not matter,
    // because each lookup is independent.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    // The two rows are wired only for clicks and have no activity field. Their views are kept here
    // solely so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'doAlipay'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'doBank'");
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBank();
      }
    });
    // Back uses the same debouncing listener, so rapid repeated taps collapse into one doBack
    // call.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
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
    WithDrawActivity target = this.target;
    // Because target is nulled on the first call, any later unbind stops here before touching the
    // fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDefault = null;
    target.tvAlipay = null;
    target.etnAccountAlipay = null;
    target.etnRealNameAlipay = null;
    target.tvDefaultBank = null;
    target.etnRealNameBank = null;
    target.tvAccount = null;
    target.etnAccountBank = null;
    target.tvLocation = null;
    target.etnAddressBank = null;
    target.btnCommit = null;
    target.ivAlipay = null;
    target.ivBank = null;

    // Each of the four stored views loses its listener and then its reference. This matches the
    // four setOnClickListener calls in the constructor.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
