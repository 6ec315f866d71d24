/*
 * Connects VoteDetailActivity to its layout. The constructor looks up every annotated view in the
 * source view, stores it in the activity's field, and attaches a debouncing click listener to each
 * clickable view that calls the matching handler on the activity. Each clickable view is also kept
 * in one of the view2131… fields of this class, so unbind can remove exactly the listeners it
 * added. unbind must be called only once: it clears the activity's fields and its own reference,
 * and a second call throws.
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrevex.xuanhelp.R;

public class VoteDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private VoteDetailActivity target;

    private View view2131296687;
    private View view2131296447;
    private View view2131296717;
    private View view2131296801;
    private View view2131296379;
    private View view2131296918;
    private View view2131297900;
    private View view2131296753;
    private View view2131297899;

    @UiThread
    public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
        // Binding straight from an activity searches the window's decor view, so all views in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that names this field and method when the id is
        // missing from the layout, so a layout change surfaces immediately instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'doBack'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view2131296687 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before the target's handler
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.cityInputText, "field 'cityInputText' and method 'cityInputTexts'");
        target.cityInputText = Utils.castView(view, R.id.cityInputText, "field 'cityInputText'", TextView.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cityInputTexts();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'doVote'");
        target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", TextView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doVote();
            }
        });
        // Views without click handlers are found and cast in one step and are not kept in this
        // class, because there is no listener to remove later.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_main_default, "field 'banner'", BGABanner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'ivShare'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivShare();
            }
        });
        target.rlVoteDetail = Utils.findRequiredViewAsType(source, R.id.rl_vote_detail, "field 'rlVoteDetail'", RecyclerView.class);
        target.cvCountdownViewTest1 = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest1, "field 'cvCountdownViewTest1'", CountdownView.class);
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'doMore'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
        view2131296379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_part_in, "field 'llPartIn' and method 'doPartIn'");
        target.llPartIn = Utils.castView(view, R.id.ll_part_in, "field 'llPartIn'", LinearLayout.class);
        view2131296918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPartIn();
            }
        });
        target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tv_rule_name, "field 'tvRuleName'", TextView.class);
        target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvBaomingNum = Utils.findRequiredViewAsType(source, R.id.tv_baoming_num, "field 'tvBaomingNum'", TextView.class);
        target.tvToupiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_toupiao_num, "field 'tvToupiaoNum'", TextView.class);
        target.tvRenqiNum = Utils.findRequiredViewAsType(source, R.id.tv_renqi_num, "field 'tvRenqiNum'", TextView.class);
        target.nsvShow = Utils.findRequiredViewAsType(source, R.id.nsv_show, "field 'nsvShow'", NestedScrollView.class);
        // tv_phone_num and tv_phone, bound further down, both forward to doPhone, so each needs
        // its own stored view and listener.
        view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum' and method 'doPhone'");
        target.tvPhoneNum = Utils.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPhone();
            }
        });
        target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        // Clicks on the favourite icon call doFav, which starts the request whose result arrives
        // as "IS_FAV".
        view = Utils.findRequiredView(source, R.id.iv_fav, "field 'ivFav' and method 'doFav'");
        target.ivFav = Utils.castView(view, R.id.iv_fav, "field 'ivFav'", ImageView.class);
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doFav();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'doPhone'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view2131297899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPhone();
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.tvVoteSet = Utils.findRequiredViewAsType(source, R.id.tv_vote_set, "field 'tvVoteSet'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views; after this, any handler
        // that reaches these fields would see null.
        target.imgBack = null;
        target.cityInputText = null;
        target.ivAddFriend = null;
        target.banner = null;
        target.refreshLayout = null;
        target.ivShare = null;
        target.rlVoteDetail = null;
        target.cvCountdownViewTest1 = null;
        target.btnMore = null;
        target.llPartIn = null;
        target.tvRuleName = null;
        target.tvPrizeName = null;
        target.tvName = null;
        target.tvBaomingNum = null;
        target.tvToupiaoNum = null;
        target.tvRenqiNum = null;
        target.nsvShow = null;
        target.tvPhoneNum = null;
        target.tvStatusTitle = null;
        target.ivLine = null;
        target.ivFav = null;
        target.tvPhone = null;
        target.llMain = null;
        target.tvVoteSet = null;

        // Each stored view loses the click listener added in the constructor, and that listener
        // held the activity as target. Clearing the listeners and then the fields lets the views
        // and the activity be released separately.
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131296379.setOnClickListener(null);
        view2131296379 = null;
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131297899.setOnClickListener(null);
        view2131297899 = null;
    }
}
