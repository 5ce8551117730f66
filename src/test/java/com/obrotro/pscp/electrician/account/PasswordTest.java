/*
 * Drives the settings screen of a logged-in social electrician through changing the password and
 * logging out. Each test reaches settings through settingScreen, which launches the app, logs in
 * with the seeded password and taps the avatar on the personal tab; modify then fills the three
 * password fields and submits. The AppDriver is kept in a field so closeApp can close it after
 * every test, including one that failed part way.
 */
package com.obrotro.pscp.electrician.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.account.ModifyPswActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietySettingActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

/**
 * 修改密码（设置页 → ModifyPswActivity，/member/changepwd）与退出登录（设置页，/member/logout）
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Null until settingScreen runs, so closeApp skips close when a test failed before launching.
     */
    private AppDriver app;

    @After
    public void closeApp() {
        if (app != null) {
            app.close();
        }
    }

    /**
     * Expects the login screen to be current; the phone number is fixed and only the password
     * varies, so one helper serves both the old and the new password attempts.
     */
    private void login(String psw) {
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000001").type(R.id.userPsw, psw).click(R.id.loginL);
    }

    /** 从启动页登录，经“我的”一栏的头像进设置页 */
    private void settingScreen() {
        // 帧随时钟走（见 AccountTest.loginScreen）
        ShadowChoreographer.setPaused(true);
        app = AppDriver.launch();
        login("123456");
        app.current(SocityHomeActivity.class);
        app.click(R.id.frame_rb_personal);
        // The avatar row on the personal tab appears only after the tab switch, so clicking before
        // it exists would miss the view.
        app.waitFor(() -> app.current().findViewById(R.id.personalUserLogoL) != null);
        app.click(R.id.personalUserLogoL);
        app.current(SocietySettingActivity.class);
    }

    private void modify(String old, String psw, String again) {
        app.type(R.id.userOldPsw, old).type(R.id.userNewPsw, psw).type(R.id.userNewConfirmPsw, again);
        app.click(R.id.submitBtn);
    }

    @Test
    public void changesPassword() {
        settingScreen();
        app.click(R.id.personalUseModifyPswL);
        app.current(ModifyPswActivity.class);
        // The old password must match the seeded 123456 and the two new entries match, so the
        // change goes through and the app returns to login with the saved token empty.
        modify("123456", "888888", "888888");
        app.current(LoginActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TextUtils.isEmpty(CConfigure.obtainToken(app.current())));

        // The old password must now be refused before the new one is tried, which shows the change
        // is held by the server and not only by the app.
        login("123456");
        app.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login("888888");
        app.current(SocityHomeActivity.class);
    }

    @Test
    public void changeChecks() {
        settingScreen();
        app.click(R.id.personalUseModifyPswL);
        app.current(ModifyPswActivity.class);
        // Checks run in order: an empty old password is caught first, then a mismatched
        // confirmation, both asserted without waiting; only the wrong old password needs a server
        // answer, hence waitFor.
        modify("", "888888", "888888");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        modify("123456", "888888", "888887");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        modify("111111", "888888", "888888");
        app.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change must leave the user on the form.
        assertTrue(app.current() instanceof ModifyPswActivity);
    }

    @Test
    public void logoutStopsAutoLogin() {
        settingScreen();
        app.click(R.id.btnL);
        // The logout confirmation is a PopupWindow, not a dialog, so its button is found through
        // the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rightBtn).performClick();
        app.current(LoginActivity.class);
        // Both the saved password and the prefilled user name must be empty before the relaunch
        // below.
        assertEquals("", CConfigure.getPassword(app.current()));
        assertEquals("", app.text(R.id.userName));
        // 再次启动应用：不再自动登录，停在登录页
        app.relaunch();
        // Waits for either home or login, so an unwanted auto-login is seen as a failed assertion
        // instead of a timeout; then login is required.
        app.waitFor(() -> app.current() instanceof LoginActivity || app.current() instanceof SocityHomeActivity);
        assertTrue(app.current() instanceof LoginActivity);
    }
}
