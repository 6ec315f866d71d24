/*
 * Links WishesCreateActivity's annotated fields to the views in its layout and sends clicks on the
 * deadline, confirm and back views to doTime, doConfirm and doBack. The constructor looks up each
 * view by id, casts it to the field's type and keeps the three clickable views. unbind later uses
 * them to remove the listeners after clearing the activity's fields. A second unbind throws.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class WishesCreateActivity_ViewBinding implements Unbinder {
  private WishesCreateActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131297789;

  private View view2131296368;

  private View view2131296728;

  @UiThread
  public WishesCreateActivity_ViewBinding(WishesCreateActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishesCreateActivity_ViewBinding(final WishesCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.etnTitle = Utils.findRequiredViewAsType(source, R.id.etn_title, "field 'etnTitle'", EditText.class);
    target.etnPrice = Utils.findRequiredViewAsType(source, R.id.etn_price, "field 'etnPrice'", EditText.class);
    // The deadline text is both a field and the tap target that opens the picker.
    view = Utils.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline' and method 'doTime'");
    target.tvDeadline = Utils.castView(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTime();
      }
    });
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'doConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296368 = view;
    // The debouncing listener filters rapid repeated taps, which limits duplicate createWish calls
    // from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The back view is bound only for its click; it has no field.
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
    WishesCreateActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etnTitle = null;
    target.etnPrice = null;
    target.tvDeadline = null;
    target.cvView = null;
    target.btnConfirm = null;
    target.llMain = null;

    // Removes each listener before dropping the reference, so no view keeps the activity
    // reachable.
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
