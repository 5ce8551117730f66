/*
 * Static entry points for user messages: a long toast, a two-button confirm popup and a
 * single-button message popup. Each call builds a fresh widget and shows it, and any exception
 * raised while building or showing is logged through KLogUtils instead of reaching the caller.
 * confirmClose works only on the popup held in the public static xMessageConfirm field, not on the
 * popups that confirm itself creates.
 */
package com.obrotro.pscp.electrician.widget.message;

import android.content.Context;

import com.obrotro.pscp.electrician.utils.KLogUtils;
import com.obrotro.pscp.electrician.widget.message.alert.XMessageAlert;
import com.obrotro.pscp.electrician.widget.message.confirm.XMessageConfirm;
import com.obrotro.pscp.electrician.widget.message.msg.XMessageMsg;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

public class XMessage {

    /**
     * Popup that confirmClose hides; confirm does not store its new popup here.
     */
    public static XMessageConfirm xMessageConfirm = null;


    /**
     * 弹出一个信息框(采用toast)
     *
     * @param context
     * @param msg
     */
    public static void alert(Context context, String msg) {

        try {
            XMessageAlert.show(context, msg);

        } catch (Exception e) {
            KLogUtils.e(e);
        }
    }

    /**
     * 弹出一个确认框
     *
     * @param context               应用上下文
     * @param msg                   消息
     * @param leftText              左侧按钮显示文本
     * @param leftBtnClickListener  左侧按钮监听
     * @param rightText             右侧按钮显示文本
     * @param rightBtnClickListener 右侧按钮监听
     */
    public static void confirm(Context context, String msg, String leftText, final XCallbackListener leftBtnClickListener, String rightText, XCallbackListener rightBtnClickListener) {

        try {

            // A new popup is created on every call, so two calls show two stacked confirm dialogs.
            new XMessageConfirm(context, msg, leftText, leftBtnClickListener,
                    rightText, rightBtnClickListener).show();

        } catch (Exception e) {
            KLogUtils.e(e);

        }
    }

    /**
     * 弹出一个消息框
     *
     * @param context  应用上下文
     * @param msg      消息
     * @param listener 点击“确定”后的回调
     */
    public static void msg(Context context, String msg, final XCallbackListener listener) {
        try {
            new XMessageMsg(context, msg, listener).show();

        } catch (Exception e) {
            KLogUtils.e(e);
        }
    }


    /**
     * 关闭确认框
     */
    public static void confirmClose() {

        try {
            // Does nothing when the field is null or its popup is already closed.
            if (xMessageConfirm != null && xMessageConfirm.isShow()) {
                xMessageConfirm.hide();
            }
        } catch (Exception e) {
            KLogUtils.e(e);
        }

    }

}
