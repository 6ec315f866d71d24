/*
 * Robolectric tests that walk a user through the app's group and QR-code screens with JobRun,
 * against a backend server started inside the test. Each test starts from the users and
 * friendships made in start(), opens screens one at a time with run.next, and checks outcomes on
 * screen and by asking the server directly. groupDetail builds on groupChat, which first waits in
 * groupStored for the contact store to hold a group, so the group-list row can be tapped. The
 * assertions expect the first group made on the fresh server to get the ID 30001.
 */
package com.talrevex.xuanhelp.jobs;

import static com.talrevex.xuanhelp.jobs.FriendJobsTest.answerDialog;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.ask;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.befriend;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.contacts;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.find;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.logIn;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.tapText;
import static com.talrevex.xuanhelp.jobs.FriendJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.db.Groups;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;
import com.talrevex.xuanhelp.view.ui.common.ComplainMainActivity;
import com.talrevex.xuanhelp.view.ui.common.PersonalDetailActivity;
import com.talrevex.xuanhelp.view.ui.mine.GroupQRCodeActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyQRCodeActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.function.Consumer;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Groups and QR codes: creating a group of friends, my groups, a group's settings, its owner,
 * notice and members, the QR codes of a user and of a group, scanning them and joining a group
 * by its code; from the launcher, against the backend stand-in. Users are registered in the same
 * order in every test (see FriendJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    /**
     * Each holds what user() answers for one number; the tests pass index 0 as the user's token
     * and index 1 as the ID used in member lists and server replies.
     */
    private JobRun run;
    private String[] me;
    private String[] li;
    private String[] wang;

    /**
     * Registers three users in a fixed order and makes me a friend of li and of wang, but not li
     * of wang; so my friend list has exactly two rows.
     */
    @Before
    public void start() throws Exception {
        run = new JobRun();
        me = user(run, "13900000001");
        li = user(run, "13900000002");
        wang = user(run, "13900000003");
        befriend(run, me, li);
        befriend(run, me, wang);
    }

    /**
     * Cancels the app's queued requests and stops the server, so no answer from this test reaches
     * the next one.
     */
    @After
    public void stop() {
        run.stop();
    }

    /** The owner's group 30001 of the three, made as his app posts it. */
    private void group(String[] owner, String members) throws Exception {
        // Posts with the owner's token; members is a comma-joined list of the other users' IDs,
        // without the owner.
        run.post("im/group_create.html", "token", owner[0], "memberID", members, "groupName", "周末爬山群");
    }

    /** Waits for the contact store to hold a group. */
    private void groupStored() {
        // A one-element array lets the callback, which may run on a later poll of await, hand the
        // count back to the condition; it stays 0 until a non-empty list arrives, and an error
        // only keeps the wait going until await times out.
        final int[] stored = {0};
        run.await(() -> {
            UserInfoManager.getInstance().getGroups(new UserInfoManager.ResultCallback<List<Groups>>() {
                @Override
                public void onSuccess(List<Groups> groups) {
                    stored[0] = groups.size();
                }

                @Override
                public void onError(String errString) {
                }
            });
            // Any stored group ends the wait, not only the one by this name.
            return stored[0] > 0;
        });
    }

    /** The group's chat, opened from the contacts' group list once the contact store holds it. */
    private Activity groupChat(Activity main) throws Exception {
        // The contact store must hold the group first, or the group list screen has no row with
        // its name to tap.
        groupStored();
        Activity contacts = contacts(run, main);
        run.tap(contacts, R.id.ll_group);
        Activity groups = run.next(contacts);
        tapText(run, groups, "周末爬山群");
        return run.next(groups);
    }

    /** The group's settings, opened from its chat's title bar. */
    private Activity groupDetail(Activity main) throws Exception {
        Activity chat = groupChat(main);
        tapText(run, chat, "详情");
        Activity detail = run.next(chat);
        // The title is filled in from the server's answer, so it is polled rather than read at
        // once.
        run.await(() -> "周末爬山群".contentEquals(((TextView) detail.findViewById(R.id.tv_group_name)).getText()));
        return detail;
    }

    /** Runs the screen started for a result from the activity, and hands its result back. */
    private Activity forResult(Activity from, Consumer<Activity> steps) throws Exception {
        // Robolectric removes this intent from the activity's queue of results to deliver, so the
        // next call sees the one after it.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = run.open(started.intent);
        steps.accept(screen);
        // Delivers the screen's result code and intent to the starting activity as the system
        // would after it finishes; idle then runs whatever that result sets off.
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        run.idle();
        return screen;
    }

    /** Saves the bitmap as a picture on the device, where the gallery finds it. */
    private static void savePicture(Bitmap bitmap, String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG keeps every pixel exact, so the saved code stays decodable; the quality argument
            // is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Friends chosen from my groups' screen and a name and avatar make a group. */
    @Test
    public void createGroup() throws Exception {
        // Written before the picker opens, so the picker has one picture to offer.
        run.picture("avatar.png");
        Activity main = logIn(run, "13900000001", wang);
        Activity contacts = contacts(run, main);
        run.tap(contacts, R.id.ll_group);
        Activity groups = run.next(contacts);
        run.tap(groups, R.id.tv_create_group);
        Activity select = run.next(groups);
        ListView friends = select.findViewById(R.id.lv_friends);
        // Only li and wang, the two friends made in start().
        assertEquals(2, friends.getCount());
        friends.setItemChecked(0, true);
        friends.setItemChecked(1, true);
        run.tap(select, R.id.btn_function);
        Activity create = run.next(select);
        assertEquals("已选择2位好友", ((TextView) create.findViewById(R.id.tv_member_count)).getText().toString());
        run.type(create, R.id.et_group_name, "周末爬山群");
        run.tap(create, R.id.btn_create);
        // Tapping create before choosing an avatar must be refused with this toast.
        assertEquals("请选择群头像", ShadowToast.getTextOfLatestToast());
        run.tap(create, R.id.sdv_group_pic);
        run.pick(create, 1);
        run.tap(create, R.id.btn_create);
        // The screen closes only once the server has answered the create request.
        run.await(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        String mine = ask(run, "im/group_listAll.html", "token", me[0]);
        // The whole reply is the failure message; it must carry the group name and both members'
        // IDs.
        assertTrue(mine, mine.contains("\"group_name\":\"周末爬山群\"") && mine.contains(li[1]) && mine.contains(wang[1]));
        // Proves the new group shows in my group list and opens its chat.
        groupChat(main);
    }

    /** My groups list the group, and a tap opens its chat; my text there reaches another member under the group's name. */
    @Test
    public void openGroupChat() throws Exception {
        group(me, li[1] + "," + wang[1]);
        Activity chat = groupChat(logIn(run, "13900000001", wang));
        // The chat is opened as a group conversation whose target is the group's ID.
        assertEquals("GROUP", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TYPE));
        assertEquals("30001", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        View root = chat.getWindow().getDecorView();
        RedPacketJobsTest.first(root, EditText.class).setText("周六早上八点出发");
        find(root, "发送").performClick();
        run.await(() -> find(root, "周六早上八点出发") != null);
        // li logs in on the same device after my log-in is cleared.
        Activity main = switchTo("13900000002");
        groupStored();
        run.tab(main, 1);
        View list = main.getWindow().getDecorView();
        // The test expects the row to read the name followed by (1) here after one message, and by
        // (2) for wang after two.
        run.await(() -> find(list, "周末爬山群  (1)") != null && find(list, "周六早上八点出发") != null);
        tapText(run, main, "周末爬山群  (1)");
        View theirs = run.next(main).getWindow().getDecorView();
        run.await(() -> find(theirs, "周末爬山群") != null && find(theirs, "周六早上八点出发") != null);
        RedPacketJobsTest.first(theirs, EditText.class).setText("好的");
        find(theirs, "发送").performClick();
        RongUserInfoManager.getInstance().clear(); // wang's own phone: li never logged in there
        Activity wangs = switchTo("13900000003");
        groupStored();
        run.tab(wangs, 1);
        tapText(run, wangs, "周末爬山群  (2)");
        View seen = run.next(wangs).getWindow().getDecorView();
        run.await(() -> find(seen, "好的") != null);
        // The sender's name sits in the first child of the message text's parent; 用户0002 is li's
        // name, li being registered second.
        assertEquals("用户0002", ((TextView) ((ViewGroup) find(seen, "好的").getParent()).getChildAt(0)).getText().toString());
    }

    /** The owner's group settings: his nickname in the group, the invite switch, inviting a friend and removing him. */
    @Test
    public void ownerSettings() throws Exception {
        // zhao is my friend but not in the group, so the invite list shows only him.
        String[] zhao = user(run, "13900000004");
        befriend(run, me, zhao);
        group(me, li[1] + "," + wang[1]);
        Activity detail = groupDetail(logIn(run, "13900000001", zhao));
        TextView count = detail.findViewById(R.id.tv_member_count);
        // The owner plus the two members.
        assertEquals("全部群成员(3)", count.getText().toString());
        run.tap(detail, R.id.ll_modify_nick_name);
        answerDialog(run, "山长", "确定");
        run.await(() -> "山长".contentEquals(((TextView) detail.findViewById(R.id.tv_group_nick_name)).getText()));
        run.tap(detail, R.id.sw_open_more);
        // The server's group details must show if_prohibit as 1 once the switch is tapped.
        run.await(() -> ask(run, "im/group_details.html", "token", me[0], "groupID", "30001").contains("\"if_prohibit\":\"1\""));
        run.tap(detail, R.id.ll_invite);
        // The invite screen is started for a result; ticking zhao and confirming closes it and
        // hands the choice back.
        forResult(detail, select -> {
            ListView friends = select.findViewById(R.id.lv_friends);
            assertEquals(1, friends.getCount());
            friends.setItemChecked(0, true);
            run.tap(select, R.id.btn_function);
            run.await(select::isFinishing);
        });
        run.await(() -> "全部群成员(4)".contentEquals(count.getText()));
        GridView members = detail.findViewById(R.id.gv_members);
        // getView with no view to reuse builds the fourth cell afresh from the adapter; a long
        // press on its avatar asks to remove that member.
        members.getAdapter().getView(3, null, members).findViewById(R.id.iv_avatar).performLongClick();
        answerDialog(run, null, "确定");
        run.await(() -> "全部群成员(3)".contentEquals(count.getText()));
        run.tap(detail, R.id.group_complain);
        // The complaint screen gets the group's ID as classify_id.
        Intent complain = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplainMainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals("30001", complain.getStringExtra("classify_id"));
    }

    /** A member may not change the owner's settings, and quits the group. */
    @Test
    public void memberIsRefusedAndQuits() throws Exception {
        group(li, me[1]);
        Activity detail = groupDetail(logIn(run, "13900000001", wang));
        run.tap(detail, R.id.sw_open_more);
        run.await(() -> "只有群主才能操作".equals(ShadowToast.getTextOfLatestToast()));
        // The refused tap leaves the switch off.
        assertFalse(((CompoundButton) detail.findViewById(R.id.sw_open_more)).isChecked());
        run.tap(detail, R.id.btn_quit);
        answerDialog(run, null, "确定");
        run.await(detail::isFinishing);
        // After quitting, my group list no longer holds the group's ID.
        assertFalse(ask(run, "im/group_listAll.html", "token", me[0]).contains("30001"));
    }

    /** The owner hands the group to a member, chosen among his friends in it. */
    @Test
    public void transferOwnership() throws Exception {
        group(me, li[1] + "," + wang[1]);
        Activity detail = groupDetail(logIn(run, "13900000001", wang));
        run.tap(detail, R.id.ll_transfor);
        Activity transfer = run.next(detail);
        // 用户0003 is wang, the third user registered.
        tapText(run, transfer, "用户0003");
        run.await(transfer::isFinishing);
        // The server must name wang as creator once the transfer screen closes.
        assertTrue(ask(run, "im/group_details.html", "token", me[0], "groupID", "30001").contains("\"creator_id\":\"" + wang[1] + "\""));
    }

    /** The owner publishes a notice, which the settings then show; all members are listed. */
    @Test
    public void noticeAndMembers() throws Exception {
        group(me, li[1] + "," + wang[1]);
        Activity detail = groupDetail(logIn(run, "13900000001", wang));
        run.tap(detail, R.id.tv_gong_gao);
        Activity notice = run.next(detail);
        run.type(notice, R.id.profile_et_group_notice, "周六早上八点集合");
        run.tap(notice, R.id.btn_function);
        run.await(notice::isFinishing);
        // Read right after the notice screen closes, with no wait.
        assertEquals("周六早上八点集合", ((TextView) detail.findViewById(R.id.tv_gong_gao)).getText().toString());
        run.tap(detail, R.id.tv_member_count);
        Activity all = run.next(detail);
        for (String name : new String[]{"用户0001", "用户0002", "用户0003"}) {
            // Each name is polled in turn, since the member list fills in from the server.
            run.await(() -> find(all.getWindow().getDecorView(), name) != null);
        }
    }

    /** The main screen of another user, logged in after the one before logged out. */
    private Activity switchTo(String number) throws Exception {
        // Clears the saved user so the next launch reaches the log-in screen that run.logIn fills
        // in.
        SPUser.clear(RuntimeEnvironment.getApplication());
        return run.logIn(number, "secret1");
    }

    /** My QR code, scanned by another user, opens my profile for him. */
    @Test
    public void scanMyCode() throws Exception {
        Activity main = run.logIn("13900000001", "secret1");
        run.tab(main, 3);
        run.tap(main, R.id.iv_qrcode);
        MyQRCodeActivity code = (MyQRCodeActivity) run.next(main);
        // tv_city shows the account number on this screen.
        assertEquals("炫炫号：880001", ((TextView) code.findViewById(R.id.tv_city)).getText().toString());
        // The QR image is kept before switching users, to be scanned by the other one.
        Bitmap image = code.mBitmap;
        Activity other = switchTo("13900000002");
        run.tab(other, 3);
        run.tap(other, R.id.iv_alert_msg);
        Activity scan = run.next(other);
        ((CaptureFragment) ((FragmentActivity) scan).getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container)).analyzeBitmap(image);
        // The capture fragment decodes the kept bitmap in place of a camera frame, and a user's
        // code then opens that user's profile.
        Activity profile = run.next(scan);
        assertEquals(PersonalDetailActivity.class, profile.getClass());
        run.await(() -> "用户0001".contentEquals(((TextView) profile.findViewById(R.id.title)).getText()));
    }

    /** A group's QR code, saved and picked from the gallery by the scanner, lets another user join. */
    @Test
    public void joinGroupByCode() throws Exception {
        // zhao is nobody's friend and not in the group.
        String[] zhao = user(run, "13900000004");
        group(me, li[1] + "," + wang[1]);
        Activity detail = groupDetail(logIn(run, "13900000001", wang));
        run.tap(detail, R.id.group_code);
        GroupQRCodeActivity code = (GroupQRCodeActivity) run.next(detail);
        assertEquals("周末爬山群", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("群号：30001", ((TextView) code.findViewById(R.id.tv_city)).getText().toString());
        // Saved to the public Pictures folder, where the scanner's album picker finds it.
        savePicture(code.mBitmap, "group.png");
        Activity main = switchTo("13900000004");
        run.tab(main, 3);
        run.tap(main, R.id.iv_alert_msg);
        Activity scan = run.next(main);
        run.tap(scan, R.id.btn_album);
        run.pick(scan, 1);
        Activity join = run.next(scan);
        // The join screen shows three members before zhao joins; the count comes from the server.
        run.await(() -> "3人".contentEquals(((TextView) join.findViewById(R.id.tv_number)).getText()));
        assertEquals("周末爬山群", ((TextView) join.findViewById(R.id.tv_name)).getText().toString());
        run.tap(join, R.id.create_ok);
        run.await(join::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The server must now list the group for zhao.
        assertTrue(ask(run, "im/group_listAll.html", "token", zhao[0]).contains("周末爬山群"));
        // 我的群组 lists the joined group without a new log-in, and opens its chat.
        groupChat(main);
    }

    /** Discussions fold into one row of the messages tab, which opens their own list. */
    @Test
    public void foldedDiscussions() throws Exception {
        Activity main = logIn(run, "13900000001", wang);
        // Each row gives conversation type, target ID and text: two discussions and one private
        // chat with li.
        String[][] chats = {{"DISCUSSION", "d1", "周六去哪"}, {"DISCUSSION", "d2", "记得带伞"}, {"PRIVATE", li[1], "你好"}};
        for (String[] chat : chats) {
            // valueOf turns the type's name into the enum constant; the callback does nothing, and
            // await below checks the outcome.
            RongIM.getInstance().sendMessage(Message.obtain(chat[1], Conversation.ConversationType.valueOf(chat[0]),
                    TextMessage.obtain(chat[2])), null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
        run.tab(main, 1);
        View root = main.getWindow().getDecorView();
        // Waits for the folded discussion row and li's private row on the messages tab.
        run.await(() -> find(root, "讨论组") != null && find(root, "用户0002") != null);
        // The two discussions share one row, so both their texts can't show at once.
        assertTrue(find(root, "周六去哪") == null || find(root, "记得带伞") == null);
        tapText(run, main, "讨论组");
        Activity folded = run.next(main);
        tapText(run, folded, "周六去哪");
        // Tapping a discussion in the folded list must start its conversation with type DISCUSSION
        // and its own target ID.
        Intent chat = shadowOf(folded).getNextStartedActivity();
        assertEquals("DISCUSSION", chat.getStringExtra(ConversationActivity.EXTRA_TYPE));
        assertEquals("d1", chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
    }
}
