// 替身：代替 com.baidu.location.LocationClient（百度定位客户端）。这台“设备”的位置来自系统属性
// baidu.location，格式“纬度,经度,城市”（城市可省，省了就没有地址），例如
//   -Dbaidu.location=30.274084,120.155070,杭州
// 没设或格式不对时如同定位失败：结果里没有坐标也没有地址，由使用者按自己的默认位置处理。
// 每次定位时重新读这个属性。start / requestLocation 之后，结果在主线程交给已注册的监听。
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** 给出位置的系统属性 */
    public static final String LOCATION_PROPERTY = "baidu.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mLocateTask = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate(mOption);
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        // 位置来自系统属性，用不到 context
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mLocateTask);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocateTask);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * 立即再定位一次。返回 0 表示已发起，1 表示客户端没有 start。
     */
    public int requestLocation() {
        // This stub only ever returns 0 or 1. Baidu's client can also return other codes, for
        // example when no listener is registered.
        if (!mStarted) {
            return 1;
        }
        mHandler.removeCallbacks(mLocateTask);
        mHandler.post(mLocateTask);
        return 0;
    }

    private static BDLocation locate(LocationClientOption option) {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] parts = setting.split(",");
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                Address address = null;
                if (option.isNeedAddress() && parts.length > 2 && parts[2].trim().length() > 0) {
                    address = new Address.Builder().city(parts[2].trim()).build();
                }
                return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, address);
            } catch (RuntimeException e) {
                // 格式不对，按定位失败处理
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null);
    }
}
