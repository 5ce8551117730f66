/*
 * Queues the installer download and records its id. The call returns as soon as the request is
 * queued, not when the download finishes.
 */
package com.obrotro.pscp.electrician.net.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.obrotro.pscp.electrician.utils.CConfigure;

/**
 * 用系统 DownloadManager 在后台下载新版本安装包。
 * 下载id保存到 CConfigure，下载完成后由 NetStatusReceiver 按此id找到安装包并安装。
 */
public class UpgradeUtils {

    public static void download(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved as title plus ".apk" under the app's own external Downloads folder;
        // for example, the title "v2" gives "v2.apk".
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        CConfigure.saveUpgradeInfo(context, downloadId);
    }
}
