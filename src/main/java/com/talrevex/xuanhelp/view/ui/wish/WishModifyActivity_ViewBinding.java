/*
 * Links WishModifyActivity's annotated fields to the views in its layout and routes clicks to four
 * of its methods: doTime for the deadline, doConfirm, doBack and doDelete. The constructor looks
 * up each view by id, casts it to the field's type and attaches a debouncing click listener to
 * each clickable view. It keeps those four views so that unbind can detach the listeners after
 * clearing the activity's seven view fields. A second unbind throws.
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

public class WishModifyActivity_ViewBinding implements Unbinder {
  private WishModifyActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131297789;

  private View view2131296368;

  private View view2131296728;

  private View view2131296370;

  @UiThread
  public WishModifyActivity_ViewBinding(WishModifyActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishModifyActivity_ViewBinding(final WishModifyActivity target, View source) {
    this.target = target;

    View view;
    // The title view must be the custom TitleView type, or the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.etnTitle = Utils.findRequiredViewAsType(source, R.id.etn_title, "field 'etnTitle'", EditText.class);
    target.etnPrice = Utils.findRequiredViewAsType(source, R.id.etn_price, "field 'etnPrice'", EditText.class);
    // The deadline text is both a field and a click target that opens the time picker through
    // doTime.
    view = Utils.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline' and method 'doTime'");
    target.tvDeadline = Utils.castView(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTime();
      }
    });
    // Each required lookup fails at once if the id is missing from the layout.
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'doConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doConfirm();
      }
    });
    // llMain is a plain field here, with no click handler.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // The delete button has no field; it exists only to call doDelete.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'doDelete'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishModifyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etnTitle = null;
    target.etnPrice = null;
    target.tvDeadline = null;
    target.cvView = null;
    target.btnConfirm = null;
    target.llMain = null;

    // Each listener is removed before its reference is cleared, so the views no longer point back
    // at the activity.
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
