/*
 * Binds TestSearchViewActivity's view fields from a source view, using ButterKnife's Utils. It
 * also routes clicks on search_back, tv_confirm and tv_clean to doBack, doClick and doClean.
 * unbind later nulls those fields and removes the listeners.
 */
package com.talrevex.xuanhelp.view.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nukc.stateview.StateView;
import com.talrevex.xuanhelp.R;

public class TestSearchViewActivity_ViewBinding implements Unbinder {
  private TestSearchViewActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View searchBackView;

  private View tvConfirmView;

  private View tvCleanView;

  @UiThread
  public TestSearchViewActivity_ViewBinding(TestSearchViewActivity target) {
    // With no source given, lookups start from the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSearchViewActivity_ViewBinding(final TestSearchViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'doBack'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls doBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'doClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick();
      }
    });
    target.searchBlock = Utils.findRequiredViewAsType(source, R.id.search_block, "field 'searchBlock'", RelativeLayout.class);
    target.nlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.nlv_search_history, "field 'nlvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'doClean'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClean();
      }
    });
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestSearchViewActivity target = this.target;
    // Nulling target makes a second unbind fail here rather than touching views that have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.etSearch = null;
    target.tvConfirm = null;
    target.searchBlock = null;
    target.nlvSearchHistory = null;
    target.tvClean = null;
    target.stateView = null;

    // Clears the click listeners so the detached views no longer call back into the activity.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
