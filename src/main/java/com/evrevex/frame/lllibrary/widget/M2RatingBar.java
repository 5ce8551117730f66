/*
 * Draws five read-only stars in a row, each a ten-point path. Every star is drawn grey first, then
 * its lit fraction is drawn orange through a clip anchored at its left edge, so a score like 3.5
 * shows half a star. setStar clamps the score and redraws.
 */
package com.evrevex.frame.lllibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分（只显示）：5 颗星，按分数点亮，可显示半颗
 */
public class M2RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private float star = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();

    public M2RatingBar(Context context) {
        this(context, null);
    }

    public M2RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置分数（0-5）
     */
    public void setStar(float star) {
        // Clamps to 0..5, e.g. 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants a 20dp square: at density 2 that is 40px, so the preferred size is 200px
        // wide and 40px tall plus padding, then resolveSize fits it to the parent's spec.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star gets an equal slice of the inner width; 0.9 leaves a gap so neighbouring stars
        // do not touch.
        float radius = Math.min(width, height) / 2 * 0.9f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + width * i + width / 2;
            buildStar(cx, cy, radius);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
            // Lit fraction of star i: with star 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star
            // 4 gets 0, so the clip covers the left half of the fourth star.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // 点亮部分：按比例从左边裁出
                canvas.save();
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        // Ten points alternate between the outer radius and 0.4 of it, 36 degrees apart, starting
        // straight up at -90 degrees.
        float inner = radius * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
