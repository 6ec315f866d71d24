/*
 * Binds ComplainMainActivity's annotated fields and click handlers in the Butter Knife manner. It
 * looks up four views under a root view and routes the submit button to doBtnSummit and the back
 * icon to doBack. Each click listener is debounced, and unbind clears the fields and both
 * listeners.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class ComplainMainActivity_ViewBinding implements Unbinder {
  private ComplainMainActivity target;

  /**
   * The submit button, kept so unbind can detach its listener.
   */
  private View view2131296400;

  /**
   * The back icon, kept only for its listener since the activity has no field for it.
   */
  private View view2131296728;

  @UiThread
  public ComplainMainActivity_ViewBinding(ComplainMainActivity target) {
    // Resolves all views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainMainActivity_ViewBinding(final ComplainMainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or has an unexpected type.
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btnSummit' and method 'doBtnSummit'");
    target.btnSummit = Utils.castView(view, R.id.btn_summit, "field 'btnSummit'", Button.class);
    view2131296400 = view;
    // Debounced so rapid repeat taps on submit do not send the complaint more than once in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtnSummit();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The back icon is bound only for its click, so the description names just the method.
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
    ComplainMainActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnContent = null;
    target.recyclerView = null;
    target.btnSummit = null;
    target.llMain = null;

    // Both listeners are cleared so neither keeps a reference to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
