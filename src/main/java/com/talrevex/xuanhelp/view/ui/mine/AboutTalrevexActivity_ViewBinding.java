/*
 * Connects AboutTalrevexActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id in the source view and
 * throws if a view is missing or has the wrong type. It keeps the clickable views so unbind can
 * clear their listeners later. unbind works once; a second call throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class AboutTalrevexActivity_ViewBinding implements Unbinder {
  private AboutTalrevexActivity target;

  private View rlVersionView;

  private View ivBackView;

  @UiThread
  public AboutTalrevexActivity_ViewBinding(AboutTalrevexActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutTalrevexActivity_ViewBinding(final AboutTalrevexActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'doVersion'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is reset,
    // so a quick double tap calls doVersion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVersion();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doback'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutTalrevexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above instead of clearing twice.
    this.target = null;

    target.tvVersion = null;
    target.rlVersion = null;
    target.llMain = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
