/*
 * Drives the app's handling of connectivity and download-complete broadcasts under Robolectric.
 * The first test listens on the default EventBus with a Screen and sends CONNECTIVITY_ACTION
 * twice, first with the shadow's default network and then with none. The second starts an update
 * download through UpgradeUtils, marks it successful in ShadowDownloadManager and sends
 * ACTION_DOWNLOAD_COMPLETE for an unknown id and then for the saved id, checking which one opens
 * the installer.
 */
package com.obrotro.pscp.electrician.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import com.obrotro.pscp.electrician.AppDriver;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.net.download.UpgradeUtils;
import com.obrotro.pscp.electrician.ui.account.LoginActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;

/**
 * 网络状态与更新包下载（NetStatusReceiver）：断网时发 NET_CHECK，新版本下载完成时交给安装程序
 */
@RunWith(RobolectricTestRunner.class)
public class NetStatusTest {

    /** 收 EventBus 消息的界面 */
    public static class Screen {
        /**
         * Records event types in arrival order so the test can assert both how many arrived and
         * which kind.
         */
        final List<EventBusMsg.EventBusType> received = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusMsg msg) {
            received.add(msg.getType());
        }
    }

    @Test
    public void losingNetworkPostsNetCheck() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        Screen screen = new Screen();
        // Registered after launch, so events posted during startup are not counted; it is
        // unregistered at the end because the default bus is a process-wide singleton.
        EventBus.getDefault().register(screen);
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With the default active network still present, this broadcast must post nothing.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.step();
        assertTrue(screen.received.isEmpty());

        // Clearing the active network is what turns the same broadcast into lost connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.step();
        assertEquals(1, screen.received.size());
        assertEquals(EventBusMsg.EventBusType.NET_CHECK, screen.received.get(0));
        // Losing the network must post NET_CHECK without leaving the login screen.
        assertTrue(app.current() instanceof LoginActivity);
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void finishedUpdateDownloadOpensInstaller() {
        AppDriver app = AppDriver.launch();
        app.current(LoginActivity.class);
        Context context = RuntimeEnvironment.getApplication();
        UpgradeUtils.download(context, "http://www.pscp-service.example/app.apk", "电工");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        // The download id is read back from CConfigure after UpgradeUtils.download; the completion
        // broadcasts are compared against it.
        long id = CConfigure.readDownloadId(context);
        shadowOf(shadowDm.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // 别的下载完成：不安装
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        // Idling the main looper delivers the broadcast; id + 1 was never started by the app, so
        // no activity may be started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the matching id starts an ACTION_VIEW with the APK mime type on a file named after
        // the title given to download.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("电工.apk"));
    }
}
