/*
 * Binds ScanActivity's toolbar and its two buttons using ButterKnife. The toolbar is looked up as
 * a required Toolbar; the my-code button calls doMyCode and the album button calls doAlbum, each
 * through a debounced listener. Both button views are kept so unbind can detach their listeners.
 * unbind throws if called a second time; the first call clears the toolbar field and both stored
 * views.
 */
package com.talrevex.xuanhelp.view.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View view2131296380;

  private View view2131296355;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Without a root, the lookup runs under the window's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_my_code, "method 'doMyCode'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'doAlbum'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
