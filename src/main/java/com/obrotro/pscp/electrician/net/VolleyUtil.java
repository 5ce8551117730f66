/*
 * Holds one app-wide Volley RequestQueue.
 */
package com.obrotro.pscp.electrician.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的 Volley 请求队列，由 BaseApplication 初始化
 */
public class VolleyUtil {

    /**
     * Null until init runs, so addRequest and getRequestQueue need init to have run first.
     */
    private static RequestQueue sRequestQueue;

    public static void init(Context context) {
        // Using the application context keeps the queue from holding on to an Activity.
        sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestQueue getRequestQueue() {
        return sRequestQueue;
    }

    public static <T> void addRequest(Request<T> request) {
        sRequestQueue.add(request);
    }
}
