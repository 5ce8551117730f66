// 替身：代替 com.igexin.sdk.PushManager（个推推送 SDK 的入口）。不联网：
// - initialize 启动应用给的推送服务，并给本机一个 client id：系统属性 getui.clientid 有值就用它，
//   否则第一次随机生成、存进本应用的 SharedPreferences，以后一直用这个；
// - registerPushIntentService 记下应用的回调服务，随即在主线程回调 pid、client id、在线状态；
// - deliver 是推送通道的出口：运行或测试从替身服务器取到发给这个 client id 的透传内容后交给它，
//   它在主线程调回调服务的 onReceiveMessageData。
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    /** 指定 client id 的系统属性 */
    public static final String CLIENT_ID_PROPERTY = "getui.clientid";

    private static final PushManager INSTANCE = new PushManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mClientId;
    private Class<? extends GTIntentService> mIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        mContext = context.getApplicationContext();
        mClientId = loadClientId(mContext);
        mContext.startService(new Intent(mContext, userServiceClass));
        sendClientState();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        mContext = context.getApplicationContext();
        mIntentService = intentServiceClass;
        sendClientState();
    }

    /** 本机的 client id；还没 initialize 时为 null */
    public String getClientid(Context context) {
        return mClientId;
    }

    /**
     * 推送通道送来一条给 clientId 的透传消息。不是给本机的、或还没注册回调服务时丢弃并返回 false。
     */
    public boolean deliver(String clientId, byte[] payload) {
        if (mIntentService == null || mClientId == null || !mClientId.equals(clientId)) {
            return false;
        }
        final GTTransmitMessage message = new GTTransmitMessage(clientId, payload);
        dispatch(new Callback() {
            @Override
            public void call(GTIntentService service) {
                service.onReceiveMessageData(service, message);
            }
        });
        return true;
    }

    private void sendClientState() {
        if (mClientId == null || mIntentService == null) {
            return;
        }
        final String clientId = mClientId;
        dispatch(new Callback() {
            @Override
            public void call(GTIntentService service) {
                service.onReceiveServicePid(service, Process.myPid());
                service.onReceiveClientId(service, clientId);
                service.onReceiveOnlineState(service, true);
            }
        });
    }

    private interface Callback {
        void call(GTIntentService service);
    }

    private void dispatch(final Callback callback) {
        final Class<? extends GTIntentService> serviceClass = mIntentService;
        final Context context = mContext;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GTIntentService service;
                try {
                    service = serviceClass.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("无法创建个推回调服务 " + serviceClass.getName(), e);
                }
                service.attachContext(context);
                service.onCreate();
                try {
                    callback.call(service);
                } finally {
                    service.onDestroy();
                }
            }
        });
    }

    private static String loadClientId(Context context) {
        String fixed = System.getProperty(CLIENT_ID_PROPERTY);
        if (fixed != null && fixed.length() > 0) {
            return fixed;
        }
        SharedPreferences prefs = context.getSharedPreferences("igexin_stub", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }
}
