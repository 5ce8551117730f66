// 替身：代替 com.baidu.mapapi.map.OverlayOptions（覆盖物的选项，addOverlay 按它建覆盖物）。
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
