/*
 * Connects TaskCommentDetailActiivty's annotated fields and its back-button method to views, and
 * later releases them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor finds each id under the given root, casts it to the field's declared
 * type, assigns it to the activity, and attaches a click listener to the back view that calls
 * doBack. unbind reverses this by nulling each field and removing the listener. A second call to
 * unbind throws.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TaskCommentDetailActiivty_ViewBinding implements Unbinder {
    private TaskCommentDetailActiivty target;

    /**
     * Keeps the back view only so that unbind can remove its listener; the other views are reached
     * through the target's fields.
     */
    private View view2131296728;

    @UiThread
    public TaskCommentDetailActiivty_ViewBinding(TaskCommentDetailActiivty target) {
        // The decor view is the window's root, so every view in the activity's content can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskCommentDetailActiivty_ViewBinding(final TaskCommentDetailActiivty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted description names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'ivPic'", SimpleDraweeView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_, "field 'tvAddress'", TextView.class);
        target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
        target.sdvRelease = Utils.findRequiredViewAsType(source, R.id.sdv_release, "field 'sdvRelease'", SimpleDraweeView.class);
        target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tv_release_name, "field 'tvReleaseName'", TextView.class);
        target.libraryTintedWideRatingbarRelease = Utils.findRequiredViewAsType(source, R.id.library_tinted_wide_ratingbar_release, "field 'libraryTintedWideRatingbarRelease'", MaterialRatingBar.class);
        target.tvDetailRelease = Utils.findRequiredViewAsType(source, R.id.tv_detail_release, "field 'tvDetailRelease'", TextView.class);
        target.sdvReceive = Utils.findRequiredViewAsType(source, R.id.sdv_receive, "field 'sdvReceive'", SimpleDraweeView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
        target.libraryTintedWideRatingbar = Utils.findRequiredViewAsType(source, R.id.library_tinted_wide_ratingbar, "field 'libraryTintedWideRatingbar'", MaterialRatingBar.class);
        target.tvDetailReceive = Utils.findRequiredViewAsType(source, R.id.tv_detail_receive, "field 'tvDetailReceive'", TextView.class);
        target.llTagRelease = Utils.findRequiredViewAsType(source, R.id.ll_tag_release, "field 'llTagRelease'", LinearLayout.class);
        target.llTagReceive = Utils.findRequiredViewAsType(source, R.id.ll_tag_receive, "field 'llTagReceive'", LinearLayout.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        // The back view needs no cast because only setOnClickListener is called on it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view2131296728 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls doBack and
        // finish only once.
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
        TaskCommentDetailActiivty target = this.target;
        // A null target means unbind has already run, so a second call fails loudly instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields ensures any later call hits the check above.
        this.target = null;

        // Nulling these stops the activity from holding on to its views after unbinding.
        target.tvTitle = null;
        target.ivPic = null;
        target.tvAddress = null;
        target.rlTag = null;
        target.sdvRelease = null;
        target.tvReleaseName = null;
        target.libraryTintedWideRatingbarRelease = null;
        target.tvDetailRelease = null;
        target.sdvReceive = null;
        target.tvReceiveName = null;
        target.libraryTintedWideRatingbar = null;
        target.tvDetailReceive = null;
        target.llTagRelease = null;
        target.llTagReceive = null;
        target.llShow = null;

        // The anonymous listener captures target, so detaching it drops that last reference from
        // the view back to the activity.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
