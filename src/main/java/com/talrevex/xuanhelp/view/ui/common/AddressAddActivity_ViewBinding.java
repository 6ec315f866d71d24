/*
 * Ties AddressAddActivity's form views to its layout and wires the back and region rows to its
 * doBack() and llRegion() methods. unbind() clears every field and listener, and may be called
 * only once.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View llRegionView;

  private View ivBackView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // With no view given, the activity window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // ll_region is both a bound field and a click target, so the view is looked up once, cast for
    // the field, and kept in llRegionView so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'llRegion'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", RelativeLayout.class);
    llRegionView = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps opens the region
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRegion();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    // The layout id recomment_switch is bound to the field switchButton; a mismatch in id or type
    // fails here when the screen is bound.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.recomment_switch, "field 'switchButton'", SwitchButton.class);
    target.rlRecomment = Utils.findRequiredViewAsType(source, R.id.rl_recomment, "field 'rlRecomment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    // Back taps are debounced the same way, so the activity's doBack() runs once for a quick
    // double tap.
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
    AddressAddActivity target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.llRegion = null;
    target.etAddress = null;
    target.tvDefault = null;
    target.switchButton = null;
    target.rlRecomment = null;

    // Both listeners are removed so the kept views no longer point at the activity, and then those
    // references are cleared.
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
