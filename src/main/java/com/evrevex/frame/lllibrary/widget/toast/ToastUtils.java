/*
 * Shows short or long Toasts; showMomentToast routes the Toast through an Activity so it can be
 * called from any thread.
 */
package com.evrevex.frame.lllibrary.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 在界面线程上显示短提示，可在任意线程调用
     */
    public static void showMomentToast(Activity aty, final Context context, final String msg) {
        // runOnUiThread runs at once when already on the UI thread and otherwise queues the work;
        // the Toast uses context, not aty.
        aty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
