/*
 * Binds views of a CircleReleaseActivity to its fields, sends clicks on five views to its handler
 * methods, and undoes all of it on unbind. The constructor looks up each view id in a root view
 * (the window's decor view by default), casts it to the field's type and stores it on the
 * activity. Clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind can succeed only once per binding, because it clears target first and throws if it is
 * already null.
 */
package com.talrevex.xuanhelp.view.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;
import com.talrevex.xuanhelp.view.custom.WaterWaveProgress;

public class CircleReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private CircleReleaseActivity target;

  /**
   * These five references exist so unbind can remove each click listener; for iv_back this is the
   * only reference, since the activity has no field for it.
   */
  private View videoClick;
  private View dialogPicClick;
  private View dialogVideoClick;
  private View visibleClick;
  private View backClick;

  @UiThread
  public CircleReleaseActivity_ViewBinding(CircleReleaseActivity target) {
    // Using the decor view as root means every id is searched across the activity's whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleReleaseActivity_ViewBinding(final CircleReleaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.etnContent = Utils.findRequiredViewAsType(source, R.id.etn_content, "field 'etnContent'", EditText.class);
    target.waterWaveProgress1 = Utils.findRequiredViewAsType(source, R.id.waterWaveProgress1, "field 'waterWaveProgress1'", WaterWaveProgress.class);
    // One local is reused for every clickable view: it is found, cast into the activity's field,
    // kept for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'doVideo'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", ImageView.class);
    videoClick = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls doVideo
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_pic, "field 'ivDialogPic' and method 'doDialogPic'");
    target.ivDialogPic = Utils.castView(view, R.id.iv_dialog_pic, "field 'ivDialogPic'", ImageView.class);
    dialogPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDialogPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_video, "field 'ivDialogVideo' and method 'doDialogVideo'");
    target.ivDialogVideo = Utils.castView(view, R.id.iv_dialog_video, "field 'ivDialogVideo'", ImageView.class);
    dialogVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDialogVideo();
      }
    });
    target.llChoiceVisible = Utils.findRequiredViewAsType(source, R.id.ll_choice_visible, "field 'llChoiceVisible'", LinearLayout.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.rlVideoKuan = Utils.findRequiredViewAsType(source, R.id.rl_video_kuan, "field 'rlVideoKuan'", RelativeLayout.class);
    target.rlVideoVisible = Utils.findRequiredViewAsType(source, R.id.rl_video_visible, "field 'rlVideoVisible'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_visible, "field 'llVisible' and method 'doVisiable'");
    target.llVisible = Utils.castView(view, R.id.ll_visible, "field 'llVisible'", LinearLayout.class);
    visibleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVisiable();
      }
    });
    // iv_back is looked up only for its click, so it is neither cast nor stored on the activity,
    // and unbind does not null any activity field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    backClick = view;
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
    CircleReleaseActivity target = this.target;
    // Reading target into a local and nulling the field before the clean-up makes any second call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding the views after unbind.
    target.tvTitle = null;
    target.recyclerView = null;
    target.llMain = null;
    target.etnContent = null;
    target.waterWaveProgress1 = null;
    target.video = null;
    target.ivDialogPic = null;
    target.ivDialogVideo = null;
    target.llChoiceVisible = null;
    target.ivVideoPlay = null;
    target.rlVideoKuan = null;
    target.rlVideoVisible = null;
    target.llVisible = null;

    // Each anonymous listener captured the activity, so removing it breaks the link from the view
    // back to the activity.
    videoClick.setOnClickListener(null);
    videoClick = null;
    dialogPicClick.setOnClickListener(null);
    dialogPicClick = null;
    dialogVideoClick.setOnClickListener(null);
    dialogVideoClick = null;
    visibleClick.setOnClickListener(null);
    visibleClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
