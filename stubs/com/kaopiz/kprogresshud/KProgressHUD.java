// 替身：代替 com.kaopiz.kprogresshud.KProgressHUD（加载中转圈浮层）。只含本项目调用的成员：
// 一个带转圈和文字的无标题对话框。
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only the spinner style exists here. The library also offers determinate pie, annulus and bar
     * styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private Dialog mDialog;
    private TextView mLabelView;
    private String mLabel;
    private boolean mCancellable;
    private float mDimAmount;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // 只有转圈一种样式
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        if (mLabelView != null) {
            mLabelView.setText(label);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        // 转圈速度由系统的 ProgressBar 决定
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        mLabelView.setText(mLabel);
        mDialog.setCancelable(mCancellable);
        mDialog.getWindow().setDimAmount(mDimAmount);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);

        ProgressBar spinner = new ProgressBar(mContext);
        spinner.setIndeterminate(true);
        box.addView(spinner, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mLabelView = new TextView(mContext);
        mLabelView.setTextColor(Color.WHITE);
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLabelView.setPadding(0, dp(8), 0, 0);
        box.addView(mLabelView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
