/*
 * Keeps one Retrofit and rebuilds it only when AppConfig.REQUEST_URL differs from the URL it was
 * last built with.
 */
package com.obrotro.pscp.electrician.retrofit;

import android.content.Context;

import com.obrotro.pscp.electrician.config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局 Retrofit，请求地址取 AppConfig.REQUEST_URL。
 * 启动页可能从服务器改掉 REQUEST_URL，此后取到的 Retrofit 按新地址重建。
 */
public class RetrofitUtil {

    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    public static void init(Context context) {
        obtainRetrofit();
    }

    public static synchronized Retrofit obtainRetrofit() {
        // For example, if it was built for URL A and REQUEST_URL then becomes B, the next call
        // builds a new instance for B. Being synchronized keeps two threads from building at once.
        if (sRetrofit == null || !AppConfig.REQUEST_URL.equals(sBaseUrl)) {
            sBaseUrl = AppConfig.REQUEST_URL;
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(sBaseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
