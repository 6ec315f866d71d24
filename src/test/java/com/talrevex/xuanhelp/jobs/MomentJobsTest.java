package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.DataContents;
import com.talrevex.xuanhelp.view.ui.common.PersonalCircleDetailActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleAllListActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleLatestInfoActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleVideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Moments: the feed from the discover tab, likes, comments and replies, deleting, publishing,
 * the news of likes and comments, a moment's detail and its video; against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** The moments feed, opened from the discover tab's row, once it lists the count of moments. */
    private Activity feed(Activity main, int moments) throws Exception {
        run.tab(main, 2).findViewById(R.id.ll_circle_list).performClick();
        Activity feed = run.next(main);
        assertEquals(CircleAllListActivity.class, feed.getClass());
        RecyclerView list = feed.findViewById(R.id.rl_circle);
        run.await(() -> list.getAdapter().getItemCount() == moments + 1);
        return feed;
    }

    /** Lays the list out and answers the row at the adapter position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view, or of the first line of a view that holds lines (ExpandTextView). */
    private static String text(View root, int id) {
        View view = root.findViewById(id);
        return ((TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view)).getText().toString();
    }

    /**
     * Likes and a comment by another user on my moment show as the count on the home
     * and discover tabs and the feed, the news lists them, and a news row opens the moment.
     */
    @Test
    public void newsOfLikesAndCommentsOpensTheMoment() throws Exception {
        String mine = StoreJobsTest.token(run, "13800001501");
        run.post("moments/send.html", "token", mine, "content", "今天天气很好", "video", "");
        String other = StoreJobsTest.token(run, "13800001502");
        run.post("moments/like.html", "token", other, "mid", "1");
        run.post("moments/comment.html", "token", other, "mid", "1", "message", "确实不错", "notice_id", "");
        Activity main = run.logIn("13800001501", "secret1");
        run.await(() -> "2".equals(((DataContents) main).getCount()));
        Activity feed = feed(main, 1);
        TextView info = feed.findViewById(R.id.tv_latest_info);
        run.await(() -> "2条最新消息".equals(info.getText().toString()));
        assertEquals(View.VISIBLE, info.getVisibility());
        View row = row(feed.findViewById(R.id.rl_circle), 1);
        assertEquals("今天天气很好", text(row, R.id.contentTv));
        assertEquals("用户1502", text(row, R.id.praiseListView));
        info.performClick();
        Activity news = run.next(feed);
        assertEquals(CircleLatestInfoActivity.class, news.getClass());
        RecyclerView list = news.findViewById(R.id.rcv_list);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("确实不错", text(row(list, 0), R.id.tv_content));
        assertEquals("点赞啦你的动态", text(row(list, 1), R.id.tv_content));
        row(list, 0).performClick();
        Activity detail = run.next(news);
        assertEquals(PersonalCircleDetailActivity.class, detail.getClass());
        run.await(() -> "今天天气很好".equals(text(detail.getWindow().getDecorView(), R.id.contentTv)));
    }
    /** The feed of the number's user, who has posted one moment. */
    private Activity feedWithMyMoment(String number, String content) throws Exception {
        run.post("moments/send.html", "token", StoreJobsTest.token(run, number), "content", content, "video", "");
        return feed(run.logIn(number, "secret1"), 1);
    }

    /** A moment's detail as the server answers it to the token. */
    private String detail(String token, String mid) throws Exception {
        return run.post("moments/details.html", "token", token, "mid", mid);
    }

    /** A like on a moment in the feed is shown and stored, and a second tap takes it back. */
    @Test
    public void likesAndUnlikesInTheFeed() throws Exception {
        Activity feed = feedWithMyMoment("13800001511", "早安");
        RecyclerView list = feed.findViewById(R.id.rl_circle);
        row(list, 1).findViewById(R.id.iv_like).performClick();
        assertEquals("用户1511", text(row(list, 1), R.id.praiseListView));
        String token = SPUser.getToken(feed);
        run.await(() -> call(() -> detail(token, "1")).contains("\"thumbsupState\":\"true\""));
        Thread.sleep(710);
        row(list, 1).findViewById(R.id.iv_like).performClick();
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.praiseListView).getVisibility());
        run.await(() -> call(() -> detail(token, "1")).contains("\"thumbsup\":[]"));
    }

    /** A comment, a reply to another's comment, and deleting my comment, in the feed. */
    @Test
    public void commentsRepliesAndDeletesACommentInTheFeed() throws Exception {
        String other = StoreJobsTest.token(run, "13800001522");
        run.post("moments/send.html", "token", other, "content", "新店开业", "video", "");
        run.post("moments/comment.html", "token", other, "mid", "1", "message", "欢迎光临", "notice_id", "");
        run.register("13800001521", "secret1");
        Activity feed = feed(run.logIn("13800001521", "secret1"), 1);
        RecyclerView list = feed.findViewById(R.id.rl_circle);
        row(list, 1).findViewById(R.id.iv_comment).performClick();
        assertEquals(View.VISIBLE, feed.findViewById(R.id.editTextBody).getVisibility());
        run.type(feed, R.id.circleEt, "恭喜");
        run.tap(feed, R.id.btn_sent);
        run.await(() -> comments(list).getChildCount() == 2);
        comments(list).getChildAt(0).performClick();
        run.type(feed, R.id.circleEt, "一定去");
        run.tap(feed, R.id.btn_sent);
        run.await(() -> comments(list).getChildCount() == 3);
        assertEquals("用户1521 回复 用户1522: 一定去", ((TextView) comments(list).getChildAt(2)).getText().toString());
        comments(list).getChildAt(1).performClick();
        run.tapInDialog(R.id.deleteTv);
        assertEquals(2, comments(list).getChildCount());
        run.await(() -> !call(() -> detail(other, "1")).contains("恭喜"));
        assertTrue(detail(other, "1").contains("\"notice_nickname\":\"用户1522\""));
    }

    /** The comments of the feed's first moment, laid out on screen. */
    private static ViewGroup comments(RecyclerView list) {
        return (ViewGroup) row(list, 1).findViewById(R.id.commentList);
    }

    /** Deleting my moment in the feed, once confirmed, removes it there and on the server. */
    @Test
    public void deletesMyMomentInTheFeed() throws Exception {
        Activity feed = feedWithMyMoment("13800001513", "旧消息");
        RecyclerView list = feed.findViewById(R.id.rl_circle);
        row(list, 1).findViewById(R.id.iv_circle_delete).performClick();
        run.tapInDialog(R.id.btn_confirm);
        assertEquals(1, list.getAdapter().getItemCount());
        String token = SPUser.getToken(feed);
        run.await(() -> call(() -> detail(token, "1")).contains("动态不存在"));
    }

    /** A moment with text and a photo from the gallery is posted and shown at the top of the feed. */
    @Test
    public void publishesAMomentWithTextAndAPhoto() throws Exception {
        run.picture("park.png");
        Activity feed = feed(run.registered("13800001514"), 0);
        run.tap(feed, R.id.iv_sent_circle);
        Activity release = run.next(feed);
        run.type(release, R.id.etn_content, "公园散步");
        run.tap(release, R.id.iv_dialog_pic);
        run.tapInDialog(R.id.btn_gallery);
        run.pick(release, 1);
        run.tap(release, R.id.btn_function);
        run.await(release::isFinishing);
        RecyclerView list = feed.findViewById(R.id.rl_circle);
        run.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("公园散步", text(row(list, 1), R.id.contentTv));
        assertTrue(detail(SPUser.getToken(feed), "1").matches("(?s).*\"pictures\":\\[\"http://[^\"]*/upload/moments/1_0.jpg\"\\].*"));
    }

    /** The player opened from the play button of the feed's one moment, a video at the URL. */
    private VideoView player(String number, String url) throws Exception {
        run.post("moments/send.html", "token", StoreJobsTest.token(run, number), "content", "", "video", url);
        Activity feed = feed(run.logIn(number, "secret1"), 1);
        row(feed.findViewById(R.id.rl_circle), 1).findViewById(R.id.iv_video_play).performClick();
        Activity player = run.next(feed);
        assertEquals(CircleVideoPlayActivity.class, player.getClass());
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(R.id.playbackView)).getChildAt(0);
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return video;
    }

    /** A video moment's play button opens the player on the video, which plays once loaded. */
    @Test
    public void playsAMomentsVideo() throws Exception {
        VideoView video = player("13800001516", "http://127.0.0.1:" + run.server.port() + "/upload/moments/walk.mp4");
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A video that can't be played says so, and the loading spinner goes. */
    @Test
    public void saysWhenAVideoCannotPlay() throws Exception {
        VideoView video = player("13800001517", "http://127.0.0.1:1/missing.mp4");
        shadowOf(video).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The news row of another's comment on my moment opens its detail. */
    private Activity detailFromNews(String number, String other) throws Exception {
        String mine = StoreJobsTest.token(run, number);
        run.post("moments/send.html", "token", mine, "content", "周末爬山", "video", "");
        run.post("moments/comment.html", "token", StoreJobsTest.token(run, other), "mid", "1", "message", "带上我", "notice_id", "");
        Activity feed = feed(run.logIn(number, "secret1"), 1);
        run.await(() -> feed.findViewById(R.id.tv_latest_info).getVisibility() == View.VISIBLE);
        run.tap(feed, R.id.tv_latest_info);
        Activity news = run.next(feed);
        RecyclerView list = news.findViewById(R.id.rcv_list);
        run.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Activity detail = run.next(news);
        run.await(() -> ((ViewGroup) detail.findViewById(R.id.commentList)).getChildCount() == 1);
        return detail;
    }

    /** In a moment's detail, a like and its taking back are stored and shown; a reply is listed. */
    @Test
    public void likesAndRepliesInTheDetail() throws Exception {
        Activity detail = detailFromNews("13800001520", "13800001530");
        View praise = detail.findViewById(R.id.praiseListView);
        run.tap(detail, R.id.iv_like);
        run.await(() -> praise.getVisibility() == View.VISIBLE);
        assertEquals("用户1520", ((TextView) praise).getText().toString());
        Thread.sleep(710);
        run.tap(detail, R.id.iv_like);
        run.await(() -> praise.getVisibility() == View.GONE);
        ViewGroup comments = detail.findViewById(R.id.commentList);
        comments.getChildAt(0).performClick();
        run.type(detail, R.id.circleEt, "好啊");
        run.tap(detail, R.id.btn_sent);
        run.await(() -> comments.getChildCount() == 2);
        assertEquals("用户1520 回复 用户1530: 好啊", ((TextView) comments.getChildAt(1)).getText().toString());
    }

    /** In the detail, my comment is deleted from its dialog, then my moment. */
    @Test
    public void deletesMyCommentAndMomentInTheDetail() throws Exception {
        Activity detail = detailFromNews("13800001531", "13800001532");
        run.tap(detail, R.id.iv_comment);
        run.type(detail, R.id.circleEt, "几点出发");
        run.tap(detail, R.id.btn_sent);
        ViewGroup comments = detail.findViewById(R.id.commentList);
        run.await(() -> comments.getChildCount() == 2);
        comments.getChildAt(1).performClick();
        run.tapInDialog(R.id.deleteTv);
        run.await(() -> comments.getChildCount() == 1);
        run.tap(detail, R.id.iv_circle_delete);
        assertTrue(detail.isFinishing());
        String token = SPUser.getToken(detail);
        run.await(() -> call(() -> detail(token, "1")).contains("动态不存在"));
    }

    private interface Answer {
        String get() throws Exception;
    }

    private static String call(Answer answer) {
        try {
            return answer.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
