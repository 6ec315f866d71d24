/*
 * Connects TestSearchViewPrdActivity to the views of its layout. The constructor looks up and
 * casts the seven @BindView fields, and gives the back, confirm and clean views click listeners
 * that call doBack, doClick and doClean. unbind can run once: it clears the fields, removes the
 * three listeners and treats a second call as an error.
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

public class TestSearchViewPrdActivity_ViewBinding implements Unbinder {
  private TestSearchViewPrdActivity target;

  private View view2131297593;

  private View view2131297770;

  private View view2131297761;

  @UiThread
  public TestSearchViewPrdActivity_ViewBinding(TestSearchViewPrdActivity target) {
    // Uses the window's decor view as the search root, so this form only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestSearchViewPrdActivity_ViewBinding(final TestSearchViewPrdActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names if the layout lacks the ID,
    // so a missing view fails at bind time rather than later in onCreate.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'doBack'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    view2131297593 = view;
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
    // Repeated taps that arrive before the debouncer re-enables are dropped, so one tap on
    // tvConfirm runs doClick once.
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
    TestSearchViewPrdActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.etSearch = null;
    target.tvConfirm = null;
    target.searchBlock = null;
    target.nlvSearchHistory = null;
    target.tvClean = null;
    target.stateView = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep.
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
  }
}
