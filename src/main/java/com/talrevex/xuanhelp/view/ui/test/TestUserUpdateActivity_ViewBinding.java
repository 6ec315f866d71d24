/*
 * Connects TestUserUpdateActivity's two photo buttons to its updatePic and updatePicLocal methods
 * and detaches them again. The constructor finds each button under a root view and sets a
 * debounced click listener that calls the matching method. Both views are kept so unbind can
 * remove the listeners later.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TestUserUpdateActivity_ViewBinding implements Unbinder {
  private TestUserUpdateActivity target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View btnUpdatePicTake;

  private View btnUpdatePicLocal;

  @UiThread
  public TestUserUpdateActivity_ViewBinding(TestUserUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestUserUpdateActivity_ViewBinding(final TestUserUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_update_pic_take, "method 'updatePic'");
    btnUpdatePicTake = view;
    // Debouncing drops a click that arrives while another debounced click is still pending, so a
    // quick double tap starts the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_pic_local, "method 'updatePicLocal'");
    btnUpdatePicLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePicLocal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws. After the target is cleared, the listeners are removed so the buttons
    // stop calling into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnUpdatePicTake.setOnClickListener(null);
    btnUpdatePicTake = null;
    btnUpdatePicLocal.setOnClickListener(null);
    btnUpdatePicLocal = null;
  }
}
