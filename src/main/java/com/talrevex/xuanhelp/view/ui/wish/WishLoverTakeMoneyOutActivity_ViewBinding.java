/*
 * Links WishLoverTakeMoneyOutActivity's annotated fields to the views in its layout and routes
 * clicks on the accept, refuse and back views to doAccept, doRefuse and doBack. The constructor
 * looks up each view by id and casts it to the field's type. It also keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears the activity's view fields and
 * those listeners, and it may run only once.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class WishLoverTakeMoneyOutActivity_ViewBinding implements Unbinder {
  private WishLoverTakeMoneyOutActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131296352;

  private View view2131296388;

  private View view2131296728;

  @UiThread
  public WishLoverTakeMoneyOutActivity_ViewBinding(WishLoverTakeMoneyOutActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishLoverTakeMoneyOutActivity_ViewBinding(final WishLoverTakeMoneyOutActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id or the view is not of the field's type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sdvMyPic = Utils.findRequiredViewAsType(source, R.id.sdv_my_pic, "field 'sdvMyPic'", SimpleDraweeView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.sdvLoverPic = Utils.findRequiredViewAsType(source, R.id.sdv_lover_pic, "field 'sdvLoverPic'", SimpleDraweeView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", RelativeLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // btn_accept is both a field and a click target, so it is looked up once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'doAccept'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    view2131296352 = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps sends at most one
    // decision.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'doRefuse'");
    // The refuse view is bound as a TextView, matching the field's declared type.
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefuse();
      }
    });
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    // The back view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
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
    WishLoverTakeMoneyOutActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.tvName = null;
    target.sdvMyPic = null;
    target.ivHeart = null;
    target.sdvLoverPic = null;
    target.llTag = null;
    target.llShow = null;
    target.btnAccept = null;
    target.btnRefuse = null;
    target.ivLine = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
