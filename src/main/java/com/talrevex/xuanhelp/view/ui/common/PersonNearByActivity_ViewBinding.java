package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

/**
 * Binds the nearby-list screen's views. unbind clears them and the back listener.
 */
public class PersonNearByActivity_ViewBinding implements Unbinder {
  private PersonNearByActivity target;

  private View view2131296728;

  @UiThread
  public PersonNearByActivity_ViewBinding(PersonNearByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonNearByActivity_ViewBinding(final PersonNearByActivity target, View source) {
    this.target = target;

    View view;
    target.rcNearyBy = Utils.findRequiredViewAsType(source, R.id.rc_neary_by, "field 'rcNearyBy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_title must be the custom TitleView. Any other view type under that id makes binding
    // throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    // iv_back has only a handler and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonNearByActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcNearyBy = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.stateView = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
