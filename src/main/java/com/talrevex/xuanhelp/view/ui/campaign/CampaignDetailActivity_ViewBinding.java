/*
 * Connects CampaignDetailActivity's view fields and click methods to the views under a root view.
 * The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor finds each required view by id, casts it to the field's type and assigns it, and
 * gives clickable views a debouncing listener that calls the matching activity method. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.RichTextView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class CampaignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private CampaignDetailActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners. viewIvBack has no
   * matching field on the activity.
   */
  private View viewSdvPic;
  private View viewBtnSentMsg;
  private View viewTvName;
  private View viewBtnSent;
  private View viewLlClickPic;
  private View viewIvBack;

  @UiThread
  public CampaignDetailActivity_ViewBinding(CampaignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignDetailActivity_ViewBinding(final CampaignDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the description string into the error message.
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", RichTextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // Both sdv_pic and tv_name call doPersonal, so tapping the avatar or the name opens the same
    // profile.
    view = Utils.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic' and method 'doPersonal'");
    target.sdvPic = Utils.castView(view, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    viewSdvPic = view;
    // Butter Knife's DebouncingOnClickListener blocks further clicks on every bound view until the
    // current click's frame has passed, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sent_msg, "field 'btnSentMsg' and method 'doSentMsg'");
    target.btnSentMsg = Utils.castView(view, R.id.btn_sent_msg, "field 'btnSentMsg'", Button.class);
    viewBtnSentMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSentMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'doPersonal'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doEnroll'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    viewBtnSent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doEnroll();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tvTitleName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nsvShow = Utils.findRequiredViewAsType(source, R.id.nsv_show, "field 'nsvShow'", NestedScrollView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_click_pic, "field 'llClickPic' and method 'doClickPic'");
    target.llClickPic = Utils.castView(view, R.id.ll_click_pic, "field 'llClickPic'", LinearLayout.class);
    viewLlClickPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickPic();
      }
    });
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // iv_back is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    viewIvBack = view;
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
    CampaignDetailActivity target = this.target;
    // Guards against a second call, because the target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteContent = null;
    target.rlMain = null;
    target.tvTitle = null;
    target.sdvPic = null;
    target.btnSentMsg = null;
    target.tvName = null;
    target.btnSent = null;
    target.tvTitleName = null;
    target.tvContent = null;
    target.nsvShow = null;
    target.rlBottom = null;
    target.llClickPic = null;
    target.rlShow = null;
    target.llShow = null;

    // Removing the listeners breaks the views' references to the activity through the anonymous
    // listeners.
    viewSdvPic.setOnClickListener(null);
    viewSdvPic = null;
    viewBtnSentMsg.setOnClickListener(null);
    viewBtnSentMsg = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewBtnSent.setOnClickListener(null);
    viewBtnSent = null;
    viewLlClickPic.setOnClickListener(null);
    viewLlClickPic = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
