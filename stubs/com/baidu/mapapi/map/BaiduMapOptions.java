// 替身：代替 com.baidu.mapapi.map.BaiduMapOptions（建地图视图时的外观和手势选项）。
// 替身地图不画指南针、缩放按钮、Logo、比例尺，也没有拖动缩放手势，这些选项只照单收下。
package com.baidu.mapapi.map;

import android.graphics.Point;

public class BaiduMapOptions {

    public BaiduMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions logoPosition(LogoPosition position) {
        return this;
    }

    public BaiduMapOptions scaleControlPosition(Point point) {
        return this;
    }

    public BaiduMapOptions mapType(int mapType) {
        return this;
    }
}
