/*
 * Draws A to Z and "#" as equal-height cells down the view and maps a touch at any height to the
 * letter of that cell. Each new letter under the finger is reported once to the listener and shown
 * in the optional hint TextView. Lifting or cancelling clears the highlight and hides the hint.
 * choose holds the highlighted index, -1 when none, and is shared by touch handling and drawing.
 */
package com.obrotro.pscp.electrician.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条 A-Z、#：按住或滑过某个字母时回调，并在中间的提示框里显示该字母
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 显示当前字母的提示框
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = (float) getHeight() / LETTERS.length;
        // Text size is the smaller of 80% of the cell height and 80% of the width, so letters fit
        // both ways. For example, a height of 540 gives 20-pixel cells and 16-pixel text.
        paint.setTextSize(Math.min(singleHeight * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Centres each letter in its cell: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline down from the cell's middle.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps the finger's y to a cell index: with a height of 540 and 27 letters, y 45 gives
        // 2.25, which is "C". A y past the bottom gives 27 or more, which the range check below
        // ignores.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Fires only on a change of letter, so sliding within one cell reports once.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always consumes the touch so the bar keeps receiving the following move and up events.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
