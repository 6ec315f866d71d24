/*
 * Binds the playbackView view to the activity's mPlayer field and clears that field on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if the
 * id is missing or the view is not an EasyVideoPlayer.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

import io.rong.sight.player.EasyVideoPlayer;

public class CircleVideoPlayActivity_ViewBinding implements Unbinder {
  private CircleVideoPlayActivity target;

  @UiThread
  public CircleVideoPlayActivity_ViewBinding(CircleVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleVideoPlayActivity_ViewBinding(CircleVideoPlayActivity target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.playbackView, "field 'mPlayer'", EasyVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleVideoPlayActivity target = this.target;
    // target is cleared before the field is, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
  }
}
