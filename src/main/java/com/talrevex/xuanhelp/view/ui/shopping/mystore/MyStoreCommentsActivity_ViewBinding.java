/*
 * Binds MyStoreCommentsActivity's views from a root view into its fields. It routes clicks on the
 * send button to doSent and on the back icon to doBack, both through debounced listeners. It keeps
 * both clickable views itself, so unbind can clear the activity's fields, detach both listeners,
 * and throw if called a second time.
 */
package com.talrevex.xuanhelp.view.ui.shopping.mystore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyStoreCommentsActivity_ViewBinding implements Unbinder {
  private MyStoreCommentsActivity target;

  /**
   * This field and the next are kept only so unbind can remove the listeners; the activity has no
   * field for the back icon.
   */
  private View view2131296396;

  private View view2131296728;

  @UiThread
  public MyStoreCommentsActivity_ViewBinding(MyStoreCommentsActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreCommentsActivity_ViewBinding(final MyStoreCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    target.editTextBody = Utils.findRequiredViewAsType(source, R.id.editTextBody, "field 'editTextBody'", LinearLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    // The back icon is looked up only for its click and is never stored on the activity.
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
    MyStoreCommentsActivity target = this.target;
    // target is nulled next, so a repeated unbind throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout = null;
    target.rvComments = null;
    target.stateView = null;
    target.editText = null;
    target.btnSent = null;
    target.editTextBody = null;
    target.llBottomView = null;

    // Both kept views lose their listeners, so neither still reaches the activity through its
    // click handler.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
