/*
 * Butter Knife binding for TestRcVideoActivity: the constructor finds R.id.cameraView under the
 * source view and stores it in mCameraView as a CameraView, and unbind clears that field and the
 * activity reference.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

import io.rong.sight.record.CameraView;

public class TestRcVideoActivity_ViewBinding implements Unbinder {
  private TestRcVideoActivity target;

  @UiThread
  public TestRcVideoActivity_ViewBinding(TestRcVideoActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestRcVideoActivity_ViewBinding(TestRcVideoActivity target, View source) {
    this.target = target;

    // Throws Butter Knife's exception, naming field 'mCameraView', if cameraView is missing or is
    // not a CameraView.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRcVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails at the null check above.
    this.target = null;

    target.mCameraView = null;
  }
}
