/*
 * Vertical wheel picker that draws items from an ArrayWheelAdapter around a centred selected item
 * and scrolls them by touch. Drags, flings and the snap-back all go through doScroll. doScroll
 * adds pixels to scrollingOffset, moves currentItem one step each time the offset passes half an
 * item, and tells listeners of the change. A fling runs on the Scroller, and computeScroll feeds
 * its deltas into doScroll. When the fling ends, computeScroll starts justify, which scrolls the
 * leftover offset back to 0 on the same Scroller, flagged by justifying. A release without a fling
 * justifies at once.
 */
package com.obrotro.pscp.electrician.widget.worktime.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.obrotro.pscp.electrician.widget.worktime.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：上下拖动或快速滑动选择，松手后对齐到最近的一项，中间一项为选中项。
 */
public class WheelView extends View {

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private ArrayWheelAdapter<?> viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;
    /**
     * 相对选中项的滚动偏移，像素；正值表示内容向上移
     */
    private float scrollingOffset = 0;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Holds the Scroller's previous y so computeScroll passes only the step since the last frame.
     * Every fling and every justify reset it to 0.
     */
    private int lastScrollY;
    /**
     * Tells a finished justify, where the offset is simply zeroed, from a finished fling, which
     * then starts a justify.
     */
    private boolean justifying;

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new press stops any fling or snap in progress, so the finger takes over from
                // the current position.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old y minus the new y, so dragging up is positive: it raises
                // the offset and moves toward later items.
                doScroll(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // Velocity is negated so an upward fling scrolls forward like a drag up. The
                // bounds are very wide, and the wheel actually stops because doScroll clamps at
                // the ends.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A new adapter always starts at its first item with no offset.
        currentItem = 0;
        scrollingOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        if (getHeight() > 0) {
            // Once laid out, the visible items share the height equally. Before that, the 40 dp
            // default is used.
            return (float) getHeight() / visibleItems;
        }
        return DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density;
    }

    /**
     * 按像素滚动，跨过半项时切换选中项并通知监听；两端不能再滚出去
     */
    private void doScroll(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        int old = currentItem;
        scrollingOffset += dy;
        // Example with 80-pixel items: an offset of 170 moves forward twice, leaving 10, and an
        // offset of -50 moves back once, leaving 30.
        while (scrollingOffset > itemHeight / 2 && currentItem < count - 1) {
            currentItem++;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -itemHeight / 2 && currentItem > 0) {
            currentItem--;
            scrollingOffset += itemHeight;
        }
        // At the first item the offset cannot go negative, and at the last it cannot go positive,
        // so the wheel stops dead at each end. With one item, both rules apply.
        if ((currentItem == 0 && scrollingOffset < 0) || (currentItem == count - 1 && scrollingOffset > 0)) {
            scrollingOffset = 0;
        }
        // Listeners get a single call with the starting and final positions, even when several
        // items were passed.
        if (old != currentItem) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    /**
     * 对齐到选中项
     */
    private void justify() {
        // An offset under one pixel is zeroed at once with no animation.
        if (Math.abs(scrollingOffset) < 1) {
            scrollingOffset = 0;
            invalidate();
            return;
        }
        lastScrollY = 0;
        justifying = true;
        // Targets minus the offset, so computeScroll's deltas bring the offset back to 0 through
        // doScroll. doScroll has already turned anything past half an item into an item change, so
        // the snap stays within half an item.
        scroller.startScroll(0, 0, 0, (int) -scrollingOffset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // Reaching here after a fling starts the snap. Reaching here after a snap clears any
            // rounding left in the offset.
            if (scroller.isFinished()) {
                if (justifying) {
                    scrollingOffset = 0;
                    justifying = false;
                } else {
                    justify();
                }
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Keeps a parent such as a ScrollView from taking over once the finger moves on the
            // wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // Justifies only when no fling started, because a fling starts its own justify when it
        // ends in computeScroll.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 40 dp per visible item, so 5 items at density 2 give 400 pixels.
        int height = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // 选中区域上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        // Draws one extra item past each visible edge so partly shown items can scroll in. With 5
        // visible, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Item i sits i rows from the centre, shifted up by the offset.
            float y = centerY + i * itemHeight - scrollingOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(index == currentItem ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Alpha is set after the colour because setting the colour would reset it. It fades
            // 25% per item of distance, never below 20%: one item away is 75%, and four or more is
            // 20%.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance * 0.25f)));
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(viewAdapter.getItemText(index)), getWidth() / 2f, baseline, textPaint);
        }
    }
}
