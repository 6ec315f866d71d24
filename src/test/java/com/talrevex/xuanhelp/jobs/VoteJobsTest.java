package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.RedPacketJobsTest.find;
import static com.talrevex.xuanhelp.jobs.RedPacketJobsTest.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.util.CalendarUtil;

import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    /** Sets the open time picker the years ahead and confirms it. */
    private void later(Activity form, int row, int years) {
        run.tap(form, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = first(picker.getWindow().getDecorView(), NumberPicker.class);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        tap(picker.getWindow().getDecorView(), "确定");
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
        first(root(picker), android.widget.Button.class).performClick();
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run.idle();
    }

    /** The vote home page from the discover tab. */
    private Activity votes(Activity main) throws Exception {
        return run.fromTab(main, 2, R.id.ll_vote);
    }

    /** Launches a contest from the vote home page, posted to moments too: enrolment open a year, voting two. */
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
        run.tap(form, R.id.show_tag);
        run.tap(form, R.id.btn_sent);
        run.await(form::isFinishing);
    }

    /** A launched contest waits for the review, then the vote home page lists it and it opens, and moments show its card. */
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
        RecyclerView feed = run.fromTab(main, 2, R.id.ll_circle_list).findViewById(R.id.rl_circle);
        run.await(() -> feed.getAdapter().getItemCount() == 2);
        View card = JobRun.row(feed, 1);
        assertTrue(find(card, "我发布的活动投票") != null && find(card, "校园歌手大赛") != null);
    }

    /** A contest of the organiser's, passed by the review (or refused for the reason): enrolment open a day, voting two; its enrolment's end. */
    private long contest(String title, String refusal) throws Exception {
        run.register(ORGANISER, "secret1");
        long now = System.currentTimeMillis() / 1000;
        run.post("vote/sendActive", "token", OrderJobsTest.token(run, ORGANISER), "vote_title", title, "phone", ORGANISER, "vote_rule", "每人只能投一票",
                "award", "一等奖一名", "end_time", String.valueOf(now + 86400), "deadline", String.valueOf(now + 172800),
                "vote_set", "1", "vote_img", "[\"http://127.0.0.1/upload/vote/a.jpg\"]");
        assertTrue(run.server.reviewVote(title, refusal));
        return now + 86400;
    }

    /** The vote's detail from the vote home page. */
    private Activity detail(Activity main, String title) throws Exception {
        Activity home = votes(main);
        RecyclerView list = home.findViewById(R.id.rv_hot_push);
        run.await(() -> find(list, title) != null);
        tap(list, title);
        return run.next(home);
    }

    /** The me tab's 我的投票, on the page of the votes I started (0) or the entries I joined (1). */
    private Activity myVotes(Activity main, int page) throws Exception {
        Activity mine = run.fromTab(main, 3, R.id.rl_vote);
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(page);
        run.idle();
        return mine;
    }

    /** Whether the page of my votes that lists the row shows its empty view too. */
    private static boolean emptyShown(View row) {
        while (row.findViewById(R.id.stateView) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.stateView).isShown();
    }

    /** The entries of the organiser's contest, from 查看成员 in my votes. */
    private Activity members(Activity main) throws Exception {
        Activity mine = myVotes(main, 0);
        run.await(() -> find(root(mine), "查看成员") != null);
        tap(root(mine), "查看成员");
        return run.next(mine);
    }

    /** The other user on this device: logs out and in again. */
    private Activity as(String number) throws Exception {
        SPUser.clear(RuntimeEnvironment.getApplication());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            run.idle();
        }
        return run.logIn(number, "secret1");
    }

    /**
     * An entry waits for the organiser, who refuses it with a reason; edited
     * from my entries it waits again, is approved from my votes' member list, and gets a vote.
     */
    @Test
    public void entryIsReviewedThenVotedFor() throws Exception {
        contest("摄影大赛", null);
        Activity detail = detail(run.registered(ENTRANT), "摄影大赛");
        run.await(() -> "我要报名".contentEquals(((TextView) detail.findViewById(R.id.tv_status_title)).getText()));
        run.tap(detail, R.id.ll_part_in);
        Activity entry = run.next(detail);
        run.type(entry, R.id.etn_name, "小明");
        run.type(entry, R.id.etn_phone, ENTRANT);
        write(entry, R.id.rl_deadline, "热爱摄影");
        View add = find(root(entry), "+");
        tap(add, "+");
        pickPicture(entry, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        run.tap(entry, R.id.btn_sent);
        run.await(entry::isFinishing);

        Activity entries = members(as(ORGANISER));
        run.await(() -> find(root(entries), "待审核") != null);
        tap(root(entries), "小明");
        Activity member = run.next(entries);
        run.await(() -> member.findViewById(R.id.ll_show_bottom).getVisibility() == View.VISIBLE);
        write(member, R.id.btn_refuse, "照片不清楚");
        run.await(member::isFinishing);

        Activity joined = myVotes(as(ENTRANT), 1);
        run.await(() -> find(root(joined), "审核未通过") != null);
        assertFalse(emptyShown(find(root(joined), "审核未通过")));
        tap(root(joined), "编辑");
        Activity modify = run.next(joined);
        TextView reason = modify.findViewById(R.id.tv_reason_detail);
        run.await(() -> "照片不清楚".contentEquals(reason.getText()));
        run.type(modify, R.id.etn_name, "小明同学");
        run.tap(modify, R.id.btn_sent);
        run.await(modify::isFinishing);

        Activity main = as(ORGANISER);
        Activity again = members(main);
        run.await(() -> find(root(again), "待审核") != null);
        tap(root(again), "小明同学");
        Activity approve = run.next(again);
        run.await(() -> approve.findViewById(R.id.ll_show_bottom).getVisibility() == View.VISIBLE);
        run.tap(approve, R.id.btn_pass);
        run.await(() -> "审核已通过".equals(ShadowToast.getTextOfLatestToast()));

        Activity contest = detail(main, "摄影大赛");
        RecyclerView candidates = contest.findViewById(R.id.rl_vote_detail);
        run.await(() -> find(candidates, "小明同学") != null);
        tap(candidates, "小明同学");
        Activity vote = run.next(contest);
        TextView count = vote.findViewById(R.id.tv_vote_num);
        run.await(() -> "0票".contentEquals(count.getText()));
        run.tap(vote, R.id.btn_vote);
        run.await(() -> "1票".contentEquals(count.getText()));
        run.tap(vote, R.id.btn_vote);
        run.await(() -> "你已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row at the position, scrolled into view. */
    private View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        run.idle();
        return JobRun.row(rows, position);
    }

    /** Opens the option picker of the row, turns its wheel to the index and confirms it. */
    private void choose(Activity form, int row, int index) {
        run.tap(form, row);
        first(root(form), NumberPicker.class).setValue(index);
        tap(root(form), "确定");
    }

    /** A poll of two pictured choices, one at most; once reviewed, a vote for one is counted. */
    @Test
    public void pollIsLaunchedThenVotedIn() throws Exception {
        Activity main = run.registered(ORGANISER);
        Activity home = votes(main);
        run.tap(home, R.id.iv_add_friend);
        Activity launch = run.next(home);
        run.tap(launch, R.id.ll_more);
        Activity form = run.next(launch);
        RecyclerView rows = form.findViewById(R.id.rl_add_pic);
        run.type(row(rows, 0).findViewById(R.id.etn_main_title), "周末去哪儿");
        later(form, R.id.rl_deadline, 1);
        choose(form, R.id.rl_vote_way, 0);
        choose(form, R.id.rl_choice_way, 1);
        choose(form, R.id.rl_max_num, 0);
        run.tap(form, R.id.rl_rule);
        Activity info = run.next(form);
        run.type(info, R.id.tvn_info, "周末活动");
        tap(root(info), "确定");
        String[] choices = {"公园", "海边"};
        for (int i = 0; i < choices.length; i++) {
            run.tap(row(rows, i).findViewById(R.id.sdv_topic_pic));
            pickPicture(form, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        }
        for (int i = 0; i < choices.length; i++) {
            run.type(row(rows, i).findViewById(R.id.etn_title), choices[i]);
        }
        assertFalse(row(rows, 1).findViewById(R.id.btn_sent).isShown());
        run.tap(row(rows, 0).findViewById(R.id.btn_sent));
        run.await(form::isFinishing);

        assertTrue(run.server.reviewVote("周末去哪儿", null));
        Activity poll = detail(main, "周末去哪儿");
        RecyclerView list = poll.findViewById(R.id.rl_vote_detail);
        run.await(() -> find(list, "海边") != null);
        tap(list, "海边");
        tap(root(poll), "投票");
        run.await(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        run.await(() -> find(list, "1票") != null);
        assertEquals("1票", ((TextView) ((View) find(list, "海边").getParent()).findViewById(R.id.tv_vote_num)).getText().toString());
    }

    /** A refused contest is edited from my votes (its times on their labels), withdrawn, then deleted. */
    @Test
    public void myContestIsEditedWithdrawnAndDeleted() throws Exception {
        long enrolEnd = contest("书法比赛", "图片不清晰");
        Activity mine = myVotes(run.logIn(ORGANISER, "secret1"), 0);
        View list = root(mine);
        run.await(() -> find(list, "审核未通过") != null);
        assertFalse(emptyShown(find(list, "审核未通过")));
        tap(list, "编辑");
        Activity form = run.next(mine);
        TextView title = form.findViewById(R.id.etn_title);
        run.await(() -> "书法比赛".contentEquals(title.getText()));
        assertEquals(CalendarUtil.getCurrentDate(enrolEnd * 1000), ((TextView) form.findViewById(R.id.tv_enroll_endtime)).getText().toString());
        title.setText("书法比赛（第二届）");
        run.tap(form, R.id.btn_sent);
        run.await(form::isFinishing);

        tap(list, "撤销");
        assertTrue(run.shows("确定取消该投票吗？") && !run.shows("确定删除吗？"));
        run.tapInDialog(R.id.btn_confirm);
        run.await(() -> find(list, "投票已撤销") != null);
        assertNotNull(find(list, "书法比赛（第二届）"));
        tap(list, "删除");
        run.tapInDialog(R.id.btn_confirm);
        run.await(() -> !find(list, "书法比赛（第二届）").isShown());
    }

    /** A refused poll edited from my votes keeps its pictured choices and waits for the review again. */
    @Test
    public void myPollIsEdited() throws Exception {
        run.register(ORGANISER, "secret1");
        String token = OrderJobsTest.token(run, ORGANISER);
        run.post("vote/sendSelect", "token", token, "vote_title", "周末去哪儿", "vote_rule", "周末活动", "vote_set", "1",
                "deadline", String.valueOf(System.currentTimeMillis() / 1000 + 86400), "max_select", "1", "select_type", "1",
                "options", "[{\"id\":\"\",\"name\":\"公园\",\"img\":\"http://127.0.0.1/a.jpg\"},"
                        + "{\"id\":\"\",\"name\":\"海边\",\"img\":\"http://127.0.0.1/b.jpg\"}]");
        assertTrue(run.server.reviewVote("周末去哪儿", "选项太少"));
        Activity mine = myVotes(run.logIn(ORGANISER, "secret1"), 0);
        run.await(() -> find(root(mine), "审核未通过") != null);
        tap(root(mine), "编辑");
        Activity form = run.next(mine);
        RecyclerView rows = form.findViewById(R.id.rl_add_pic);
        run.await(() -> "周末去哪儿".contentEquals(((TextView) row(rows, 0).findViewById(R.id.etn_main_title)).getText()));
        run.type(row(rows, 0).findViewById(R.id.etn_main_title), "周末去哪儿玩");
        run.tap(row(rows, 0).findViewById(R.id.btn_sent));
        run.await(form::isFinishing);
        String mineNow = run.post("vote/mySendVote", "token", token);
        assertTrue(mineNow, mineNow.contains("\"vote_title\":\"周末去哪儿玩\"") && mineNow.contains("\"status\":\"0\""));
        assertTrue(run.post("vote/editVote", "token", token, "id", "1").contains("http://127.0.0.1/b.jpg"));
    }
}
