/*
 * A form for creating a wish from a title, a target price and a deadline picked in a date-time
 * dialog. onCreate gets the IWish controller and builds the picker once. The picker opens when the
 * deadline text is tapped and writes the chosen time back into that text. Confirm requires a
 * non-empty title and price before calling createWish. A success with action
 * "WISH_CREATE_OR_MODIFY" shows a toast and closes the screen.
 */
package com.talrevex.xuanhelp.view.ui.wish;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.model.Result;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.business.IWish;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.text.SimpleDateFormat;
import java.util.Date;

@WLayout(layoutId = R.layout.activity_my_wishes_sent)
public class WishesCreateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.etn_title)
    EditText etnTitle;
    @BindView(R.id.etn_price)
    EditText etnPrice;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.cv_view)
    CardView cvView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Built once in initTimePicker; doTime relies on onCreate having already run it.
     */
    private TimePickerView pvTime;


    IWish iWish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is the controller's callback, so the createWish result arrives in
        // onActionSucc.
        iWish = mController.getIWish(mContext, this);
        initTimePicker();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    void doConfirm() {
        // Only an exactly empty field is rejected; a title of only spaces passes because " " is
        // not equal to "".
        if (etnTitle.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请输入心愿名称");
            return;
        }
        // Price is checked only for emptiness, not for being a number, and is sent as raw text.
        if (etnPrice.getText().toString().equals("")){
            ToastUtil.shortToast(mContext,"请输入目标价格");
            return;
        }
        iWish.createWish(etnTitle.getText().toString(),etnPrice.getText().toString(),"");
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Only this action closes the form; other successful actions are ignored here.
        if ("WISH_CREATE_OR_MODIFY".equals(result.getAction())){
            ToastUtil.shortToast(mContext,"创建成功");
            finish();
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);




    }


    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The selection callback is the only place the deadline text changes.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDeadline.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();


        // Checked because getDialog can return null; the layout and window tweaks are skipped in
        // that case.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The picker content fills the width and sits at the bottom of the dialog's container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
    }

    /**
     * Returns the date in the local time zone, 24-hour, with seconds.
     */
    private String getTime(Date date) {//yyyy-MM-dd HH:mm:ss
        // Logs whole seconds: the millisecond value divided by 1000 with integer division, so a
        // value of 1500 ms logs 1.
        Log.e("getTime()jj", "choice date millis: " + date.getTime()/1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @OnClick(R.id.tv_deadline)
    void doTime() {
        // Shows the picker dialog, passing llMain as the view argument.
        pvTime.show(llMain);//弹出时间选择器
    }
}
