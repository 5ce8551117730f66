/*
 * Dismiss listener for a PopupWindow that restores the given activity's background alpha.
 */
package com.obrotro.pscp.electrician.listener;

import android.app.Activity;
import android.widget.PopupWindow;

import com.obrotro.pscp.electrician.utils.CommonUtils;

/**
 * 弹窗关闭时把界面背景恢复为不透明（弹出时由 CommonUtils.backgroundAlpha 调暗）
 */
public class PoponDismissListener implements PopupWindow.OnDismissListener {
    private Activity aty;

    public PoponDismissListener(Activity aty) {
        this.aty = aty;
    }

    @Override
    public void onDismiss() {
        // Alpha 1f is fully opaque. This runs however the popup closes.
        CommonUtils.backgroundAlpha(aty, 1f);
    }
}
