/*
 * Connects CampaignReleaseActivity's view fields and click methods to the views of its layout, and
 * undoes the link in unbind. The constructor looks up each id under source, casts the view to the
 * field's type and stores it. For the five clickable views it also keeps the View in a view field
 * and sets a DebouncingOnClickListener that calls the matching do method. unbind clears everything
 * exactly once, with target serving as the marker of whether the binding is still live.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class CampaignReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding is already cleared.
   */
  private CampaignReleaseActivity target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener. For iv_back this is
   * the only reference, since the activity has no field for it.
   */
  private View view2131296719;

  private View view2131296396;

  private View view2131297487;

  private View view2131297520;

  private View view2131296728;

  @UiThread
  public CampaignReleaseActivity_ViewBinding(CampaignReleaseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignReleaseActivity_ViewBinding(final CampaignReleaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here at bind time, not later as a null field. The
    // quoted text names the field in that error.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method: findRequiredView finds the view, and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'doAddPic'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    view2131296719 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls doAddPic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSent();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'doPrice'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPrice();
      }
    });
    target.etnPrice = Utils.findRequiredViewAsType(source, R.id.etn_price, "field 'etnPrice'", EditText.class);
    target.showTag = Utils.findRequiredViewAsType(source, R.id.show_tag, "field 'showTag'", SwitchButton.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_video, "field 'rlUploadVideo' and method 'doUploadVideo'");
    target.rlUploadVideo = Utils.castView(view, R.id.rl_upload_video, "field 'rlUploadVideo'", RelativeLayout.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUploadVideo();
      }
    });
    // Bound for its click method only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296728 = view;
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
    CampaignReleaseActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps a destroyed activity's fields from holding its views.
    target.etTitle = null;
    target.tvMoreInfo = null;
    target.recyclerView = null;
    target.ivAddPic = null;
    target.btnSent = null;
    target.llMain = null;
    target.tvEndTime = null;
    target.ivArrow = null;
    target.rlPrice = null;
    target.etnPrice = null;
    target.showTag = null;
    target.tvVideo = null;
    target.ivArrowRight = null;
    target.rlUploadVideo = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
