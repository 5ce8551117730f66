/*
 * Attaches a length limit and a live counter to an EditText. A TextWatcher trims input beyond max,
 * shows a toast, and writes count/max into the optional TextView.
 */
package com.obrotro.pscp.electrician.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evrevex.frame.lllibrary.widget.toast.ToastUtils;

public class TextWatherUtils {
    public static final int MAX_NUM_CONTENT = 1000; //DS字数
    public static final int MAX_NUM_TITLE = 50; //话题字数
    public static void setEditTextMaxNum(final Context context,EditText editText, final TextView leftText, final int max){
        if (leftText != null) {
            // The counter starts at 0/max even if the field already holds text.
            leftText.setText("0/" + max);
        }
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires the watcher again, and that second pass
                // sees exactly max characters and takes the else branch. With max 50, pasting to
                // 55 characters shows the toast, trims to 50 and displays 50/50.
                if (s.length() > max) {
                    ToastUtils.showLongToast(context,"输入字数已超出限制" + max + "个字");
                    s.delete(max, s.length());
                    if (leftText != null) {
                        leftText.setText(max + "/" + max);
                    }
                } else {
                    if (leftText != null) {
                        leftText.setText(s.length() + "/" + max);
                    }
                }
            }
        };

        if (editText != null) {
            editText.addTextChangedListener(mTextWatcher);
        }
    }
}
