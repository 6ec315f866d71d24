package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.eventbus.PlaceChoiceEvent;
import com.talrevex.xuanhelp.util.mapUtil.lib.PositionEntity;
import com.talrevex.xuanhelp.view.ui.mine.MyTaskOrderDetailActivity;

import io.rong.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Help tasks and the payment path: posting and paying for a task, from the launcher against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /** The MD5 of the pay password 123456, as the app sends it. */
    static final String PWD = "e10adc3949ba59abbe56e057f20f883e";

    private JobRun run;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Lays the list out on a phone-sized screen and answers the row at the adapter position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Gives the logged-in user a balance and the pay password 123456. */
    private void wallet(String number, String amount) throws Exception {
        run.topUp(number, "secret1", amount);
        run.post("wallet/setpwd.html", "token", SPUser.getToken(app), "paypwd", PWD);
    }

    /**
     * From the home tab: a shopping task at a picked place, with its form filled and sent for the
     * price; the form screen, with the pay-way dialog up.
     */
    private Activity sendTask(Activity main, String price) throws Exception {
        row(main.findViewById(R.id.rv_hot_push), 0).findViewById(R.id.rl_sent).performClick();
        Activity place = run.next(main);
        // The place pick (AMap input tips, online only) posts its choice on the bus.
        PositionEntity spot = new PositionEntity();
        spot.latitue = 31.23;
        spot.longitude = 121.47;
        spot.address = "上海市人民广场";
        EventBus.getDefault().post(new PlaceChoiceEvent(spot));
        run.idle();
        run.tap(place, R.id.ll_shopping);
        Activity form = run.next(place);
        assertEquals("上海市人民广场", text(form, R.id.tv_address));
        run.type(form, R.id.et_type, "代买咖啡");
        run.type(form, R.id.et_address_detail, "1号门");
        run.type(form, R.id.tv_price, price);
        run.type(form, R.id.tv_more_info, "要热的");
        run.tap(form, R.id.tv_time_start);
        run.tapText("确定");
        run.tap(form, R.id.tv_time);
        NumberPicker year = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        run.tapText("确定");
        run.tap(form, R.id.btn_sent);
        run.await(() -> run.shows("选择支付方式"));
        return form;
    }

    private void typePassword(String digits) {
        for (String digit : digits.split("")) {
            run.tapText(digit);
        }
    }

    /** J1: a posted task paid from the balance with the pay password waits for a taker. */
    @Test
    public void postTaskAndPayFromBalance() throws Exception {
        Activity main = run.registered("13800001401");
        wallet("13800001401", "50");
        Activity form = sendTask(main, "12");
        assertEquals("50元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_my_money)).getText().toString());
        run.tapText("余额");
        typePassword("123456");
        run.await(() -> run.shows("查看详情"));
        run.tapText("查看详情");
        Activity detail = run.next(form);
        assertEquals(MyTaskOrderDetailActivity.class, detail.getClass());
        run.await(() -> "待接任务".equals(text(detail, R.id.tv_state)));
        assertEquals("12元", text(detail, R.id.tv_price));
        assertTrue(run.post("task/initiateTask", "token", SPUser.getToken(app), "task_id", "1").contains("任务已支付"));
    }

    /** Payment path: too small a balance can't be picked; Alipay answers unpaid, and giving up keeps the task unpaid. */
    @Test
    public void unpaidAlipayGivesUp() throws Exception {
        Activity main = run.registered("13800001402");
        wallet("13800001402", "5");
        Activity form = sendTask(main, "12");
        run.tapText("余额");
        assertTrue(run.shows("选择支付方式"));
        run.tapText("支付宝");
        run.await(() -> "用户中途取消支付操作".equals(ShadowToast.getTextOfLatestToast()));
        run.await(() -> run.shows("选择支付方式"));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        run.idle();
        run.tapText("确定");
        assertTrue(form.isFinishing());
        assertTrue(run.post("task/initiateTask", "token", SPUser.getToken(app), "task_id", "1").contains("\"amount\":\"12\""));
    }
}
