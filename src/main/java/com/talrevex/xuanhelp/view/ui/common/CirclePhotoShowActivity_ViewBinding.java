/*
 * Wires CirclePhotoShowActivity's annotated fields and its cancel click in the Butter Knife
 * manner. It looks views up under a root view, assigns them to the activity's fields and routes
 * btn_cancel clicks to doCanel; unbind reverses this.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MultiTouchViewPager;

public class CirclePhotoShowActivity_ViewBinding implements Unbinder {
  private CirclePhotoShowActivity target;

  private View view2131296362;

  @UiThread
  public CirclePhotoShowActivity_ViewBinding(CirclePhotoShowActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePhotoShowActivity_ViewBinding(final CirclePhotoShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so the layout must
    // contain a MultiTouchViewPager with this id.
    target.mtvpPager = Utils.findRequiredViewAsType(source, R.id.mtvp_pager, "field 'mtvpPager'", MultiTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'doCanel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // The cancel view is kept so unbind can remove its click listener later.
    view2131296362 = view;
    // DebouncingOnClickListener drops clicks repeated in quick succession, so doCanel runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCanel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePhotoShowActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvpPager = null;
    target.btnCancel = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
