/*
 * Binds three views of CampaignMemeberListActivity to its fields and sends debounced clicks on the
 * back view to its doBack method. The back view is only a click target and has no field, so it is
 * saved here for unbind. unbind detaches its listener and nulls the fields; a second call throws
 * IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class CampaignMemeberListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a repeated unbind call is detected.
   */
  private CampaignMemeberListActivity target;

  private View backClickView;

  @UiThread
  public CampaignMemeberListActivity_ViewBinding(CampaignMemeberListActivity target) {
    // Searches the whole window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignMemeberListActivity_ViewBinding(final CampaignMemeberListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rcNearyBy = Utils.findRequiredViewAsType(source, R.id.rc_neary_by, "field 'rcNearyBy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    // A required lookup: it fails with a message naming doBack if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backClickView = view;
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
    CampaignMemeberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcNearyBy = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
