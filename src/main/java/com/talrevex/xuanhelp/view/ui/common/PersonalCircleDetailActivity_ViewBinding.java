/*
 * Wires the views of a PersonalCircleDetailActivity to its fields and click methods through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id inside a root view,
 * casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners that call doSent and doBack. unbind undoes all of this: it clears every field and
 * removes the two listeners it kept references to. It may run only once per instance.
 */
package com.talrevex.xuanhelp.view.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sendtion.xrichtext.DataImageView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.CommentListView;
import com.talrevex.xuanhelp.view.custom.ExpandTextView;
import com.talrevex.xuanhelp.view.custom.MultiImageView;
import com.talrevex.xuanhelp.view.custom.PraiseListView;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class PersonalCircleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private PersonalCircleDetailActivity target;

    /**
     * Keeps the send button so unbind can remove the click listener installed on it.
     */
    private View view2131296396;

    /**
     * Keeps the back button so its listener can be removed; the activity has no field that
     * receives this view.
     */
    private View view2131296728;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or every required lookup below fails.
     */
    @UiThread
    public PersonalCircleDetailActivity_ViewBinding(PersonalCircleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCircleDetailActivity_ViewBinding(final PersonalCircleDetailActivity target, View source) {
        this.target = target;

        View view;
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
        target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", MultiImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivCircleDelete = Utils.findRequiredViewAsType(source, R.id.iv_circle_delete, "field 'ivCircleDelete'", ImageView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
        target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
        target.llPicText = Utils.findRequiredViewAsType(source, R.id.ll_pic_text, "field 'llPicText'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
        // This view serves both a field and a click method, so it is found untyped first and then
        // cast, letting one lookup feed both uses.
        view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
        target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
        view2131296396 = view;
        // The debouncing listener collapses rapid repeated taps into a single doSent call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSent();
            }
        });
        target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBody, "field 'edittextbody'", LinearLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
        target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llOthers = Utils.findRequiredViewAsType(source, R.id.ll_others, "field 'llOthers'", LinearLayout.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DataImageView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.rlVideoKuan = Utils.findRequiredViewAsType(source, R.id.rl_video_kuan, "field 'rlVideoKuan'", RelativeLayout.class);
        target.videoLong = Utils.findRequiredViewAsType(source, R.id.video_long, "field 'videoLong'", DataImageView.class);
        target.ivVideoPlayLong = Utils.findRequiredViewAsType(source, R.id.iv_video_play_long, "field 'ivVideoPlayLong'", ImageView.class);
        target.rlVideoLong = Utils.findRequiredViewAsType(source, R.id.rl_video_long, "field 'rlVideoLong'", RelativeLayout.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        // The back button is bound only for its click method, so it is looked up but never stored
        // on the activity.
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
        // The target is copied and the field nulled before the work is done, so a second unbind
        // finds null and throws instead of clearing twice.
        PersonalCircleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references into the view tree once
        // bindings end.
        target.headIv = null;
        target.nameTv = null;
        target.contentTv = null;
        target.multiImagView = null;
        target.tvTime = null;
        target.ivCircleDelete = null;
        target.ivComment = null;
        target.ivLike = null;
        target.praiseListView = null;
        target.commentList = null;
        target.llPicText = null;
        target.tvTitle = null;
        target.editText = null;
        target.btnSent = null;
        target.edittextbody = null;
        target.llBottomView = null;
        target.sdvPic = null;
        target.rlPic = null;
        target.tvContent = null;
        target.llOthers = null;
        target.video = null;
        target.ivVideoPlay = null;
        target.rlVideoKuan = null;
        target.videoLong = null;
        target.ivVideoPlayLong = null;
        target.rlVideoLong = null;
        target.rlVideo = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
