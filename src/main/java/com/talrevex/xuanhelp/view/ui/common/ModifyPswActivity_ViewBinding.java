/*
 * Binds the password-change screen's views and click handlers onto a ModifyPswActivity, and
 * releases them again. The constructor looks up each required view by id under a source view and
 * stores it in the activity's fields. It also attaches debounced click listeners that call doBack,
 * doFunction and doconfirm, and keeps its own references to those three clickable views so that
 * unbind can detach their listeners. unbind may run at most once, after construction.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ModifyPswActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners: the back icon, the title
   * function button and the confirm button, in that order.
   */
  private View view2131296728;

  private View view2131296373;

  private View view2131296368;

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPswActivity_ViewBinding(final ModifyPswActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etnPswOriginal = Utils.findRequiredViewAsType(source, R.id.etn_psw_original, "field 'etnPswOriginal'", EditText.class);
    target.etnNewPwd = Utils.findRequiredViewAsType(source, R.id.etn_new_pwd, "field 'etnNewPwd'", EditText.class);
    target.etnPsdConfirm = Utils.findRequiredViewAsType(source, R.id.etn_psd_confirm, "field 'etnPsdConfirm'", EditText.class);
    target.tvXuanId = Utils.findRequiredViewAsType(source, R.id.tv_xuan_id, "field 'tvXuanId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'ivFunction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_function, "field 'btnFunction' and method 'doFunction'");
    target.btnFunction = Utils.castView(view, R.id.btn_function, "field 'btnFunction'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doFunction();
      }
    });
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The confirm button gets a listener but no activity field, so unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'doconfirm'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doconfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPswActivity target = this.target;
    // A second unbind finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnPswOriginal = null;
    target.etnNewPwd = null;
    target.etnPsdConfirm = null;
    target.tvXuanId = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.ivFunction = null;
    target.btnFunction = null;
    target.flFunction = null;
    target.rlTitle = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
