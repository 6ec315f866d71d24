/*
 * Butter Knife binding for GroupNoticeActivity. It assigns three view fields by id and routes taps
 * on iv_back to doBack through a debounced listener. unbind nulls those fields, detaches the back
 * listener, and throws if it is called twice.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  /**
   * The back view has no field on the activity, so this holder is kept only for unbind.
   */
  private View ivBackView;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    // Uses the decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(final GroupNoticeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.profileTvUpdateGroupNoticeTime = Utils.findRequiredViewAsType(source, R.id.profile_tv_update_group_notice_time, "field 'profileTvUpdateGroupNoticeTime'", TextView.class);
    target.profileEtGroupNotice = Utils.findRequiredViewAsType(source, R.id.profile_et_group_notice, "field 'profileEtGroupNotice'", EditText.class);
    // Looked up as a plain View because only its click is bound.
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
    GroupNoticeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.profileTvUpdateGroupNoticeTime = null;
    target.profileEtGroupNotice = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
