// 替身：代替 com.baidu.mapapi.map.BitmapDescriptorFactory（建覆盖物图标）。
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
