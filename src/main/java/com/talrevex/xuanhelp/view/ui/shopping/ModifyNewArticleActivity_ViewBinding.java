/*
 * Wires the article editor layout into ModifyNewArticleActivity. Fourteen views are found by id
 * and stored in the activity's fields, and five views get click listeners that forward to activity
 * methods. Four of the clickable views are also exposed as fields, while the back button is only a
 * click target. Each clickable view is kept here so unbind can detach its listener; unbind then
 * nulls every activity field and refuses a second call.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sendtion.xrichtext.RichTextEditor;
import com.talrevex.xuanhelp.R;

public class ModifyNewArticleActivity_ViewBinding implements Unbinder {
  private ModifyNewArticleActivity target;

  /**
   * There is one field per clickable view, in the order the constructor sets their listeners, and
   * unbind clears them in that same order.
   */
  private View view2131296287;

  private View view2131296289;

  private View view2131296502;

  private View view2131296501;

  private View view2131296282;

  @UiThread
  public ModifyNewArticleActivity_ViewBinding(ModifyNewArticleActivity target) {
    // The single-argument form for an activity searches the whole decor view, so the content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNewArticleActivity_ViewBinding(final ModifyNewArticleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so that one lookup serves both the btnSave field and
    // its click listener; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'doFunction'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131296287 = view;
    // Debouncing keeps a quick repeat tap from calling doFunction again before the listener resets
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFunction();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'doScan'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doScan();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etNewTitle'", EditText.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
    target.tvNewGroup = Utils.findRequiredViewAsType(source, R.id.tv_new_group, "field 'tvNewGroup'", TextView.class);
    // The article body is bound as a RichTextEditor, so the layout must declare that widget under
    // et_new_content or binding fails here.
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    target.contentNew = Utils.findRequiredViewAsType(source, R.id.content_new, "field 'contentNew'", LinearLayout.class);
    target.fabNew = Utils.findRequiredViewAsType(source, R.id.fab_new, "field 'fabNew'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'doPic'");
    target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct' and method 'doAddProduct'");
    target.llAddProduct = Utils.castView(view, R.id.ll_add_product, "field 'llAddProduct'", LinearLayout.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddProduct();
      }
    });
    target.editBottomLinear = Utils.findRequiredViewAsType(source, R.id.edit_bottom_linear, "field 'editBottomLinear'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // The back button has no activity field, so this holder is the only reference unbind can use
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'doBack'");
    view2131296282 = view;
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
    ModifyNewArticleActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.tvTitleName = null;
    target.btnScan = null;
    target.rlTitle = null;
    target.etNewTitle = null;
    target.tvNewTime = null;
    target.tvNewGroup = null;
    target.etNewContent = null;
    target.contentNew = null;
    target.fabNew = null;
    target.llAddPic = null;
    target.llAddProduct = null;
    target.editBottomLinear = null;
    target.rlMain = null;

    // Listeners are removed so these views stop holding the anonymous listeners, each of which
    // captures the activity.
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
