// 替身：代替 com.baidu.mapapi.map.InfoWindow（地图上的信息窗口）：一个视图，底边中点放在 position
// 对应的屏幕点上，再按 yOffset 上下移（负数向上）。
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public View getView() {
        return view;
    }

    public LatLng getPosition() {
        return position;
    }
}
