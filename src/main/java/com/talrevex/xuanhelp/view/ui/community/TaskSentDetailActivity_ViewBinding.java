/*
 * Connects a task-sending screen's layout views to fields on TaskSentDetailActivity, and sends
 * clicks on the address, time, start-time, send and back views to the activity's handler methods.
 * The constructor finds each view under the root with Utils.findRequiredView, which throws if the
 * id is absent. It then casts the view to the field's type with castView, which throws if the view
 * has another type. Each clickable view is also kept in a private field so that unbind can remove
 * its listener later. unbind clears every field and listener, and a second call on the same
 * instance throws IllegalStateException.
 */
package com.talrevex.xuanhelp.view.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.talrevex.xuanhelp.view.custom.switchbutton.SwitchButton;

public class TaskSentDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private TaskSentDetailActivity target;

    /**
     * These five view fields are held only so that unbind can detach their listeners. Each one is
     * assigned in the constructor just before its listener is set.
     */
    private View view2131296396;
    private View view2131297980;
    private View view2131296728;
    private View view2131297739;
    private View view2131297977;

    @UiThread
    public TaskSentDetailActivity_ViewBinding(TaskSentDetailActivity target) {
        // The search root is the window's decor view, so the activity's content view must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskSentDetailActivity_ViewBinding(final TaskSentDetailActivity target, View source) {
        this.target = target;

        View view;
        // 图片列表
        view = Utils.findRequiredView(source, R.id.rl_add_pic, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.rl_add_pic, "field 'recyclerView'", RecyclerView.class);
        // 添加图片按钮
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic'");
        target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
        // 整个布局
        view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        // 选择地址
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'doAdress'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131297739 = view;
        // DebouncingOnClickListener drops a click that comes before the previous debounced click
        // has finished posting, so a fast double tap fires doAdress only once.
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
        // The tv_price view must be an EditText, because castView throws when the layout holds
        // another view type.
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
        // 显示标签
        target.showTag = Utils.findRequiredViewAsType(source, R.id.show_tag, "field 'showTag'", SwitchButton.class);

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
        // The target is copied to a local before this.target is cleared. The null check then makes
        // a second unbind throw instead of running again with nothing to clear.
        TaskSentDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields releases the activity's references to the view tree once unbind
        // has run.
        target.recyclerView = null;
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
        target.showTag = null;

        // Removing each listener frees the anonymous listener objects, which hold the activity,
        // from the views. It is followed by nulling the kept field.
        view2131297739.setOnClickListener(null);
        view2131297739 = null;
        view2131297977.setOnClickListener(null);
        view2131297977 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131297980.setOnClickListener(null);
        view2131297980 = null;

        // The back view is detached last, in the same way as the other clickable views.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
    }
}
