/*
 * Shows a bitmap scaled to fit and centred, with a fixed square frame drawn over it, and cuts out
 * the part of the bitmap under the frame. The frame never moves. getCroppedImage maps the frame's
 * screen rectangle back into bitmap pixels, using the same fit-centre scale and offsets the
 * ImageView applies. rotateImage replaces the held bitmap with a rotated copy, so later crops work
 * on the rotated picture. With no bitmap, or with the overlay not visible, the held bitmap is
 * returned whole.
 */
package com.obrotro.pscp.electrician.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 裁剪图片控件：居中显示图片，上面盖一个居中的正方形裁剪框。
 * 裁剪框可见时裁出框内的部分，隐藏时返回整张（已旋转的）图片。
 */
public class CropImageView extends FrameLayout {

    private ImageView mImageView;
    private CropOverlayView mCropOverlayView;
    private Bitmap mBitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The ImageView is added before the overlay so the overlay draws on top of it.
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(context);
        addView(mCropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getmCropOverlayView() {
        return mCropOverlayView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
    }

    /**
     * 顺时针旋转图片
     */
    public void rotateImage(int degrees) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The rotated copy becomes the held bitmap, so rotations add up: two calls of 90 give 180.
        setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedImage() {
        if (mBitmap == null || mCropOverlayView.getVisibility() != View.VISIBLE) {
            return mBitmap;
        }
        // 图片在控件里按 FIT_CENTER 缩放，把裁剪框换算回图片坐标
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float offsetX = (getWidth() - mBitmap.getWidth() * scale) / 2;
        float offsetY = (getHeight() - mBitmap.getHeight() * scale) / 2;
        // The frame is in overlay coordinates, which match this view's because the overlay fills
        // it from 0,0.
        RectF frame = mCropOverlayView.getFrame();
        // Continuing the example, the frame spans 100..900 both ways. left = (100-0)/0.5 = 200,
        // top = (100-250)/0.5 = -300, clamped to 0, right = 1800, and bottom = (900-250)/0.5 =
        // 1300, clamped to 1000. The crop is 1600x1000.
        int left = clamp((frame.left - offsetX) / scale, mBitmap.getWidth());
        int top = clamp((frame.top - offsetY) / scale, mBitmap.getHeight());
        int right = clamp((frame.right - offsetX) / scale, mBitmap.getWidth());
        int bottom = clamp((frame.bottom - offsetY) / scale, mBitmap.getHeight());
        // If clamping leaves an empty rectangle, for example when the frame lies wholly outside
        // the picture, the whole bitmap is returned instead of a zero-sized crop.
        if (right <= left || bottom <= top) {
            return mBitmap;
        }
        return Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
    }

    private static int clamp(float value, int max) {
        // Clamps to 0..max and then truncates toward zero.
        return (int) Math.max(0, Math.min(max, value));
    }

    /**
     * 裁剪框：边长为控件短边的 80%，框外半透明遮罩
     */
    static class CropOverlayView extends View {
        private Paint mMaskPaint = new Paint();
        private Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CropOverlayView(Context context) {
            super(context);
            mMaskPaint.setColor(0x99000000);
            mFramePaint.setColor(Color.WHITE);
            mFramePaint.setStyle(Paint.Style.STROKE);
            mFramePaint.setStrokeWidth(3);
        }

        RectF getFrame() {
            // For example, a 1000x1400 overlay gives an 800-pixel square whose top-left corner is
            // at 100, 300.
            float side = Math.min(getWidth(), getHeight()) * 0.8f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            return new RectF(left, top, left + side, top + side);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF frame = getFrame();
            // The four mask rectangles cover the areas above, below, left and right of the frame
            // without overlapping, so the shading is even.
            canvas.drawRect(0, 0, getWidth(), frame.top, mMaskPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mMaskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mMaskPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mMaskPaint);
            canvas.drawRect(frame, mFramePaint);
        }
    }
}
