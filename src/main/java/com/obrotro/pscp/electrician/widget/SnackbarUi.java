/*
 * Shows a short Snackbar on the given view. A null message shows as empty text, and type 1 turns
 * the background red while any other type keeps the default look.
 */
package com.obrotro.pscp.electrician.widget;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 底部 Snackbar 提示
 */
public class SnackbarUi {

    /**
     * 提示类型：1 错误，其它 普通
     */
    public static void showMsg(View view, String msg, int type) {
        Snackbar snackbar = Snackbar.make(view, msg == null ? "" : msg, Snackbar.LENGTH_SHORT);
        if (type == 1) {
            snackbar.getView().setBackgroundColor(Color.parseColor("#E53935"));
        }
        snackbar.show();
    }
}
