/*
 * Butter Knife binding for TestPicActivity: it finds btn_pic, btn_succ and playbackView under the
 * source view, assigns them to the activity's fields, and routes btn_pic clicks to doPic. unbind
 * nulls those fields and detaches the click listener, and it may be called only once.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

import io.rong.sight.player.EasyVideoPlayer;

public class TestPicActivity_ViewBinding implements Unbinder {
  private TestPicActivity target;

  /**
   * Holds btn_pic so that unbind can clear its click listener after the activity's fields are
   * nulled.
   */
  private View viewPic;

  @UiThread
  public TestPicActivity_ViewBinding(TestPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPicActivity_ViewBinding(final TestPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'btnPic' and method 'doPic'");
    target.btnPic = Utils.castView(view, R.id.btn_pic, "field 'btnPic'", Button.class);
    viewPic = view;
    // The debouncing listener ignores extra taps that come before the current one is handled, so a
    // quick double tap opens the gallery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPic();
      }
    });
    target.btnSucc = Utils.findRequiredViewAsType(source, R.id.btn_succ, "field 'btnSucc'", Button.class);
    // The binding fails here with Butter Knife's exception if playbackView is missing or is not an
    // EasyVideoPlayer.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.playbackView, "field 'mPlayer'", EasyVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPic = null;
    target.btnSucc = null;
    target.mPlayer = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // class.
    viewPic.setOnClickListener(null);
    viewPic = null;
  }
}
