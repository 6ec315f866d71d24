/*
 * Connects RedPackageGroupSentActivity to its layout. The constructor looks up each view by id
 * under a root view, casts it to the field's type and assigns it to the activity. It wires the
 * submit button, the packet-type toggle and the back icon to doSent, doRedType and doBack through
 * debouncing click listeners. Those three views are kept so unbind can detach their listeners,
 * clear every bound field and drop the target.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class RedPackageGroupSentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private RedPackageGroupSentActivity target;

  /**
   * The click views are kept here because unbind must remove their listeners after the target's
   * fields are cleared.
   */
  private View btnPutinView;

  private View tvPeakTypeTView;

  private View ivBackView;

  @UiThread
  public RedPackageGroupSentActivity_ViewBinding(RedPackageGroupSentActivity target) {
    // Uses the activity's decor view as the root, so every id below is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageGroupSentActivity_ViewBinding(final RedPackageGroupSentActivity target,
      View source) {
    this.target = target;

    // The "field ..." text only appears in the exception thrown when a required view is missing or
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.popMessage = Utils.findRequiredViewAsType(source, R.id.pop_message, "field 'popMessage'", TextView.class);
    target.etPeakNum = Utils.findRequiredViewAsType(source, R.id.et_peak_num, "field 'etPeakNum'", EditText.class);
    target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
    target.llPeakNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_peak_num_layout, "field 'llPeakNumLayout'", LinearLayout.class);
    target.tvGroupMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_group_member_num, "field 'tvGroupMemberNum'", TextView.class);
    target.tvPeakAmountIcon = Utils.findRequiredViewAsType(source, R.id.tv_peak_amount_icon, "field 'tvPeakAmountIcon'", TextView.class);
    target.etPeakAmount = Utils.findRequiredViewAsType(source, R.id.et_peak_amount, "field 'etPeakAmount'", EditText.class);
    target.llPeakAmountLayout = Utils.findRequiredViewAsType(source, R.id.ll_peak_amount_layout, "field 'llPeakAmountLayout'", LinearLayout.class);
    target.tvPeakType = Utils.findRequiredViewAsType(source, R.id.tv_peak_type, "field 'tvPeakType'", TextView.class);
    target.etPeakMessage = Utils.findRequiredViewAsType(source, R.id.et_peak_message, "field 'etPeakMessage'", EditText.class);
    target.tvAmountForShow = Utils.findRequiredViewAsType(source, R.id.tv_amount_for_show, "field 'tvAmountForShow'", TextView.class);
    View view;
    // This view serves both a field and a click handler, so it is found once and then cast, and
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'doSent'");
    target.btnPutin = Utils.castView(view, R.id.btn_putin, "field 'btnPutin'", Button.class);
    btnPutinView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peak_type_t, "field 'tvPeakTypeT' and method 'doRedType'");
    target.tvPeakTypeT = Utils.castView(view, R.id.tv_peak_type_t, "field 'tvPeakTypeT'", TextView.class);
    tvPeakTypeTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRedType();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The back icon has no field; only its click is bound.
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
    RedPackageGroupSentActivity target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.popMessage = null;
    target.etPeakNum = null;
    target.tvGe = null;
    target.llPeakNumLayout = null;
    target.tvGroupMemberNum = null;
    target.tvPeakAmountIcon = null;
    target.etPeakAmount = null;
    target.llPeakAmountLayout = null;
    target.tvPeakType = null;
    target.etPeakMessage = null;
    target.tvAmountForShow = null;
    target.btnPutin = null;
    target.tvPeakTypeT = null;
    target.llMain = null;

    // Removing the listeners stops late clicks from calling into an activity whose view fields are
    // now null.
    btnPutinView.setOnClickListener(null);
    btnPutinView = null;
    tvPeakTypeTView.setOnClickListener(null);
    tvPeakTypeTView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
