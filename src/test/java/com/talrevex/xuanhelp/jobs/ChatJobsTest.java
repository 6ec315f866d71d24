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
import com.talrevex.xuanhelp.view.ui.im.RedPackageSentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;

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

    /** A text sent in a private chat shows there; the red packet plugin opens its sending screen. */
    @Test
    public void sendTextAndOpenRedPacketPlugin() throws Exception {
        Activity main = run.launch();
        RongIM.getInstance().startPrivateChat(main, "20002", "好友");
        Activity chat = run.next(main);
        View root = chat.getWindow().getDecorView();
        input(root).setText("你好，在吗");
        find(root, "发送").performClick();
        run.await(() -> find(root, "你好，在吗") != null);
        find(root, "+").performClick();
        run.idle();
        ((View) find(root, "红包").getParent()).performClick();
        Intent sent = shadowOf(chat).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(RedPackageSentActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("20002", sent.getStringExtra("classify_id"));
    }
}
