/*
 * Checks chat screens of the in-process IM. Before each test, a token, IM token and member id
 * 20001 are stored, so run.launch() opens the main screen logged in. One test sends the app's
 * three custom cards to user 20003, opens that private chat, and taps each card, checking the
 * intent it starts. The other sends a text and opens the red packet plugin. find and input search
 * the view tree depth-first and return the first match in child order. tapRow climbs from the
 * matching text to the first ancestor that has a click listener, which is the message row.
 */
package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.model.RedpackageContent;
import com.talrevex.xuanhelp.view.custom.redpackage.RedPackageMessage;
import com.talrevex.xuanhelp.view.custom.transforaccount.TranserforMessage;
import com.talrevex.xuanhelp.view.custom.wishlover.WishLoverMessage;
import com.talrevex.xuanhelp.view.ui.common.TransforAccountDetailActivity;
import com.talrevex.xuanhelp.view.ui.im.RedPackageDetailActivity;
import com.talrevex.xuanhelp.view.ui.wish.WishLoverAcceptActivity;
import com.talrevex.xuanhelp.view.ui.im.RedPackageSentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import static org.robolectric.Shadows.shadowOf;

/**
 * Chat: a conversation opened from the main screen, a text sent in it, and the app's own plugins.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private JobRun run;

    @Before
    public void start() throws Exception {
        run = new JobRun();
        // Stored before run.launch() in each test, so the launcher sees a login.
        Context app = RuntimeEnvironment.getApplication();
        SPUser.setToken(app, "token-20001");
        SPUser.setIMToken(app, "20001");
        SPUser.setMember_id(app, "20001");
    }

    @After
    public void stop() {
        run.stop();
    }

    private static View find(View view, String text) {
        // EditText is excluded so that text typed into the input box does not count as a shown
        // message.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row that shows the text, as the conversation lists its messages. */
    private void tapRow(View root, String text) {
        View view = find(root, text);
        // Message text sits inside its row, and only an ancestor holds the click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets the work posted by the click run before the started intents are read.
        run.idle();
    }

    /**
     * The app's cards in a chat open their screens: a transfer its detail, a wish invitation its
     * answer, a red packet its detail.
     */
    @Test
    public void cardsOpenTheirScreens() throws Exception {
        Activity main = run.launch();
        // The transfer's amount "5" shows as "转账: ¥5". The red packet is decoded from JSON bytes,
        // and its content 恭喜发财 is the text that is tapped.
        MessageContent[] cards = {
                TranserforMessage.obtain("20001", "我", "", "", "order-5", "", "", "5"),
                WishLoverMessage.obtain("邀请你加入情侣钱包", "wish-9", "", "1"),
                new RedPackageMessage("{\"orderId\":\"packet-3\",\"content\":\"恭喜发财\"}".getBytes("UTF-8"))};
        // A one-element array, so the anonymous callback can count successes.
        final int[] sent = {0};
        IRongCallback.ISendMessageCallback counted = new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sent[0]++;
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        };
        for (MessageContent card : cards) {
            // Each card goes to 20003 as a private message. Only onSuccess advances the count.
            RongIM.getInstance().sendMessage(Message.obtain("20003", Conversation.ConversationType.PRIVATE, card), null, null, counted);
        }
        // The chat is opened only after all three sends succeed, so every card is in the
        // conversation.
        run.await(() -> sent[0] == cards.length);
        RongIM.getInstance().startPrivateChat(main, "20003", "好友");
        Activity chat = run.next(main);
        View root = chat.getWindow().getDecorView();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        tapRow(root, "转账: ¥5");
        // The transfer and wish screens are read from the application's started intents; the red
        // packet's is read from the chat activity's, at the third tap.
        Intent transfer = app.getNextStartedActivity();
        assertEquals(TransforAccountDetailActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("order-5", transfer.getStringExtra("classify_id"));
        tapRow(root, "邀请你加入情侣钱包");
        Intent wish = app.getNextStartedActivity();
        assertEquals(WishLoverAcceptActivity.class.getName(), wish.getComponent().getClassName());
        assertEquals("wish-9", wish.getStringExtra("classify_id"));
        tapRow(root, "恭喜发财");
        Intent packet = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPackageDetailActivity.class.getName(), packet.getComponent().getClassName());
        // The red packet's extra is a serialized RedpackageContent, not a string id.
        assertEquals("packet-3", ((RedpackageContent) packet.getSerializableExtra("classify_id")).getOrderId());
    }

    /** A text sent in a private chat shows there; the red packet plugin opens its sending screen. */
    @Test
    public void sendTextAndOpenRedPacketPlugin() throws Exception {
        Activity main = run.launch();
        RongIM.getInstance().startPrivateChat(main, "20002", "好友");
        Activity chat = run.next(main);
        View root = chat.getWindow().getDecorView();
        // The first EditText in the chat is the message input.
        input(root).setText("你好，在吗");
        find(root, "发送").performClick();
        // The wait ends when the sent text shows in a non-input view, that is, as a message.
        run.await(() -> find(root, "你好，在吗") != null);
        // "+" opens the plugin panel, and idling lets it lay out before 红包 is searched.
        find(root, "+").performClick();
        run.idle();
        ((View) find(root, "红包").getParent()).performClick();
        Intent sent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(RedPackageSentActivity.class.getName(), sent.getComponent().getClassName());
        // classify_id carries the chat's target id, 20002.
        assertEquals("20002", sent.getStringExtra("classify_id"));
    }
}
