/*
 * Single-line text that scrolls as a marquee without end (repeat limit -1). isFocused always
 * reports true so the marquee keeps running even when the view has no real focus.
 */
package com.obrotro.pscp.electrician.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，不需要获得焦点也一直滚动
 */
public class MarqueTextView extends TextView {

    public MarqueTextView(Context context) {
        this(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
