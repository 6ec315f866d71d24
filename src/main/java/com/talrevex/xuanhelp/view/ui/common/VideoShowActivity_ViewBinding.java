/*
 * Binds VideoShowActivity's views for ButterKnife. The constructor looks up four required views by
 * id, stores them in the activity's fields, and routes clicks on the back icon to doBack through a
 * debouncing listener. unbind reverses this by clearing the fields and detaching the click
 * listener. It may be called only once per binding.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.MyJzvdStd;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.WaterWaveProgress;

public class VideoShowActivity_ViewBinding implements Unbinder {
  private VideoShowActivity target;

  private View ivBackView;

  @UiThread
  public VideoShowActivity_ViewBinding(VideoShowActivity target) {
    // With no root given, the activity window's decor view is used as the root for the view
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoShowActivity_ViewBinding(final VideoShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.waterWaveProgress1 = Utils.findRequiredViewAsType(source, R.id.waterWaveProgress1, "field 'waterWaveProgress1'", WaterWaveProgress.class);
    target.llVisible = Utils.findRequiredViewAsType(source, R.id.ll_visible, "field 'llVisible'", LinearLayout.class);
    // Only the back icon gets a click handler. The view is kept so that unbind can remove the
    // listener from it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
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
    VideoShowActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.jzVideo = null;
    target.waterWaveProgress1 = null;
    target.llVisible = null;

    // The listener holds a reference to the activity, so detaching it drops that reference from
    // the back view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
