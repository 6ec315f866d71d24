/*
 * Binds the views of MyLoverWalletActivity's layout into the activity's fields and routes four
 * clicks to its handler methods, then undoes all of it in unbind. The constructor looks up each
 * required view under one root view, which by default is the activity window's decor view. The
 * wish, deposit, draw and back views are also kept in fields of this object, because unbind needs
 * them to detach their listeners. unbind may run only once per binding; a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MyLoverWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null here marks the binding as already cleared.
   */
  private MyLoverWalletActivity target;

  /**
   * This field and the three below hold the clicked views for btn_wish, btn_deposit, btn_draw and
   * iv_back, so that unbind can clear their listeners.
   */
  private View view2131296407;

  private View view2131296371;

  private View view2131296372;

  private View view2131296728;

  @UiThread
  public MyLoverWalletActivity_ViewBinding(MyLoverWalletActivity target) {
    // Using the decor view as the root means the content view must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLoverWalletActivity_ViewBinding(final MyLoverWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.sdvMyPic = Utils.findRequiredViewAsType(source, R.id.sdv_my_pic, "field 'sdvMyPic'", SimpleDraweeView.class);
    target.sdvLoverPic = Utils.findRequiredViewAsType(source, R.id.sdv_lover_pic, "field 'sdvLoverPic'", SimpleDraweeView.class);
    target.cvViewBelow = Utils.findRequiredViewAsType(source, R.id.cv_view_below, "field 'cvViewBelow'", CardView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMyMoney'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    // btn_wish is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_wish, "field 'btnWish' and method 'doWish'");
    target.btnWish = Utils.castView(view, R.id.btn_wish, "field 'btnWish'", Button.class);
    view2131296407 = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doWish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deposit, "field 'btnDeposit' and method 'doDeposit'");
    target.btnDeposit = Utils.castView(view, R.id.btn_deposit, "field 'btnDeposit'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDeposit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'doDraw'");
    target.btnDraw = Utils.castView(view, R.id.btn_draw, "field 'btnDraw'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDraw();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // iv_back has no field in the activity, only the doBack handler, so this binding's own field
    // is its sole reference.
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
    MyLoverWalletActivity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity stops referencing its views.
    target.rlList = null;
    target.tvTitle = null;
    target.cvView = null;
    target.sdvMyPic = null;
    target.sdvLoverPic = null;
    target.cvViewBelow = null;
    target.ivHeart = null;
    target.llTag = null;
    target.tvMyMoney = null;
    target.rlMoney = null;
    target.tvMiddle = null;
    target.btnWish = null;
    target.btnDeposit = null;
    target.btnDraw = null;
    target.tvEmpty = null;

    // Detaching the listeners drops the views' references to the activity that each anonymous
    // listener holds.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
