/*
 * Butter Knife binding for GroupAddByCodeActivity. The constructor finds each view by id under the
 * source view and assigns the activity's fields. It also attaches debounced click listeners that
 * forward to doOk and ivback. unbind reverses all of this, nulling the fields and detaching the
 * listeners, and may run only once.
 */
package com.talrevex.xuanhelp.view.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class GroupAddByCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GroupAddByCodeActivity target;

  private View createOkView;
  private View ivBackView;

  @UiThread
  public GroupAddByCodeActivity_ViewBinding(GroupAddByCodeActivity target) {
    // With no root given, the search starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddByCodeActivity_ViewBinding(final GroupAddByCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // create_ok is both a field and a click target, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.create_ok, "field 'createOk' and method 'doOk'");
    target.createOk = Utils.castView(view, R.id.create_ok, "field 'createOk'", Button.class);
    // Kept so that unbind can remove the listener.
    createOkView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not send two
    // join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivback'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddByCodeActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sdvPic = null;
    target.tvName = null;
    target.tvNumber = null;
    target.createOk = null;

    // Detaching the listeners drops the views' references to the target, which the anonymous
    // listeners capture.
    createOkView.setOnClickListener(null);
    createOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
