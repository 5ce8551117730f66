/*
 * Lays out a list row as a full-width content view followed by menu views to its right, and slides
 * them left by scrolling the whole group. OnSwipeItemTouchListener, attached to a RecyclerView,
 * drives the sliding. It finds the row under a press, chooses between a horizontal drag and a
 * vertical list scroll, moves the row with dragBy while dragging, and on release snaps it with
 * open or close. Both of those animate through the Scroller and computeScroll. The listener
 * remembers one opened row and closes it on the next press elsewhere, so it keeps at most one row
 * open.
 */
package com.obrotro.pscp.electrician.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单的列表项：第一个子View是内容，占满宽度；其后的子View是菜单（如删除按钮），依次排在内容右边。
 * 左滑露出菜单，由 RecyclerView 上的 OnSwipeItemTouchListener 驱动，同一时间只展开一项。
 */
public class SwipeItemLayout extends ViewGroup {

    private Scroller mScroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to the row's full width, so the menus start exactly at the
            // right edge and stay hidden until the row scrolls. The row takes the content's
            // measured height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus may choose their own width but must match the content's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed side by side from x = 0. For example, content 1080 wide and menus of
        // 150 and 200 put the menus at 1080..1230 and 1230..1430, so a scroll of 350 shows both.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * 菜单总宽度
     */
    private int getMenuWidth() {
        int width = 0;
        // Starts at index 1 because child 0 is the content. With no menus the width is 0 and the
        // row cannot move.
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void dragBy(int dx) {
        // Clamps to 0..menu width. For example, at scroll 300 with 350 pixels of menus, a dx of 80
        // stops at 350.
        int x = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        scrollTo(x, 0);
    }

    private void smoothScrollTo(int x) {
        // Aborting first makes a new open or close start from the current position. startScroll
        // takes a distance, so going from 120 to 350 passes 230, over 200 ms.
        mScroller.abortAnimation();
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current x and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 被回收复用前收起菜单
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * 加在 RecyclerView 上：横向拖动列表项时滑出/收回其菜单，松手后超过菜单一半则展开；
     * 有展开的项时，按下别处先收起它，这次触摸不再传给列表项。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private int mTouchSlop;
        /**
         * mCaptured is the row owning the current gesture, and null when there is none or the list
         * took the gesture. mOpened is the row this listener last snapped open.
         */
        private SwipeItemLayout mCaptured;
        private SwipeItemLayout mOpened;
        private float mDownX, mDownY, mLastX;
        private boolean isDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mLastX = mDownX;
                    isDragging = false;
                    // findChildViewUnder returns a direct child of the list, which may only wrap
                    // the swipe row, so the search goes down the view tree.
                    mCaptured = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    // A press anywhere but on the open row closes that row and returns true, so
                    // the list takes this gesture. onTouchEvent then ignores it because isDragging
                    // is false and mCaptured is null. A press on the open row keeps it open and
                    // can drag it back.
                    if (mOpened != null && mOpened != mCaptured) {
                        mOpened.close();
                        mOpened = null;
                        mCaptured = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mCaptured == null) {
                        return false;
                    }
                    float dx = Math.abs(e.getX() - mDownX);
                    float dy = Math.abs(e.getY() - mDownY);
                    // A drag has to pass the touch slop and also exceed the vertical distance.
                    // With a slop of 16, dx 20 and dy 10 start a drag, while dx 20 and dy 25 do
                    // not. Once dy passes the slop, the gesture goes to the list for good.
                    if (dx > mTouchSlop && dx > dy) {
                        isDragging = true;
                        mLastX = e.getX();
                        // Once dragging has begun, the list's parents may not take the horizontal
                        // gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else if (dy > mTouchSlop) {
                        // 竖向滑动交给列表
                        mCaptured = null;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!isDragging || mCaptured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left makes mLastX - x positive, which raises the scroll and
                    // reveals more of the menu.
                    mCaptured.dragBy((int) (mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The row opens only past half: with 350 pixels of menus, a scroll of 176
                    // opens and 175 closes.
                    if (mCaptured.getScrollX() > mCaptured.getMenuWidth() / 2) {
                        mCaptured.open();
                        mOpened = mCaptured;
                    } else {
                        mCaptured.close();
                        if (mOpened == mCaptured) {
                            mOpened = null;
                        }
                    }
                    isDragging = false;
                    mCaptured = null;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Depth-first search that returns the first SwipeItemLayout found. It returns null when
         * the row holds none, and the touch is then left to the list.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
