package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.RedPacketJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;

import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Votes: a contest launched from the discover tab's vote home page, reviewed by the platform, entered,
 * its entries reviewed by the organiser, voted for; a poll; the me tab's lists of my votes and entries.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteJobsTest {
    /** Registered first: member 10001; the entrant is 10002. */
    private static final String ORGANISER = "13700000001";
    private static final String ENTRANT = "13700000002";
    private final JobRun run;

    public VoteJobsTest() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        run.idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private Activity tab(Activity main, int index, int row) throws Exception {
        BottomNavigationView tabs = main.findViewById(R.id.bnv_index_tabs);
        tabs.setSelectedItemId(tabs.getMenu().getItem(index).getItemId());
        run.idle();
        run.tap(main, row);
        return run.next(main);
    }

    /** Sets the open time picker the years ahead and confirms it. */
    private void later(Activity form, int row, int years) {
        run.tap(form, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = first(picker.getWindow().getDecorView());
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        tap(picker.getWindow().getDecorView(), "确定");
    }

    private static NumberPicker first(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = first(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the text on the screen that the row opens (rule, prize, introduction) and confirms it. */
    private void write(Activity form, int row, String text) throws Exception {
        run.tap(form, row);
        Activity editor = run.next(form);
        run.type(editor, R.id.etn_content, text);
        tap(root(editor), "确定");
    }

    /** Taps the form's add-picture view and picks a picture from the device's gallery on the picker screen. */
    private void pickPicture(Activity form, View add) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg",
                new File(dir, "vote.jpg"));
        add.performClick();
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(form).getNextStartedActivityForResult();
        } while (!request.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName()));
        Activity picker = run.open(request.intent);
        GridView grid = first(root(picker), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(root(picker), "完成(1/8)");
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The vote home page from the discover tab. */
    private Activity votes(Activity main) throws Exception {
        return tab(main, 2, R.id.ll_vote);
    }

    /** Launches a contest from the vote home page: enrolment open a year, voting two. */
    private void launchContest(Activity home, String title) throws Exception {
        run.tap(home, R.id.iv_add_friend);
        Activity launch = run.next(home);
        run.tap(launch, R.id.ll_activity);
        Activity form = run.next(launch);
        run.type(form, R.id.etn_title, title);
        run.type(form, R.id.etn_tel, ORGANISER);
        later(form, R.id.rl_enroll_endTime, 1);
        later(form, R.id.rl_activity_end_time, 2);
        write(form, R.id.rl_rule, "每人只能投一票");
        write(form, R.id.rl_prize, "一等奖一名");
        run.tap(form, R.id.rl_vote_way);
        tap(root(form), "确定");
        RecyclerView pictures = form.findViewById(R.id.rl_add_pic);
        pickPicture(form, pictures.getChildAt(0).findViewById(R.id.sdv_pic));
        run.tap(form, R.id.btn_sent);
        run.await(form::isFinishing);
    }

    /** 54, 48, 49: a launched contest waits for the review, then the vote home page lists it and it opens. */
    @Test
    public void launchedContestIsListedOnceReviewed() throws Exception {
        Activity main = run.registered(ORGANISER);
        launchContest(votes(main), "校园歌手大赛");
        assertTrue(run.server.reviewVote("校园歌手大赛", null));
        Activity home = votes(main);
        RecyclerView list = home.findViewById(R.id.rv_hot_push);
        run.await(() -> find(list, "校园歌手大赛") != null);
        tap(list, "校园歌手大赛");
        Activity detail = run.next(home);
        TextView title = detail.findViewById(R.id.tv_name);
        run.await(() -> "校园歌手大赛".contentEquals(title.getText()));
        assertEquals("我要报名", ((TextView) detail.findViewById(R.id.tv_status_title)).getText().toString());
        assertEquals("查看成员", ((TextView) detail.findViewById(R.id.iv_add_friend)).getText().toString());
    }
}
