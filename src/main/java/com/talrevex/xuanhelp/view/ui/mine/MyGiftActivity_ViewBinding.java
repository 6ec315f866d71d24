/*
 * Binds a MyGiftActivity to its layout: the list, the state view and the refresh layout are looked
 * up by id and stored in the activity's fields, and the back button is routed to doBack through a
 * debouncing listener. unbind nulls those fields, detaches the listener and throws if called a
 * second time.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296728;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Views are looked up from the decor view, so the layout must already be inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
    this.target = target;

    View view;
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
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
    MyGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.rlvList = null;
    target.stateView = null;
    target.refreshLayout = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
