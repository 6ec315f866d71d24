/*
 * Binds TestShareActivity's 21 button fields to views in its layout and clears them again. The
 * constructor looks up each button by resource id under a root view, checks that it exists and is
 * a Button, and stores it straight into the activity's field. unbind drops the activity reference
 * first and then nulls every field. The expected order is one construction followed by one unbind.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TestShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private TestShareActivity target;

  @UiThread
  public TestShareActivity_ViewBinding(TestShareActivity target) {
    // The window's decor view becomes the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestShareActivity_ViewBinding(TestShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a Button, and the
    // quoted string names the field in that error. The order of the 21 lookups does not change the
    // result.
    target.payYl = Utils.findRequiredViewAsType(source, R.id.pay_yl, "field 'payYl'", Button.class);
    target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", Button.class);
    target.payZfb = Utils.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", Button.class);
    target.loginWx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", Button.class);
    target.loginWb = Utils.findRequiredViewAsType(source, R.id.login_wb, "field 'loginWb'", Button.class);
    target.loginQq = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'loginQq'", Button.class);
    target.rouseWeb = Utils.findRequiredViewAsType(source, R.id.rouse_web, "field 'rouseWeb'", Button.class);
    target.shareWxText = Utils.findRequiredViewAsType(source, R.id.share_wx_text, "field 'shareWxText'", Button.class);
    target.shareWxImage = Utils.findRequiredViewAsType(source, R.id.share_wx_image, "field 'shareWxImage'", Button.class);
    target.shareWxLink = Utils.findRequiredViewAsType(source, R.id.share_wx_link, "field 'shareWxLink'", Button.class);
    target.shareWxVideo = Utils.findRequiredViewAsType(source, R.id.share_wx_video, "field 'shareWxVideo'", Button.class);
    target.shareWxMusic = Utils.findRequiredViewAsType(source, R.id.share_wx_music, "field 'shareWxMusic'", Button.class);
    target.shareWxProgram = Utils.findRequiredViewAsType(source, R.id.share_wx_program, "field 'shareWxProgram'", Button.class);
    target.shareWbText = Utils.findRequiredViewAsType(source, R.id.share_wb_text, "field 'shareWbText'", Button.class);
    target.shareWbImage = Utils.findRequiredViewAsType(source, R.id.share_wb_image, "field 'shareWbImage'", Button.class);
    target.shareWbLink = Utils.findRequiredViewAsType(source, R.id.share_wb_link, "field 'shareWbLink'", Button.class);
    target.shareWbVideo = Utils.findRequiredViewAsType(source, R.id.share_wb_video, "field 'shareWbVideo'", Button.class);
    target.shareQqImage = Utils.findRequiredViewAsType(source, R.id.share_qq_image, "field 'shareQqImage'", Button.class);
    target.shareQqVideo = Utils.findRequiredViewAsType(source, R.id.share_qq_video, "field 'shareQqVideo'", Button.class);
    target.shareQqMusic = Utils.findRequiredViewAsType(source, R.id.share_qq_music, "field 'shareQqMusic'", Button.class);
    target.shareQqProgram = Utils.findRequiredViewAsType(source, R.id.share_qq_program, "field 'shareQqProgram'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the instance reference is set to
    // null.
    TestShareActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Releases every view so the activity no longer holds them once bindings are cleared. From
    // here on, the activity must not use these fields.
    target.payYl = null;
    target.payWx = null;
    target.payZfb = null;
    target.loginWx = null;
    target.loginWb = null;
    target.loginQq = null;
    target.rouseWeb = null;
    target.shareWxText = null;
    target.shareWxImage = null;
    target.shareWxLink = null;
    target.shareWxVideo = null;
    target.shareWxMusic = null;
    target.shareWxProgram = null;
    target.shareWbText = null;
    target.shareWbImage = null;
    target.shareWbLink = null;
    target.shareWbVideo = null;
    target.shareQqImage = null;
    target.shareQqVideo = null;
    target.shareQqMusic = null;
    target.shareQqProgram = null;
  }
}
