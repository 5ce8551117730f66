// 替身：代替 com.bigkoo.pickerview.TimePickerView（Android-PickerView 的时间选择器）。
// 只含本项目调用的成员：年、月、日三个滚轮，点“确定”回调选中的日期。
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerDialog {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        Calendar now = Calendar.getInstance();
        setRange(now.get(Calendar.YEAR) - 100, now.get(Calendar.YEAR) + 100);
        setTime(now.getTime());
    }

    public void setRange(int startYear, int endYear) {
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        updateDays();
    }

    /** 日期不在年份范围内时停在最近的一年 */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date == null ? new Date() : date);
        year.setValue(Math.max(year.getMinValue(), Math.min(c.get(Calendar.YEAR), year.getMaxValue())));
        month.setValue(c.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** 按所选年月限定日的最大值 */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            listener.onTimeSelect(c.getTime());
        }
    }
}
