/*
 * A horizontally scrolling row that hides a delete button past its right edge and snaps open or
 * shut when the finger lifts. The button's width is taken as how much wider the single child is
 * than this view, and the snap compares the scroll position with half of that width. A listener
 * hears every press and move, from both the intercept and touch paths, and every snap open, so a
 * list can close other rows through closeMenu. closeMenu scrolls only when this row last snapped
 * open.
 */
package com.obrotro.pscp.electrician.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出删除按钮的列表项。
 * 唯一的子布局里放一块宽度等于屏幕的内容区，其后是删除按钮；左滑超过按钮一半时展开，否则收回。
 */
public class DeleteableView extends HorizontalScrollView {

    private IonSlidingButtonListener mListener;
    private boolean isOpen = false;

    public DeleteableView(Context context) {
        this(context, null);
    }

    public DeleteableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No edge glow or bounce past either end of the row.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    /**
     * 删除按钮的宽度：子布局比本控件多出的部分
     */
    private int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // Example: a 1280-wide child in a 1080-wide row gives a 200-pixel button. A child no wider
        // than the row gives 0, which keeps the row shut.
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The press is reported here as well because a child that handles the touch can keep the
        // down event from ever reaching onTouchEvent here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            mListener.onDownOrMove(this);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The superclass still gets the release so its drag handling ends, then
                // changeScrollx picks the resting position; returning true consumes the event.
                super.onTouchEvent(ev);
                changeScrollx();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手后根据滑出的距离展开或收回
     */
    private void changeScrollx() {
        int menuWidth = getMenuWidth();
        // With a 200-pixel button, releasing at scroll 100 or more opens it and 99 closes it. A
        // row with no button always closes, and only opening notifies the listener.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            isOpen = true;
            if (mListener != null) {
                mListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    public void closeMenu() {
        // Does nothing unless the last release snapped open, so it can be called on every row.
        if (!isOpen) {
            return;
        }
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public interface IonSlidingButtonListener {
        /**
         * 删除按钮已展开
         */
        void onMenuIsOpen(View view);

        /**
         * 手指按下或滑动
         */
        void onDownOrMove(DeleteableView deleteableView);
    }
}
