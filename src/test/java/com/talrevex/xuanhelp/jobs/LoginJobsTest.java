package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.talrevex.xuanhelp.IndexMainActivity;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.view.ui.common.EnrollActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Register, log in, passwords: from the launcher, as a user runs them, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private JobRun run;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** C5: a new number registers with its SMS code and is logged in to the main screen. */
    @Test
    public void registerThenAutomaticLogin() throws Exception {
        Activity login = run.launch();
        login = run.next(login);
        run.tap(login, R.id.tv_enroll);
        Activity enroll = run.next(login);
        assertEquals(EnrollActivity.class, enroll.getClass());
        run.type(enroll, R.id.et_number, "13800000001");
        run.tap(enroll, R.id.btn_get_code);
        run.await(() -> run.server.lastCode("13800000001") != null);
        run.type(enroll, R.id.et_notify_code, run.server.lastCode("13800000001"));
        run.type(enroll, R.id.et_pwd, "secret1");
        run.tap(enroll, R.id.btn_login);
        Activity from = login;
        run.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(IndexMainActivity.class, run.next(login).getClass());
        assertEquals("13800000001", SPUser.getUserInfo(app).getNumber());
    }
}
