/*
 * Zooms by scaling the whole view with scaleX and scaleY and pans with view translation, which
 * moveBy clamps so the scaled view never uncovers its original area. Each touch goes to a pinch
 * detector, fed a copy mapped by the view's own matrix, and to a tap detector for double-tap zoom
 * and single-tap click. One-finger moves while zoomed pan by the change in raw screen position
 * since the previous event.
 */
package com.evrevex.imagezoom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍），双击在 1 倍与 2 倍间切换，放大后可拖动，单击交给 OnClickListener
 */
public class ZoomImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * 上一次单指拖动的屏幕坐标（视图自身在缩放、平移，故用 raw 坐标）
     */
    private float lastRawX, lastRawY;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector go on to report taps and
                // double taps.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed single taps wait out the double-tap window, so a double tap zooms
                // without also firing the click listener.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(scale > MIN_SCALE ? MIN_SCALE : 2f);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 放大时由自己处理拖动，不让外层翻页
        if (getParent() != null) {
            // Two or more fingers also block interception, so a pinch that starts at 1x is not
            // taken as a swipe.
            getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.getPointerCount() > 1);
        }
        // 缩放检测用父容器坐标，避免受自身缩放影响
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(getMatrix());
        scaleDetector.onTouchEvent(parentEvent);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && scale > MIN_SCALE) {
            moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
        }
        // 抬起第一个手指时，记录之后成为 index 0 的那个手指的位置
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Only index 0 has raw coordinates, so another finger's raw position is index 0's raw
        // position plus their offset in parent coordinates.
        lastRawX = event.getRawX() + parentEvent.getX(index) - parentEvent.getX(0);
        lastRawY = event.getRawY() + parentEvent.getY(index) - parentEvent.getY(0);
        parentEvent.recycle();
        return true;
    }

    private void setZoom(float newScale) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        setScaleX(scale);
        setScaleY(scale);
        // Re-clamps the current translation to the new limits, e.g. after zooming out.
        moveBy(0, 0);
    }

    /**
     * 平移，限制在放大后图片不露出边外
     */
    private void moveBy(float dx, float dy) {
        // Scaling is about the view centre, so half the extra size is the pan limit: width 1000 at
        // scale 2 allows -500 to 500; at scale 1 the limit is 0 and translation snaps back.
        float maxX = getWidth() * (scale - 1) / 2;
        float maxY = getHeight() * (scale - 1) / 2;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }
}
