/*
 * Drives the login screen and the screens it opens against the test backend, reading SMS codes
 * from BackendServer instead of a phone. Each test starts with a fresh backend and a launched
 * LoginActivity. page() switches the pager and finds the matching fragment, the helpers type into
 * fields and tap ids, and after() waits for a screen to finish before taking the next started
 * activity. Outcomes are checked through toasts, the login state saved by SPUtils and which screen
 * comes next.
 */
package com.garvidex.owner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvidex.owner.Host;
import com.garvidex.owner.MainActivity;
import com.garvidex.owner.R;
import com.garvidex.owner.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Logging in with a password or an SMS code, registering and resetting the password (jobs 4–7),
 * from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void loginScreen() {
        Host.backend();
        login = Host.launch(LoginActivity.class);
    }

    /** The visible page of the login screen's pager (0 password, 1 SMS code). */
    private View page(int position) {
        ViewPager pager = login.findViewById(R.id.view_pager);
        // Setting the item and then idling lets the pager attach and show the chosen fragment
        // before the search below.
        pager.setCurrentItem(position);
        Host.idleFor(0);
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            // Only visible fragments with arguments count. The instanceof test matches position 0
            // to PassWordLoginFragment and any other position to a fragment of another class, so
            // position 1 skips the password fragment and returns the first other visible one.
            if (fragment.getArguments() != null && fragment.isVisible()
                    && (position == 0) == (fragment instanceof com.garvidex.owner.fragment.PassWordLoginFragment)) {
                return fragment.getView();
            }
        }
        // Reached when no fragment passed the test, for example when the pager had not yet shown
        // the page.
        throw new AssertionError("no page " + position);
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void tap(View screen, int id) {
        Host.click(screen.findViewById(id));
    }

    /** Taps "获取验证码" and reads the code the phone gets. */
    private static String smsCode(View screen, String mobile) {
        tap(screen, R.id.tv_send_sms);
        // The backend generates the code on request, so polling until it is recorded both waits
        // for the send and fetches the value a user would read from the SMS.
        Host.idleUntil(() -> BackendServer.smsCode(mobile) != null);
        return BackendServer.smsCode(mobile);
    }

    private static void toastIs(String text) {
        // Polls instead of reading once, because the toast may only appear after the backend
        // replies.
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T after(Activity screen) {
        // Waiting for the finish first means the returned screen is the one started by the action,
        // such as MainActivity after a login.
        Host.idleUntil(screen::isFinishing);
        return Host.next();
    }

    private static void passwordLogin(View page, String mobile, String password) {
        type(page, R.id.et_acount, mobile);
        type(page, R.id.et_password, password);
        tap(page, R.id.tv_login);
    }

    @Test
    public void passwordLoginStoresTheLoginAndOpensTheMainScreen() {
        passwordLogin(page(0), Host.MOBILE, Host.PASSWORD);

        assertTrue(after(login) instanceof MainActivity);
        assertTrue(SPUtils.getLoginStatus());
        assertFalse(SPUtils.getSid().isEmpty());
        assertEquals("李房东", SPUtils.getLoginDataResult().getNickname());
    }

    @Test
    public void passwordLoginRefusesEmptyMalformedAndWrongInput() {
        View page = page(0);
        passwordLogin(page, "", Host.PASSWORD);
        toastIs("请输入手机号");
        // 12800138000 has 11 digits but is expected to fail the format check, which gives a
        // different toast from the empty field.
        passwordLogin(page, "12800138000", Host.PASSWORD);
        toastIs("请输入正确的手机号");
        passwordLogin(page, Host.MOBILE, "");
        toastIs("请输入密码");
        // A well-formed number with a wrong password reaches the backend and is refused; the
        // screen stays open and no login is stored.
        passwordLogin(page, Host.MOBILE, "654321");
        toastIs("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getLoginStatus());
    }

    @Test
    public void smsLoginSendsACodeCountsDownAndLogsIn() {
        View page = page(1);
        type(page, R.id.et_acount, Host.MOBILE);
        String code = smsCode(page, Host.MOBILE);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        TextView send = page.findViewById(R.id.tv_send_sms);
        // Right after sending, the label already reads 59 seconds and the button is disabled.
        // Idling 60 000 ms runs the countdown out and restores both.
        assertEquals("59秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());
        Host.idleFor(60_000);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(page, R.id.et_sms_code, code);
        // ll_on_off toggles the agreement; the next test shows that a login without it is refused.
        tap(page, R.id.ll_on_off);
        tap(page, R.id.tv_login);
        assertTrue(after(login) instanceof MainActivity);
        assertTrue(SPUtils.getLoginStatus());
        assertEquals(Host.MOBILE, SPUtils.getLoginDataResult().getMobile());
    }

    @Test
    public void smsLoginWantsTheAgreementAndTheRightCode() {
        View page = page(1);
        type(page, R.id.et_acount, Host.MOBILE);
        tap(page, R.id.tv_login);
        toastIs("请输入验证码");
        String code = smsCode(page, Host.MOBILE);
        // Picks a six-digit code that is sure to differ from the real one, whatever the backend
        // generated. Its first refusal is for the missing agreement, so the agreement check comes
        // before the code check.
        type(page, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        tap(page, R.id.tv_login);
        toastIs("请阅读并同意平台协议");
        tap(page, R.id.ll_on_off);
        tap(page, R.id.tv_login);
        toastIs("验证码错误");
        assertFalse(SPUtils.getLoginStatus());
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        tap(login.getWindow().getDecorView(), R.id.tv_register);
        RegisterActivity register = Host.next();
        View screen = register.getWindow().getDecorView();
        type(screen, R.id.et_acount, "13900000002");
        type(screen, R.id.et_sms_code, smsCode(screen, "13900000002"));
        type(screen, R.id.et_password, "abc123");
        tap(screen, R.id.tv_register);
        toastIs("请阅读并同意平台协议");
        tap(screen, R.id.ll_on_off);
        tap(screen, R.id.tv_register);
        toastIs("注册成功");
        // A successful registration finishes the register screen, and the login screen's password
        // page is then reused to log in with the new account.
        assertTrue(register.isFinishing());

        passwordLogin(page(0), "13900000002", "abc123");
        assertTrue(after(login) instanceof MainActivity);
        assertEquals("13900000002", SPUtils.getLoginDataResult().getMobile());
    }

    @Test
    public void registeringATakenNumberIsRefused() {
        tap(login.getWindow().getDecorView(), R.id.tv_register);
        RegisterActivity register = Host.next();
        View screen = register.getWindow().getDecorView();
        type(screen, R.id.et_acount, Host.MOBILE);
        // Send is tapped but a made-up code is typed. The refusal is expected because the number
        // is taken, and no SMS code is recorded for it.
        tap(screen, R.id.tv_send_sms);
        type(screen, R.id.et_sms_code, "123456");
        type(screen, R.id.et_password, "abc123");
        tap(screen, R.id.ll_on_off);
        tap(screen, R.id.tv_register);
        toastIs("该手机号已注册");
        assertNull(BackendServer.smsCode(Host.MOBILE));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetAndLogsIn() {
        tap(page(0), R.id.tv_forget_password);
        ForgetPasswordActivity forget = Host.next();
        View screen = forget.getWindow().getDecorView();
        type(screen, R.id.et_acount, Host.MOBILE);
        type(screen, R.id.et_sms_code, smsCode(screen, Host.MOBILE));
        type(screen, R.id.et_password, "newpass");
        // The confirmation differs by one letter, which triggers the mismatch toast.
        type(screen, R.id.et_password_agin, "newpas");
        tap(screen, R.id.tv_commit);
        toastIs("两次输入的密码不一致");
        type(screen, R.id.et_password_agin, "newpass");
        tap(screen, R.id.iv_on_off);
        tap(screen, R.id.tv_commit);

        // A successful reset goes straight to MainActivity and also finishes the login screen
        // underneath.
        assertTrue(after(forget) instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getLoginStatus());

        // The stored login flag is cleared and a new login screen is launched. login is reassigned
        // so that page() reads the new screen's pager.
        SPUtils.setLoginStatus(false);
        LoginActivity again = Host.launch(LoginActivity.class);
        login = again;
        passwordLogin(page(0), Host.MOBILE, Host.PASSWORD);
        // The old password must now fail and the new one succeed.
        toastIs("账号或密码错误");
        passwordLogin(page(0), Host.MOBILE, "newpass");
        assertTrue(after(again) instanceof MainActivity);
    }

    @Test
    public void theAgreementLinkOpensItsWebPage() {
        tap(page(1), R.id.tv_deal);
        HtmlNomalActivity html = Host.next();
        assertEquals("意居平台协议", ((TextView) html.findViewById(R.id.tv_title)).getText().toString());
        // The expected URL is read from the Robolectric shadow of the web view as the last one
        // loaded.
        assertEquals("http://www.rental-owner.example/rule/landlordPlatformService.html",
                shadowOf((android.webkit.WebView) html.findViewById(R.id.wv_find)).getLastLoadedUrl());
    }
}
