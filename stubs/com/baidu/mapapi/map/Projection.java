// 替身：代替 com.baidu.mapapi.map.Projection（经纬度与地图视图上像素位置的换算）。
// 替身按等距圆柱投影换算：缩放级别 z 时每度 256 * 2^z / 360 像素，视图中心是地图状态的中心点。
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private double pixelsPerDegree() {
        return BaiduMap.PIXELS_PER_DEGREE_AT_ZOOM_0 * Math.pow(2, status.zoom);
    }

    public Point toScreenLocation(LatLng point) {
        double scale = pixelsPerDegree();
        int x = (int) Math.round(width / 2.0 + (point.longitude - status.target.longitude) * scale);
        int y = (int) Math.round(height / 2.0 - (point.latitude - status.target.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        return new LatLng(status.target.latitude - (point.y - height / 2.0) / scale,
                status.target.longitude + (point.x - width / 2.0) / scale);
    }
}
