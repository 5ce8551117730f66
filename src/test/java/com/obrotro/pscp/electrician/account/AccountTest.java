/*
 * Tests the login page and the register and forgot-password pages it opens, driving each through
 * AppDriver against the server. loginScreen pauses Choreographer and launches to LoginActivity.
 * Registration and reset read the issued verification code back through sms(). Each test then
 * checks the toast for every refused input, the page reached on success, what CConfigure stored
 * and the code's used flag on the server.
 */
package com.obrotro.pscp.electrician.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.ui.account.ForgetPwdActivity;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.account.RegeisterActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.WebActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

/**
 * 登录页（LoginActivity）与从它打开的注册（RegeisterActivity）、找回密码（ForgetPwdActivity）
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Driver for the current test, closed in closeApp so that nothing it opened carries into the
     * next test.
     */
    private AppDriver app;

    @After
    public void closeApp() {
        if (app != null) {
            app.close();
        }
    }

    /**
     * Every test starts here; the pause is set before launch, so it covers every page the test
     * opens.
     */
    private AppDriver loginScreen() {
        // 注册后首页在 onCreate 里就切到“我的”（带切换动画）：帧不随时钟走时，打开首页的那次 idle 停不下来
        ShadowChoreographer.setPaused(true);
        app = AppDriver.launch();
        app.current(LoginActivity.class);
        return app;
    }

    /** 替身服务器最近发给这个号的验证码 */
    static JsonObject sms(String phone, int type) {
        // Parses the JSON body of /stub/smscode; the tests read its code and used fields, with
        // type 0 for registration and 1 for password reset.
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/smscode?phone=" + phone + "&type=" + type)).getAsJsonObject();
    }

    /**
     * Both fields are set every time, so an earlier value never carries over. click() steps once,
     * so toasts from local checks are already shown when it returns.
     */
    private void login(String phone, String psw) {
        app.type(R.id.userName, phone).type(R.id.userPsw, psw).click(R.id.loginL);
    }

    @Test
    public void logsInSocietyElectrician() {
        loginScreen();
        login("13800000001", "123456");
        app.current(SocityHomeActivity.class);
        // Login stores the username, the token and electrician type 1 through CConfigure.
        assertEquals("13800000001", CConfigure.getUsername(app.current()));
        assertFalse(TextUtils.isEmpty(CConfigure.obtainToken(app.current())));
        assertEquals(1, CConfigure.obtainEType(app.current()));
    }

    @Test
    public void companyElectricianGoesToWorkHome() {
        loginScreen();
        login("13800000003", "123456");
        // Type 2 takes the user to WorkHomeActivity instead of SocityHomeActivity.
        app.current(WorkHomeActivity.class);
        assertEquals(2, CConfigure.obtainEType(app.current()));
    }

    @Test
    public void loginChecks() {
        loginScreen();
        login("", "123456");
        // No wait is needed here, because empty fields are refused before any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Settling shows nothing was pending: the app is still on the login page and no token was
        // stored.
        app.settle();
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(TextUtils.isEmpty(CConfigure.obtainToken(app.current())));

        login("13800000001", "000000");
        // Refusals that come from the server arrive later, hence waitFor.
        app.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login("13900000000", "123456");
        app.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof LoginActivity);
    }

    /** 登录页 → 注册页，取得验证码（倒计时开始） */
    private void registerScreenWithCode(String phone) {
        // Also asserts that the button became a disabled countdown, which follows a code being
        // sent.
        loginScreen();
        app.click(R.id.registerL);
        app.current(RegeisterActivity.class);
        app.type(R.id.userPhone, phone).click(R.id.obtainVerificationCode);
        app.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        app.waitFor(() -> !app.view(R.id.obtainVerificationCode).isEnabled());
        assertTrue(app.text(R.id.obtainVerificationCode).endsWith("秒后重新发送"));
    }

    private void fillRegister(String code, String psw, String rePsw) {
        app.type(R.id.verificationCode, code).type(R.id.userPsw, psw).type(R.id.userRePsw, rePsw);
    }

    @Test
    public void registers() {
        registerScreenWithCode("13900000009");
        // 用户协议
        app.click(R.id.protocol_tv);
        // The agreement link opens WebActivity carrying the user-protocol URL, and back() returns
        // to the same register page.
        WebActivity web = app.current(WebActivity.class);
        assertEquals(AppConfig.H5_USER_PROTOCOL, web.getIntent().getStringExtra("url"));
        app.back();
        app.current(RegeisterActivity.class);

        // The agreement checkbox is left untouched, because on this page it starts checked (see
        // registerChecks).
        fillRegister(sms("13900000009", 0).get("code").getAsString(), "abc123", "abc123");
        app.click(R.id.text_register);
        app.current(SocityHomeActivity.class);
        assertEquals("13900000009", CConfigure.getUsername(app.current()));
        assertTrue(sms("13900000009", 0).get("used").getAsBoolean());
    }

    @Test
    public void registerChecks() {
        registerScreenWithCode("13900000009");
        String code = sms("13900000009", 0).get("code").getAsString();
        fillRegister("", "abc123", "abc123");
        app.click(R.id.text_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fillRegister(code, "abc123", "abc124");
        app.click(R.id.text_register);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // Clicking the agreement unchecks it, so an otherwise valid form fails; the next click
        // checks it again.
        app.click(R.id.choiceProtocol);
        fillRegister(code, "abc123", "abc123");
        app.click(R.id.text_register);
        assertEquals("请勾选电工协议", ShadowToast.getTextOfLatestToast());
        app.click(R.id.choiceProtocol);

        // A wrong code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        fillRegister("000000".equals(code) ? "111111" : "000000", "abc123", "abc123");
        app.click(R.id.text_register);
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof RegeisterActivity);
        // A refused attempt must not use up the code.
        assertFalse(sms("13900000009", 0).get("used").getAsBoolean());
    }

    @Test
    public void expiredCodeIsRefused() {
        registerScreenWithCode("13900000009");
        // Moves the server's clock forward by 301 so that the code sent above has expired before
        // it is submitted.
        AppDriver.stub("POST", "/stub/clock?advance=301");
        fillRegister(sms("13900000009", 0).get("code").getAsString(), "abc123", "abc123");
        app.click(R.id.text_register);
        app.waitFor(() -> "验证码已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof RegeisterActivity);
    }

    @Test
    public void takenPhoneGetsNoCode() {
        loginScreen();
        app.click(R.id.registerL);
        app.current(RegeisterActivity.class);
        app.click(R.id.obtainVerificationCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An already registered number is refused by the server, so no countdown starts.
        app.type(R.id.userPhone, "13800000002").click(R.id.obtainVerificationCode);
        app.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // 没发出验证码：按钮可再点
        assertTrue(app.view(R.id.obtainVerificationCode).isEnabled());
    }

    @Test
    public void resetsForgottenPassword() {
        loginScreen();
        app.click(R.id.forgetPswT);
        app.current(ForgetPwdActivity.class);
        app.type(R.id.userPhone, "13800000001").click(R.id.obtainVerificationCode);
        app.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = sms("13800000001", 1).get("code").getAsString();
        app.type(R.id.verificationCode, code).type(R.id.userPsw, "654321").type(R.id.userRePsw, "654321");
        app.click(R.id.forgetBtn);
        app.current(LoginActivity.class);
        // current() can match a login page that is itself finishing; waiting until it is not
        // ensures that the typing below reaches the live page.
        app.waitFor(() -> app.current() instanceof LoginActivity && !(app.current().isFinishing()));

        // The old password must be refused and the new one accepted.
        login("13800000001", "123456");
        app.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login("13800000001", "654321");
        app.current(SocityHomeActivity.class);
    }

    @Test
    public void resetChecks() {
        loginScreen();
        app.click(R.id.forgetPswT);
        app.current(ForgetPwdActivity.class);
        app.type(R.id.userPhone, "13800000001").click(R.id.obtainVerificationCode);
        app.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        String code = sms("13800000001", 1).get("code").getAsString();
        app.type(R.id.verificationCode, code).type(R.id.userPsw, "654321").type(R.id.userRePsw, "654320");
        app.click(R.id.forgetBtn);
        // Mismatched passwords are caught before any request, so the toast is checked without
        // waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        app.type(R.id.verificationCode, "").type(R.id.userRePsw, "654321");
        app.click(R.id.forgetBtn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // After settling, the code is still unused, since neither locally refused submission used
        // it up.
        app.settle();
        assertFalse(sms("13800000001", 1).get("used").getAsBoolean());

        // Same wrong-code choice as in registerChecks.
        app.type(R.id.verificationCode, "000000".equals(code) ? "111111" : "000000");
        app.click(R.id.forgetBtn);
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() instanceof ForgetPwdActivity);
        // 改对验证码再提交：仍用同一次发出的验证码
        app.type(R.id.verificationCode, code).click(R.id.forgetBtn);
        // Success returns to the login page.
        app.current(LoginActivity.class);
    }
}
