/*
 * Binds GroupQRCodeActivity's ten view fields to the layout by id and attaches a debounced click
 * listener that calls doMore. Every lookup is required, so a missing id or a wrong view type
 * throws during binding. The single clickable view is kept in a field so unbind can remove its
 * listener after nulling the activity's fields.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.talrevex.xuanhelp.R;

public class GroupQRCodeActivity_ViewBinding implements Unbinder {
  private GroupQRCodeActivity target;

  private View view2131296776;

  @UiThread
  public GroupQRCodeActivity_ViewBinding(GroupQRCodeActivity target) {
    // The lookups search the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQRCodeActivity_ViewBinding(final GroupQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each of these fields is found and type-checked in one call; a view whose class does not
    // match throws.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", RealtimeBlurView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.imageContent = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'imageContent'", ImageView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // One lookup serves both the field and doMore. The view must be a TextView or a subclass of
    // it, because that is the type it is cast to.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'doMore'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMore();
      }
    });
    // Declaration order does not matter here, since every lookup searches the same source view
    // independently.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQRCodeActivity target = this.target;
    // Nulling target first makes a second unbind call fail fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blurView = null;
    target.toolbar = null;
    target.sdvPic = null;
    target.tvName = null;
    target.llTag = null;
    target.imageContent = null;
    target.cvView = null;
    target.tvCity = null;
    target.ivMore = null;
    target.rlMain = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the more
    // view.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
  }
}
