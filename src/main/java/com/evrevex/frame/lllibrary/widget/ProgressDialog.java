/*
 * Shows a loading screen made of a dialog with its own layout plus a spinning KProgressHUD created
 * for the same context. show and dismiss drive both of them together. The title is read only when
 * show runs, so setTitle must come before show.
 */
package com.evrevex.frame.lllibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.evrevex.frame.lllibrary.R;

public class ProgressDialog extends Dialog {
    KProgressHUD kdPro;
   private String title;
    public ProgressDialog(Context context) {
        super(context, R.style.RDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        kdPro = KProgressHUD.create(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show() {
        // A null or empty title falls back to a fixed default label, and a dim amount of 0 leaves
        // the background undimmed.
        kdPro.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(TextUtils.isEmpty(title)?"数据加载中":title)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0f)
                .show();
        super.show();
    }

    @Override
    public void dismiss() {
        kdPro.dismiss();
        super.dismiss();
    }
}
