/*
 * Binds fourteen fields of ShoppingAddPrdDetailActivity to views found under a root view and wires
 * five click targets, save, scan, add picture, add product and back, each to one activity method.
 * A view that is both a field and a click target is found once with findRequiredView and then
 * cast, so one lookup serves both uses. Each clicked view is also kept in its own view field, so
 * unbind can detach every listener after nulling the activity's fields. unbind clears target
 * first, so a second call throws.
 */
package com.talrevex.xuanhelp.view.ui.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sendtion.xrichtext.RichTextEditor;
import com.talrevex.xuanhelp.R;

public class ShoppingAddPrdDetailActivity_ViewBinding implements Unbinder {
    private ShoppingAddPrdDetailActivity target;

    private View view2131296392;

    private View view2131296393;

    private View view2131296855;

    private View view2131296857;

    private View view2131296358;

    /**
     * Uses the window's decor view as the root; the layout must already be inflated into the
     * activity for the required lookups to succeed.
     */
    @UiThread
    public ShoppingAddPrdDetailActivity_ViewBinding(ShoppingAddPrdDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingAddPrdDetailActivity_ViewBinding(final ShoppingAddPrdDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing btn_save view is
        // reported for both uses; castView then checks that the view found is a Button.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'doFunction'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view2131296392 = view;
        // The debouncing listener drops a click that arrives before the reset posted after the
        // previous click has run, so a quick double tap calls doFunction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doFunction();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // btn_scan follows the same pattern as btn_save: one lookup, a cast to Button for the
        // field, and a stored reference for unbind.
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'doScan'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doScan();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etNewTitle'", EditText.class);
        target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
        target.tvNewGroup = Utils.findRequiredViewAsType(source, R.id.tv_new_group, "field 'tvNewGroup'", TextView.class);
        // The content editor is typed as RichTextEditor, so the layout's et_new_content view must
        // be that class or the cast check fails.
        target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
        target.contentNew = Utils.findRequiredViewAsType(source, R.id.content_new, "field 'contentNew'", LinearLayout.class);
        target.fabNew = Utils.findRequiredViewAsType(source, R.id.fab_new, "field 'fabNew'", FloatingActionButton.class);
        // ll_add_pic and ll_add_product are LinearLayouts that act as buttons: each is bound as a
        // field and also gets a click listener.
        view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'doPic'");
        target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_product, "field 'llAddProduct' and method 'doAddProduct'");
        target.llAddProduct = Utils.castView(view, R.id.ll_add_product, "field 'llAddProduct'", LinearLayout.class);
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAddProduct();
            }
        });
        target.editBottomLinear = Utils.findRequiredViewAsType(source, R.id.edit_bottom_linear, "field 'editBottomLinear'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        // The back button has no field in the activity; only its click listener is set, and the
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'doBack'");
        view2131296358 = view;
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
        // The local copy lets the fields be nulled after this.target is cleared, so a second
        // unbind fails the null check.
        ShoppingAddPrdDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.tvTitleName = null;
        target.btnScan = null;
        target.rlTitle = null;
        target.etNewTitle = null;
        target.tvNewTime = null;
        target.tvNewGroup = null;
        target.etNewContent = null;
        target.contentNew = null;
        target.fabNew = null;
        target.llAddPic = null;
        target.llAddProduct = null;
        target.editBottomLinear = null;
        target.rlMain = null;

        // Each listener is set to null before its view reference is dropped, so the views no
        // longer hold the listeners, which hold the activity.
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
    }
}
