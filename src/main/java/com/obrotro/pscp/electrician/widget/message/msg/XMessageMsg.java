/*
 * Full-screen, centered popup with one message and a single confirm button. The constructor
 * inflates the layout, sets the text and builds the PopupWindow; show opens it only if it is not
 * already open. Pressing the button runs the optional XCallbackListener and then closes the popup.
 */
package com.obrotro.pscp.electrician.widget.message.msg;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.worktime.CanShow;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

public class XMessageMsg implements CanShow {


    private Context context;
    private View popview;
    private PopupWindow popwindow;
    private LinearLayout quren;
    private TextView error_title;


    public XMessageMsg(Context context, String msg, final XCallbackListener listener) {

        this.context = context;

        popview = LayoutInflater.from(this.context).inflate(R.layout.message_alert, null);

        quren = (LinearLayout) popview.findViewById(R.id.queren);
        error_title = (TextView) popview.findViewById(R.id.error_title);


        // The message is set with no emptiness check, so a null or empty msg clears the title
        // text.
        error_title.setText(msg);


        quren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭

                if (listener != null) {
                    // The callback runs before hide, so an exception thrown here would leave the
                    // popup open.
                    listener.call();
                }
                hide();

            }
        });


        //新建操作框
        popwindow = new PopupWindow(popview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // An empty background drawable plus outside-touchable and focusable settings let taps
        // outside the popup or the back key dismiss it without calling the listener.
        BitmapDrawable drawable = new BitmapDrawable(context.getResources());
        popwindow.setBackgroundDrawable(drawable);
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);
    }

    @Override
    public void hide() {
        popwindow.dismiss();
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }

    @Override
    public void show() {
        // The isShow guard makes repeated show calls harmless while the popup is open.
        if (!isShow()) {
            popwindow.showAtLocation(popview, Gravity.CENTER, 0, 0);

        }
    }
}
