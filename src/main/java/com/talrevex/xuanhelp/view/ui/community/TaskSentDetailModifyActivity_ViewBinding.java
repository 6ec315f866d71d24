/*
 * Connects an editable task-detail screen's layout views to fields on
 * TaskSentDetailModifyActivity. Clicks on the add-picture, address, time, start-time, send and
 * back views are sent to the activity's handlers. The constructor must run after the activity's
 * content view is set, because every lookup uses Utils.findRequiredView and throws on a missing
 * id. castView also throws if a view has an unexpected type. Six views with listeners are held in
 * private fields so that unbind can detach them. unbind nulls all the activity's bound fields and
 * then those six listeners, and it throws IllegalStateException if called twice.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrevex.xuanhelp.R;

public class TaskSentDetailModifyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, which marks this binding as already
     * cleared.
     */
    private TaskSentDetailModifyActivity target;

    private View view2131297739;
    private View view2131297977;
    private View view2131296396;
    private View view2131297980;
    private View view2131296728;
    /**
     * Holds the add-picture view, which is clickable here. Its listener is the first one removed
     * in unbind.
     */
    private View view2131296719;

    @UiThread
    public TaskSentDetailModifyActivity_ViewBinding(TaskSentDetailModifyActivity target) {
        // The decor view is the root for all lookups, so each required id must exist somewhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskSentDetailModifyActivity_ViewBinding(final TaskSentDetailModifyActivity target, View source) {
        this.target = target;

        View view;
        // 图片列表
        view = Utils.findRequiredView(source, R.id.rl_add_pic, "field 'igvPic'");
        // The rl_add_pic view is stored under the field igvPic and must be a RecyclerView, or
        // castView throws.
        target.igvPic = Utils.castView(view, R.id.rl_add_pic, "field 'igvPic'", RecyclerView.class);
        // 添加图片按钮
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'doAddPic'");
        target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
        view2131296719 = view;
        // Clicks on the add-picture view go to doAddPic. The debouncing listener drops a repeat
        // click that arrives before the earlier one has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doAddPic();
            }
        });
        // 整个布局
        view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // 选择地址
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'doAdress'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131297739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doAdress();
            }
        });
        // 地址详情
        view = Utils.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'");
        target.etAddressDetail = Utils.castView(view, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        // 填写类型
        view = Utils.findRequiredView(source, R.id.et_type, "field 'etType'");
        target.etType = Utils.castView(view, R.id.et_type, "field 'etType'", EditText.class);
        // 选择时间
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'doTime'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131297977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doTime();
            }
        });
        // 输入费用
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        // This view is read as an EditText. A layout that gives tv_price any other view type makes
        // castView throw here.
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", EditText.class);
        // 其他要求
        view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo'");
        target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", EditText.class);
        // 点击发送
        view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'sentTask'");
        target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", Button.class);
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sentTask();
            }
        });
        // 任务开始时间
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'doStart'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        view2131297980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doStart();
            }
        });
        // 详情主体
        view = Utils.findRequiredView(source, R.id.nsv_detail, "field 'nsvDetail'");
        // The scrolling detail container is stored only as a field. It gets no listener, so it is
        // not kept for unbind.
        target.nsvDetail = Utils.castView(view, R.id.nsv_detail, "field 'nsvDetail'", NestedScrollView.class);
        // 返回按钮
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'doBack'");
        view2131296728 = view;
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
        // A local copy lets this.target be cleared at once. A repeated unbind then meets the null
        // check and throws rather than running twice.
        TaskSentDetailModifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each bound field, nsvDetail included, drops the activity's references to views
        // from the old layout.
        target.igvPic = null;
        target.ivAddPic = null;
        target.llMain = null;
        target.tvAddress = null;
        target.etAddressDetail = null;
        target.etType = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvMoreInfo = null;
        target.btnSent = null;
        target.tvTimeStart = null;
        target.nsvDetail = null;

        // Each kept view has its listener removed and is then nulled. This breaks the link from
        // the view to the listener, which captures the activity.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131297739.setOnClickListener(null);
        view2131297739 = null;
        view2131297977.setOnClickListener(null);
        view2131297977 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131297980.setOnClickListener(null);
        view2131297980 = null;

        // The back view is detached last, using the same steps as the other clickable views.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
