/*
 * Binds VoteSelectorActivity's card, text box and title bar to its fields and routes back-icon
 * clicks to doBack. Both constructors end in the two-argument form, which looks up every view by
 * id under the source view. unbind reverses each assignment. The target reference acts as a
 * once-only guard: after the first unbind it is null, and any further call throws.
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

public class VoteSelectorActivity_ViewBinding implements Unbinder {
  private VoteSelectorActivity target;

  private View ivBackView;

  @UiThread
  public VoteSelectorActivity_ViewBinding(VoteSelectorActivity target) {
    // The decor view is the root for lookups here, so the activity must have set its layout before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteSelectorActivity_ViewBinding(final VoteSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    // A missing back icon fails here with a message naming doBack, not with a silent no-op.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    ivBackView = view;
    // Debouncing drops repeated clicks that arrive close together, so finish is not requested
    // twice.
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
    VoteSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cvView = null;
    target.etnContent = null;

    // Clearing the listener breaks the link from the view back to the activity once the activity
    // is unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
