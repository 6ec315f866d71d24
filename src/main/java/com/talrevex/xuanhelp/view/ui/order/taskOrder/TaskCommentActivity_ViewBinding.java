/*
 * Binds the task comment screen's views into fields of TaskCommentActivity and forwards three
 * clicks to its methods. The constructor looks up each view by id under a root view and writes the
 * typed view into the activity's fields. It also keeps each clickable view so that unbind can
 * later detach its listener and clear every field. Binding must happen before those fields are
 * used, and unbind may run only once.
 */
package com.talrevex.xuanhelp.view.ui.order.taskOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class TaskCommentActivity_ViewBinding implements Unbinder {
  private TaskCommentActivity target;

  /**
   * Kept so unbind can reach this clickable view after the constructor returns; the next two view
   * fields play the same role for the back and release controls.
   */
  private View view2131296672;

  private View view2131296283;

  private View view2131296290;

  @UiThread
  public TaskCommentActivity_ViewBinding(TaskCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCommentActivity_ViewBinding(final TaskCommentActivity target, View source) {
    this.target = target;

    View view;
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    target.sdvName = Utils.findRequiredViewAsType(source, R.id.sdv_name, "field 'sdvName'", TextView.class);
    target.libraryTintedWideRatingbar = Utils.findRequiredViewAsType(source, R.id.library_tinted_wide_ratingbar, "field 'libraryTintedWideRatingbar'", MaterialRatingBar.class);
    target.etcDesc = Utils.findRequiredViewAsType(source, R.id.etc_desc, "field 'etcDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves two uses: the view is cast into the ivAddPic field and also given the
    // click listener, and the description string names both in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'doAddPic'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    view2131296672 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a fast double tap does not call doAddPic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddPic();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'doRelease'");
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRelease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCommentActivity target = this.target;
    // After the first unbind target is null, so a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPic = null;
    target.sdvName = null;
    target.libraryTintedWideRatingbar = null;
    target.etcDesc = null;
    target.recyclerView = null;
    target.ivAddPic = null;
    target.llMain = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
  }
}
