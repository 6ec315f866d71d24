/*
 * Ties AddessListActivity's view fields and back button to the views in its layout, and releases
 * them again in unbind().
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class AddessListActivity_ViewBinding implements Unbinder {
  private AddessListActivity target;

  private View ivBackView;

  @UiThread
  public AddessListActivity_ViewBinding(AddessListActivity target) {
    // With no view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddessListActivity_ViewBinding(final AddessListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so a
    // layout change shows up here rather than as a null field later.
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TitleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    // A DebouncingOnClickListener drops quick repeat taps, so one fast double tap calls doBack()
    // only once.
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
    AddessListActivity target = this.target;
    // A second call to unbind() throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddress = null;
    target.llMain = null;
    target.tvView = null;
    target.stateView = null;

    // The click listener is removed so the view no longer holds the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
