/*
 * Draws a row of steps, each a dot with its label beneath, joined by lines, and animates a fill
 * from the first step toward the current one. setItems replaces the labels, cancels any running
 * animation and starts a ValueAnimator from 0 to the target step. Each animation update stores the
 * value in mProgress and redraws. onDraw splits the width equally between the steps. It lights
 * each connecting line by how far mProgress has passed its start, and each dot and label once
 * mProgress reaches it.
 */
package com.obrotro.pscp.electrician.widget.step.stateprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向步骤进度：每一步一个圆点加下方文字，圆点之间连线。
 * setItems 后从第一步起逐段点亮到当前步，每段用时 duration 毫秒。
 */
public class StateProgressView extends View {

    private static final int COLOR_DONE = Color.parseColor("#3399FF");
    private static final int COLOR_TODO = Color.parseColor("#CCCCCC");

    private List<String> mItems = new ArrayList<>();
    /**
     * 已点亮到的位置，动画中为小数（如 1.5 表示第二段连线亮了一半）
     */
    private float mProgress = 0;
    private ValueAnimator mAnimator;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateProgressView(Context context) {
        this(context, null);
    }

    public StateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param items    各步骤文字
     * @param position 当前步骤（从 0 起）
     * @param duration 每一段的动画时长，毫秒
     */
    public void setItems(List<String> items, int position, int duration) {
        mItems = items == null ? new ArrayList<String>() : items;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Clamps the step into range: position 7 with 4 items targets 3, and an empty list gives
        // 0, the larger of 0 and -1.
        int target = Math.max(0, Math.min(position, mItems.size() - 1));
        mAnimator = ValueAnimator.ofFloat(0, target);
        // Total time grows with the number of segments: 3 segments at 300 ms run 900 ms, and a
        // target of 0 runs 0 ms.
        mAnimator.setDuration((long) duration * target);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Drawing starts from the first step even before the animator's first update.
        mProgress = 0;
        mAnimator.start();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted height is the dot's diameter plus two text heights plus padding. For example,
        // density 2 and scaledDensity 2 give 24 + 52 = 76 before padding.
        int wanted = (int) (getRadius() * 2 + mTextPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    private float getRadius() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mItems.size();
        if (count == 0) {
            return;
        }
        float radius = getRadius();
        // For example, 4 steps over 1000 pixels of content give 250 each, with dots at 125, 375,
        // 625 and 875 past the left padding.
        float itemWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float cy = getPaddingTop() + radius;
        mPaint.setStrokeWidth(radius / 2);
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + itemWidth * i + itemWidth / 2;
            // 与下一步之间的连线，已走过的部分点亮
            if (i < count - 1) {
                float nextX = cx + itemWidth;
                float done = Math.max(0, Math.min(1, mProgress - i));
                mPaint.setColor(COLOR_TODO);
                canvas.drawLine(cx, cy, nextX, cy, mPaint);
                if (done > 0) {
                    mPaint.setColor(COLOR_DONE);
                    // The lit part is drawn over the full grey line, starting from the left dot.
                    canvas.drawLine(cx, cy, cx + (nextX - cx) * done, cy, mPaint);
                }
            }
            // A dot lights only once progress reaches its index, so at 1.5 dots 0 and 1 are lit
            // and dot 2 is not.
            boolean reached = i <= mProgress;
            mPaint.setColor(reached ? COLOR_DONE : COLOR_TODO);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mTextPaint.setColor(reached ? COLOR_DONE : Color.parseColor("#999999"));
            canvas.drawText(mItems.get(i), cx, cy + radius + mTextPaint.getTextSize() * 1.5f, mTextPaint);
        }
    }
}
