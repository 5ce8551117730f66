/*
 * ImageView that clips its drawing to the largest circle centred in the view and can stroke a
 * border ring around the edge. onDraw clips the canvas, lets ImageView draw inside the clip,
 * restores the canvas and then draws the border, so the clip does not cut off the border. The
 * border is white until setBorderColorResource changes it, and it is drawn only after
 * setBorderWidth sets a positive width.
 */
package com.obrotro.pscp.electrician.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像等）：图片裁成内切圆，可加一圈边框
 */
public class CircleImageView extends ImageView {

    /**
     * This path is reset and reused on every draw, so onDraw allocates nothing.
     */
    private final Path mClipPath = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(0xFFFFFFFF);
    }

    /**
     * 边框宽度，单位像素
     */
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColorResource(int colorRes) {
        mBorderPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // The stroke is centred on the circle, so shrinking the radius by half the width keeps
            // the whole ring inside the view. For example, a 100 px view with width 4 draws at
            // radius 48.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
