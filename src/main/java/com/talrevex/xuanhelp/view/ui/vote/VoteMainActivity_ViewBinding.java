/*
 * Binds VoteMainActivity's views and clicks. The constructor finds each required view in the
 * source hierarchy and fills four activity fields. It also attaches debounced listeners that call
 * doBack, doVote and cityInputTexts. The three clicked views are kept here so unbind can detach
 * those listeners and null the fields, and unbind works only once.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class VoteMainActivity_ViewBinding implements Unbinder {
  private VoteMainActivity target;

  private View view2131296687;

  private View view2131296717;

  private View view2131296447;

  @UiThread
  public VoteMainActivity_ViewBinding(VoteMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteMainActivity_ViewBinding(final VoteMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'doBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    // The iv_vote_start field is looked up by R.id.iv_add_friend and cast to TextView, so if the
    // layout gives that id another view type, binding fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'iv_vote_start' and method 'doVote'");
    target.iv_vote_start = Utils.castView(view, R.id.iv_add_friend, "field 'iv_vote_start'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVote();
      }
    });
    target.rvHotPush = Utils.findRequiredViewAsType(source, R.id.rv_hot_push, "field 'rvHotPush'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a click handler is bound for cityInputText, and no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.cityInputText, "method 'cityInputTexts'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityInputTexts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.imgBack = null;
    target.iv_vote_start = null;
    target.rvHotPush = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
