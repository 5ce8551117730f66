/*
 * Builds a centered message popup from an inflated layout. The constructor sets the message and
 * button texts, shows one or two buttons depending on the type, wires their clicks, and wraps the
 * view in a full-screen PopupWindow. Each click handler hides the popup before it calls its
 * listener, and any exception from hide or the listener is swallowed. show, hide and isShow all
 * act on that one PopupWindow, so show must follow construction.
 */
package com.evrevex.frame.lllibrary.widget.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrevex.frame.lllibrary.R;

/**
 * 信息提示窗
 */
public class XMessageConfirm implements CanShow {

    /**
     * Type codes passed to the constructor; only Type_ALERT is tested, so any other value gives
     * the two-button layout.
     */
    public static int Type_ALERT = 1;//提示框
    public static int Type_CONFIRM = 2;//确定或取消

    private Context context;
    private View popview;
    private PopupWindow popwindow;
    private TextView message_content;
    private TextView text_right;
    private TextView text_left;
    private View view_line;

    public XMessageConfirm(Context context, String msg, String leftText, final XCallbackListener leftBtnClickListener,
                           String rightText, final XCallbackListener rightBtnClickListener, int type) {

        this.context = context;
        LayoutInflater flater = LayoutInflater.from(this.context);
        this.popview = flater.inflate(R.layout.pop_message_show, null); //pop布局
        message_content = (TextView) this.popview.findViewById(R.id.message_content);
        text_right = (TextView) this.popview.findViewById(R.id.text_right);
        text_left = (TextView) this.popview.findViewById(R.id.text_left);
        view_line = this.popview.findViewById(R.id.view_line);
        // Null or empty texts are skipped, which leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(msg))
            message_content.setText(msg);
        if (!TextUtils.isEmpty(leftText))
            text_left.setText(leftText);
        if (!TextUtils.isEmpty(rightText))
            text_right.setText(rightText);

        // Alert mode hides the divider and the left button and leaves only the right button.
        if (type == Type_ALERT) {
            //警告提示，只有一个按钮
            view_line.setVisibility(View.GONE);
            text_left.setVisibility(View.GONE);
            text_right.setVisibility(View.VISIBLE);
            // Without a listener, the right button still dismisses the popup.
            if (rightBtnClickListener != null)
                text_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Hiding first means the popup closes even when the listener then
                            // throws.
                            hide();
                            rightBtnClickListener.call();
                        } catch (Exception e) {
                        }
                    }
                });
            else
                text_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            hide();
                        } catch (Exception e) {
                        }
                    }
                });
        } else {
            // Confirm mode shows both buttons and the divider between them.
            view_line.setVisibility(View.VISIBLE);
            text_left.setVisibility(View.VISIBLE);
            text_right.setVisibility(View.VISIBLE);
            if (leftBtnClickListener != null)
                text_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            hide();
                            leftBtnClickListener.call();
                        } catch (Exception e) {
                        }
                    }
                });
            else
                text_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            hide();
                        } catch (Exception e) {
                        }
                    }
                });
            // The right handler hides the popup and then calls rightBtnClickListener; any
            // exception it throws is dropped.
            text_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        hide();
                        rightBtnClickListener.call();
                    } catch (Exception e) {
                    }
                }
            });
        }

        // Full-screen size lets the popup's layout fill the whole window around the message.
        popwindow = new PopupWindow(this.popview, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        popwindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        // These settings let the popup take touches and key focus, including touches outside its
        // content.
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);
        popwindow.setAnimationStyle(R.style.animationPop01);
    }

    /**
     * 隐藏弹出款
     */
    @Override
    public void hide() {
        // Dismisses the PopupWindow; each button handler calls this before its listener.
        popwindow.dismiss();
    }

    /**
     * 当前是否显示
     *
     * @return
     */
    @Override
    public boolean isShow() {
        // Reports the PopupWindow's own showing state.
        return popwindow.isShowing();
    }

    /**
     * 显示弹出框
     */
    @Override
    public synchronized void show() {
        // Anchors the popup to its own view and centers it with no offset; synchronized serialises
        // concurrent show calls on one instance.
        popwindow.showAtLocation(this.popview, Gravity.CENTER, 0, 0);
    }
}
