// 替身：代替 com.baidu.mapapi.map.MapStatusUpdate（一次地图状态变化）。
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /**
     * 算出变化后的状态。给的是范围时：中心取范围中心，缩放取视图能放下整个范围的最大级别
     * （视图还没有大小时保持原级别）。
     */
    MapStatus apply(MapStatus current, int width, int height) {
        if (status != null) {
            return status;
        }
        float zoom = current.zoom;
        double spanLat = bounds.northeast.latitude - bounds.southwest.latitude;
        double spanLng = bounds.northeast.longitude - bounds.southwest.longitude;
        if (width > 0 && height > 0 && (spanLat > 0 || spanLng > 0)) {
            // 四周各留 1/10 的边
            double scale = Math.min(spanLng > 0 ? width * 0.8 / spanLng : Double.MAX_VALUE,
                    spanLat > 0 ? height * 0.8 / spanLat : Double.MAX_VALUE);
            zoom = (float) Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM,
                    Math.log(scale / BaiduMap.PIXELS_PER_DEGREE_AT_ZOOM_0) / Math.log(2)));
        }
        return new MapStatus(bounds.getCenter(), zoom);
    }
}
