/*
 * Attaches VoteRuleActivity's views and back icon. The constructor finds each view by id inside a
 * given root, assigns it to the activity's package-private fields, and sets a click listener on
 * the back icon that calls doBack. unbind nulls those fields and the listener. Because it clears
 * target first, a second call to unbind throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class VoteRuleActivity_ViewBinding implements Unbinder {
  private VoteRuleActivity target;

  private View ivBackView;

  @UiThread
  public VoteRuleActivity_ViewBinding(VoteRuleActivity target) {
    // Using the decor view as the root means the activity's content view must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteRuleActivity_ViewBinding(final VoteRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    // The back icon is kept only as a plain View, stored in ivBackView so that unbind can detach
    // its listener later.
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
    VoteRuleActivity target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cvView = null;
    target.etnContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
