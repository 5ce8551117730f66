/*
 * Static entry points that build an XMessageConfirm popup and show it straight away, either as a
 * two-button confirm or as a one-button alert. Any exception thrown while building or showing it
 * is logged through KLog and swallowed, so callers never see the failure.
 */
package com.evrevex.frame.lllibrary.widget.pop;

import android.content.Context;

import com.socks.library.KLog;

/**
 * 通知相关的
 */
public class XMessage {

    /**
     * 弹出框提示
     *
     * @param context
     * @param msg
     * @param leftText
     * @param leftBtnClickListener
     * @param rightText
     * @param rightBtnClickListener
     */
    public static void confirm(Context context, String msg,
                               String leftText, XCallbackListener leftBtnClickListener,
                               String rightText, XCallbackListener rightBtnClickListener) {
        try {
            // Both buttons get the caller's text and listeners; a null left listener leaves the
            // left button only hiding the popup.
            new XMessageConfirm(context, msg, leftText, leftBtnClickListener,
                    rightText, rightBtnClickListener,
                    XMessageConfirm.Type_CONFIRM).show();
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    /**
     * 弹出框提示
     *
     * @param context
     * @param msg
     * @param rightText
     * @param rightBtnClickListener
     */
    public static void confirm(Context context, String msg,
                               String rightText, XCallbackListener rightBtnClickListener) {
        try {
            // Left text and listener are null, so the left button keeps its layout text and only
            // hides the popup.
            new XMessageConfirm(context, msg, null, null,
                    rightText, rightBtnClickListener,
                    XMessageConfirm.Type_CONFIRM).show();
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    /**
     * 弹出框提示
     *
     * @param context
     * @param msg
     */
    public static void alert(Context context, String msg) {
        try {
            // With no listener, the single right button just hides the popup.
            new XMessageConfirm(context, msg, null, null,
                    null, null,
                    XMessageConfirm.Type_ALERT).show();
        } catch (Exception e) {
            KLog.e(e);
        }
    }

    /**
     * 弹出框提示
     *
     * @param context
     * @param msg
     * @param listener
     */
    public static void alert(Context context, String msg, XCallbackListener listener) {
        try {
            // The listener goes to the right button, which is the only one shown in alert mode,
            // and it runs after the popup hides.
            new XMessageConfirm(context, msg, null, null,
                    null, listener,
                    XMessageConfirm.Type_ALERT).show();
        } catch (Exception e) {
            KLog.e(e);
        }
    }
}
