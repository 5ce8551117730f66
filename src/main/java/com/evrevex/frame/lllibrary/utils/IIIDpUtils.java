/*
 * Converts between dp, sp and pixels using the display density from the context's resources. Each
 * method returns 0 for a zero input and otherwise turns the scaled value into an int.
 */
package com.evrevex.frame.lllibrary.utils;

import android.content.Context;

public class IIIDpUtils {


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 3, 10.2 dp gives
        // 30.6 + 0.5 = 31.1, which becomes 31.
        return 0.0 == dpValue ? 0 : (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context ctx, float pxValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return 0.0 == pxValue ? 0 : (int) (pxValue / scale + 0.5f);
    }


    public static int sp2px(Context ctx, float sp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return 0.0 == sp ? 0 : (int) (sp * scale + 0.5f);
    }

    public static int px2sp(Context ctx, float px) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // This rounds up instead of to nearest: 31 px at density 3 gives ceil(10.33) = 11, where
        // px2dp would give 10.
        return 0.0 == px ? 0 : (int) (Math.ceil(px / scale));
    }

}
