/*
 * Connects the TestSearchViewCappaignActivity instance to the views of its window. Each of seven
 * widget fields is looked up by ID and cast, and three of them also get click listeners that call
 * doBack, doClick and doClean on the activity. All binding happens in the constructor, on the UI
 * thread, after the activity's content view exists. unbind reverses this once: it clears the
 * fields, detaches the listeners and marks itself spent, so a second call throws.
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

public class TestSearchViewCappaignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is what marks the binding as already released.
   */
  private TestSearchViewCappaignActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view object that received it.
   */
  private View view2131297593;

  private View view2131297770;

  private View view2131297761;

  @UiThread
  public TestSearchViewCappaignActivity_ViewBinding(TestSearchViewCappaignActivity target) {
    // The decor view is the root of the whole window, so the IDs are found anywhere in the
    // activity's layout; this requires the content view to be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSearchViewCappaignActivity_ViewBinding(final TestSearchViewCappaignActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'doBack'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    view2131297593 = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so one
    // tap runs doBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'doClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297770 = view;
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
    view2131297761 = view;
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
    TestSearchViewCappaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.etSearch = null;
    target.tvConfirm = null;
    target.searchBlock = null;
    target.nlvSearchHistory = null;
    target.tvClean = null;
    target.stateView = null;

    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
  }
}
