/*
 * Ties TestSearchViewVoteActivity to its layout. It looks up each annotated field by id under a
 * root view, casts it to the field's type, and wires click listeners on search_back, tv_confirm
 * and tv_clean to doBack, doClick and doClean. Lookups fail with a message that names the field
 * when an id is missing or has the wrong type. unbind undoes everything: it nulls the fields and
 * detaches the listeners.
 */
package com.talrevex.xuanhelp.view.ui.test.search;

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

public class TestSearchViewVoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the signal that bindings are already cleared.
   */
  private TestSearchViewVoteActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View searchBackView;

  private View tvConfirmView;

  private View tvCleanView;

  @UiThread
  public TestSearchViewVoteActivity_ViewBinding(TestSearchViewVoteActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSearchViewVoteActivity_ViewBinding(final TestSearchViewVoteActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text appears in the error thrown when the search_back id cannot be found.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'doBack'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    // The debouncing listener ignores clicks that come in rapid succession, so one quick double
    // tap calls doBack once.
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
    TestSearchViewVoteActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.etSearch = null;
    target.tvConfirm = null;
    target.searchBlock = null;
    target.nlvSearchHistory = null;
    target.tvClean = null;
    target.stateView = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // callbacks.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
