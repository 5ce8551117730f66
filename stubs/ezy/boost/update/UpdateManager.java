// 替身：代替 ezy.boost.update.UpdateManager（应用内更新）。只含本项目调用的成员：
// check() 让检查器取回版本信息、交解析器解析；有新版本时弹出 AlertDialog，显示版本和更新说明，
// “立即更新”用系统 DownloadManager 下载安装包（完成通知点开即安装），不是强制更新时另有“以后再说”
// （回调 OnLaterListener）。
// 没有新版本时什么也不做（手动检查时提示已是最新版本）。
package ezy.boost.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class UpdateManager {

    private static final String TAG = "UpdateManager";

    private final Context mContext;
    private String mUrl;
    private IUpdateChecker mChecker;
    private IUpdateParser mParser;
    private OnLaterListener mOnLaterListener;
    private boolean mManual;
    private boolean mWifiOnly;

    private UpdateManager(Context context) {
        mContext = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        mUrl = url;
        return this;
    }

    public UpdateManager setChecker(IUpdateChecker checker) {
        mChecker = checker;
        return this;
    }

    public UpdateManager setParser(IUpdateParser parser) {
        mParser = parser;
        return this;
    }

    public UpdateManager setOnLaterListener(OnLaterListener listener) {
        mOnLaterListener = listener;
        return this;
    }

    /** 手动检查（用户点“检查更新”）时，没有新版本也给出提示 */
    public UpdateManager setManual(boolean manual) {
        mManual = manual;
        return this;
    }

    /** 为真时下载只走 Wi-Fi */
    public UpdateManager setWifiOnly(boolean wifiOnly) {
        mWifiOnly = wifiOnly;
        return this;
    }

    /** 下载通知的编号；下载交给系统 DownloadManager，由它自管通知 */
    public UpdateManager setNotifyId(int notifyId) {
        return this;
    }

    public void check() {
        // Here mChecker and mParser must be set before check(), because it calls them without a
        // null check. The library falls back to its default checker and parser.
        mChecker.check(new ICheckAgent() {
            @Override
            public void setInfo(String info) {
                onChecked(info);
            }
        }, mUrl);
    }

    private void onChecked(String source) {
        UpdateInfo info;
        try {
            info = mParser.parse(source);
        } catch (Exception e) {
            Log.e(TAG, "更新信息解析失败", e);
            return;
        }
        if (info == null || !info.hasUpdate) {
            if (mManual) {
                Toast.makeText(mContext, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (info.isSilent) {
            download(info);
        } else {
            prompt(info);
        }
    }

    private void prompt(final UpdateInfo info) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(info.size)) {
            message.append("新版本大小：").append(info.size).append("\n\n");
        }
        if (!TextUtils.isEmpty(info.updateContent)) {
            message.append(info.updateContent);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + (info.versionName == null ? "" : info.versionName))
                .setMessage(message.toString())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(info);
                    }
                });
        if (!info.isForce) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mOnLaterListener != null) {
                        mOnLaterListener.onLater();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * This stub never checks the downloaded package against info.md5, and isIgnorable adds no
     * button to the prompt. The library verifies the file's md5 and offers an ignore option for
     * ignorable versions.
     */
    private void download(UpdateInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.url));
        request.setTitle(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()));
        request.setDescription(info.versionName == null ? "" : info.versionName);
        request.setMimeType("application/vnd.android.package-archive");
        // 下载完成的通知由系统保留，点开即交给安装程序
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (mWifiOnly) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(mContext, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
    }
}
