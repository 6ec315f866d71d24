/*
 * Binds CertifyCatogaryActivity's views. It assigns the RecyclerView field rlCategory and puts a
 * debouncing click listener on the back button that calls doBack. unbind reverses both steps.
 */
package com.talrevex.xuanhelp.view.ui.catogary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class CertifyCatogaryActivity_ViewBinding implements Unbinder {
  private CertifyCatogaryActivity target;

  private View view2131296728;

  @UiThread
  public CertifyCatogaryActivity_ViewBinding(CertifyCatogaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifyCatogaryActivity_ViewBinding(final CertifyCatogaryActivity target, View source) {
    this.target = target;

    View view;
    // Casts the found view to RecyclerView; if the layout has no rl_category view, binding fails
    // here instead of later.
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RecyclerView.class);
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
    // The target is copied to a local first, so the field can be cleared while the activity's
    // rlCategory is still reachable for nulling.
    CertifyCatogaryActivity target = this.target;
    // A second unbind throws, because the first call cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCategory = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
