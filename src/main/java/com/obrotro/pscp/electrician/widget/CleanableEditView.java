/*
 * EditText that shows a clear icon as its right compound drawable while it has focus and contains
 * text, and empties the field when a touch is released over that icon. The constructor picks the
 * icon and sizes it. onFocusChanged and onTextChanged then show or hide it, and onTouchEvent
 * hit-tests the right padding area where it sits.
 */
package com.obrotro.pscp.electrician.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空内容。
 * 图标取布局里的 drawableRight，没有时用系统的清除图标。
 */
public class CleanableEditView extends EditText {

    private Drawable mClearDrawable;

    public CleanableEditView(Context context) {
        this(context, null);
    }

    public CleanableEditView(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default keeps the normal EditText appearance.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, in left, top, right, bottom order.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size; for example, 40 px text gives a 48 px
        // icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // The icon starts hidden. The drawable is kept in the field and only reattached when it
        // should show.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three compound drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起的位置落在清除图标上时清空
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The right drawable sits between the total right padding and the plain right padding,
            // so this span is the icon's horizontal extent.
            int left = getWidth() - getTotalPaddingRight();
            int right = getWidth() - getPaddingRight();
            // Only x is checked, so a release anywhere in that column clears the text.
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
                // Returning true consumes the release, so EditText does not handle it as well.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon, even when the field has text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会回调，此时图标还未准备好
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }
}
