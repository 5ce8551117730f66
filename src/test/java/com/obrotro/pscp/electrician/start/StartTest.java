/*
 * Checks what the app does from launch to its first real screen: the server settings from
 * /app/config, the guide, saved-login handling, and the three kinds of update reply. Each test
 * launches through AppDriver, and several stub the version reply right after launch so that the
 * start page's check sees it. app.reached() lists the activities reached, in order, which lets a
 * test tell a relaunch apart from the first run and prove that a screen was skipped.
 */
package com.obrotro.pscp.electrician.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.common.GuideActivity;
import com.obrotro.pscp.electrician.ui.common.StartPageActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import org.taptwo.android.widget.ViewFlow;

/**
 * 应用的启动：启动页、系统参数、更新提示、引导页、自动登录。
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartTakesTheServerSettingsThenShowsTheGuideThenLogin() {
        // Reset first, so the 9 asserted below can only have come from the server's settings.
        AppConfig.workLogFileNum = 0;
        AppDriver app = AppDriver.launch();
        GuideActivity guide = app.current(GuideActivity.class);
        // /app/config 交来的参数已生效
        assertEquals(9, AppConfig.workLogFileNum.intValue());
        // The guide's ViewFlow holds three pages.
        assertEquals(3, ((ViewFlow) guide.findViewById(R.id.guideViewFlow)).getChildCount());
        app.skipGuide();
        app.current(LoginActivity.class);
        // The first activity reached is the start page, before the guide and login.
        assertEquals(StartPageActivity.class, app.reached().get(0));
    }

    @Test
    public void savedLoginGoesStraightToTheHomeOfTheElectriciansType() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, "13800000002").type(R.id.userPsw, "123456").click(R.id.loginL);
        app.current(WorkHomeActivity.class);

        // The sign-in above saved the login, so after relaunch the app must go from the start page
        // to the home screen.
        app.relaunch();
        app.current(WorkHomeActivity.class);
        // Only the screens since the last start page are searched, so the LoginActivity from the
        // first run does not count.
        assertFalse(app.reached().subList(app.reached().lastIndexOf(StartPageActivity.class), app.reached().size())
                .contains(LoginActivity.class));
    }

    @Test
    public void aSavedPasswordTheServerRefusesEndsOnTheLoginScreen() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        // Saves a password that the server refuses, for the next launch to use.
        CConfigure.saveLoginfo(app.current(), "13800000001", "654321");

        app.relaunch();
        // lastIndexOf greater than 0 means a second start page was reached, so this waits for the
        // relaunch and not for the first run's login screen.
        app.waitFor(() -> app.current() instanceof LoginActivity && app.reached().lastIndexOf(StartPageActivity.class) > 0);
        // The refused password is cleared from the saved settings.
        assertEquals("", CConfigure.getPassword(app.current()));
    }

    @Test
    public void anOptionalUpdateIsOfferedAndLaterGoesOnToLogin() {
        AppDriver app = AppDriver.launch();
        // Stubbed right after launch, before the start page asks for the version; the
        // percent-encoded updateDesc is the text checked below.
        AppDriver.stub("POST", "/stub/version?lastAppVer=99&lastAPPShowVer=9.9&updateType=1&updateDesc=%E4%BF%AE%E5%A4%8D%E9%97%AE%E9%A2%98");
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("修复问题"));
        // Declining an optional update lets start-up go on to login.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.current(LoginActivity.class);
    }

    @Test
    public void aSilentUpdateShowsNoDialogAndGoesOnToLogin() {
        AppDriver app = AppDriver.launch();
        AppDriver.stub("POST", "/stub/version?lastAppVer=99&updateType=3");
        app.current(LoginActivity.class);
        // settle lets pending work finish, so a late dialog would still be caught by the assertion
        // below.
        app.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aForcedUpdateOffersNoWayOnToLogin() {
        AppDriver app = AppDriver.launch();
        AppDriver.stub("POST", "/stub/version?lastAppVer=99&updateType=2");
        app.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // With updateType=2 the dialog shows no decline button.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        app.settle();
        // After everything settles, the app is still on the start page.
        assertTrue(app.current() instanceof StartPageActivity);
    }
}
