/*
 * Tests the personal settings screen opened from the personal center: changing the avatar through
 * the camera, the storage check before the camera opens, the rows that open other screens, and
 * logout. Server-side effects are checked outside the app. member reads the record through the
 * test server. post sends a raw JSON request to the app's configured host, so that check does not
 * go through the app's own session.
 */
package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.account.ModifyPswActivity;
import com.obrotro.pscp.electrician.ui.society.SocityHomeActivity;
import com.obrotro.pscp.electrician.ui.society.tab.histroycompany.HistroyCompanyActivity;
import com.obrotro.pscp.electrician.ui.society.tab.personal.SocietySettingActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

/**
 * 个人设置（SocietySettingActivity：/member/get、头像经拍照上传后 /member/update、各入口、退出登录）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocietySettingTest {

    private static AppDriver openSetting() {
        AppDriver app = MemberCenterTest.openPersonal();
        app.click(R.id.personalUserLogoL);
        app.current(SocietySettingActivity.class);
        // Waiting for the loaded name ensures the member data has arrived before any test reads or
        // taps the screen.
        app.waitFor(() -> app.text(R.id.personalName).equals("张建国"));
        return app;
    }

    private static JsonObject member() {
        return JsonParser.parseString(AppDriver.stub("GET", "/stub/member?mobile=13800000001")).getAsJsonObject();
    }

    /**
     * Writes the body, then reads the whole response and parses it as one JSON object. Any IO
     * failure fails the test with an AssertionError, including an HTTP error status, which
     * getInputStream raises as an IOException.
     */
    private static JsonObject post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.hostTxt + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void changesAvatar() {
        AppDriver app = openSetting();
        assertEquals("男", app.text(R.id.personalSex));
        // 社会电工：显示“服务中单位”，不显示“我的单位”
        assertEquals(View.VISIBLE, app.view(R.id.personalUserServicedRL).getVisibility());
        assertEquals(View.GONE, app.view(R.id.personalUseCompanyL).getVisibility());

        // The same row, tapped on the settings screen, opens the photo popup; the camera answer
        // then has to be handled before the update toast appears.
        app.click(R.id.personalUserLogoL);
        Photos.camera(app);
        app.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject info = member().getAsJsonObject("memberInfo");
        // The camera wrote a PNG, so a .jpg name shows the picture was re-encoded before upload.
        assertTrue(info.get("txImg").getAsString().endsWith(".jpg"));
        // 只换头像：性别、昵称不变
        assertEquals(1, info.get("sex").getAsInt());
        assertEquals("张师傅", info.get("nickName").getAsString());

        // 回到个人中心：头像从图片主机取回新上传的图
        app.back();
        app.current(SocityHomeActivity.class);
        app.waitFor(() -> ((ImageView) app.view(R.id.personalIogo)).getDrawable() != null);
    }

    /** 没有可用的存储时不开相机，只提示 */
    @Test
    public void cameraNeedsStorage() {
        AppDriver app = openSetting();
        // Storage is unmounted after opening, and the popup button is tapped directly because
        // Photos.camera would mount storage again.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        app.click(R.id.personalUserLogoL);
        Photos.popClick(R.id.cameraL);
        assertEquals(app.current().getString(R.string.error_sd), ShadowToast.getTextOfLatestToast());
        // Drains every request the screen started and fails if any of them is an image capture.
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app.current()).getNextStartedActivityForResult()) != null) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        AppDriver app = openSetting();
        // Back from the password screen must land on settings again before the second row is
        // tapped.
        app.click(R.id.personalUseModifyPswL);
        app.current(ModifyPswActivity.class);
        app.back();
        app.current(SocietySettingActivity.class);
        app.click(R.id.personalUserServicedRL);
        app.current(HistroyCompanyActivity.class);
    }

    @Test
    public void logoutEndsTheSession() {
        AppDriver app = openSetting();
        app.click(R.id.btnL);
        assertEquals("请确认退出当前账号！", Photos.popText(R.id.message_content));
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = CConfigure.obtainToken(app.current());
        // The confirmation box's right button confirms; the app then shows the login screen with
        // no stored token.
        Photos.popClick(R.id.rightBtn);
        app.current(LoginActivity.class);
        assertTrue(TextUtils.isEmpty(CConfigure.obtainToken(app.current())));
        // 旧 token 在服务器上已失效
        assertEquals(495, post("/member/get", "{\"token\":\"" + token + "\"}").get("resultCode").getAsInt());
    }
}
