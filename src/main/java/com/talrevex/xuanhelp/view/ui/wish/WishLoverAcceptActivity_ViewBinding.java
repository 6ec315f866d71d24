/*
 * Connects the views of WishLoverAcceptActivity to its fields and its accept, refuse and back
 * handlers. All lookups happen in the constructor, each one required to exist in the layout.
 * Clickable views are also kept in private fields, so unbind() can detach their listeners after
 * nulling the activity's fields. The binding supports exactly one unbind().
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class WishLoverAcceptActivity_ViewBinding implements Unbinder {
    private WishLoverAcceptActivity target;

    private View view2131296352;
    private View view2131296388;
    private View view2131296728;

    @UiThread
    public WishLoverAcceptActivity_ViewBinding(WishLoverAcceptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WishLoverAcceptActivity_ViewBinding(final WishLoverAcceptActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this lookup fail at once, naming the field
        // in the message.
        target.tvName = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.tv_name, "field 'tvName'", TextView.class);
        target.sdvMyPic = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.sdv_my_pic, "field 'sdvMyPic'", SimpleDraweeView.class);
        target.ivHeart = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.iv_heart, "field 'ivHeart'", ImageView.class);
        target.sdvLoverPic = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.sdv_lover_pic, "field 'sdvLoverPic'", SimpleDraweeView.class);
        // The llTag field receives a RelativeLayout, so the activity must declare it with that
        // type for the assignment to compile.
        target.llTag = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.ll_tag, "field 'llTag'", RelativeLayout.class);
        target.llShow = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.ll_show, "field 'llShow'", LinearLayout.class);
        // btn_accept serves as both a field and a tap target; the raw view is kept in
        // view2131296352 for unbind().
        view = Utils.findRequiredView(source, com.talrevex.xuanhelp.R.id.btn_accept, "field 'btnAccept' and method 'doAccept'");
        target.btnAccept = Utils.castView(view, com.talrevex.xuanhelp.R.id.btn_accept, "field 'btnAccept'", Button.class);
        view2131296352 = view;
        // The debouncing listener skips a quick repeated tap, so doAccept runs once per burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doAccept();
            }
        });
        view = Utils.findRequiredView(source, com.talrevex.xuanhelp.R.id.btn_refuse, "field 'btnRefuse' and method 'doRefuse'");
        // btnRefuse is cast to TextView, not Button, so the layout may use any TextView subclass
        // for it.
        target.btnRefuse = Utils.castView(view, com.talrevex.xuanhelp.R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
        view2131296388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doRefuse();
            }
        });
        target.ivLine = Utils.findRequiredViewAsType(source, com.talrevex.xuanhelp.R.id.iv_line, "field 'ivLine'", ImageView.class);
        // The back view is bound only for its click, with no activity field.
        view = Utils.findRequiredView(source, com.talrevex.xuanhelp.R.id.iv_back, "method 'doBack'");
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
        WishLoverAcceptActivity target = this.target;
        // A second call fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.sdvMyPic = null;
        target.ivHeart = null;
        target.sdvLoverPic = null;
        target.llTag = null;
        target.llShow = null;
        target.btnAccept = null;
        target.btnRefuse = null;
        target.ivLine = null;

        // The listeners are cleared after the fields. Both steps are needed, since each anonymous
        // listener still holds the activity.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
