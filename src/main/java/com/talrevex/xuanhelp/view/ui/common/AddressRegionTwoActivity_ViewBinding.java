/*
 * Binds AddressRegionTwoActivity's tvRegion, ivBack and lvAddress fields to views located by id
 * under a root view, and releases them in unbind. The single-argument constructor takes the
 * activity window's decor view as the root. unbind nulls target before the fields, so it may be
 * called only once; a repeat throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class AddressRegionTwoActivity_ViewBinding implements Unbinder {
  private AddressRegionTwoActivity target;

  @UiThread
  public AddressRegionTwoActivity_ViewBinding(AddressRegionTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressRegionTwoActivity_ViewBinding(AddressRegionTwoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // class.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRegionTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a later unbind throw.
    this.target = null;

    target.tvRegion = null;
    target.ivBack = null;
    target.lvAddress = null;
  }
}
