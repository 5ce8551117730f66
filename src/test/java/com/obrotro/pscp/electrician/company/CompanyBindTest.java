/*
 * Exercises the company-binding screen of an enterprise electrician from both sides of an unbind.
 * Tests log in through settings, open the bind screen, act through PopupWindow buttons found with
 * popupView, and check the outcome both on screen and in the server state read back from
 * /stub/company/state. The company's side (answering or starting an unbind) is posted to
 * /stub/company endpoints between screen visits, so the bind screen must be reopened to show it.
 * The static helpers are also used by HistroyCompanyTest and PushInvitationTest.
 */
package com.obrotro.pscp.electrician.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.society.tab.owncompany.CompanyBindActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietySettingActivity;
import com.obrotro.pscp.electrician.ui.worker.tab.WorkHomeActivity;

/**
 * 所属公司（企业电工 13800000002 从设置进入）：申请解绑、答复单位的解绑申请
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyBindTest {

    /**
     * Seeded enterprise electrician who starts bound to company 1, as
     * rejectCompanyUnbindKeepsBinding asserts.
     */
    static final String LEADER = "13800000002";

    /** 登录企业电工，从个人中心进设置页 */
    static AppDriver settings(String phone) {
        // Enterprise electricians land on WorkHomeActivity; a social electrician must pass
        // SocityHomeActivity to the two-argument overload.
        return settings(phone, WorkHomeActivity.class);
    }

    /** 登录后落在该电工类型的首页，从个人中心进设置页 */
    static AppDriver settings(String phone, Class<? extends Activity> home) {
        // Every login uses the seeded password 123456, and settle is called after each navigation
        // step so the next click finds the loaded screen.
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.type(R.id.userName, phone).type(R.id.userPsw, "123456");
        app.click(R.id.loginL);
        app.current(home);
        app.settle();
        app.click(R.id.frame_rb_personal);
        app.settle();
        app.click(R.id.personalUserLogoL);
        app.current(SocietySettingActivity.class);
        app.settle();
        return app;
    }

    static void openBindScreen(AppDriver app) {
        app.click(R.id.personalUseCompanyL);
        app.current(CompanyBindActivity.class);
        app.settle();
    }

    /** 最近弹出的弹窗（确认框、消息框、拍照选择都是 PopupWindow）里的视图 */
    static View popupView(int id) {
        // Takes whatever popup was shown last, so callers must open it first; the isShowing check
        // catches a stale popup that was already dismissed.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(id);
    }

    static String popupText(int id) {
        return ((TextView) popupView(id)).getText().toString();
    }

    /** 点最近弹出的弹窗里的按钮 */
    static void popup(AppDriver app, int id) {
        popupView(id).performClick();
        app.settle();
    }

    static JsonObject state(String phone) {
        // Reads the server-side state for a phone, so tests check what the app actually sent and
        // not only what it displayed.
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/company/state?mobile=" + phone)).getAsJsonObject();
    }

    static int unbindStatus(String phone) {
        JsonObject s = state(phone);
        // Looks only at the first invitation in the list.
        return s.getAsJsonArray("invitations").get(0).getAsJsonObject().get("unbindStatus").getAsInt();
    }

    @Test
    public void applyUnbindWaitsForCompany() {
        AppDriver app = settings(LEADER);
        openBindScreen(app);
        assertEquals(View.VISIBLE, app.view(R.id.apply_bind_tv).getVisibility());
        assertEquals(View.GONE, app.view(R.id.fuwushang_bind_l).getVisibility());

        // Applying takes two popups, the confirm with rightBtn and then the notice with queren,
        // after which the app is back on settings.
        app.click(R.id.apply_bind_tv);
        popup(app, R.id.rightBtn);      // 解绑
        popup(app, R.id.queren);        // 提交申请成功，请耐心等待
        app.current(SocietySettingActivity.class);
        // The server holds the pending application as unbindStatus 3.
        assertEquals(3, unbindStatus(LEADER));

        openBindScreen(app);
        assertEquals("已申请解绑，等待服务商同意", app.text(R.id.alert_tv));
        assertEquals(View.GONE, app.view(R.id.apply_bind_tv).getVisibility());

        // 单位不同意：可以再次申请
        AppDriver.stub("POST", "/stub/company/answerunbind?agree=false&mobile=" + LEADER);
        // Going back and reopening reloads the bind screen, which is how the company's answer
        // reaches it here.
        app.back();
        openBindScreen(app);
        assertEquals("服务商不同意解绑", app.text(R.id.alert_tv));
        assertEquals(View.VISIBLE, app.view(R.id.apply_bind_tv).getVisibility());
    }

    @Test
    public void companyAgreedUnbindForcesRelogin() {
        AppDriver app = settings(LEADER);
        openBindScreen(app);
        app.click(R.id.apply_bind_tv);
        popup(app, R.id.rightBtn);
        popup(app, R.id.queren);
        // The company agrees while the user is on settings; the next opening of the bind screen
        // shows the forced re-login message.
        AppDriver.stub("POST", "/stub/company/answerunbind?agree=true&mobile=" + LEADER);

        openBindScreen(app);
        assertEquals("与服务商解绑成功，请重新登录", popupText(R.id.error_title));
        popup(app, R.id.queren);
        app.current(LoginActivity.class);
        // After the agreement the server clears companyId to 0 and the invitation's unbindStatus
        // becomes -2.
        assertEquals(0, state(LEADER).get("companyId").getAsInt());
        assertEquals(-2, unbindStatus(LEADER));
    }

    @Test
    public void rejectCompanyUnbindKeepsBinding() {
        AppDriver app = settings(LEADER);
        // Here the company starts the unbind, so the screen shows the agree/refuse panel in place
        // of the apply button.
        AppDriver.stub("POST", "/stub/company/applyunbind?mobile=" + LEADER);
        openBindScreen(app);
        app.click(R.id.refused_tv);
        popup(app, R.id.queren);        // 操作成功，随后重新查询
        assertEquals(View.VISIBLE, app.view(R.id.apply_bind_tv).getVisibility());
        assertEquals(View.GONE, app.view(R.id.fuwushang_bind_l).getVisibility());
        // Refusing puts unbindStatus back to 1, keeps companyId 1 and brings the apply button
        // back.
        assertEquals(1, unbindStatus(LEADER));
        assertEquals(1, state(LEADER).get("companyId").getAsInt());
    }

    @Test
    public void agreeCompanyUnbindLogsOut() {
        AppDriver app = settings(LEADER);
        AppDriver.stub("POST", "/stub/company/applyunbind?mobile=" + LEADER);
        openBindScreen(app);
        assertEquals("服务商申请与您解绑", app.text(R.id.alert_tv));
        assertEquals(View.VISIBLE, app.view(R.id.fuwushang_bind_l).getVisibility());

        // Agreeing sends the user to login, and the server then holds companyId 0 and type 1.
        app.click(R.id.agree_tv);
        popup(app, R.id.queren);        // 操作成功
        app.current(LoginActivity.class);
        JsonObject s = state(LEADER);
        assertEquals(0, s.get("companyId").getAsInt());
        assertEquals(1, s.get("type").getAsInt());
    }
}
