/*
 * Drives the account flows end to end under Robolectric by launching the app, tapping and typing
 * on its real screens, and checking both the screen that opens next and what ends up stored. Each
 * test gets a new JobRun whose server hands out SMS codes and keeps pay passwords, and the tests
 * read both back through run.server. Setup usually goes through run.register and run.logIn, and
 * run.post reaches the server without the UI, either to seed state or to confirm what it now
 * accepts. Checks made after a tap go through run.await, while tapText and find look up a view by
 * its text in every window, popups included.
 */
package com.talrevex.xuanhelp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talrevex.xuanhelp.IndexMainActivity;
import com.talrevex.xuanhelp.R;
import com.talrevex.xuanhelp.data.sp.SPUser;
import com.talrevex.xuanhelp.data.sp.SPUserBackUp1;
import com.talrevex.xuanhelp.data.sp.SPUserBackUp2;
import com.talrevex.xuanhelp.model.common.UserLoginResult;
import com.talrevex.xuanhelp.model.common.entity.UserCommonData;
import com.talrevex.xuanhelp.view.ui.common.EnrollActivity;
import com.talrevex.xuanhelp.view.ui.common.ForgetPayPwdActiivty;
import com.talrevex.xuanhelp.view.ui.common.LoginActivity;
import com.talrevex.xuanhelp.view.ui.common.ThirdPardLoginActivity;
import com.talrevex.xuanhelp.view.ui.mine.MyNewAccountLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;

