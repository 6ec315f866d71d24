/*
 * Binds PrdCommentActivity's views and click handlers. The constructor looks up each view by id
 * under a root view and stores it in the activity's field. It wires the three clickable views to
 * doAddPic, doRelease and doBack, and unbind undoes all of it, once.
 */
package com.talrevex.xuanhelp.view.ui.order.taskOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PrdCommentActivity_ViewBinding implements Unbinder {
  private PrdCommentActivity target;

  /**
   * Click views are kept so unbind can detach their listeners. iv_back has no field on the
   * activity, only a method binding.
   */
  private View ivAddPicView;

  private View btnReleaseView;

  private View iv_backView;

  @UiThread
  public PrdCommentActivity_ViewBinding(PrdCommentActivity target) {
    // The single-argument form uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrdCommentActivity_ViewBinding(final PrdCommentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain every one of these ids.
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.sdvName = Utils.findRequiredViewAsType(source, R.id.sdv_name, "field 'sdvName'", TextView.class);
    target.libraryTintedWideRatingbar = Utils.findRequiredViewAsType(source, R.id.library_tinted_wide_ratingbar, "field 'libraryTintedWideRatingbar'", MaterialRatingBar.class);
    target.etcDesc = Utils.findRequiredViewAsType(source, R.id.etc_desc, "field 'etcDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'doAddPic'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not start two dialogs or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddPic();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.sdvSku = Utils.findRequiredViewAsType(source, R.id.sdv_sku, "field 'sdvSku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'doRelease'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    iv_backView = view;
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
    PrdCommentActivity target = this.target;
    // A second unbind fails at once. Clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.sdvName = null;
    target.libraryTintedWideRatingbar = null;
    target.etcDesc = null;
    target.recyclerView = null;
    target.ivAddPic = null;
    target.llMain = null;
    target.sdvSku = null;
    target.btnRelease = null;

    // Listeners are removed so the views stop holding references back to the activity.
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}
