package com.obrotro.pscp.electrician.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.ui.account.RegeisterActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.WebActivity;

/**
 * 网页（WebActivity）：使用指南、联系我们（地址来自 /app/config），注册页的用户协议；页面由替身服务器的网页主机送出
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    /** WebView 载入的地址，以及替身服务器在这个地址上送出的网页 */
    private static String loadedPage(AppDriver app) {
        // The shadow keeps the URL the activity asked for, and the page itself is fetched again
        // below.
        String url = shadowOf((WebView) app.view(R.id.webview)).getLastLoadedUrl();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // The URL is the failure message, so a wrong address shows up in the report, not just
            // a status code.
            assertEquals(url, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return url + "\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapping turns a network failure into a test failure instead of a checked exception
            // that every test would have to declare.
            throw new AssertionError(e);
        }
    }

    @Test
    public void guideAndContactPages() {
        AppDriver app = MemberCenterTest.openPersonal();
        app.click(R.id.personalUseGuideL);
        app.current(WebActivity.class);
        assertEquals("用户指南", app.text(R.id.barTitle));
        // The update row is hidden on the guide page and shown only on the contact page.
        assertEquals(View.GONE, app.view(R.id.updateRL).getVisibility());
        assertTrue(loadedPage(app).startsWith("http://www.pscp-service.example/guide.html\n"));
        // leftBarL leaves the web page, so the next click lands on the personal screen again.
        app.click(R.id.leftBarL);

        app.click(R.id.personalContanctUsL);
        app.current(WebActivity.class);
        assertEquals("联系我们", app.text(R.id.barTitle));
        assertEquals(View.VISIBLE, app.view(R.id.updateRL).getVisibility());
        assertTrue(loadedPage(app).startsWith("http://www.pscp-service.example/service.html\n"));
    }

    @Test
    public void contactPageOffersANewerVersion() {
        AppDriver app = MemberCenterTest.openPersonal();
        app.click(R.id.personalContanctUsL);
        app.current(WebActivity.class);
        // Waits until the update marker is hidden, the state when no newer version has been
        // stubbed.
        app.waitFor(() -> app.view(R.id.update).getVisibility() == View.GONE);
        app.back();

        // The stub is set before the page is reopened, so that page's version check gets this
        // reply.
        AppDriver.stub("POST", "/stub/version?lastAppVer=99&lastAPPShowVer=9.9&updateType=1&updateDesc=fix");
        app.click(R.id.personalContanctUsL);
        app.current(WebActivity.class);
        // 检查更新的答复到了，更新行才可点
        app.waitFor(() -> app.view(R.id.updateRL).hasOnClickListeners());
        assertEquals(View.VISIBLE, app.view(R.id.update).getVisibility());
        app.click(R.id.updateRL);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message is the updateDesc value from the stub.
        assertEquals("fix", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Declining closes the dialog and leaves the page open for the back step.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.back();

        // 静默更新：不弹提示，直接在后台下载
        AppDriver.stub("POST", "/stub/version?lastAppVer=99&updateType=3");
        app.click(R.id.personalContanctUsL);
        app.current(WebActivity.class);
        app.waitFor(() -> app.view(R.id.updateRL).hasOnClickListeners());
        app.click(R.id.updateRL);
        // The latest dialog is still the one from the earlier check, so the silent reply opened no
        // new dialog.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowToast.showedToast("正在后台下载新版本"));
    }

    @Test
    public void protocolPageFromRegistration() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        app.click(R.id.registerL);
        app.current(RegeisterActivity.class);
        app.click(R.id.protocol_tv);
        app.current(WebActivity.class);
        assertEquals("用户协议", app.text(R.id.barTitle));
        assertTrue(loadedPage(app).startsWith("http://help.pscp-service.example/agreement.html\n"));
    }
}
