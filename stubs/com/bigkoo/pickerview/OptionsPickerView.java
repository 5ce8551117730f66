// 替身：代替 com.bigkoo.pickerview.OptionsPickerView（Android-PickerView 的条件选择器）。
// 只含本项目调用的成员：一列选项的滚轮，点“确定”回调选中的序号。
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerDialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker wheel;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel = addWheel();
    }

    public void setPicker(ArrayList<T> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        // 先清掉旧的显示值，否则换成更短的列表时 NumberPicker 会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** 序号越界（比如 -1）时停在最近的一项 */
    public void setSelectOptions(int option1) {
        wheel.setValue(Math.min(Math.max(option1, wheel.getMinValue()), wheel.getMaxValue()));
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && wheel.getDisplayedValues() != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0);
        }
    }
}
