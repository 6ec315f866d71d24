package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The wallet: balance and top-up, withdrawal account, withdrawals and their records, the
 * transaction lists; from the launcher, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The screen that the me tab's row opens. */
    static Activity me(JobRun run, Activity main, int row) throws Exception {
        return run.fromTab(main, 3, row);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows at the view id, laid out on a phone-sized screen. */
    static String rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : "|").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return out.toString();
    }

    /** Taps the row or button that shows the text, in any window (dialogs and popups included), once it shows. */
    static void tapText(JobRun run, String text) {
        View[] view = {null};
        run.await(() -> (view[0] = shown(text)) != null);
        while (!view[0].hasOnClickListeners()) {
            view[0] = (View) view[0].getParent();
        }
        view[0].performClick();
        run.idle();
    }

    /** The shown view with the text in any window, or null. */
    static View shown(String text) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = find(WindowManagerGlobal.getInstance().getRootView(names[i]), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The last shown view with the text, so a panel laid over a screen comes before the screen. */
    private static View find(View view, String text) {
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }

    /** The balance shows 0.00; Alipay's unpaid answer keeps it, WeChat isn't installed, a paid top-up shows. */
    @Test
    public void topUpShowsOnBalance() throws Exception {
        Activity main = run.registered("13800001801");
        Activity balance = me(run, main, R.id.ll_account_balance);
        run.await(() -> "0.00".equals(text(balance, R.id.tv_left_money)));
        run.tap(balance, R.id.btn_charge);
        Activity charge = run.next(balance);
        run.type(charge, R.id.tvn_money, "50");
        run.tap(charge, R.id.btn_charge);
        tapText(run, "微信");
        run.await(() -> "手机没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        run.tap(charge, R.id.btn_charge);
        tapText(run, "支付宝");
        run.await(() -> "用户中途取消支付操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(charge.isFinishing());
        run.alipayPays();
        run.tap(charge, R.id.btn_charge);
        tapText(run, "支付宝");
        run.await(charge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        Activity again = me(run, main, R.id.ll_account_balance);
        run.await(() -> "50.00".equals(text(again, R.id.tv_left_money)));
        // Laid out at phone size, the balance shows below a title bar of 48 px.
        View screen = again.getWindow().getDecorView(), bar = again.findViewById(R.id.tv_title), money = again.findViewById(R.id.tv_left_money);
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        int[] barAt = new int[2], moneyAt = new int[2];
        bar.getLocationInWindow(barAt);
        money.getLocationInWindow(moneyAt);
        assertEquals(48, bar.getHeight());
        assertTrue(money.getHeight() > 0 && moneyAt[1] >= barAt[1] + bar.getHeight());
    }

    /** The withdrawal account set on its screen shows on the withdraw screen. */
    @Test
    public void setWithdrawalAccount() throws Exception {
        Activity balance = me(run, run.registered("13800001802"), R.id.ll_account_balance);
        run.tap(balance, R.id.btn_withdraw);
        Activity withdraw = run.next(balance);
        // The page's answer (an unset account) changes no label: wait for the data it keeps.
        java.lang.reflect.Field data = withdraw.getClass().getDeclaredField("wishDetailData");
        data.setAccessible(true);
        run.await(() -> {
            try {
                return data.get(withdraw) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("未设置提现账户", text(withdraw, R.id.tv_account));
        run.tap(withdraw, R.id.rl_change_channel);
        Activity account = run.next(withdraw);
        run.tap(account, R.id.btn_commit);
        run.await(() -> "请输入支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        run.type(account, R.id.etn_account_alipay, "pay@example.com");
        run.type(account, R.id.etn_real_name_alipay, "张三");
        run.tap(account, R.id.btn_commit);
        run.await(account::isFinishing);
        run.tap(balance, R.id.btn_withdraw);
        Activity shown = run.next(balance);
        run.await(() -> "提至支付宝-pay@example.com".equals(text(shown, R.id.tv_account)));
    }

    /** A withdrawal beyond the balance is refused; one within it is taken off the balance and listed. */
    @Test
    public void withdrawThenSeeRecords() throws Exception {
        Activity main = run.registered("13800001803");
        run.topUp("13800001803", "secret1", "30");
        run.post("wallet/setBanks", "token", SPUser.getToken(RuntimeEnvironment.getApplication()), "choice", "bank",
                "bank_account", "6222000011112222", "bank_name", "张三", "bank_address", "北京分行");
        Activity balance = me(run, main, R.id.ll_account_balance);
        run.await(() -> "30.00".equals(text(balance, R.id.tv_left_money)));
        run.tap(balance, R.id.btn_withdraw);
        Activity withdraw = run.next(balance);
        run.await(() -> text(withdraw, R.id.tv_account).startsWith("提至银行卡-"));
        run.type(withdraw, R.id.tvn_money, ".");
        run.tap(withdraw, R.id.btn_charge);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        run.type(withdraw, R.id.tvn_money, "40");
        run.tap(withdraw, R.id.btn_charge);
        run.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        run.tap(withdraw, R.id.ll_take_all);
        run.tap(withdraw, R.id.btn_charge);
        run.await(withdraw::isFinishing);
        assertEquals("提现申请成功,待审核", ShadowToast.getTextOfLatestToast());
        run.tap(withdraw, R.id.btn_function);
        Activity records = run.next(withdraw);
        RecyclerView list = records.findViewById(R.id.rv_fav_prd);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("银行卡：6222000011112222", rows(list, R.id.tv_name));
        assertEquals("- 30.00", rows(list, R.id.tv_price));
        assertEquals("提现审核中", rows(list, R.id.tv_state));
        Activity again = me(run, main, R.id.ll_account_balance);
        run.await(() -> "0.00".equals(text(again, R.id.tv_left_money)));
    }

    /** The details list money in and out, newest first; a range from today to today asks again and keeps today's. */
    @Test
    public void detailsFilteredByDate() throws Exception {
        Activity main = run.registered("13800001804");
        run.topUp("13800001804", "secret1", "30");
        run.post("wallet/setBanks", "token", SPUser.getToken(RuntimeEnvironment.getApplication()), "choice", "alipay",
                "alipay_account", "a@example.com", "alipay_name", "李四");
        run.post("wallet/withdrawal", "token", SPUser.getToken(RuntimeEnvironment.getApplication()), "amount", "12.5", "type", "alipay");
        Activity balance = me(run, main, R.id.ll_account_balance);
        run.tap(balance, R.id.btn_function);
        Activity details = run.next(balance);
        RecyclerView list = details.findViewById(R.id.rv_fav_prd);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("提现|充值", rows(list, R.id.tv_name));
        assertEquals("- 12.50|+30.00", rows(list, R.id.tv_price));
        run.tap(details, R.id.btn_function);
        Activity filter = run.next(details);
        run.tap(filter, R.id.ll_start);
        tapText(run, "确定");
        run.tap(filter, R.id.ll_end);
        tapText(run, "确定");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(filter, R.id.tv_time));
        run.topUp("13800001804", "secret1", "5");
        run.tap(filter, R.id.btn_function);
        run.await(() -> list.getAdapter().getItemCount() == 3);
    }

    /** The transaction record from the me tab lists the movements; an empty one says so. */
    @Test
    public void transactionRecord() throws Exception {
        Activity main = run.registered("13800001805");
        Activity empty = me(run, main, R.id.ll_money_left);
        run.await(() -> empty.findViewById(R.id.tv_empty).isShown());
        run.topUp("13800001805", "secret1", "8");
        Activity record = me(run, main, R.id.ll_money_left);
        RecyclerView list = record.findViewById(R.id.rv_record);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+8.00", rows(list, R.id.tv_price));
    }
}
