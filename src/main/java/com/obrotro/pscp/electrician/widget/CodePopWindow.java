/*
 * Shows a full-screen popup that collects a verification code for a withdrawal. The send button
 * disables itself, runs a 60-second countdown on its own label and posts a WITHDRAW_MSGCODE event
 * on the given EventBus. The confirm button copies the typed code into the WithDrawAlipyBank
 * object and posts it in a Bundle as a WITHDRAW_ALIPY_BANK event. The countdown timer is shared
 * state: showUi and dismiss cancel it, and the send click creates it when it is missing.
 */
package com.obrotro.pscp.electrician.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WithDrawAlipyBank;
import com.obrotro.pscp.electrician.eventbus.EventBusBundleMsg;
import com.obrotro.pscp.electrician.eventbus.EventBusMsg;
import com.obrotro.pscp.electrician.listener.PoponDismissListener;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CodePopWindow extends PopupWindow {
	private Context context;
	private Activity aty;
	private WindowManager wManager;
	private Resources resources;
	private EventBus eventBus;

	public CodePopWindow(Context mContext, Activity aty,
			WindowManager wManager, CountDownTimer ct, EventBus eventBus) {
		super();
		this.context = mContext;
		this.aty = aty;
		this.wManager = wManager;
		this.ct = ct;
		this.eventBus = eventBus;
		this.resources = mContext.getResources();
	}
	/**
	 * ct can be passed in and is reused across taps. showUi and dismiss cancel it and drop it.
	 */
	private CountDownTimer ct;
	/**
	 * This field is reassigned on every showUi, so it always points to the send button of the
	 * latest layout, and the timer callbacks write to that one.
	 */
	public TextView codeSend;

	public void showUi(final WithDrawAlipyBank withDrawAlipyBank) {
		View view = LayoutInflater.from(context).inflate(R.layout.code_pop_ui,
				null);
		TextView codeTitle = (TextView) view.findViewById(R.id.codeTitle);
		final EditText codeValue = (EditText) view.findViewById(R.id.codeValue);
		codeSend = (TextView) view.findViewById(R.id.codeSend);
		RelativeLayout codeCancelL = (RelativeLayout) view
				.findViewById(R.id.codeCancelL);
		RelativeLayout codeSureL = (RelativeLayout) view
				.findViewById(R.id.codeSureL);

		codeTitle.setText(withDrawAlipyBank.getTitleText());
		codeCancelL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissView();
			}
		});
		codeSureL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With an empty field, only a toast is shown and the popup stays open; nothing is
				// posted.
				if (TextUtils.isEmpty(codeValue.getText())) {
					ToastUtils.showShortToast(aty,resources.getString(R.string.login_verificationcode_hit));
				} else {
					withDrawAlipyBank.setMsgCode(codeValue.getText()
							.toString());
					Bundle bundle = new Bundle();
					// Subscribers read the object back under the key withdrawinfo, so the key must
					// match on both sides.
					bundle.putSerializable("withdrawinfo",
							withDrawAlipyBank);
					eventBus.post(new EventBusBundleMsg(
							EventBusBundleMsg.EventBusType.WITHDRAW_ALIPY_BANK,
							bundle));
					dismissView();
				}
			}
		});
		// A new layout starts with the send button enabled, and any earlier timer is stopped.
		// Otherwise that timer would keep writing to the new label through the reassigned field.
		codeSend.setEnabled(true);
		if (ct != null) {
			ct.cancel();
			ct = null;
		}
		codeSend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				codeSend.setEnabled(false);
				if (ct == null) {
					// 60000 ms in total with a 1000 ms tick. The label shows the whole seconds
					// left followed by the resend text. onFinish then restores the original
					// caption and enables the button again.
					ct = new CountDownTimer(60000, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							codeSend.setText(millisUntilFinished / 1000
									+ resources.getString(R.string.resend));
							codeSend.setEnabled(false);
						}

						@Override
						public void onFinish() {
							codeSend.setText(resources.getString(R.string.verificationcode_btn));
							codeSend.setEnabled(true);
						}
					};
					ct.start();
				} else {
					// This branch runs when a finished timer is still held; start runs the same
					// 60-second count again.
					ct.start();
				}

				// Posted on every tap, whether the timer was new or reused.
				eventBus.post(new EventBusMsg(
						com.obrotro.pscp.electrician.eventbus.EventBusMsg.EventBusType.WITHDRAW_MSGCODE));
			}
		});

		setContentView(view);
		
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOnDismissListener(new PoponDismissListener(aty));
		CommonUtils.backgroundAlpha(aty, 0.4f);
	}

	public interface CodeSureListener {
		public void onCodeSure();
	}

	public void dismissView() {
		// The timer is cancelled by the overridden dismiss that follows.
		setOnDismissListener(new PoponDismissListener(aty));
		dismiss();
	}

	/**
	 * Every close ends here: the buttons through dismissView, the back key and an outside touch
	 * directly. Cancelling here stops onTick and onFinish from writing to the button of a closed
	 * popup.
	 */
	@Override
	public void dismiss() {
		if (ct != null) {
			ct.cancel();
			ct = null;
		}
		super.dismiss();
	}

}
