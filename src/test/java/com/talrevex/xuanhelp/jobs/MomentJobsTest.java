package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.model.DataContents;
import com.talrevex.xuanhelp.view.ui.common.PersonalCircleDetailActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleAllListActivity;
import com.talrevex.xuanhelp.view.ui.discovery.CircleLatestInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** Registers the number and answers its login token, as the app holds it. */
    private String token(String number) throws Exception {
        run.register(number, "secret1");
        String login = run.post("login/logining.html", "number", number, "login_type", "pwd", "password", "secret1");
        return login.replaceAll("(?s).*\"token\":\"([0-9a-f]+)\".*", "$1");
    }

    /** The discover tab of the main screen. */
    private View discover(Activity main) {
        BottomNavigationView tabs = main.findViewById(R.id.bnv_index_tabs);
        tabs.setSelectedItemId(tabs.getMenu().getItem(2).getItemId());
        run.idle();
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The moments feed, opened from the discover tab's row, once it lists the count of moments. */
    private Activity feed(Activity main, int moments) throws Exception {
        discover(main).findViewById(R.id.ll_circle_list).performClick();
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
     * J10, J15, C20: likes and a comment by another user on my moment show as the count on the home
     * and discover tabs and the feed, the news lists them, and a news row opens the moment.
     */
    @Test
    public void newsOfLikesAndCommentsOpensTheMoment() throws Exception {
        String mine = token("13800001501");
        run.post("moments/send.html", "token", mine, "content", "今天天气很好", "video", "");
        String other = token("13800001502");
        run.post("moments/like.html", "token", other, "mid", "1");
        run.post("moments/comment.html", "token", other, "mid", "1", "message", "确实不错", "notice_id", "");
        Activity main = run.logIn("13800001501", "secret1");
        run.await(() -> "2".equals(((DataContents) main).getCount()));
        Activity feed = feed(main, 1);
        TextView info = feed.findViewById(R.id.tv_latest_info);
        run.await(() -> info.getVisibility() == View.VISIBLE);
        assertEquals("2条最新消息", info.getText().toString());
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
}
