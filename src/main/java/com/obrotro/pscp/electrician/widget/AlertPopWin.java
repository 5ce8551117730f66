/*
 * Builds a full-screen popup with a title, a message and one confirm button. showUi has to run
 * before the popup is shown, because it inflates the layout and sets the size, animation, focus
 * and dismiss listener. The confirm button calls the optional OnSureListener and then closes the
 * popup through dismissView.
 */
package com.obrotro.pscp.electrician.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.listener.PoponDismissListener;
import com.obrotro.pscp.electrician.utils.CommonUtils;

public class AlertPopWin extends PopupWindow {
	private Context mContext;
	private Activity aty;

	public AlertPopWin(Context context, Activity aty) {
		this.mContext = context;
		this.aty = aty;
	}

	/**
	 * Optional. When it is null, the confirm button only closes the popup. The click reads this
	 * field when it fires, so it can be set after showUi.
	 */
	private OnSureListener onSureListener;

	public void showUi(String title, String message) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.widget_alert, null);
		TextView messagetext = (TextView) view.findViewById(R.id.messagetext);
		TextView titlemessage = (TextView) view
				.findViewById(R.id.titlemessage);
		RelativeLayout btnRightL = (RelativeLayout) view
				.findViewById(R.id.btnRightL);

		messagetext.setText(message + "");
		// An empty or null title falls back to a fixed default caption.
		if (TextUtils.isEmpty(title)) {
			titlemessage.setText("提示");
		}else {
			titlemessage.setText(title+"");
		}
		btnRightL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onSureListener == null) {
					dismissView();
				}else {
					// The listener runs before the popup closes, so it still sees the popup open.
					onSureListener.onSure();
					dismissView();
				}
			}
		});
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setAnimationStyle(R.style.animationPop01);
		setFocusable(true);
		setOnDismissListener(new PoponDismissListener(aty));
		CommonUtils.backgroundAlpha(aty, 0.4f);
	}

	public void setOnSureListener(OnSureListener onSureListener) {
		this.onSureListener = onSureListener;
	}

	public interface OnSureListener {
		public void onSure();
	}

	public void dismissView() {
		// The dismiss listener is also attached in showUi, so every way of closing restores the background.
		setOnDismissListener(new PoponDismissListener(aty));
		dismiss();
	}

}
