/*
 * Binds the views of a fragment layout to fields of a MineFragment and routes clicks on nineteen
 * of those views to its handler methods, using Butter Knife helpers. The constructor looks up
 * every view by resource ID inside the given source view and assigns it to the target. For
 * clickable views it also keeps the view in a private field and attaches a debouncing listener
 * that calls one target method. Calling unbind later clears the target's fields, detaches every
 * listener and drops the stored views, and it may succeed only once.
 */
package com.talrevex.xuanhelp.view.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

/**
 * Built once per target and source view; between construction and a successful unbind the target
 * reference is non-null, and after it is null.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null here is the signal that unbind already ran; the check in unbind depends on it.
   */
  private MineFragment target;

  /**
   * Only views that get a click listener are kept here, so unbind can remove those listeners;
   * views bound only to target fields need no copy of their own.
   */
  private View rlUserInfoView;
  private View llFavView;
  private View rlSettingView;
  private View ivQrcodeView;
  private View ivAlertMsgView;
  private View llTaskView;
  private View llActivityView;
  private View llStoryView;
  private View llAccountBalanceView;
  private View llLoverWalletView;
  private View llMoneyLeftView;
  private View rlVoteView;
  private View rlMyGiftView;
  private View rlOrderView;
  private View llAddressView;
  private View rlRealNameView;
  private View rlTalrevexShareView;
  /**
   * These two views have no target field at all, so these fields are the only reference unbind has
   * to detach their listeners.
   */
  private View rlCustomServiceView;
  private View rlCertifyView;

  /**
   * Precondition: source must contain a view for every ID below, of a compatible type, or
   * construction fails with an exception naming the field or method from the description string.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, holding it between lookup, cast and
    // listener setup.
    View view;
    // One call finds the view and casts it to the requested class; the quoted text is used only in
    // the error message if the view is absent or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", SimpleDraweeView.class);
    target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    target.cvView02 = Utils.findRequiredViewAsType(source, R.id.cv_view_02, "field 'cvView02'", LinearLayout.class);
    target.cvView03 = Utils.findRequiredViewAsType(source, R.id.cv_view_03, "field 'cvView03'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // Lookup and cast are split here because the uncast view is also needed for the listener
    // field; the description names both the field and the method so a missing ID points at both.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'doUserInfo'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    // A debouncing listener ignores a repeat click that comes before clicks are re-enabled, so a
    // quick double tap calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target, so it keeps
        // calling the fragment until unbind removes the listener.
        target.doUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'doFav'");
    target.llFav = Utils.castView(view, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    llFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'doSet'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSet();
      }
    });
    // Lookups are independent and run in order; if one throws, fields assigned and listeners
    // attached before it stay in place, since nothing is rolled back.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'qrcode'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alert_msg, "field 'ivAlertMsg' and method 'doAlertMsg'");
    target.ivAlertMsg = Utils.castView(view, R.id.iv_alert_msg, "field 'ivAlertMsg'", ImageView.class);
    ivAlertMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAlertMsg();
      }
    });
    target.tvXuanId = Utils.findRequiredViewAsType(source, R.id.tv_xuan_id, "field 'tvXuanId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'doTask'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'doActivity'");
    target.llActivity = Utils.castView(view, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_story, "field 'llStory' and method 'doStory'");
    target.llStory = Utils.castView(view, R.id.ll_story, "field 'llStory'", LinearLayout.class);
    llStoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_balance, "field 'llAccountBalance' and method 'doBalance'");
    // The cast class is RelativeLayout, so the layout must supply a RelativeLayout or subclass at
    // this ID; changing the target field's type requires changing this class too.
    target.llAccountBalance = Utils.castView(view, R.id.ll_account_balance, "field 'llAccountBalance'", RelativeLayout.class);
    llAccountBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBalance();
      }
    });
    // The handler is called by the exact name doValltet; renaming it in the fragment means
    // renaming it here as well.
    view = Utils.findRequiredView(source, R.id.ll_lover_wallet, "field 'llLoverWallet' and method 'doValltet'");
    target.llLoverWallet = Utils.castView(view, R.id.ll_lover_wallet, "field 'llLoverWallet'", LinearLayout.class);
    llLoverWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doValltet();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_left, "field 'llMoneyLeft' and method 'doLeft'");
    target.llMoneyLeft = Utils.castView(view, R.id.ll_money_left, "field 'llMoneyLeft'", LinearLayout.class);
    llMoneyLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vote, "field 'rlVote' and method 'doVote'");
    target.rlVote = Utils.castView(view, R.id.rl_vote, "field 'rlVote'", RelativeLayout.class);
    rlVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVote();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_gift, "field 'rlMyGift' and method 'doGift'");
    target.rlMyGift = Utils.castView(view, R.id.rl_my_gift, "field 'rlMyGift'", RelativeLayout.class);
    rlMyGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGift();
      }
    });
    // Handler names need not match the view: a click on this view runs doNew.
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'doNew'");
    target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'doAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", RelativeLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_name, "field 'rlRealName' and method 'doRealName'");
    target.rlRealName = Utils.castView(view, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
    rlRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRealName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_talrevex_share, "field 'rlTalrevexShare' and method 'doTalrevexShare'");
    target.rlTalrevexShare = Utils.castView(view, R.id.rl_talrevex_share, "field 'rlTalrevexShare'", RelativeLayout.class);
    rlTalrevexShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTalrevexShare();
      }
    });
    // Plain field binding with no listener, so unbind only nulls it and keeps no view copy.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", FrameLayout.class);
    // Method-only binding: the view is looked up but never cast or assigned to the target, which
    // is why the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.rl_custom_service, "method 'doCustom'");
    rlCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certify, "method 'doCertify'");
    rlCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCertify();
      }
    });
  }

  /**
   * Subclasses that override this must call it, since it is the only place the listeners below are
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the field be cleared up front while the fields of the fragment are still
    // reachable.
    MineFragment target = this.target;
    // A second unbind finds the field already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that even if a later step throws, the binding counts as cleared
    // and a retry fails fast.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment object
    // itself lives on; any fragment code that reads these fields afterwards sees null.
    target.toolbar = null;
    target.parallax = null;
    target.cvView = null;
    target.collapse = null;
    target.cvView02 = null;
    target.cvView03 = null;
    target.scrollView = null;
    target.toolbarAvatar = null;
    target.title = null;
    target.buttonBarLayout = null;
    target.sdvPic = null;
    target.tvName = null;
    target.llTag = null;
    target.rlUserInfo = null;
    target.llFav = null;
    target.rlSetting = null;
    target.refreshLayout = null;
    target.ivQrcode = null;
    target.ivAlertMsg = null;
    target.tvXuanId = null;
    target.llTask = null;
    target.llActivity = null;
    target.llStory = null;
    target.llAccountBalance = null;
    target.llLoverWallet = null;
    target.llMoneyLeft = null;
    target.rlVote = null;
    target.rlMyGift = null;
    target.rlOrder = null;
    target.llAddress = null;
    target.rlRealName = null;
    target.rlTalrevexShare = null;
    target.rlMain = null;

    // Each listener captures the fragment, so leaving it set would let the view keep calling the
    // fragment's handlers; removing it and then dropping the view breaks that link.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    llFavView.setOnClickListener(null);
    llFavView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    ivAlertMsgView.setOnClickListener(null);
    ivAlertMsgView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llStoryView.setOnClickListener(null);
    llStoryView = null;
    llAccountBalanceView.setOnClickListener(null);
    llAccountBalanceView = null;
    llLoverWalletView.setOnClickListener(null);
    llLoverWalletView = null;
    llMoneyLeftView.setOnClickListener(null);
    llMoneyLeftView = null;
    rlVoteView.setOnClickListener(null);
    rlVoteView = null;
    rlMyGiftView.setOnClickListener(null);
    rlMyGiftView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    rlRealNameView.setOnClickListener(null);
    rlRealNameView = null;
    rlTalrevexShareView.setOnClickListener(null);
    rlTalrevexShareView = null;
    // Method-only views are detached the same way, reached only through the fields kept in the
    // constructor.
    rlCustomServiceView.setOnClickListener(null);
    rlCustomServiceView = null;
    // Like every view field here, this must have been set by a completed constructor, or this call
    // fails on a null reference.
    rlCertifyView.setOnClickListener(null);
    rlCertifyView = null;
  }
}
