/*
 * Handles three broadcasts in one onReceive. A connectivity change posts a NET_CHECK event when
 * the device has no network. A finished download whose id matches the one stored in CConfigure
 * opens the system installer for that APK. The close-notice action clears the notification and
 * opens a screen. The download path reads the stored id twice: once to match the broadcast and
 * once inside queryDownloadedApk to find the file. Network events need the EventBus from the
 * second constructor; with the no-argument constructor it stays null and those events are not
 * posted.
 */
package com.obrotro.pscp.electrician.receiver;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.ui.common.StartPageActivity;
import com.obrotro.pscp.electrician.ui.society.tab.other.MessageActivity;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.utils.MyNotificationHelper;
import com.obrotro.pscp.electrician.utils.SysUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NetStatusReceiver extends BroadcastReceiver {

    private EventBus eventBus;
    /**
     * Compared with the package of the top running task to decide whether the app is in front.
     */
    private static final String PACKAGENAME = "com.obrotro.pscp.electrician";

    public NetStatusReceiver() {

    }

    public NetStatusReceiver(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //网络变化监听
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (!CommonUtils.checkNet(context) && eventBus != null) {        //判断网络是否已连接
                eventBus.post(new EventBusMsg(EventBusMsg.EventBusType.NET_CHECK));
            }
        }

        //下载完成
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // Defaults to -1 when the broadcast carries no id.
            long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            long cacheDownLoadId = CConfigure.readDownloadId(context);
            // Only the download whose id was stored is installed; other finished downloads are
            // ignored.
            if (cacheDownLoadId == downLoadId){
                Intent install = new Intent(Intent.ACTION_VIEW);
                File apkFile = queryDownloadedApk(context);
                // If there is no successful download row or no local URI, nothing is launched.
                if (apkFile == null) {
                    return;
                }
                install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                // A receiver's context is not an Activity, so the installer must start in a new
                // task.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);//执行安装
            }
        }


        if (intent.getAction().equals(MyNotificationHelper.ACTION_CLOSE_NOTICE)) {
            //取消notice
            int noticeId = intent.getIntExtra(MyNotificationHelper.NOTICE_ID_KEY, -1);
            // -1 means the intent named no notice, so nothing is cleared and the status bar is not
            // collapsed.
            if (-1 != noticeId) {
                MyNotificationHelper.clearNotification(context, noticeId);
                SysUtils.collapseStatusBar(context);
            }
            // The message screen opens only when the app is in front and both a username and a
            // password are stored; otherwise the start page opens.
            if (isRunningForeground(context) && !TextUtils.isEmpty(CConfigure.getUsername(context))
                    && !TextUtils.isEmpty(CConfigure.getPassword(context))) {
                Intent it = new Intent();
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setClass(context, MessageActivity.class);
                context.startActivity(it);
            } else {//未登陆，打开启动页面
                Intent it = new Intent();
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setClass(context, StartPageActivity.class);
                // Records in CConfigure that the message screen was requested before the start
                // page is launched.
                CConfigure.setNeedToMessageActivity(context, true);
                context.startActivity(it);
            }
        }
    }

    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the top task and reads its top activity; the list is assumed to be
        // non-empty.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        ComponentName cn = taskList.get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(PACKAGENAME)) {
            return true;
        }
        return false;
    }

    /**
     * 查询已下载完成的apk文件
     */
    public static File queryDownloadedApk(Context context) {
        File targetApkFile = null;
        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = CConfigure.readDownloadId(context);
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // Filtering by successful status means a pending or failed download returns no row.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloader.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // The local URI is parsed and only its path part is kept, so a file: URI
                    // becomes a plain filesystem path.
                    String uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        targetApkFile = new File(Uri.parse(uriString).getPath());
                    }
                }
                // The cursor is closed whether or not a row was found.
                cur.close();
            }
        }
        return targetApkFile;
    }
}
