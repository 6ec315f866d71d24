/*
 * Connects VotePrizeActivity to its layout. It assigns the title bar, card and text field by id
 * and wires the back icon to doBack through a debounced listener. unbind clears the fields and
 * that listener, and throws if it is called a second time.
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

public class VotePrizeActivity_ViewBinding implements Unbinder {
  private VotePrizeActivity target;

  private View backView;

  @UiThread
  public VotePrizeActivity_ViewBinding(VotePrizeActivity target) {
    // Searches the whole activity layout, starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VotePrizeActivity_ViewBinding(final VotePrizeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backView = view;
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
    VotePrizeActivity target = this.target;
    // target is nulled first, so the fields are released even though later calls fail fast; the
    // back listener is then detached to drop its reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cvView = null;
    target.etnContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
