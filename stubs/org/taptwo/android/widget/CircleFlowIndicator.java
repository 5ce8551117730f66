// 替身：代替 org.taptwo.android.widget.CircleFlowIndicator（ViewFlow 的圆点页码指示器）。
// 每页一个圆点，当前页实心白色，其余半透明。
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewFlow mViewFlow;
    private int mCurrent;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    /**
     * The dots are always white and 4 dp here, and they jump on each page switch. The library's
     * indicator reads its colours and radius from XML and also follows the scroll through
     * onScrolled.
     */
    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mActivePaint.setColor(0xFFFFFFFF);
        mInactivePaint.setColor(0x80FFFFFF);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        requestLayout();
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        mCurrent = position;
        invalidate();
    }

    private int getCount() {
        return mViewFlow == null ? 0 : mViewFlow.getChildCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int width = (int) (count * 2 * mRadius + Math.max(count - 1, 0) * 2 * mRadius)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // 圆点整体在控件里居中，圆心间距为四倍半径
        float total = count * 2 * mRadius + Math.max(count - 1, 0) * 2 * mRadius;
        float left = (getWidth() - total) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * 4 * mRadius, cy, mRadius, i == mCurrent ? mActivePaint : mInactivePaint);
        }
    }
}
