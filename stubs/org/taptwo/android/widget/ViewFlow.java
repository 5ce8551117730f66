// 替身：代替 org.taptwo.android.widget.ViewFlow（横向翻页控件）。只含本项目调用的成员：
// 把 Adapter 的每一项做成一页、左右滑动翻页，翻页时通知页码指示器和翻页监听。
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

public class ViewFlow extends ViewGroup {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private final int mTouchSlop;
    private Adapter mAdapter;
    private FlowIndicator mIndicator;
    private ViewSwitchListener mSwitchListener;
    private int mCurrent;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mCurrent = 0;
        rebuild();
    }

    /**
     * Every adapter item becomes a child at once here. The library's ViewFlow keeps only a small
     * buffer of pages around the current one.
     */
    private void rebuild() {
        removeAllViews();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                addView(mAdapter.getView(i, null, this));
            }
        }
        setSelection(Math.min(mCurrent, Math.max(getChildCount() - 1, 0)));
    }

    public void setFlowIndicator(FlowIndicator indicator) {
        mIndicator = indicator;
        indicator.setViewFlow(this);
        indicator.onSwitched(getChildAt(mCurrent), mCurrent);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        mSwitchListener = listener;
    }

    /** 翻到第 position 页（越界时停在首页或末页） */
    public void setSelection(int position) {
        mCurrent = Math.max(0, Math.min(position, getChildCount() - 1));
        // This jumps with no animation. The library scrolls to the page with a Scroller.
        scrollTo(mCurrent * getWidth(), 0);
        View current = getChildAt(mCurrent);
        if (mIndicator != null) {
            mIndicator.onSwitched(current, mCurrent);
        }
        if (mSwitchListener != null) {
            mSwitchListener.onSwitched(current, mCurrent);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(mCurrent * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getWidth();
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = (int) (mCurrent * width - dx);
                scrollTo(Math.max(0, Math.min(x, (getChildCount() - 1) * width)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // 拖过四分之一屏宽就翻页，否则弹回本页
                if (dx < -width / 4f) {
                    // Only drag distance decides the flip here. The library also flips on a fast
                    // fling measured by velocity.
                    setSelection(mCurrent + 1);
                } else if (dx > width / 4f) {
                    setSelection(mCurrent - 1);
                } else {
                    scrollTo(mCurrent * width, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
