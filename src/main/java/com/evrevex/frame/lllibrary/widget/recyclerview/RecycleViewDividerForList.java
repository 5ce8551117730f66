/*
 * Reserves a thin strip beside each item in getItemOffsets and paints a grey rectangle into that
 * same strip in onDraw. Both callbacks ask hasDivider, so the reserved space and the painted lines
 * always match. With drawLast false, the last adapter item gets neither.
 */
package com.evrevex.frame.lllibrary.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线。orientation 为 HORIZONTAL 时在每项下方画横线，VERTICAL 时在每项右侧画竖线；
 * drawLast 为 false 时最后一项后面不画。
 */
public class RecycleViewDividerForList extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerSize;
    private final int mOrientation;
    private final boolean mDrawLast;

    public RecycleViewDividerForList(Context context, int orientation) {
        this(context, orientation, true);
    }

    public RecycleViewDividerForList(Context context, int orientation, boolean drawLast) {
        mOrientation = orientation;
        mDrawLast = drawLast;
        // Half a dp rounded, never below one pixel: density 3 gives round(1.5) = 2, density 1
        // gives 1, density 0.75 gives 0, which is raised to 1.
        mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        if (mDrawLast) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, gets no divider; otherwise
        // every position but the last does, e.g. 5 items get dividers after positions 0 to 3.
        return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // HORIZONTAL puts the strip under the item; any other value puts it to the right.
            // onDraw uses the same test.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the child's bottom margin and spans the parent's width
                // inside its horizontal padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
