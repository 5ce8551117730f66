// 替身：代替 com.baidu.mapapi.map.BitmapDescriptor（覆盖物图标）。记着资源编号，画时才取图。
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {

    private final int resId;
    private Drawable drawable;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Drawable getDrawable(Context context) {
        if (drawable == null) {
            drawable = context.getResources().getDrawable(resId, context.getTheme());
        }
        return drawable;
    }

    /** 放掉取来的图，下次画时再取 */
    public void recycle() {
        drawable = null;
    }
}
