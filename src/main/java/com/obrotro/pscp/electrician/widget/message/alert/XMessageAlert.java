/*
 * Wraps Toast as a one-line long-duration alert used by XMessage.alert.
 */
package com.obrotro.pscp.electrician.widget.message.alert;

import android.content.Context;
import android.widget.Toast;

public class XMessageAlert {
    /**
     * 信息框(调用toast)
     *
     * @param context
     * @param msg
     */
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


}
