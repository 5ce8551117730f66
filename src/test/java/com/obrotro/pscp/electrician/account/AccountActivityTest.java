/*
 * Tests AccountActivity, whose login, register and password-reset fragments share one container.
 * Each test launches through AppDriver to the login page and starts AccountActivity from there. It
 * then fills the fragment forms and checks the toasts, the fragment shown and the page the app
 * moves to. Verification codes are read back from the server through AccountTest.sms.
 */
package com.obrotro.pscp.electrician.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.AccountActivity;
import com.obrotro.pscp.electrician.ui.account.ForgetPswFragment;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.account.LoginFragment;
import com.obrotro.pscp.electrician.ui.account.RegisterFragment;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietyAuthActivity;

/**
 * 账号页（AccountActivity）：登录、注册、找回密码三个 Fragment 经 EventBus 切换、经它发请求。
 * 应用里没有页面打开它：启动到登录页后按清单以 intent 打开。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    /**
     * Driver for the current test, closed in closeApp so that its pages, subscriptions and timers
     * do not leak into the next test.
     */
    private AppDriver app;

    @After
    public void closeApp() {
        if (app != null) {
            app.close();
        }
    }

    /**
     * Ends on AccountActivity with its login fragment in place; the startActivity made from the
     * login page's context is picked up by the next step() through follow().
     */
    private AccountActivity accountScreen() {
        // 帧随时钟走（见 AccountTest.loginScreen）
        ShadowChoreographer.setPaused(true);
        app = AppDriver.launch();
        LoginActivity login = app.current(LoginActivity.class);
        login.startActivity(new Intent(login, AccountActivity.class));
        app.step();
        AccountActivity account = app.current(AccountActivity.class);
        // Waits until the container R.id.accountL holds LoginFragment, the state every test starts
        // from.
        app.waitFor(() -> shown(account) instanceof LoginFragment);
        return account;
    }

    /**
     * Null until a fragment has been placed in R.id.accountL.
     */
    private static Object shown(AccountActivity account) {
        return account.getSupportFragmentManager().findFragmentById(R.id.accountL);
    }

    /**
     * Types the phone into the current fragment and waits for the "sent" toast, so a code exists
     * before the test reads it back.
     */
    private void obtainCode(String phone) {
        app.type(R.id.userPhone, phone).click(R.id.obtainVerificationCode);
        app.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logsIn() {
        accountScreen();
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.current(SocityHomeActivity.class);
        // A successful login from this page opens SocityHomeActivity with auth set to societyWork.
        assertEquals("societyWork", app.current().getIntent().getStringExtra("auth"));
    }

    @Test
    public void registersThenGoesToAuth() {
        AccountActivity account = accountScreen();
        app.click(R.id.registerL);
        app.waitFor(() -> shown(account) instanceof RegisterFragment);
        assertEquals("用户注册", app.text(R.id.barTitle));
        obtainCode("13900000008");
        // Type 0 reads the registration code, as in AccountTest.
        String code = AccountTest.sms("13900000008", 0).get("code").getAsString();
        app.type(R.id.verificationCode, code).type(R.id.userPsw, "abc123").type(R.id.userRePsw, "abc123");
        // 这里的协议默认未勾选
        app.click(R.id.registerBtn);
        // Asserted right after the click with no wait, so the check runs before any request is
        // sent.
        assertEquals("请勾选电工协议", ShadowToast.getTextOfLatestToast());
        app.click(R.id.choiceProtocol);
        app.click(R.id.registerBtn);
        SocietyAuthActivity auth = app.current(SocietyAuthActivity.class);
        assertEquals(0, auth.getIntent().getIntExtra("type", -1));
        // A successful registration leaves the code marked as used on the server.
        assertTrue(AccountTest.sms("13900000008", 0).get("used").getAsBoolean());
    }

    @Test
    public void resetsPasswordThenLogsIn() {
        AccountActivity account = accountScreen();
        app.click(R.id.forgetPswT);
        app.waitFor(() -> shown(account) instanceof ForgetPswFragment);
        assertEquals("忘记密码", app.text(R.id.barTitle));
        obtainCode("13800000001");
        // Type 1 reads the password-reset code.
        String code = AccountTest.sms("13800000001", 1).get("code").getAsString();
        app.type(R.id.verificationCode, code).type(R.id.userPsw, "654321").type(R.id.userRePsw, "654321");
        app.click(R.id.forgetBtn);
        app.waitFor(() -> shown(account) instanceof LoginFragment);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("用户登录", app.text(R.id.barTitle));

        // The old password must now be refused and the new one accepted.
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        app.type(R.id.userPsw, "654321").click(R.id.loginL);
        app.current(SocityHomeActivity.class);
    }
}
