// 替身：代替 com.baidu.mapapi.map.LogoPosition（地图 Logo 位置）。
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightBottom
}
