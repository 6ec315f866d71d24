/*
 * Binds MyAccountChangeActivity's view fields to views found under a root view and sends clicks on
 * both avatars, the clear option and the back button to the activity's handlers. unbind reverses
 * all of this.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

public class MyAccountChangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it so that a second unbind can be
   * detected.
   */
  private MyAccountChangeActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these views.
   */
  private View doChangeOneView;
  private View doChangeTwoView;
  private View doClearView;
  private View dobackView;

  @UiThread
  public MyAccountChangeActivity_ViewBinding(MyAccountChangeActivity target) {
    // Uses the activity window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountChangeActivity_ViewBinding(final MyAccountChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic' and method 'doChangeOne'");
    target.sdvPic = Utils.castView(view, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    doChangeOneView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession before passing
    // the click to doChangeOne.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangeOne();
      }
    });
    // These views take no clicks, so they are found and cast in one call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.sdvPicTag = Utils.findRequiredViewAsType(source, R.id.sdv_pic_tag, "field 'sdvPicTag'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.sdv_pic_2, "field 'sdvPic2' and method 'doChangeTwo'");
    target.sdvPic2 = Utils.castView(view, R.id.sdv_pic_2, "field 'sdvPic2'", SimpleDraweeView.class);
    doChangeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangeTwo();
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvUse2 = Utils.findRequiredViewAsType(source, R.id.tv_use_2, "field 'tvUse2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'doClear'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    doClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClear();
      }
    });
    // The back button has no field, so only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doback'");
    dobackView = view;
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
    MyAccountChangeActivity target = this.target;
    // Calling unbind twice throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.tvName = null;
    target.tvUse = null;
    target.sdvPicTag = null;
    target.sdvPic2 = null;
    target.tvName2 = null;
    target.tvUse2 = null;
    target.tvClear = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    doChangeOneView.setOnClickListener(null);
    doChangeOneView = null;
    doChangeTwoView.setOnClickListener(null);
    doChangeTwoView = null;
    doClearView.setOnClickListener(null);
    doClearView = null;
    dobackView.setOnClickListener(null);
    dobackView = null;
  }
}
