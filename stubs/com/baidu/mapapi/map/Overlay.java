// 替身：代替 com.baidu.mapapi.map.Overlay（地图上的覆盖物）。
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    int zIndex;
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }
}
