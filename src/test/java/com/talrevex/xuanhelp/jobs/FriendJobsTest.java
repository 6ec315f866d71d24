package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.view.custom.adapter.CirclePersonalApdater;
import com.talrevex.xuanhelp.view.ui.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Friends: find a user by phone, his profile, friend requests and their answers, the contacts,
 * chatting and calling, the blacklist, remarks and the private chat's settings; from the
 * launcher, against the backend stand-in. Another user's steps go to the server as his app posts them.
 * Each test registers its users in the same order, so a member id names the same user in every
 * test, as the in-process IM's user cache keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Registers the number and logs it in on the server: {token, member id}. */
    static String[] user(JobRun run, String number) throws Exception {
        run.register(number, "secret1");
        String login = run.post("login/logining.html", "number", number, "login_type", "pwd", "password", "secret1");
        return new String[]{login.replaceAll("(?s).*\"token\":\"([0-9a-f]+)\".*", "$1"),
                login.replaceAll("(?s).*\"user_id\":\"(\\d+)\".*", "$1")};
    }

    /** b asks a to be his friend and a accepts, as their apps post it. */
    static void befriend(JobRun run, String[] a, String[] b) throws Exception {
        run.post("im/friend_apply.html", "token", b[0], "friend_id", a[1], "msg", "你好");
        run.post("im/friend_pass.html", "token", a[0], "friend_id", b[1]);
    }

    /** Logs the number in; the main screen once the contact store holds the friend. */
    static Activity logIn(JobRun run, String number, String[] friend) throws Exception {
        Activity main = run.logIn(number, "secret1");
        run.await(() -> UserInfoManager.getInstance().getFriendByID(friend[1]) != null);
        return main;
    }

    /** The contacts screen, opened from the main screen's messages tab. */
    static Activity contacts(JobRun run, Activity main) throws Exception {
        run.tab(main, 1);
        run.tap(main, R.id.tv_index_contacts);
        return run.next(main);
    }

    /** The text view (not an input) under root that shows the text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, then taps it or the row (or list item) holding it. */
    static void tapText(JobRun run, Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        run.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
        run.idle();
    }

    /** Types into the input of the latest dialog and taps its button. */
    static void answerDialog(JobRun run, String text, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        if (text != null) {
            firstInput(root).setText(text);
        }
        find(root, button).performClick();
        run.idle();
    }

    private static EditText firstInput(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstInput(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The profile of the user with the phone number, found from the contacts' add-friend screen. */
    private Activity profileByPhone(Activity main, String number) throws Exception {
        Activity contacts = contacts(run, main);
        run.tap(contacts, R.id.iv_add_friend);
        Activity add = run.next(contacts);
        run.type(add, R.id.et_type, number);
        run.tap(add, R.id.btn_search);
        run.await(() -> add.findViewById(R.id.rl_friend).getVisibility() == View.VISIBLE);
        run.tap(add, R.id.rl_friend);
        return run.next(add);
    }

    /** A user found by phone shows his profile and moments, and a friend request reaches him. */
    @Test
    public void findByPhoneAndAskToBeFriends() throws Exception {
        user(run, "13900000001");
        String[] li = user(run, "13900000002");
        run.post("moments/send.html", "token", li[0], "content", "今天去爬山了");
        Activity main = run.logIn("13900000001", "secret1");
        Activity contacts = contacts(run, main);
        run.tap(contacts, R.id.iv_add_friend);
        Activity add = run.next(contacts);
        run.type(add, R.id.et_type, "13900000009");
        run.tap(add, R.id.btn_search);
        run.await(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        Activity profile = profileByPhone(main, "13900000002");
        run.await(() -> "用户0002".contentEquals(((TextView) profile.findViewById(R.id.title)).getText()));
        assertEquals("炫炫号：880002", ((TextView) profile.findViewById(R.id.tv_xuan_id)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_more).getVisibility());
        CirclePersonalApdater moments = (CirclePersonalApdater) ((RecyclerView) profile.findViewById(R.id.rl_circle)).getAdapter();
        run.await(() -> moments.getList().size() == 1);
        assertEquals("今天去爬山了", moments.getList().get(0).getContent());
        run.tap(profile, R.id.btn_apply);
        answerDialog(run, "我是同事小王", "确定");
        run.await(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        String applies = run.post("im/friend_apply_list.html", "token", li[0]);
        assertTrue(applies, applies.contains("\"message\":\"我是同事小王\"") && applies.contains("\"isFriend\":\"no\""));
    }

    /**
     * Of two requests one is accepted, so the contacts, the contact store and the IM's user
     * info know the new friend, and the other is ignored, so it leaves the list.
     */
    @Test
    public void acceptAndIgnoreRequests() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        String[] wang = user(run, "13900000003");
        run.post("im/friend_apply.html", "token", li[0], "friend_id", me[1], "msg", "我是小李");
        run.post("im/friend_apply.html", "token", wang[0], "friend_id", me[1], "msg", "我是小王");
        Activity main = run.logIn("13900000001", "secret1");
        Activity contacts = contacts(run, main);
        run.tap(contacts, R.id.ll_new_friend);
        Activity applies = run.next(contacts);
        View root = applies.getWindow().getDecorView();
        run.await(() -> find(root, "我是小李") != null);
        ((View) find(root, "我是小王").getParent()).findViewById(R.id.btn_pass).performClick();
        run.await(() -> find(root, "我是小王") == null);
        ((View) find(root, "我是小李").getParent()).findViewById(R.id.btn_agree).performClick();
        run.await(() -> find(root, "已添加") != null);
        assertEquals("用户0002", UserInfoManager.getInstance().getFriendByID(li[1]).getName());
        assertEquals("用户0002", RongUserInfoManager.getInstance().getUserInfo(li[1]).getName());
        applies.finish();
        Activity again = contacts(run, main);
        run.await(() -> find(again.getWindow().getDecorView(), "1位联系人") != null);
        String friends = run.post("im/friend_list.html", "token", me[0]);
        assertTrue(friends, friends.contains(li[1]) && !friends.contains(wang[1]));
    }

    /** A request that comes after one was accepted shows its 同意, on whichever row the reload gives it. */
    @Test
    public void requestAfterAnAcceptShowsAgree() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        String[] wang = user(run, "13900000003");
        String[] zhang = user(run, "13900000004");
        run.post("im/friend_apply.html", "token", li[0], "friend_id", me[1], "msg", "我是小李");
        run.post("im/friend_apply.html", "token", wang[0], "friend_id", me[1], "msg", "我是小王");
        Activity contacts = contacts(run, run.logIn("13900000001", "secret1"));
        run.tap(contacts, R.id.ll_new_friend);
        View root = run.next(contacts).getWindow().getDecorView();
        run.await(() -> find(root, "我是小王") != null);
        ((View) find(root, "我是小王").getParent()).findViewById(R.id.btn_agree).performClick();
        run.await(() -> find(root, "已添加") != null);
        run.post("im/friend_apply.html", "token", zhang[0], "friend_id", me[1], "msg", "我是小张");
        ((View) find(root, "我是小李").getParent()).findViewById(R.id.btn_pass).performClick();
        run.await(() -> find(root, "我是小张") != null);
        assertEquals("同意", ((TextView) ((View) find(root, "我是小张").getParent()).findViewById(R.id.btn_agree)).getText().toString());
    }

    /** Typing in the contacts' search box keeps the matching friends; a tap opens that friend's chat. */
    @Test
    public void searchContactsAndChat() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        String[] wang = user(run, "13900000003");
        befriend(run, me, li);
        befriend(run, me, wang);
        Activity main = logIn(run, "13900000001", wang);
        Activity contacts = contacts(run, main);
        View root = contacts.getWindow().getDecorView();
        run.await(() -> find(root, "2位联系人") != null);
        run.type(contacts, R.id.cityInputText, "0003");
        run.idle();
        assertNull(find(root, "用户0002"));
        tapText(run, contacts, "用户0003");
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(wang[1], chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
    }

    /** A friend's profile offers a chat with him and a voice call. */
    @Test
    public void chatAndCallFromProfile() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        befriend(run, me, li);
        Activity main = logIn(run, "13900000001", li);
        Activity profile = profileByPhone(main, "13900000002");
        run.await(() -> "语音通话".contentEquals(((TextView) profile.findViewById(R.id.btn_apply)).getText()));
        run.tap(profile, R.id.btn_apply);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "语音通话 " + li[1] + "\n\n无法接通：没有可连接的对方") != null);
        run.tap(profile, R.id.btn_sent_msg);
        Activity chat = run.next(profile);
        assertEquals(li[1], chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertNotNull(find(chat.getWindow().getDecorView(), "用户0002"));
    }

    /** The "more" screen of a friend's profile, found by phone. */
    private Activity more(Activity main, String number) throws Exception {
        Activity profile = profileByPhone(main, number);
        run.await(() -> profile.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
        run.tap(profile, R.id.tv_more);
        return run.next(profile);
    }

    /** The server's answer to the post, for conditions. */
    static String ask(JobRun run, String path, String... fields) {
        try {
            return run.post(path, fields);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the switch's listener, which the screen attaches once the server's answer is shown. */
    static void awaitListener(JobRun run, CompoundButton box) throws Exception {
        java.lang.reflect.Field listener = CompoundButton.class.getDeclaredField("mOnCheckedChangeListener");
        listener.setAccessible(true);
        run.await(() -> {
            try {
                return listener.get(box) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The switch on a friend's "more" screen blocks him; opened again it shows him blocked, and unblocks him. */
    @Test
    public void blockAndUnblockFriend() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        befriend(run, me, li);
        Activity main = logIn(run, "13900000001", li);
        Activity more = more(main, "13900000002");
        awaitListener(run, more.findViewById(R.id.recomment_switch_));
        ((View) more.findViewById(R.id.recomment_switch_)).performClick();
        run.await(() -> ask(run, "im/blacklist/isBlacklist.html", "token", me[0], "friend_id", li[1]).contains("\"msg\":\"1\""));
        Activity again = more(main, "13900000002");
        CompoundButton shown = again.findViewById(R.id.recomment_switch_);
        run.await(shown::isChecked);
        shown.performClick();
        run.await(() -> ask(run, "im/blacklist/isBlacklist.html", "token", me[0], "friend_id", li[1]).contains("\"msg\":\"0\""));
    }

    /** The blacklist in the settings lists the blocked user, and a tap takes him off it. */
    @Test
    public void reviewBlacklist() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        run.post("im/blacklist/add.html", "token", me[0], "friend_id", li[1]);
        Activity settings = run.settings(run.logIn("13900000001", "secret1"));
        run.tap(settings, R.id.rl_black);
        Activity list = run.next(settings);
        View root = list.getWindow().getDecorView();
        run.await(() -> find(root, "用户0002") != null);
        tapText(run, list, "移出黑名单");
        run.await(() -> list.findViewById(R.id.stateView).getVisibility() == View.VISIBLE);
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rl_data)).getAdapter().getItemCount());
        assertTrue(ask(run, "im/blacklist/get.html", "token", me[0]).contains("\"data\":[]"));
    }

    /** Remarks set on a friend's "more" screen name him on his profile. */
    @Test
    public void remarkFriend() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        befriend(run, me, li);
        Activity main = logIn(run, "13900000001", li);
        Activity more = more(main, "13900000002");
        run.tap(more, R.id.rl_remark);
        Activity remark = run.next(more);
        run.tap(remark, R.id.btn_function);
        // Asked for by text: the home tab behind may toast its own end of list at any moment.
        assertTrue(ShadowToast.showedToast("请选择要修改的备注信息"));
        run.type(remark, R.id.etn_remark_name, "老李");
        run.type(remark, R.id.etn_remark_company, "炫帮科技");
        run.tap(remark, R.id.btn_function);
        run.await(remark::isFinishing);
        Activity profile = profileByPhone(main, "13900000002");
        run.await(() -> "老李".contentEquals(((TextView) profile.findViewById(R.id.title)).getText()));
        run.tap(profile, R.id.tv_more);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals("炫帮科技", next.getStringExtra("company"));
    }

    /**
     * The private chat's title bar opens its settings: the friend's name, pinning the chat,
     * and deleting the friend.
     */
    @Test
    public void privateChatSettings() throws Exception {
        String[] me = user(run, "13900000001");
        String[] li = user(run, "13900000002");
        befriend(run, me, li);
        Activity main = logIn(run, "13900000001", li);
        Activity contacts = contacts(run, main);
        tapText(run, contacts, "用户0002");
        Activity chat = run.next(contacts);
        tapText(run, chat, "详情");
        Activity detail = run.next(chat);
        run.await(() -> "用户0002".contentEquals(((TextView) detail.findViewById(R.id.friend_name)).getText()));
        run.tap(detail, R.id.sw_freind_top);
        assertTrue(RongIMClient.getInstance().isConversationTop(Conversation.ConversationType.PRIVATE, li[1]));
        run.tap(detail, R.id.friend_delete);
        answerDialog(run, null, "确定");
        run.await(detail::isFinishing);
        assertFalse(ask(run, "im/friend_list.html", "token", me[0]).contains(li[1]));
    }
}
