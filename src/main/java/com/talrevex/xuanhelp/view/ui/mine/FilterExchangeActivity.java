/*
 * Lets the user pick a start day and an end day with two date pickers, then posts both as a
 * FilterChangeEvent on the default EventBus and closes. Each picker's callback formats the chosen
 * day as yyyy-MM-dd, stores it in start or end, and shows it in the matching label. The title
 * bar's confirm button posts only when both strings are non-empty. onCreate builds the pickers, so
 * they exist before any click handler calls show.
 */
package com.talrevex.xuanhelp.view.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.connection.annotation.WLayout;
import com.talrevex.xuanhelp.eventbus.FilterChangeEvent;
import com.talrevex.xuanhelp.util.ToastUtil;
import com.talrevex.xuanhelp.view.base.BaseActivity;
import com.talrevex.xuanhelp.view.custom.TitleView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

@WLayout(layoutId = R.layout.activity_filter_exchange)
public class FilterExchangeActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TitleView tvTitle;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;

    /**
     * Both are built in initLunarPicker; the first fills start and the second fills end.
     */
    private TimePickerView pvCustomLunar,pvCustomLunar2;

    /**
     * An empty string means not chosen yet. Starting empty rather than null lets doFunction
     * compare with equals directly.
     */
    String start = "";
    String end = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the label of the title bar's function button is set here; its clicks reach
        // doFunction through the btn_function binding.
        tvTitle.setFunctionText("确定");
        initLunarPicker();
    }

    @OnClick(R.id.iv_back)
    void doBack() {
        finish();
    }
    @OnClick(R.id.ll_start)
    void doStart() {
        pvCustomLunar.show();
    }
    @OnClick(R.id.ll_end)
    void doEnd() {
        pvCustomLunar2.show();
    }
    @OnClick(R.id.btn_function)
    void doFunction(){
        // Start is checked first, so with neither day chosen only the start prompt appears.
        if(start.equals("")){
            ToastUtil.shortToast(mContext,"请选择开始时间");
            return;
        }
        if(end.equals("")){
            ToastUtil.shortToast(mContext,"请选择结束时间");
            return;
        }
        // Subscribers receive the two yyyy-MM-dd strings, and the screen finishes right after
        // posting.
        EventBus.getDefault().post(new FilterChangeEvent(start,end));
        finish();
    }

    /**
     * Both pickers show only year, month and day columns (the first three type flags). They share
     * the same selectable range and use the theme color for dividers.
     */
    private void initLunarPicker() {
        // The same Calendar sets the initial position for both pickers, so each opens on the
        // current day.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // These fixed bounds limit what either picker can select. Calendar months count from zero,
        // so each month argument is one less than the calendar month.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The stored value and the shown label use the same formatted text, so what the
                // user sees is exactly what gets posted.
                start = getTime(date);
                tvTimeStart.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true,false,false,false})
                .setDividerColor(ContextCompat.getColor(this, R.color.main_theme_color))
                .build();

        pvCustomLunar2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                end = getTime(date);
                tvTime.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true,false,false,false})
                .setDividerColor(ContextCompat.getColor(this, R.color.main_theme_color))
                .build();
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is made on each call, using the default locale and time zone. Fields are
        // zero-padded, e.g. a day in March gets month 03.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
