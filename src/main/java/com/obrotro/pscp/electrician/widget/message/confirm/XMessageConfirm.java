/*
 * Full-screen, centered confirm popup with a message and left and right buttons, each tied to an
 * optional XCallbackListener. The constructor inflates the layout, fills in only the non-empty
 * texts so that empty ones keep the layout's defaults, and prepares the PopupWindow without
 * showing it; show, hide and isShow just delegate to that window. Either button closes the popup
 * before it runs its callback.
 */
package com.obrotro.pscp.electrician.widget.message.confirm;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.worktime.CanShow;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

public class XMessageConfirm implements CanShow {

    private Context context;
    private View popview;
    private PopupWindow popwindow;
    private LinearLayout rightBtn, leftBtn;
    private TextView message_content, text_right, text_left;

    public XMessageConfirm(Context context, String msg, String leftText, final XCallbackListener leftBtnClickListener, String rightText, final XCallbackListener rightBtnClickListener) {

        this.context = context;

        popview = LayoutInflater.from(this.context).inflate(R.layout.message_confirm, null);

        rightBtn = (LinearLayout) popview.findViewById(R.id.rightBtn);
        leftBtn = (LinearLayout) popview.findViewById(R.id.leftBtn);
        message_content = (TextView) popview.findViewById(R.id.message_content);
        text_right = (TextView) popview.findViewById(R.id.text_right);
        text_left = (TextView) popview.findViewById(R.id.text_left);

        // Hiding before the callback lets the callback open another popup without this one staying
        // on top; exceptions from the callback are dropped here.
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    hide();
                    if (leftBtnClickListener != null) {
                        leftBtnClickListener.call();
                    }
                } catch (Exception e) {

                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    hide();
                    if (rightBtnClickListener != null) {
                        rightBtnClickListener.call();
                    }
                } catch (Exception e) {
                }
            }
        });

        // TextUtils.isEmpty treats null and "" alike, so either value leaves the layout's own text
        // in place.
        if (!TextUtils.isEmpty(msg)) {
            message_content.setText(msg);
        }


        if (!TextUtils.isEmpty(leftText)) {
            text_left.setText(leftText);
        }

        if (!TextUtils.isEmpty(rightText)) {
            text_right.setText(rightText);
        }


        //新建操作框
        popwindow = new PopupWindow(popview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // The PopupWindow gets an empty but non-null background drawable, which it uses for
        // outside-touch and back-key dismissal together with setOutsideTouchable and setFocusable.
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
    public synchronized void show() {
        popwindow.showAtLocation(popview, Gravity.CENTER, 0, 0);

    }
}
