/*
 * Shows a labelled spinning KProgressHUD together with a dialog that uses its own loading layout.
 * show and dismiss drive both, so they open and close together.
 */
package com.obrotro.pscp.electrician.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.obrotro.pscp.electrician.R;

public class ProgressDialog extends Dialog {
	private String title;
	KProgressHUD kdPro;

	public ProgressDialog(Context context) {
		super(context, R.style.RDialog);
		this.setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
		kdPro = KProgressHUD.create(context);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void show() {
		// The label is read when show runs, so setTitle must be called first. An empty title falls
		// back to a fixed default text.
		kdPro.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setLabel(TextUtils.isEmpty(title) ? "数据加载中" : title)
				.setCancellable(true).setAnimationSpeed(2).setDimAmount(.0f)
				.show();
		super.show();
	}

	@Override
	public void dismiss() {

		kdPro.dismiss();
		super.dismiss();
	}
}
