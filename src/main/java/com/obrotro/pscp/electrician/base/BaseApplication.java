/*
 * Application subclass that sets up process-wide services at start-up: the map SDK, the Retrofit
 * and Volley helpers, logging, analytics debug mode, and a one-off location fix saved through
 * CConfigure. The connectivity receiver is registered outside the try block, so it is registered
 * even if an initialiser throws. checkNet is a standalone static helper.
 */
package com.obrotro.pscp.electrician.base;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.obrotro.pscp.electrician.bean.LocationBean;
import com.obrotro.pscp.electrician.net.VolleyUtil;
import com.obrotro.pscp.electrician.receiver.NetStatusReceiver;
import com.obrotro.pscp.electrician.retrofit.RetrofitUtil;
import com.obrotro.pscp.electrician.utils.CConfigure;
import com.obrotro.pscp.electrician.utils.LocationUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // All initialisers share one try block and run in this order; if one throws, the later
        // ones, startLocation included, are skipped and the exception is only printed.
        try {
            SDKInitializer.initialize(getApplicationContext());
            RetrofitUtil.init(getApplicationContext());
            KLog.init(true, "edianniu_power_app");
            VolleyUtil.init(this);
            MobclickAgent.setDebugMode(true);
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 网络变化由 NetStatusReceiver 监听，断网时经 EventBus 发 NET_CHECK 给打开的界面
        registerReceiver(new NetStatusReceiver(EventBus.getDefault()), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void startLocation() {
        // A one-element array lets the anonymous listener assign a new LocationBean, since a
        // captured local must be effectively final.
        final LocationBean[] locationBean = new LocationBean[1];
        LocationUtils locationUtil = new LocationUtils();
        final LocationUtils finalLocationUtil = locationUtil;
        locationUtil.setListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                try {
                    locationBean[0] = new LocationBean();
                    // Real coordinates and address are used only when a result arrived and it
                    // carries an address; a null result, or one without an address, falls to the
                    // fixed default below.
                    if (bdLocation != null && bdLocation.hasAddr()) {
                        locationBean[0].latitude = bdLocation.getLatitude();
                        locationBean[0].longitude = bdLocation.getLongitude();
                        locationBean[0].address = bdLocation.getAddress();
                    } else {
                        // 定位失败时使用默认位置
                        Address.Builder builder = new Address.Builder().city("杭州");
                        locationBean[0].latitude = 30.213614;
                        locationBean[0].longitude = 120.219408;
                        locationBean[0].address = builder.build();
                    }
                    CConfigure.saveLocation(getApplicationContext(), locationBean[0]);
                } finally {
                    // This sits in finally, so stop is called once the first result has been
                    // handled, even when building or saving the location throws.
                    if (finalLocationUtil != null) {
                        finalLocationUtil.stop();
                    }
                }
            }
        });
        // Locating starts only after the listener is in place; the location is saved from the
        // listener, not here.
        locationUtil.start(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 配置改变时触发这个方法
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        // 低内存的时候执行
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // 程序在内存清理的时候执行
        super.onTrimMemory(level);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 分包，解决65535方法数的问题
        MultiDex.install(getApplicationContext());
    }

    /**
     * Returns true when ConnectivityManager reports an active NetworkInfo and false when it
     * reports none; the result depends only on whether that object is present.
     */
    public static boolean checkNet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return true;
        }
        return false;
    }
}
