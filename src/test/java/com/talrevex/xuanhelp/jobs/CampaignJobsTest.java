/*
 * Drives the campaign screens end to end through the UI. Each test gets its own JobRun, created
 * before the test and stopped after it. Data is seeded by posting to the server as the app would,
 * through publish, which turns a duration into start and end times in epoch seconds. Screens are
 * then reached from the main screen's tabs: index 2 is discover and index 3 is me. rows waits for
 * a list to reach an exact count, and row lays the list out so that its view holders exist.
 * onlyActivity and enrolForm chain the steps from the activity list to the detail and then to a
 * filled enrol form.
 */
package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignDetailActivity;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignEnrollActivity;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignMemeberListActivity;
import com.talrevex.xuanhelp.view.ui.campaign.CampaignModifyActivty;
import com.talrevex.xuanhelp.view.ui.common.CirclePhotoShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Campaigns: the activity list from the discover tab, an activity's detail, enrolling free or
 * paid, its members, publishing and editing, and the me tab's activities; against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest {
    /**
     * A fresh JobRun per test, so tests share no server data or screens.
     */
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Publishes an activity with a video, ending in a day, as the publish and edit screens post it. */
    private void publish(String token, String title, String price) throws Exception {
        // 86400 seconds is one day, so a default activity is still open while the test runs.
        publish(token, title, price, 86400);
    }

    private void publish(String token, String title, String price, long endsIn) throws Exception {
        // Milliseconds divided by 1000 gives epoch seconds, which is the unit start_time and
        // end_time are posted in.
        long now = System.currentTimeMillis() / 1000;
        // end_time is now plus endsIn. With endsIn = -60 the end lies one minute in the past.
        run.post("activity/releaseActivity", "token", token, "activity_title", title, "activity_content", title + "，欢迎参加",
                "activity_price", price, "start_time", String.valueOf(now), "end_time", String.valueOf(now + endsIn),
                "activity_img", "", "id", "", "is_moment", "0", "activity_video", "http://127.0.0.1:1/v.mp4");
    }

    /** The list once it shows the count of rows. */
    private RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // The wait ends only when the count is exactly equal, so a list that overshoots never
        // matches.
        run.await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Lays the list out and answers the row at the adapter position. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080×4000 makes the RecyclerView bind its view holders.
        // Without this, findViewHolderForAdapterPosition returns null and .itemView throws.
        // Positions that fall outside the 4000-pixel height also get no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching from the window's decor view finds views anywhere on the screen.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The detail of the only activity, opened from the discover tab's activity list. */
    private Activity onlyActivity(Activity main) throws Exception {
        Activity list = run.fromTab(main, 2, R.id.ll_campaign);
        // The list must show exactly one row, the only published activity, before its first row is
        // tapped.
        row(rows(list, R.id.rv_fav_prd, 1), 0).performClick();
        Activity detail = run.next(list);
        // The detail fills its title after loading, so reading it earlier would see an empty
        // string.
        run.await(() -> !text(detail, R.id.tv_article_name).isEmpty());
        return detail;
    }

    /** The enrol screen of the detail, filled in. */
    private Activity enrolForm(Activity detail) throws Exception {
        run.tap(detail, R.id.btn_sent);
        Activity enrol = run.next(detail);
        // btn_sent on the detail must open the enrol form, not the member list, so the user must
        // not already be enrolled.
        assertEquals(CampaignEnrollActivity.class, enrol.getClass());
        run.type(enrol, R.id.etn_name, "张三");
        run.type(enrol, R.id.etn_phone_num, "13900000000");
        return enrol;
    }

    /** The latest activities are listed newest first, the hottest most viewed first; a row opens its detail. */
    @Test
    public void listsActivitiesAndOpensOne() throws Exception {
        // Published by one user and viewed by another, so the viewer is not the owner.
        String owner = StoreJobsTest.token(run, "13800002201");
        publish(owner, "读书会", "0");
        publish(owner, "羽毛球", "0");
        // Requesting the detail of id 1 (读书会, published first) adds a view. That is why 读书会 leads
        // the hottest list while 羽毛球, published later, leads the latest.
        run.post("activity/detailActivity", "token", owner, "id", "1");
        Activity list = run.fromTab(run.registered("13800002202"), 2, R.id.ll_campaign);
        RecyclerView rows = rows(list, R.id.rv_fav_prd, 2);
        assertEquals("羽毛球", text(row(rows, 0), R.id.tv_title));
        // The view pager's child 1 holds the hottest list, and child 0 the latest.
        RecyclerView hottest = (RecyclerView) ((ViewGroup) list.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.rv_fav_prd);
        run.await(() -> hottest.getAdapter().getItemCount() == 2);
        assertEquals("读书会", text(row(hottest, 0), R.id.tv_title));
        // In the newest-first list, 读书会 is at position 1.
        row(rows, 1).performClick();
        Activity detail = run.next(list);
        assertEquals(CampaignDetailActivity.class, detail.getClass());
        run.await(() -> "读书会".equals(text(detail, R.id.tv_article_name)));
        assertEquals("读书会，欢迎参加", text(detail, R.id.tv_content));
        // A user who has not enrolled sees 报名 on the detail.
        assertEquals("报名", text(detail, R.id.btn_sent));
    }

    /** A free enrolment is stored; the detail then lists the members. */
    @Test
    public void enrolsForFreeAndListsTheMembers() throws Exception {
        publish(StoreJobsTest.token(run, "13800002211"), "读书会", "0");
        Activity detail = onlyActivity(run.registered("13800002212"));
        Activity enrol = enrolForm(detail);
        // With price "0" the form's button reads 报名, not a payment label.
        assertEquals("报名", text(enrol, R.id.btn_pay_or_not));
        run.tap(enrol, R.id.btn_pay_or_not);
        // The form finishes itself once the enrolment succeeds.
        run.await(enrol::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The detail is reopened with its original intent so that it reloads. After enrolling, its
        // button reads 查看报名成员.
        Activity again = run.open(detail.getIntent());
        run.await(() -> "查看报名成员".equals(text(again, R.id.btn_sent)));
        run.tap(again, R.id.btn_sent);
        Activity members = run.next(again);
        assertEquals(CampaignMemeberListActivity.class, members.getClass());
        // The member row shows the name typed in enrolForm.
        assertEquals("张三", text(row(rows(members, R.id.rc_neary_by, 1), 0), R.id.tv_name));
    }

    /** An activity whose end time has passed refuses the enrolment, and the form says why. */
    @Test
    public void refusesEnrolmentAfterTheEndTime() throws Exception {
        publish(StoreJobsTest.token(run, "13800002261"), "早场电影", "0", -60);
        Activity enrol = enrolForm(onlyActivity(run.registered("13800002262")));
        run.tap(enrol, R.id.btn_pay_or_not);
        run.await(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        // When refused, the form stays open.
        assertFalse(enrol.isFinishing());
    }

    /** A paid enrolment is paid by Alipay, and the me tab lists it as signed up. */
    @Test
    public void paysToEnrolAndListsItAsSignedUp() throws Exception {
        publish(StoreJobsTest.token(run, "13800002221"), "烘焙课", "5");
        Activity main = run.registered("13800002222");
        Activity enrol = enrolForm(onlyActivity(main));
        // Price "5" gives the label "付款 ¥ 5".
        assertEquals("付款 ¥ 5", text(enrol, R.id.btn_pay_or_not));
        // The payment result is arranged before the tap that starts the payment.
        run.alipayPays();
        run.tap(enrol, R.id.btn_pay_or_not);
        // The wait is for a dialog that contains the pay-way list, not just any dialog.
        run.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way) != null);
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_way);
        // The second pay way in the list is the one chosen.
        row(ways, 1).performClick();
        run.await(enrol::isFinishing);
        Activity mine = run.fromTab(main, 3, R.id.ll_activity);
        // On the me tab's pager, child 1 lists signed-up activities; child 0, the published ones,
        // is read in published().
        RecyclerView signedUp = (RecyclerView) ((ViewGroup) mine.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.rv_fav_prd);
        run.await(() -> signedUp.getAdapter().getItemCount() == 1);
        assertEquals("烘焙课", text(row(signedUp, 0), R.id.tv_title));
    }

    /** An activity with a title, details, an end time and a picture is published, and its card in moments opens it. */
    @Test
    public void publishesAnActivityWithAPicture() throws Exception {
        // Arranges the picture that the gallery pick below returns.
        run.picture("poster.png");
        Activity main = run.registered("13800002231");
        Activity list = run.fromTab(main, 2, R.id.ll_campaign);
        run.tap(list, R.id.iv_release);
        Activity release = run.next(list);
        run.type(release, R.id.et_title, "周末徒步");
        run.type(release, R.id.tv_more_info, "周六早上八点集合");
        run.tap(release, R.id.rl_price);
        // The price dialog is confirmed with its 确定 button, found by its text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        run.tap(release, R.id.iv_add_pic);
        run.tapInDialog(R.id.btn_gallery);
        run.pick(release, 1);
        run.tap(release, R.id.show_tag);
        run.tap(release, R.id.btn_sent);
        run.tapInDialog(R.id.btn_confirm);
        // Publishing opens the new activity's detail, so the wait is for the next started
        // activity.
        Activity detail = run.awaitNext(release);
        assertEquals(CampaignDetailActivity.class, detail.getClass());
        run.await(() -> "周末徒步".equals(text(detail, R.id.tv_article_name)));
        // The server's detail of id 1 contains an upload path, which shows the picture was
        // uploaded.
        assertTrue(run.post("activity/detailActivity", "token", SPUser.getToken(detail), "id", "1").contains("/upload/activity/1_"));
        Activity feed = run.fromTab(main, 2, R.id.ll_circle_list);
        // The feed is expected to hold two rows, and the activity's card is at position 1.
        RecyclerView moments = rows(feed, R.id.rl_circle, 2);
        assertEquals("周末徒步", text(row(moments, 1), R.id.tv_content));
        row(moments, 1).findViewById(R.id.ll_others).performClick();
        // The card starts a screen with classify_id "1", the id of the activity.
        assertEquals("1", shadowOf(feed).getNextStartedActivity().getStringExtra("classify_id"));
    }

    /**
     * The search goes on after a match, so every TextView showing the text is clicked.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** My published activities from the me tab, once they list the count. */
    private RecyclerView published(Activity mine, int count) {
        RecyclerView list = (RecyclerView) ((ViewGroup) mine.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.rv_fav_prd);
        run.await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Editing my activity from the me tab: a picture added is previewed, the change saved and listed. */
    @Test
    public void editsMyActivityWithAPictureAdded() throws Exception {
        run.picture("cover.png");
        publish(StoreJobsTest.token(run, "13800002241"), "读书会", "0");
        // Logs in with the number that published, so the me tab lists the activity as his.
        Activity mine = run.fromTab(run.logIn("13800002241", "secret1"), 3, R.id.ll_activity);
        // btn_03 on a published row opens the edit screen.
        row(published(mine, 1), 0).findViewById(R.id.btn_03).performClick();
        Activity edit = run.next(mine);
        assertEquals(CampaignModifyActivty.class, edit.getClass());
        run.await(() -> "读书会".equals(text(edit, R.id.et_title)));
        run.tap(edit, R.id.iv_add_pic);
        run.tapInDialog(R.id.btn_gallery);
        run.pick(edit, 1);
        RecyclerView pictures = edit.findViewById(R.id.rl_add_pic);
        row(pictures, 0).findViewById(R.id.sdv_pic).performClick();
        Activity preview = run.next(edit);
        assertEquals(CirclePhotoShowActivity.class, preview.getClass());
        // The preview pager holds only the one picture just picked.
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.mtvp_pager)).getAdapter().getCount());
        run.type(edit, R.id.et_title, "读书分享会");
        run.tap(edit, R.id.btn_sent);
        run.await(edit::isFinishing);
        // Robolectric does not hand results back between activities by itself, so the edit's
        // result code is delivered to the me screen here. That prompts the list to show the new
        // title.
        shadowOf(mine).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        RecyclerView list = published(mine, 1);
        run.await(() -> "读书分享会".equals(text(row(list, 0), R.id.tv_title)));
        assertTrue(run.post("activity/detailActivity", "token", SPUser.getToken(edit), "id", "1").contains("/upload/activity/1_"));
    }

    /** Deleting my activity from the me tab, once confirmed, empties the list. */
    @Test
    public void deletesMyActivity() throws Exception {
        publish(StoreJobsTest.token(run, "13800002251"), "读书会", "0");
        Activity mine = run.fromTab(run.logIn("13800002251", "secret1"), 3, R.id.ll_activity);
        // btn_02 on a published row asks to delete it, and the dialog confirms.
        row(published(mine, 1), 0).findViewById(R.id.btn_02).performClick();
        run.tapInDialog(R.id.btn_confirm);
        run.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server then answers 活动不存在 for id 1.
        assertTrue(run.post("activity/detailActivity", "token", SPUser.getToken(mine), "id", "1").contains("活动不存在"));
    }
}
