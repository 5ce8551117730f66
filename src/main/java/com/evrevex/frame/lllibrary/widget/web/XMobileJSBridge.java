/*
 * Handles named commands sent from web page script by showing toasts. Each method name is compared
 * exactly, so a null or unrecognised name has no effect. The alert command expects a JSON object
 * in msg, and only its message field is displayed.
 */
package com.evrevex.frame.lllibrary.widget.web;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class XMobileJSBridge {
    
    public static void frameMethod(WebView webview, Context context, String method,
                                   String msg, String callbackid) {
        if (method != null && method.equals("frameShowLoading")) {
            Toast.makeText(context, "加载中……", Toast.LENGTH_SHORT).show();
        }
        if (method != null && method.equals("frameDismissLoading")) {
        }
        // Malformed JSON lands in the catch block, which only prints the stack trace, so no toast
        // appears.
        if (method != null && method.equals("frameShowAlert") && !TextUtils.isEmpty(msg)) {
            try {
                JSONObject data = new JSONObject(msg);
                if (data.has("type")) {
                }
                if (data.has("message")) {
                    Toast.makeText(context, data.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
