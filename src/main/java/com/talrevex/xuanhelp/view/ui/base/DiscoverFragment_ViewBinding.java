/*
 * Binds the views of the Discover layout into a DiscoverFragment's fields and routes clicks on
 * eight of them to the fragment's handler methods, in generated ButterKnife style. The constructor
 * looks up each view in the source view once and stores it on the target. It also keeps a second
 * reference in a private field and attaches a debouncing listener that calls the matching method.
 * unbind() may run only once, and it clears both the target's fields and the listeners so the
 * views no longer point back at the fragment.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class DiscoverFragment_ViewBinding implements Unbinder {

  /**
   * Fragment receiving the views; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private DiscoverFragment target;

  /**
   * Each of these holds a clickable view apart from the target's field, so unbind() can still
   * remove the listener after the target's fields have been nulled.
   */
  private View rlTestClick;
  private View circleListClick;
  private View shoppingClick;
  private View campaignClick;
  private View voteClick;
  private View nearByClick;
  private View gameClick;
  private View loverWalletClick;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a Toolbar;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Reused for every clickable view below, so the same looked-up instance is both cast into the
    // field and given the listener.
    View view;
    // The lookup is split in two: findRequiredView fails if rl_test is absent, and castView fails
    // if it is not a RelativeLayout.
    target.rlTest = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'test'"), R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    rlTestClick = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap calls test() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    target.llCircleList = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_circle_list, "field 'llCircleList' and method 'doCircle'"), R.id.ll_circle_list, "field 'llCircleList'", LinearLayout.class);
    circleListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCircle();
      }
    });
    target.llShopping = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_shopping, "field 'llShopping' and method 'doShopping'"), R.id.ll_shopping, "field 'llShopping'", LinearLayout.class);
    shoppingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShopping();
      }
    });
    target.llCampaign = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_campaign, "field 'llCampaign' and method 'doCampaign'"), R.id.ll_campaign, "field 'llCampaign'", LinearLayout.class);
    campaignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCampaign();
      }
    });
    target.llVote = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_vote, "field 'llVote' and method 'doVote'"), R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    voteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVote();
      }
    });
    target.llNearBy = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_near_by, "field 'llNearBy' and method 'doNearBy'"), R.id.ll_near_by, "field 'llNearBy'", LinearLayout.class);
    nearByClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNearBy();
      }
    });
    target.llGame = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_game, "field 'llGame' and method 'doGame'"), R.id.ll_game, "field 'llGame'", LinearLayout.class);
    gameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGame();
      }
    });
    // The handler name doValltet is used exactly as the fragment declares it; renaming it there
    // means changing this call too.
    target.llLoverWallet = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_lover_wallet, "field 'llLoverWallet' and method 'doValltet'"), R.id.ll_lover_wallet, "field 'llLoverWallet'", LinearLayout.class);
    loverWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doValltet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Throws on a second call because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields are touched, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    target.toolbar = null;
    target.rlTest = null;
    target.llCircleList = null;
    target.llShopping = null;
    target.llCampaign = null;
    target.llVote = null;
    target.llNearBy = null;
    target.llGame = null;
    target.llLoverWallet = null;

    // The anonymous listeners capture target, so removing them keeps views that outlive the
    // fragment from holding on to it.
    rlTestClick.setOnClickListener(null);
    rlTestClick = null;
    circleListClick.setOnClickListener(null);
    circleListClick = null;
    shoppingClick.setOnClickListener(null);
    shoppingClick = null;
    campaignClick.setOnClickListener(null);
    campaignClick = null;
    voteClick.setOnClickListener(null);
    voteClick = null;
    nearByClick.setOnClickListener(null);
    nearByClick = null;
    gameClick.setOnClickListener(null);
    gameClick = null;
    loverWalletClick.setOnClickListener(null);
    loverWalletClick = null;
  }
}
