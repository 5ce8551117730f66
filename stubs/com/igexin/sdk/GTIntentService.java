// 替身：代替 com.igexin.sdk.GTIntentService（个推回调服务的基类）。应用继承它接收个推的回调；
// 替身的 PushManager 每次回调时建一个实例、接上应用的 context、调对应方法，再结束它。
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** 推送进程的 pid */
    public abstract void onReceiveServicePid(Context context, int pid);

    /** 拿到本机的个推 client id */
    public abstract void onReceiveClientId(Context context, String clientid);

    /** 收到透传消息 */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    /** 推送通道在线或离线 */
    public abstract void onReceiveOnlineState(Context context, boolean online);

    /** 命令执行结果 */
    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void attachContext(Context base) {
        attachBaseContext(base);
    }
}
