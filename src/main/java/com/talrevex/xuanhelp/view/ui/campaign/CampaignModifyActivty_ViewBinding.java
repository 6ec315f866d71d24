/*
 * Connects CampaignModifyActivty to its views: it looks up each required view under a source view,
 * stores it in the activity's field, and attaches debounced click handlers that call doAddPic,
 * doPrice, doSent and doBack. The one-argument constructor uses the activity window's decor view
 * as the source. The four clicked views are kept so unbind can detach their listeners, and because
 * unbind nulls the target first, a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import com.talrevex.xuanhelp.R;

public class CampaignModifyActivty_ViewBinding implements Unbinder {
    /**
     * A null value means the bindings have already been cleared.
     */
    private CampaignModifyActivty target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View view2131296719;
    private View view2131297487;
    private View view2131296396;
    private View view2131296728;

    @UiThread
    public CampaignModifyActivty_ViewBinding(CampaignModifyActivty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CampaignModifyActivty_ViewBinding(final CampaignModifyActivty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at binding time if the id is absent or the view has a
        // different type, instead of leaving a null field.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'doAddPic'");
        target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
        view2131296719 = view;
        // The debouncing listener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAddPic();
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'doPrice'");
        target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        view2131297487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPrice();
            }
        });
        target.etnPrice = Utils.findRequiredViewAsType(source, R.id.etn_price, "field 'etnPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'doSent'");
        target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSent();
            }
        });
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // The back button gets only a click handler and no field.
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
        CampaignModifyActivty target = this.target;
        // Guards against a second unbind, which would otherwise run into the views already set to
        // null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.tvMoreInfo = null;
        target.recyclerView = null;
        target.ivAddPic = null;
        target.tvEndTime = null;
        target.ivArrow = null;
        target.rlPrice = null;
        target.etnPrice = null;
        target.btnSent = null;
        target.llMain = null;

        // Detaching each listener drops the handler's reference to the activity.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297487.setOnClickListener(null);
        view2131297487 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
