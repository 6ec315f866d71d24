/*
 * Binds the deposit screen's views to fields on WishDepositActivity and routes taps on four views
 * to its handler methods. The two-argument constructor does the lookups in a fixed order and keeps
 * each clickable view in its own field. unbind() later uses those fields to clear the listeners
 * and drop every reference. The activity's fields are valid only between construction and
 * unbind(), and unbind() may run only once.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.TitleView;

public class WishDepositActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private WishDepositActivity target;

    /**
     * Each field holds a view that got a click listener, so unbind() can remove that listener. For
     * example, view2131296356 holds the btn_alipay view.
     */
    private View view2131296356;
    private View view2131296406;
    private View view2131296368;
    private View view2131296728;

    @UiThread
    public WishDepositActivity_ViewBinding(WishDepositActivity target) {
        // Searches the whole window's decor view, so the activity's content must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WishDepositActivity_ViewBinding(final WishDepositActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once if the layout has no view with this id. The quoted
        // description names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TitleView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvnMoney = Utils.findRequiredViewAsType(source, R.id.tvn_money, "field 'tvnMoney'", EditText.class);
        target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
        // The view is looked up once and used twice: cast for the field, and kept raw for the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'doBtnAlipay'");
        target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", Button.class);
        view2131296356 = view;
        // The debouncing listener ignores a fast repeat tap, so a double tap does not call
        // doBtnAlipay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBtnAlipay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weichat, "field 'btnWeichat' and method 'doBtnWePay'");
        target.btnWeichat = Utils.castView(view, R.id.btn_weichat, "field 'btnWeichat'", Button.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBtnWePay();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'doConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doConfirm();
            }
        });
        target.btnLeftMoney = Utils.findRequiredViewAsType(source, R.id.btn_left_money, "field 'btnLeftMoney'", Button.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // Only a handler is attached here; the activity has no field for the back view.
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
        WishDepositActivity target = this.target;
        // A second unbind() fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTag = null;
        target.tvnMoney = null;
        target.cvView = null;
        target.btnAlipay = null;
        target.btnWeichat = null;
        target.btnConfirm = null;
        target.btnLeftMoney = null;
        target.llMain = null;

        // Listeners are removed so the views no longer keep a reference to the activity after
        // unbind.
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
