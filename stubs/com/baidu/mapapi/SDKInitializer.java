// 替身：代替 com.baidu.mapapi.SDKInitializer（百度地图 SDK 初始化）。
// 替身的地图不需要原生引擎，也没有密钥校验，初始化无事可做。
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
