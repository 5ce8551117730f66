// 替身：代替 com.baidu.mapapi.map.MapPoi（地图底图上的兴趣点）。替身的底图不画兴趣点，
// 所以 OnMapClickListener.onMapPoiClick 不会被调用。
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
