/*
 * Provides a reusable header bar. Its left, center and right slots each hold an image and a text
 * view, and it also has a right checkbox, a second right text and a back area. The constructors
 * inflate one layout into this view and cache its children. Callers then usually call init to hide
 * every child and show only the slots they configure. Most setters go through setClick, which
 * picks the views by location and type. Setters only make views visible; to hide them again, call
 * init or the no-argument closeAct.
 */
package com.obrotro.pscp.electrician.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.utils.ActivityUtils;

public class HeadCustomeView extends RelativeLayout {
	private ImageView img_headview_left;
	private LinearLayout ll_imgback;
	private ImageView img_headview_right;
	private ImageView img_headview_center;
	private CheckBox ckb_headview_right;
	private TextView tv_headview_left;
	private TextView tv_headview_title;
	private TextView tv_headview_right;
	private TextView tv_headview_second_right;
	private LayoutInflater mLayoutInflater;
	/**
	 * setClick compares these with ==, by reference. This works because callers pass these same
	 * constant objects.
	 */
	private final static Integer LOC_TYPE_LEFT = 0;
	private final static Integer LOC_TYPE_CENTER = 1;
	private final static Integer LOC_TYPE_RIGHT = 2;
	/**
	 * BTN_TYPE_CENTER_IMG and BTN_TYPE_CENTER_Search share the image-or-text branch with
	 * BTN_TYPE_IMG, so only the location decides the slot.
	 */
	private final static int BTN_TYPE_CKB = 0;
	private final static int BTN_TYPE_IMG = 1;
	private final static int BTN_TYPE_CENTER_IMG = 2;
	private final static int BTN_TYPE_IMG_CLOSE = 3;
	private final static int BTN_TYPE_CENTER_Search = 4;

	public HeadCustomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public HeadCustomeView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Inflating with this as the root attaches the views directly under this layout and returns
	 * this, so the lookups below search this view.
	 */
	private void initView() {
		mLayoutInflater = LayoutInflater.from(getContext());
		View mRootLayout = mLayoutInflater.inflate(R.layout.custome_headview,
				this);
		img_headview_left = (ImageView) mRootLayout
				.findViewById(R.id.img_headview_left);
		ll_imgback = (LinearLayout) mRootLayout.findViewById(R.id.ll_imgback);
		img_headview_right = (ImageView) mRootLayout
				.findViewById(R.id.img_headview_right);
		img_headview_center = (ImageView) mRootLayout
				.findViewById(R.id.img_headview_center);
		ckb_headview_right = (CheckBox) mRootLayout
				.findViewById(R.id.ckb_headview_right);
		tv_headview_title = (TextView) mRootLayout
				.findViewById(R.id.tv_headview_title);
		tv_headview_right = (TextView) mRootLayout
				.findViewById(R.id.tv_headview_right);

		tv_headview_second_right = (TextView) mRootLayout
				.findViewById(R.id.tv_headview_second_right);
		tv_headview_left = (TextView) mRootLayout
				.findViewById(R.id.tv_headview_left);
	}

	/**
	 * 将当前所有控件设为不显示，添加按钮时再显示
	 **/
	public void init() {
		ll_imgback.setVisibility(View.GONE);
		img_headview_left.setVisibility(View.GONE);
		img_headview_right.setVisibility(View.GONE);
		img_headview_center.setVisibility(View.GONE);
		ckb_headview_right.setVisibility(View.GONE);
		tv_headview_title.setVisibility(View.GONE);
		tv_headview_right.setVisibility(View.GONE);
		tv_headview_second_right.setVisibility(View.GONE);
		tv_headview_left.setVisibility(View.GONE);
	}

	/**
	 * Empty or null text leaves the left text as it was, including its listener. A null listener
	 * keeps any earlier one.
	 */
	public void setLeftTxt(String levText, View.OnClickListener onClickListener) {
		if (!TextUtils.isEmpty(levText)) {
			tv_headview_left.setVisibility(View.VISIBLE);
			tv_headview_left.setText(levText + "");
			if (onClickListener != null) {
				tv_headview_left.setOnClickListener(onClickListener);
			}
		}
	}

