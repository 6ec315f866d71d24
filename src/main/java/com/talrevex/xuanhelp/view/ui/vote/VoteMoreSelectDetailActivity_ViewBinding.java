/*
 * Butter Knife binding for VoteMoreSelectDetailActivity. The constructor finds each annotated view
 * under the source view, which defaults to the window's decor view, assigns it to the activity
 * field and wires four click handlers through DebouncingOnClickListener, so a quick burst of taps
 * triggers one call. unbind nulls every field and detaches those listeners, and may run only once.
 */
package com.talrevex.xuanhelp.view.ui.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class VoteMoreSelectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private VoteMoreSelectDetailActivity target;

    /**
     * Views that got a click listener are kept here so unbind can detach the listeners later.
     */
    private View view2131296717;

    private View view2131296801;

    private View view2131296379;

    private View view2131296728;

    @UiThread
    public VoteMoreSelectDetailActivity_ViewBinding(VoteMoreSelectDetailActivity target) {
        // Uses the activity's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteMoreSelectDetailActivity_ViewBinding(final VoteMoreSelectDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the view is absent or of
        // another type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.cityInputText = Utils.findRequiredViewAsType(source, R.id.cityInputText, "field 'cityInputText'", CleanableEditView.class);
        // iv_add_friend is looked up once, cast to TextView for the field, and given the doVote
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'doVote'");
        target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", TextView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doVote();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'ivShare'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivShare();
            }
        });
        // Views without handlers are only assigned to their fields.
        target.rlVoteDetail = Utils.findRequiredViewAsType(source, R.id.rl_vote_detail, "field 'rlVoteDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'doMore'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doMore();
            }
        });
        target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tv_rule_name, "field 'tvRuleName'", TextView.class);
        target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.nsvShow = Utils.findRequiredViewAsType(source, R.id.nsv_show, "field 'nsvShow'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.tvVoteSet = Utils.findRequiredViewAsType(source, R.id.tv_vote_set, "field 'tvVoteSet'", TextView.class);
        // iv_back has no field; it is looked up only to attach doBack and is kept just for
        // unbinding.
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
        VoteMoreSelectDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.cityInputText = null;
        target.ivAddFriend = null;
        target.ivShare = null;
        target.rlVoteDetail = null;
        target.btnMore = null;
        target.tvRuleName = null;
        target.tvPrizeName = null;
        target.refreshLayout = null;
        target.tvName = null;
        target.nsvShow = null;
        target.tvTitle = null;
        target.llMain = null;
        target.tvVoteSet = null;

        // Detaching the listeners drops the views' references to the activity through their
        // handlers.
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
