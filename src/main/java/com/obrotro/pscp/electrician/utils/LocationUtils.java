/*
 * Wraps a Baidu LocationClient for position updates and builds driving-navigation intents. Call
 * setListener before start, because start registers whatever listener is stored at that moment.
 * stop unregisters that same listener and stops the client, and does nothing if start never ran.
 * goToNavi is static and does not touch the location state.
 */
package com.obrotro.pscp.electrician.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

/**
 * 百度定位封装：setListener 设回调，start 开始定位，stop 结束定位；goToNavi 打开导航。
 */
public class LocationUtils {

    private LocationClient mLocationClient;
    private BDLocationListener mListener;

    public void setListener(BDLocationListener listener) {
        mListener = listener;
    }

    public void start(Context context) {
        // The application context keeps the client from holding an activity alive.
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // 百度经纬度坐标，带地址信息
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mListener);
        mLocationClient.start();
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mListener);
            mLocationClient.stop();
        }
    }

    /**
     * 从起点驾车导航到终点：装了百度地图时用百度地图，否则打开网页版导航
     */
    public static void goToNavi(Context context, Activity aty, String startLat, String startLng,
                                String endLat, String endLng, String name, View parent) {
        // Both points use the latlng:lat,lng|name:label form, and the starting point is always
        // labelled as the user's own position.
        String origin = "latlng:" + startLat + "," + startLng + "|name:我的位置";
        String destination = "latlng:" + endLat + "," + endLng + "|name:" + name;
        // Uri.encode escapes the separators inside each point, so each point stays a single query
        // value.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin="
                + Uri.encode(origin) + "&destination=" + Uri.encode(destination) + "&mode=driving"));
        // resolveActivity returns null when no installed app handles the baidumap scheme, which
        // switches to the web page.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShortToast(context, "未安装百度地图，使用网页导航");
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/direction?origin="
                    + Uri.encode(origin) + "&destination=" + Uri.encode(destination)
                    + "&mode=driving&output=html&src=" + context.getPackageName()));
        }
        // The intent is started from aty, while context supplies the package manager, the toast
        // and the package name.
        aty.startActivity(intent);
    }
}