	public void setSecondRightTxt(String rightText,
			View.OnClickListener onClickListener) {
		if (!TextUtils.isEmpty(rightText)) {
			tv_headview_second_right.setVisibility(View.VISIBLE);
			tv_headview_second_right.setText(rightText + "");
			if (onClickListener != null) {
				tv_headview_second_right.setOnClickListener(onClickListener);
			}
		}
	}

	/**
	 * The listener comes first here, then the text. No image id is passed, so only a non-empty
	 * title text is shown and made clickable.
	 */
	public void setOnSearchClickListener(
			View.OnClickListener onSearchClickListener, String SearchText) {
		setClick(LOC_TYPE_CENTER, HeadCustomeView.BTN_TYPE_CENTER_Search, null,
				SearchText, onSearchClickListener, null);
	}

	/**
	 * 设置中间的按钮
	 */
	public void setCenterImageClick(int levBtnResId,
			View.OnClickListener onClickListener) {
		setClick(LOC_TYPE_CENTER, BTN_TYPE_CENTER_IMG, levBtnResId, null,
				onClickListener, null);
	}

	/**
	 * 设置左边的图片按钮
	 */
	public void setLeftImageClick(int levBtnResId,
			View.OnClickListener onClickListener) {
		setClick(LOC_TYPE_LEFT, BTN_TYPE_IMG, levBtnResId, null,
				onClickListener, null);
	}

