/*
 * Shows a full-screen confirmation popup for a GetuiBean. The constructor inflates the layout,
 * copies the bean's non-empty title and content into it, wires a cancel button and a confirm
 * button, and builds the PopupWindow. Each button runs its optional callback and then dismisses
 * the popup. show, hide and isShow implement CanShow by delegating to that one PopupWindow, so the
 * constructor must have built it before any of them is called.
 */
package com.obrotro.pscp.electrician.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.GetuiBean;
import com.obrotro.pscp.electrician.widget.worktime.CanShow;
import com.obrotro.pscp.electrician.widget.worktime.XCallbackListener;

public class InvititationPop implements CanShow {
    private PopupWindow popwindow;
    private Context context;
    private View popview;
    TextView mTitleAlertTv;
    TextView mContentTv;
    TextView mLeftBtn;
    TextView mRightBtn;
    /**
     * 实例化，初始化
     */
    public InvititationPop(Context context, GetuiBean invititationBean,
                           final XCallbackListener leftListener, final XCallbackListener rightBtnClickListener) {
        this.context = context;
        popview = LayoutInflater.from(this.context).inflate(R.layout.pop_invititation, null);
        mTitleAlertTv = popview.findViewById(R.id.title_alert_tv);
        mContentTv = popview.findViewById(R.id.content_log_tv);
        mLeftBtn = popview.findViewById(R.id.leftBtn);
        mRightBtn = popview.findViewById(R.id.rightBtn);

        // With a null bean the constructor stops here, before any text, listeners or the
        // PopupWindow are set up.
        if (invititationBean == null) {
            return;
        }
        // An empty title or content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(invititationBean.getTitle())) {
            mTitleAlertTv.setText(invititationBean.getTitle());
        }
        if (!TextUtils.isEmpty(invititationBean.getContent())) {
            mContentTv.setText(invititationBean.getContent());
        }
        mLeftBtn.setText("取消");
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before hide, so it sees the popup still showing. A null
                // listener just dismisses the popup.
                if (null != leftListener) {
                    leftListener.call();
                }
                hide();
            }
        });
        mRightBtn.setText("确认");
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != rightBtnClickListener) {
                    rightBtnClickListener.call();
                }
                hide();
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the whole window.
        popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setFocusable(true);//让PopupWindow里面的点击事件生效
        popwindow.setAnimationStyle(R.style.animationPop01);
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
        // The popup is centred with zero offsets, and its own view is passed as the anchor for
        // showAtLocation.
        popwindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
    }
}
