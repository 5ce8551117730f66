/*
 * Shows a full-width popup that offers either a picture from the gallery or a new camera shot. The
 * gallery option starts a pick intent with RESULT_LOAD_IMAGE. The camera option creates a JPEG
 * path named after the current time, passes it to PhotoFileListenetr and starts capture with
 * RESULT_TAKE_PICTURE. The activity's onActivityResult must therefore match these codes and use
 * the stored path.
 */
package com.obrotro.pscp.electrician.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.listener.PhotoFileListenetr;
import com.obrotro.pscp.electrician.listener.PoponDismissListener;
import com.obrotro.pscp.electrician.utils.CommonUtils;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;

import java.io.File;

public class UploadPop extends PopupWindow {
	private Activity aty;
	private PhotoFileListenetr photoFileListenetr;
	private WindowManager windowManager;
	private Context context;
	private Resources resources;

	public UploadPop(Activity aty, Context context,
			PhotoFileListenetr photoFileListenetr,
			WindowManager windowManager, Resources resources) {
		this.aty = aty;
		this.context = context;
		this.photoFileListenetr = photoFileListenetr;
		this.windowManager = windowManager;
		this.resources = resources;
	}

	/**
	 * 相册
	 */
	public static final int RESULT_LOAD_IMAGE = 1;
	/**
	 * 拍照
	 */
	public static final int RESULT_TAKE_PICTURE = 2;

	public void showUi() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.widget_upload, null);
		RelativeLayout cameraL = (RelativeLayout) view
				.findViewById(R.id.cameraL);
		RelativeLayout photoL = (RelativeLayout) view.findViewById(R.id.photoL);
		RelativeLayout cancelL = (RelativeLayout) view
				.findViewById(R.id.cancelL);

		cancelL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissView();
			}
		});
		photoL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The popup closes before the intent starts, so it is gone when the activity comes
				// back.
				dismissView();
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				aty.startActivityForResult(i, RESULT_LOAD_IMAGE);
			}
		});
		cameraL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A SecurityException thrown anywhere in this branch, including from starting the
				// capture, becomes a toast.
				try {
					dismissView();
					String sdStatus = Environment.getExternalStorageState();
					// Without mounted external storage, only a toast is shown and no capture
					// starts.
					if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// The name comes from the current time in milliseconds, for example
						// 1234567890123.jpg, so each tap in a different millisecond gets a new
						// file.
						String fileName = String.valueOf(System
								.currentTimeMillis()) + ".jpg";
						String path = Environment.getExternalStorageDirectory()
								+ "/" + fileName;
						File file = new File(path);
						Uri u = Uri.fromFile(file);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
						// The path is passed on before capture starts, so the activity can find
						// the picture the camera writes to EXTRA_OUTPUT.
						photoFileListenetr.setPhotoFileName(file
								.getAbsolutePath());
						aty.startActivityForResult(intent, RESULT_TAKE_PICTURE);
					} else {
						ToastUtils.showShortToast(aty, CommonUtils.obtainString(resources,
								R.string.error_sd));
					}
				} catch (SecurityException ex) {
					ToastUtils.showShortToast(aty,CommonUtils.obtainString(resources,
							R.string.error_camre));
				}
			}
		});
		setContentView(view);
		// The width is the display width in pixels when showUi runs; the height wraps the three
		// options.
		setWidth(windowManager.getDefaultDisplay().getWidth());
		setHeight(LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.animationPop);
		setFocusable(true);
		setOnDismissListener(new PoponDismissListener(aty));
		setBackgroundDrawable(resources
				.getDrawable(android.R.color.transparent));
		CommonUtils.backgroundAlpha(aty, 0.4f);
	}

	public void dismissView() {
		setOnDismissListener(new PoponDismissListener(aty));
		dismiss();
	}
}