	/**
	 * The back area and the left image are both shown, but only ll_imgback gets the click, which
	 * closes the given activity through ActivityUtils.
	 */
	public void closeAct(final Activity activity) {
		ll_imgback.setVisibility(View.VISIBLE);
		img_headview_left.setVisibility(View.VISIBLE);
		ll_imgback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityUtils.getInstance().closeSelf(activity);
			}
		});
	}

	public void closeAct(final Activity activity,
			final View.OnClickListener onClickListener) {
		ll_imgback.setVisibility(View.VISIBLE);
		img_headview_left.setVisibility(View.VISIBLE);
		// With a null listener the back area is shown but keeps whatever listener it had before.
		if (onClickListener != null) {
			ll_imgback.setOnClickListener(onClickListener);
		}
	}

	public void closeAct() {
		ll_imgback.setVisibility(View.GONE);
		img_headview_left.setVisibility(View.GONE);
	}

	/**
	 * 设置左边的按钮为TextView
	 */
	public void setLeftTextViewClick(String levText,
			View.OnClickListener onClickListener) {
		setClick(LOC_TYPE_LEFT, BTN_TYPE_IMG, null, levText, onClickListener,
				null);
	}

	/**
	 * 设置中间标题
	 */
	public void setTitle(String titleText) {
		// No listener is passed, so any listener set earlier on the title text stays attached.
		setClick(LOC_TYPE_CENTER, BTN_TYPE_IMG, null, titleText, null, null);
	}

	/**
	 * 设置右边的按钮
	 */
	public void setRightImageClick(int levBtnResId,
			View.OnClickListener onClickListener) {
		setClick(LOC_TYPE_RIGHT, BTN_TYPE_IMG, levBtnResId, null,
				onClickListener, null);
	}

	/**
	 * 设置右边的复选按钮
	 */
	public void setRightImageClick(int levBtnResId,
			View.OnClickListener onClickListener,
			CompoundButton.OnCheckedChangeListener onCheckedListener) {
		// The checkbox is always made visible. Its background always comes from levBtnResId,
		// because the int is boxed and never null.
		setClick(LOC_TYPE_RIGHT, BTN_TYPE_CKB, levBtnResId, null, null,
				onCheckedListener);
	}

	/**
	 * 设置右边的按钮为TextView
	 */
	public void setRightTextViewClick(String levText,
			View.OnClickListener onClickListener) {
		setClick(LOC_TYPE_RIGHT, BTN_TYPE_IMG, null, levText, onClickListener,
				null);
	}

	public void setRightTextViewClick(int videBtnResId, String levText,
			View.OnClickListener onClickListener) {
		// A zero id skips the call, so nothing changes. Otherwise only the text and the listener
		// are applied to the right slot.
		if (videBtnResId != 0) {
			setClick(LOC_TYPE_RIGHT, BTN_TYPE_IMG, null, levText,
					onClickListener, null);
		}
	}

	/**
	 * @param visibleBtnLoc
	 *            按钮位置
	 * @param visibleBtnType
	 *            按钮类型
	 * @param levBtnResId
	 *            按钮资源图片
	 * @param levText
	 *            按钮text字段
	 * @param onClickListener
	 *            按钮点击监听
	 */
	private void setClick(Integer visibleBtnLoc, int visibleBtnType,
			Integer levBtnResId, String levText,
			View.OnClickListener onClickListener,
			CompoundButton.OnCheckedChangeListener onCheckedListener) {
		// Example: setRightImageClick(id, l) arrives as RIGHT, IMG, id, null. The right image is
		// shown and gets id as its background and l as its listener. The right text stays as it
		// was.
		TextView txtView = null;
		ImageView imgV = null;
		CheckBox ckBox = null;
		switch (visibleBtnType) {
		// 设置图片或文字；中间的图片按钮和搜索也在这里设置
		case BTN_TYPE_CENTER_IMG:
		case BTN_TYPE_CENTER_Search:
		case BTN_TYPE_IMG: {
			// Any location other than LEFT or CENTER, including null, selects the right slot.
			if (visibleBtnLoc == LOC_TYPE_LEFT) {
				txtView = tv_headview_left;
				imgV = img_headview_left;
				if (!TextUtils.isEmpty(levText)) {
					txtView.setVisibility(View.VISIBLE);
				}
				if (levBtnResId != null) {
					imgV.setVisibility(View.VISIBLE);
				}
			} else if (visibleBtnLoc == LOC_TYPE_CENTER) {
				txtView = tv_headview_title;
				imgV = img_headview_center;
				if (!TextUtils.isEmpty(levText)) {
					txtView.setVisibility(View.VISIBLE);
				}
				if (levBtnResId != null) {
					imgV.setVisibility(View.VISIBLE);
				}
			} else {
				txtView = tv_headview_right;
				imgV = img_headview_right;
				if (!TextUtils.isEmpty(levText)) {
					txtView.setVisibility(View.VISIBLE);
				}
				if (levBtnResId != null) {
					imgV.setVisibility(View.VISIBLE);
				}
			}
			// Each part has its own check. Text needs a non-empty levText, and the image needs a
			// non-null levBtnResId. A null listener leaves the existing listeners of both views in
			// place.
			if (levBtnResId != null) {
				imgV.setBackgroundResource(levBtnResId);
			}
			if (!TextUtils.isEmpty(levText)) {
				txtView.setText(levText);
			}
			if (onClickListener != null) {
				if (!TextUtils.isEmpty(levText)) {
					txtView.setOnClickListener(onClickListener);
				}
				if (levBtnResId != null) {
					imgV.setOnClickListener(onClickListener);
				}
			}
		}
			break;
		// The checkbox always sits in the right slot, and visibleBtnLoc is not read for this type.
		case BTN_TYPE_CKB: {
			ckBox = ckb_headview_right;
			ckBox.setVisibility(View.VISIBLE);
			if (levBtnResId != null) {
				ckBox.setBackgroundResource(levBtnResId);
			}
			if (onCheckedListener != null) {
				ckBox.setOnCheckedChangeListener(onCheckedListener);
			}
		}
			break;

		default:
			break;
		}

	}
}
