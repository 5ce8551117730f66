// 替身：代替 com.baidu.location.BDLocationListener（百度定位结果的监听）。
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
