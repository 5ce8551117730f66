// 替身：代替 com.socks.library.KLog（KLog 日志库）。只含本项目调用的成员，日志交给 android.util.Log。
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static boolean sShowLog = true;
    private static String sTag = "KLog";

    private KLog() {
    }

    public static void init(boolean isShowLog, String tag) {
        sShowLog = isShowLog;
        sTag = tag;
    }

    public static void d(Object msg) {
        if (sShowLog) {
            // This stub logs only the message text. KLog itself also prefixes the calling class,
            // method and line.
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (!sShowLog) {
            return;
        }
        // 异常连同调用栈一起打出
        if (msg instanceof Throwable) {
            Log.e(sTag, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(sTag, String.valueOf(msg));
        }
    }

    /**
     * 缩进后打印 JSON；不是 JSON 的原样打印。
     */
    public static void json(String json) {
        if (!sShowLog) {
            return;
        }
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // 保留原文
        }
        Log.d(sTag, text);
    }
}
