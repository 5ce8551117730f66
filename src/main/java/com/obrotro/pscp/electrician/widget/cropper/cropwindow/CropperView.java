/*
 * Shows a bitmap full-screen in a window added straight to the WindowManager, so the user can
 * rotate it and confirm or cancel, and reports the outcome once through OnCropperBackListener. The
 * first call to cropper lazily resolves the WindowManager and inflates the layout, wiring the
 * buttons and back key; later calls reuse that same view and only swap in the new bitmap. Every
 * exit path removes the view from the window first and then calls the listener, passing the
 * cropped bitmap on confirm and null on cancel, back or crop failure.
 */
package com.obrotro.pscp.electrician.widget.cropper.cropwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.cropper.CropImageView;

public class CropperView {
    private Context mContext;
    private WindowManager mWindowManager;
    private View mView;
    private OnCropperBackListener listener;
    private static final int ROTATE_NINETY_DEGREES = 90;

    private CropImageView cropImageView;

    public CropperView(Context context, OnCropperBackListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    private void dismiss() {
        if (mView != null && mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
    }

    /**
     * A null bitmap makes this a no-op: no window is shown and the listener is never called.
     */
    public void cropper(Bitmap avatarBitmap) {
        if(avatarBitmap != null) {
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
            }
            if (mView == null) {
                mView = LayoutInflater.from(mContext).inflate(R.layout.cropper, null);
                cropImageView = (CropImageView) mView.findViewById(R.id.CropImageView);
                // The crop overlay is hidden, so confirming returns whatever getCroppedImage
                // yields without a visible selection frame.
                cropImageView.getmCropOverlayView().setVisibility(View.GONE);
                mView.findViewById(R.id.btnCropperSureL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if(listener != null) {
                            // If cropping throws a RuntimeException, the listener still gets
                            // exactly one callback, with null, just as on cancel.
                            try {
                                listener.OnCropperBack(cropImageView.getCroppedImage());
                            } catch (RuntimeException e) {
                                listener.OnCropperBack(null);
                            }
                        }
                    }
                });
                //取消
                mView.findViewById(R.id.btnCropperCancelL).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dismiss();
                        if (listener != null){
                            listener.OnCropperBack(null);
                        }
                    }
                });
                //旋转
                mView.findViewById(R.id.btnCropperRotateL).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Each press adds 90 degrees, so four presses bring the image back to its
                        // starting orientation.
                        cropImageView.rotateImage(ROTATE_NINETY_DEGREES);
                    }
                });
                // The view must be focusable in touch mode to receive key events, otherwise the
                // back-key listener below never fires.
                mView.setFocusableInTouchMode(true);
                mView.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dismiss();
                            if(listener != null) {
                                listener.OnCropperBack(null);
                            }
                        }
                        // Returning false leaves the back event unconsumed even after dismissing,
                        // so other handlers can still see it.
                        return false;
                    }
                });
            }
            cropImageView.setImageBitmap(avatarBitmap);
            // The parent check stops a second addView of an already attached view when cropper is
            // called while the window is still showing; in that case only the bitmap is replaced.
            if(mView.getParent() == null) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
                mWindowManager.addView(mView, lp);
            }
        }
    }

    public interface OnCropperBackListener{
        void OnCropperBack( Bitmap bitmap);
    }
}
