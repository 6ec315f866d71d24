/*
 * Wires the views of a CampaignListActivity to its fields and click methods, and later clears
 * those links. Each constructor looks up views by resource id under a root view, which defaults to
 * the window's decor view, and stores them in the activity's fields. For four of those views it
 * also installs a debounced click listener that calls the matching activity method. Those four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once; afterwards the activity's bound view fields are null.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CampaignListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CampaignListActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the back image.
   */
  private View imgBackClickView;

  private View ivAddFriendClickView;

  private View ivReleaseClickView;

  private View cityInputTextClickView;

  @UiThread
  public CampaignListActivity_ViewBinding(CampaignListActivity target) {
    // Uses the activity's whole window decor view as the search root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignListActivity_ViewBinding(final CampaignListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout; the description string names the
    // field and the method this view serves, for that failure message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'doBack'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener suppresses clicks arriving in quick succession, so a double tap
    // calls doBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'doShare'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
    ivAddFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    // The indicator and the pager get no click listener, so no view reference is saved for them
    // here.
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'doRelease'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    ivReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.cityInputText, "field 'cityInputText' and method 'cityInputTexts'");
    target.cityInputText = Utils.castView(view, R.id.cityInputText, "field 'cityInputText'", TextView.class);
    cityInputTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityInputTexts();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignListActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivAddFriend = null;
    target.magicIndicator1 = null;
    target.viewPager = null;
    target.ivRelease = null;
    target.cityInputText = null;
    target.llMain = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    ivAddFriendClickView.setOnClickListener(null);
    ivAddFriendClickView = null;
    ivReleaseClickView.setOnClickListener(null);
    ivReleaseClickView = null;
    cityInputTextClickView.setOnClickListener(null);
    cityInputTextClickView = null;
  }
}
