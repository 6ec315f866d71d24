/*
 * Binds FeedBackActivity's input field, its submit button and both click handlers to the layout by
 * id, and undoes all of it in unbind. The one-argument constructor searches from the window's
 * decor view. Each clickable view is kept in a field so unbind can detach its listener. The
 * activity's fields are assigned directly from this class, so they need at least package access.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131296400;

  private View view2131296728;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searching the decor view needs the activity's content view to be set first; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    // One lookup serves both the field and the click handler. The description names both, so the
    // error for a missing view reports every binding that failed.
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btnSummit' and method 'doBtnSummit'");
    target.btnSummit = Utils.castView(view, R.id.btn_summit, "field 'btnSummit'", Button.class);
    view2131296400 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not call doBtnSummit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtnSummit();
      }
    });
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
    FeedBackActivity target = this.target;
    // Clearing target before the rest means a second unbind call finds null and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnContent = null;
    target.btnSummit = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