/**
 * Register, log in, passwords: from the launcher, as a user runs them, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Built again before each test and stopped after it, so screens, server state and codes from
     * one test never reach the next.
     */
    private JobRun run;
    /**
     * The Robolectric application, used as the Context for every SPUser read and for the package
     * manager when clients are installed.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        run = new JobRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** A new number registers with its SMS code and is logged in to the main screen. */
    @Test
    public void registerThenAutomaticLogin() throws Exception {
        // The launcher's first screen is not the log-in screen; next takes the screen it started.
        Activity login = run.launch();
        login = run.next(login);
        run.tap(login, R.id.tv_enroll);
        Activity enroll = run.next(login);
        assertEquals(EnrollActivity.class, enroll.getClass());
        run.type(enroll, R.id.et_number, "13800000001");
        run.tap(enroll, R.id.btn_get_code);
        // The code is only readable from the server once the get-code request has reached it, so
        // the test waits for it before typing it.
        run.await(() -> run.server.lastCode("13800000001") != null);
        run.type(enroll, R.id.et_notify_code, run.server.lastCode("13800000001"));
        run.type(enroll, R.id.et_pwd, "secret1");
        // The country-code label is checked while the form is filled, before the register tap.
        assertEquals("+86", ((TextView) enroll.findViewById(R.id.tv_num)).getText().toString());
        run.tapText("注册");
        // The lambda below needs an effectively final variable, and login was reassigned above, so
        // it is copied.
        Activity from = login;
        // After registering, the main screen is started from the log-in screen, not from the
        // register screen. peek leaves the intent queued so that next on the following line can
        // still take it.
        run.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(IndexMainActivity.class, run.next(login).getClass());
        // The registered number is stored as the logged-in user's, which shows the log-in followed
        // without a second entry.
        assertEquals("13800000001", SPUser.getUserInfo(app).getNumber());
    }

    /** A wrong password shows the server's error; the right one logs in to the main screen. */
    @Test
    public void logInWithPassword() throws Exception {
        run.register("13800000002", "secret2");
        Activity login = run.next(run.launch());
        run.type(login, R.id.et_number, "13800000002");
        run.type(login, R.id.et_pwd, "wrong");
        run.tap(login, R.id.btn_login);
        // The first attempt must be refused with the server's message 密码错误 before the right
        // password is tried on the same screen.
        run.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        run.type(login, R.id.et_pwd, "secret2");
        run.tap(login, R.id.btn_login);
        assertEquals(IndexMainActivity.class, run.awaitNext(login).getClass());
        // A successful log-in also connects the IM as the same member id that was stored.
        assertEquals(SPUser.getMember_id(app), RongIM.getInstance().getCurrentUserId());
    }

    /** The log-in switches to the SMS way; the code the server sent logs in. */
    @Test
    public void logInWithSmsCode() throws Exception {
        run.register("13800000003", "secret3");
        Activity login = run.next(run.launch());
        run.tap(login, R.id.iv_change_login_way);
        // Switching to the SMS way hides the password field, so only the number and code are used.
        assertFalse(login.findViewById(R.id.et_pwd).isShown());
        run.type(login, R.id.et_number, "13800000003");
        run.tap(login, R.id.btn_get_code);
        run.await(() -> run.server.lastCode("13800000003") != null);
        run.type(login, R.id.et_notify_code, run.server.lastCode("13800000003"));
        run.tap(login, R.id.btn_login);
        assertEquals(IndexMainActivity.class, run.awaitNext(login).getClass());
        assertEquals("13800000003", SPUser.getMobilePhone(app));
    }

    /** With QQ and WeChat installed, their log-in ends at the auth stand-in's cancel. */
    @Test
    public void qqAndWechatLogInAreCancelled() throws Exception {
        // Both client packages must look installed for their buttons to start the auth at all.
        for (String client : new String[] {"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Activity login = run.next(run.launch());
        run.tap(login, R.id.iv_qq);
        run.tap(login, R.id.iv_wechat);
        // Two toasts are expected, one for each client's cancel; the latest reads 取消. No dialog is
        // left showing and nothing was started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A QQ user with no number binds one and is taken to the main screen. */
    @Test
    public void bindPhoneAfterThirdPartyLogIn() throws Exception {
        Activity login = run.next(run.launch());
        // The third-party log-in is done by posting to the server directly, and its answer is
        // stored the way a log-in would store it, so the bind screen can be opened on its own.
        String answer = run.post("login/loginForthird.html", "type", "qq", "openid", "qq-4", "nickname", "小四");
        UserCommonData data = JSON.parseObject(answer, UserLoginResult.class).getData();
        SPUser.setUserInfoData(app, data.getUserData());
        SPUser.setToken(app, data.getToken());
        SPUser.setIMToken(app, data.getImtoken());
        Activity bind = run.open(new Intent(login, ThirdPardLoginActivity.class));
        run.type(bind, R.id.et_number, "13800000004");
        run.tap(bind, R.id.btn_get_code);
        run.await(() -> run.server.lastCode("13800000004") != null);
        run.type(bind, R.id.et_notify_code, run.server.lastCode("13800000004"));
        run.type(bind, R.id.et_pwd, "secret4");
        // The bind button sends number, code and password for the logged-in QQ account.
        run.tap(bind, R.id.btn_bund);
        assertEquals(IndexMainActivity.class, run.awaitNext(login).getClass());
        // The bind screen closes itself once the main screen is started.
        assertTrue(bind.isFinishing());
        assertEquals("13800000004", SPUser.getMobilePhone(app));
        // A password log-in with the new number returns the QQ nickname 小四, which shows the number
        // was bound to that same account and not to a new one.
        assertTrue(run.post("login/logining.html", "number", "13800000004", "password", "secret4", "login_type", "pwd")
                .contains("小四"));
    }

    /** The register screen's agreement and privacy links open the web page of each. */
    @Test
    public void agreementAndPrivacyPages() throws Exception {
        Activity login = run.next(run.launch());
        run.tap(login, R.id.tv_enroll);
        Activity enroll = run.next(login);
        run.tap(enroll, R.id.tv_agreement);
        // Each link starts a web screen, and the shadow WebView records the URL it was asked to
        // load.
        WebView page = run.next(enroll).findViewById(R.id.webView);
        assertEquals("http://api.service.example/tools/agreement", shadowOf(page).getLastLoadedUrl());
        run.tap(enroll, R.id.tv_privcy);
        page = run.next(enroll).findViewById(R.id.webView);
        assertEquals("http://api.service.example/html/privacy", shadowOf(page).getLastLoadedUrl());
    }

    /** A forgotten password is reset by SMS; then the new one logs in and the old one doesn't. */
    @Test
    public void resetForgottenPassword() throws Exception {
        run.register("13800000007", "old7");
        Activity login = run.next(run.launch());
        run.tap(login, R.id.tv_forget_pwd);
        Activity forget = run.next(login);
        run.type(forget, R.id.et_number, "13800000007");
        run.tap(forget, R.id.btn_get_code);
        run.await(() -> run.server.lastCode("13800000007") != null);
        run.type(forget, R.id.et_notify_code, run.server.lastCode("13800000007"));
        run.type(forget, R.id.et_pwd, "new7");
        run.type(forget, R.id.et_pwd_again, "new7");
        run.tap(forget, R.id.btn_function);
        // The log-in attempts must wait until the reset screen has closed, that is, until the
        // server has taken the new password.
        run.await(forget::isFinishing);
        run.type(login, R.id.et_number, "13800000007");
        run.type(login, R.id.et_pwd, "old7");
        run.tap(login, R.id.btn_login);
        // The old password is now refused with the same message a wrong one gets.
        run.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        run.type(login, R.id.et_pwd, "new7");
        run.tap(login, R.id.btn_login);
        assertEquals(IndexMainActivity.class, run.awaitNext(login).getClass());
    }

    /** Settings, account safety, change password: the server then takes only the new one. */
    @Test
    public void changePassword() throws Exception {
        run.register("13800000008", "old8");
        // settings goes from the logged-in main screen to the settings screen.
        Activity settings = run.settings(run.logIn("13800000008", "old8"));
        run.tap(settings, R.id.rl_safety);
        Activity safe = run.next(settings);
        run.tap(safe, R.id.rl_setting_password);
        Activity modify = run.next(safe);
        run.type(modify, R.id.etn_psw_original, "old8");
        run.type(modify, R.id.etn_new_pwd, "new8");
        run.type(modify, R.id.etn_psd_confirm, "new8");
        run.tap(modify, R.id.btn_confirm);
        run.await(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A server answer with errcode "0" means the log-in was accepted with the new password.
        assertTrue(run.post("login/logining.html", "number", "13800000008", "password", "new8", "login_type", "pwd")
                .contains("\"errcode\":\"0\""));
    }

    /** A first pay password, entered twice on the pad, is kept as its MD5; the row then resets it, on the same screen too. */
    @Test
    public void setPayPassword() throws Exception {
        run.register("13800000011", "secret11");
        Activity settings = run.settings(run.logIn("13800000011", "secret11"));
        run.tap(settings, R.id.rl_safety);
        Activity safe = run.next(settings);
        // The row is only tapped once the screen's latest dialog has closed, so the tap acts on
        // the state the screen has loaded.
        run.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        run.tap(safe, R.id.rl_set_pay_code);
        // Since Java 8, split("") gives one string for each character with no leading empty
        // string. That makes 12 taps: six digits for the first entry and the same six again to
        // confirm.
        for (String digit : "123456123456".split("")) {
            // The pad's keys have no ids here, so each digit is tapped by its text in whichever
            // window shows it.
            tapText(digit);
        }
        run.await(() -> run.server.payPassword("13800000011") != null);
        // The server keeps the fixed hash string, not the digits typed.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", run.server.payPassword("13800000011"));
        // The same screen's row, tapped again once the screen knows the password is set, resets it.
        Activity same = safe;
        // The tap is retried inside the wait until it starts a screen, since a tap made before the
        // screen learns the password is set starts nothing.
        run.await(() -> {
            run.tap(same, R.id.rl_set_pay_code);
            return shadowOf(same).peekNextStartedActivity() != null;
        });
        assertEquals(ForgetPayPwdActiivty.class, run.next(same).getClass());
        // A fresh safety screen, which loads the set password on opening, must also send the row
        // to the reset screen.
        run.tap(settings, R.id.rl_safety);
        safe = run.next(settings);
        run.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        run.tap(safe, R.id.rl_set_pay_code);
        assertEquals(ForgetPayPwdActiivty.class, run.next(safe).getClass());
    }

    /** A pay password is reset with an SMS code to the stored number. */
    @Test
    public void resetPayPassword() throws Exception {
        run.register("13800000009", "secret9");
        Activity settings = run.settings(run.logIn("13800000009", "secret9"));
        // Sets a pay password straight on the server with the same hash string as above, so the
        // row opens the reset screen instead of the first-entry pad.
        run.post("wallet/setpwd.html", "token", SPUser.getToken(app), "paypwd", "e14fcd72fc01736928c70c08a0328de5");
        run.tap(settings, R.id.rl_safety);
        Activity safe = run.next(settings);
        run.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        run.tap(safe, R.id.rl_set_pay_code);
        Activity reset = run.next(safe);
        // No number is typed; the code goes to the number stored for the logged-in user, which is
        // why lastCode is read for it.
        run.tap(reset, R.id.btn_get_code);
        run.await(() -> run.server.lastCode("13800000009") != null);
        run.type(reset, R.id.et_notify_code, run.server.lastCode("13800000009"));
        run.type(reset, R.id.et_pwd, "654321");
        run.type(reset, R.id.et_pwd_again, "654321");
        run.tap(reset, R.id.btn_function);
        run.await(reset::isFinishing);
        // After the reset, the server holds a different hash string for the new six digits.
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", run.server.payPassword("13800000009"));
    }

    /** Me, settings, log out, confirm: the stored login and the IM are cleared, log-in opens. */
    @Test
    public void logOut() throws Exception {
        run.register("13800000030", "secret30");
        Activity main = run.logIn("13800000030", "secret30");
        Activity settings = run.settings(main);
        run.tap(settings, R.id.rl_logout);
        // Confirms the log-out alert with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run.await(main::isFinishing);
        // The main screen finishes and starts the log-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stored token is cleared to an empty string, not removed to null.
        assertEquals("", SPUser.getToken(app));
        // The IM is disconnected, leaving no current user.
        assertNull(RongIM.getInstance().getCurrentUserId());
    }

    /** A second account logs in by password and is saved; switching back pulls the first one's data. */
    @Test
    public void addSecondAccountThenSwitchBack() throws Exception {
        run.register("13800000010", "first10");
        run.register("13800000012", "second12");
        Activity settings = run.settings(run.logIn("13800000010", "first10"));
        run.tap(settings, R.id.rl_account);
        Activity change = run.next(settings);
        // The second account slot opens the new-account log-in screen.
        run.tap(change, R.id.sdv_pic_2);
        Activity second = run.next(change);
        assertEquals(MyNewAccountLoginActivity.class, second.getClass());
        // The change-account control switches that screen to the number and password fields used
        // below.
        run.tap(second, R.id.tv_change_account);
        run.type(second, R.id.et_number, "13800000012");
        run.type(second, R.id.etn_psw, "second12");
        run.tap(second, R.id.btn_login);
        settings = run.settings(run.awaitNext(second));
        // The second account is saved in the second backup slot, and the IM is now connected as
        // that account.
        assertEquals("13800000012", SPUserBackUp2.getUserInfo(app).getNumber());
        assertEquals(SPUserBackUp2.getMember_id(app), RongIM.getInstance().getCurrentUserId());
        run.tap(settings, R.id.rl_account);
        change = run.next(settings);
        // The account screen marks the second slot as the one in use.
        assertTrue(change.findViewById(R.id.tv_use_2).isShown());
        // Tapping the first slot switches back. SPUser then holds the first number again and the
        // IM user comes from the first backup slot.
        run.tap(change, R.id.sdv_pic);
        assertEquals(IndexMainActivity.class, run.awaitNext(change).getClass());
        assertEquals("13800000010", SPUser.getMobilePhone(app));
        assertEquals(SPUserBackUp1.getMember_id(app), RongIM.getInstance().getCurrentUserId());
    }

    /** Taps the shown view with the text, in any window (popups included). */
    private void tapText(String text) {
        // View roots are walked from the last added, so the text is searched in a popup above the
        // activity before the activity's own window.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = find(WindowManagerGlobal.getInstance().getRootView(names[i]), text);
            if (view != null) {
                view.performClick();
                // Lets the work posted by the click run before the next tap.
                run.idle();
                return;
            }
        }
        // Only reached when no window shows the text, which stops the test straight away.
        fail("no view shows " + text);
    }

    /**
     * Searches depth first from view for a shown TextView whose text matches exactly, and returns
     * the first found or null. contentEquals compares a styled CharSequence by its characters.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // For a view that is not a ViewGroup the loop condition is false at once, so only the view
        // itself was tested.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
