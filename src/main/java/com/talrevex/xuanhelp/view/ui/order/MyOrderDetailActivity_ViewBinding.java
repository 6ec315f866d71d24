/*
 * Connects the order-detail screen's view fields to views in a layout and sends clicks on six
 * views to handler methods on that screen. The constructor looks up each view by id, casts it to
 * the field's type and stores it in the screen. For each clickable view it also keeps its own
 * reference and attaches a debouncing click listener that calls the screen. unbind reverses this:
 * it clears the screen's fields, detaches every listener it attached and drops its own references,
 * and it can succeed only once per binding.
 */
package com.talrevex.xuanhelp.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Screen whose fields are filled; unbind sets this to null, which is how a second unbind call
     * is detected.
     */
    private MyOrderDetailActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners without
     * looking the views up again; iv_back has no field on the screen, so viewIvBack is the only
     * reference to it held here.
     */
    private View viewBtnConnect;
    private View viewTv01;
    private View viewTv02;
    private View viewTv03;
    private View viewTv04;
    private View viewIvBack;

    @UiThread
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole activity view
        // tree; the content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is not found under source or the view
        // is not of the given class, and the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'ivHeadPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // For clickable views the lookup and the cast are separate steps, so the same View can be
        // stored in the screen and also given a listener; the text names both the field and the
        // method for the failure message.
        view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'doConnect'");
        target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
        viewBtnConnect = view;
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until its
        // re-enable step posted to the main thread runs, so a quick double tap calls doConnect
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doConnect();
            }
        });
        target.rlvPrd = Utils.findRequiredViewAsType(source, R.id.rlv_prd, "field 'rlvPrd'", RecyclerView.class);
        target.tvPrdPrice = Utils.findRequiredViewAsType(source, R.id.tv_prd_price, "field 'tvPrdPrice'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.sdvPrdPic = Utils.findRequiredViewAsType(source, R.id.sdv_prd_pic, "field 'sdvPrdPic'", SimpleDraweeView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_account, "field 'tvOrderAccount'", TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        target.tvOrderCame = Utils.findRequiredViewAsType(source, R.id.tv_order_came, "field 'tvOrderCame'", TextView.class);
        target.tvDiffPrice = Utils.findRequiredViewAsType(source, R.id.tv_diff_price, "field 'tvDiffPrice'", TextView.class);
        target.rlDiffPrice = Utils.findRequiredViewAsType(source, R.id.rl_diff_price, "field 'rlDiffPrice'", RelativeLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        // The four views tv_01 to tv_04 each call a different screen method, in order
        // doPrimaryAction, doSecondaryAction, doTertiaryAction and doComplain.
        view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'do01'");
        target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
        viewTv01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doPrimaryAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'do02'");
        target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
        viewTv02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doSecondaryAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'do03'");
        target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
        viewTv03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doTertiaryAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_04, "field 'tv04' and method 'do04'");
        target.tv04 = Utils.castView(view, R.id.tv_04, "field 'tv04'", TextView.class);
        viewTv04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doComplain();
            }
        });
        target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        // iv_back is bound only for its click, not to a field, so only the listener reference is
        // kept here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the rest of the method can
        // still reach the screen; a second call finds null and throws IllegalStateException.
        MyOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any of these fields the screen reads holds null, so screen code
        // must not touch them once unbind has run.
        target.tvTitle = null;
        target.ivHeadPic = null;
        target.tvName = null;
        target.btnConnect = null;
        target.rlvPrd = null;
        target.tvPrdPrice = null;
        target.tvFee = null;
        target.tvIncome = null;
        target.rlBottom = null;
        target.sdvPrdPic = null;
        target.tvOrderNum = null;
        target.tvOrderAccount = null;
        target.tvOrderCreateTime = null;
        target.tvOrderCame = null;
        target.tvDiffPrice = null;
        target.rlDiffPrice = null;
        target.tvAddress = null;
        target.llWuliu = null;
        target.llMain = null;
        target.llShow = null;
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.tv04 = null;
        target.tvRemarkContent = null;
        target.llRemark = null;

        // Each anonymous listener holds the screen as target, so removing the listeners stops
        // views that outlive the binding from keeping the screen reachable or calling its methods.
        viewBtnConnect.setOnClickListener(null);
        viewBtnConnect = null;
        viewTv01.setOnClickListener(null);
        viewTv01 = null;
        viewTv02.setOnClickListener(null);
        viewTv02 = null;
        viewTv03.setOnClickListener(null);
        viewTv03 = null;
        viewTv04.setOnClickListener(null);
        viewTv04 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
