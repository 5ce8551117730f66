/*
 * Shows a bottom popup with year and month wheels and reports the chosen pair as strings. initData
 * fills the year wheel with the current year and the 67 before it, newest first, fills the month
 * wheel with 1 to 12, and seeds the selection. Wheel scrolls reach onChanged, which keeps
 * yearResult and monthResult in step with the wheels. Confirm reads those values and rejects a
 * month later than the current one in the current year. Either button closes the popup.
 */
package com.obrotro.pscp.electrician.widget.worktime;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.widget.Toast.ToastUtils;
import com.obrotro.pscp.electrician.widget.worktime.wheel.OnWheelChangedListener;
import com.obrotro.pscp.electrician.widget.worktime.wheel.WheelView;
import com.obrotro.pscp.electrician.widget.worktime.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkTimePop implements CanShow, OnWheelChangedListener {

	private Context context;
	private View popview;

	private WheelView yearWheel, monthWheel;

	private PopupWindow popwindow;

	private List<Integer> mYears = new ArrayList<Integer>();
	private List<Integer> mMonth = new ArrayList<Integer>();

	/**
	 * The number of years offered. With current year Y, the wheel lists Y down to Y-67.
	 */
	private int yearNum =  68;
	private String[] yearData = new String[yearNum];
	private String[] monthData = new String[12];

	private String yearResult, monthResult;
	/**
	 * The ARGB colour of the full-screen backdrop drawn behind the wheels.
	 */
	private int backgroundPop = 0xa0000000;
	/**
	 * The current year and 1-based month, captured once in initData and compared against at
	 * confirm time.
	 */
	int year,month;
	private TextView mTvOK, mTvTitle, mTvCancel;

	public interface onItemClickListener {
		/**
		 * Called with the year string first, then the month string.
		 */
		public void onSelected(String... result);
	}

	private onItemClickListener listener;

	public WorkTimePop(final Context context,final String title, onItemClickListener listener) {
		this.context = context;
		this.listener = listener;
		popview = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
		yearWheel = (WheelView) popview.findViewById(R.id.yearSelect);
		monthWheel = (WheelView) popview.findViewById(R.id.monthSelect);
		mTvOK = (TextView) popview.findViewById(R.id.tv_confirm);
		mTvTitle = (TextView) popview.findViewById(R.id.tv_title);
		mTvCancel = (TextView) popview.findViewById(R.id.tv_cancel);
		mTvTitle.setText("" + title);

		popwindow = new PopupWindow(popview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		popwindow.setBackgroundDrawable(new ColorDrawable(backgroundPop));

		popwindow.setAnimationStyle(R.style.AnimBottom);
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(false);
		popwindow.setFocusable(true);
		initData(context);
		yearWheel.addChangingListener(this);
		monthWheel.addChangingListener(this);
		mTvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		mTvOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 当前年份下所选月份不能晚于当前月份
				if (yearResult.length()>0 && (year==Integer.parseInt(yearResult))) {
				   if (monthResult.length()>0 && (month<Integer.parseInt(monthResult))){
					   ToastUtils.showLongToast(context,title+"月份不能大于当前时间");
				   }else {
					   listener.onSelected(yearResult, monthResult);
				   }
				}else {
					listener.onSelected(yearResult, monthResult);
				}

				// Runs on every path, so a rejected choice also closes the picker.
				hide();
			}
		});

	}

	/***
	 * 初始化年份和月份数据
	 * 
	 * @param context
	 */
	private void initData(Context context) {
		Calendar calendar = Calendar.getInstance();
		 year = calendar.get(Calendar.YEAR);
		 month = calendar.get(Calendar.MONTH) + 1;// Calendar.MONTH 从0开始
		for (int i = 0; i < yearNum ; i++) {
			// Index 0 holds the current year, and each later index is one year earlier.
			yearData[i] = year-i + "";
		}
		for (int i = 0 ;i<12;i++){
			monthData[i] =  i+1 + "";
		}
		// These defaults mirror index 0 of each array, so confirming without scrolling reports the
		// current year and month 1.
		yearResult = yearData[0];
		monthResult = monthData[0];

		ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(context, yearData);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setVisibleItems(7);

		ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(context, monthData);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setVisibleItems(7);
	}

	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

	@Override
	public void show() {
		if (!isShow()) {
			popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void hide() {
		if (isShow()) {
			popwindow.dismiss();
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The two wheels are told apart by reference. newValue indexes the array that backs that
		// wheel's adapter.
		if (wheel == yearWheel) {
			yearResult = yearData[newValue];
		} else if (wheel == monthWheel) {
			monthResult = monthData[newValue];
		}
	}
}
