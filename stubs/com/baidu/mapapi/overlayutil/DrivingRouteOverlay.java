// 替身：代替 com.baidu.mapapi.overlayutil.DrivingRouteOverlay（百度地图示例里的驾车路线覆盖物）。
// 本项目只继承它（utils/RoutePlanOverlayUtils）改线色和起终点图标，没有往地图上加过路线，
// 所以这里只有构造和这三个可覆盖的方法。
package com.baidu.mapapi.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;

public class DrivingRouteOverlay {

    protected final BaiduMap mBaiduMap;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /** 路线颜色 */
    public int getLineColor() {
        return Color.BLUE;
    }

    /** 起点图标；null 用默认图标 */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** 终点图标；null 用默认图标 */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
