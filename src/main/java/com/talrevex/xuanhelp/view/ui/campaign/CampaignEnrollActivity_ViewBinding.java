/*
 * Connects the enroll activity's fields to views under a root view and sends taps on the pay
 * button and the back icon to doPayOrNot and doBack. unbind undoes all of this once.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class CampaignEnrollActivity_ViewBinding implements Unbinder {
  private CampaignEnrollActivity target;

  private View btnPayOrNotview;
  private View ivBackView;

  @UiThread
  public CampaignEnrollActivity_ViewBinding(CampaignEnrollActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignEnrollActivity_ViewBinding(final CampaignEnrollActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_or_not, "field 'btnPayOrNot' and method 'doPayOrNot'");
    target.btnPayOrNot = Utils.castView(view, R.id.btn_pay_or_not, "field 'btnPayOrNot'", Button.class);
    // The view is kept so unbind can remove its click listener.
    btnPayOrNotview = view;
    // The debouncing listener swallows rapid repeat taps, so one burst does not send several
    // enroll requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPayOrNot();
      }
    });
    target.etnName = Utils.findRequiredViewAsType(source, R.id.etn_name, "field 'etnName'", EditText.class);
    target.etnPhoneNum = Utils.findRequiredViewAsType(source, R.id.etn_phone_num, "field 'etnPhoneNum'", EditText.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'llMain'", RelativeLayout.class);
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
    CampaignEnrollActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llInfo = null;
    target.btnPayOrNot = null;
    target.etnName = null;
    target.etnPhoneNum = null;
    target.llTag = null;
    target.llMain = null;

    // Removing the listeners drops their references to the activity.
    btnPayOrNotview.setOnClickListener(null);
    btnPayOrNotview = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
