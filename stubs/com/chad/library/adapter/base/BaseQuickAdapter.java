// 替身：代替 com.chad.library.adapter.base.BaseQuickAdapter（BaseRecyclerViewAdapterHelper）。
// 只含本项目调用的成员：数据列表、头部视图、空视图、首次出现的渐显动画；
// 子类用 createBaseViewHolder 建行、用 convert 填行。
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int EMPTY_VIEW = 0x00000555;

    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * 建一行；本项目的子类各自填入自己的行布局。
     */
    protected abstract K createBaseViewHolder(ViewGroup parent, int layoutResId);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        if (newData != null) {
            mData.addAll(newData);
        }
        // The library notifies RecyclerView of only the inserted range after appending, so only
        // the new rows animate in. This stub redraws the whole list, and it skips a null list
        // instead of passing it to addAll.
        notifyDataSetChanged();
    }

    public void removeAll() {
        mData.clear();
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 头部视图放在第 0 行；再次设置时替换原来的视图。
     */
    public void setHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.removeAllViews();
        detach(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /**
     * 数据为空时在列表里显示这个视图，有数据后自动让位。
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /**
     * 每行第一次出现时渐显。
     */
    public void openLoadAnimation() {
        mOpenAnimation = true;
    }

    private int getHeaderCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean isShowingEmpty() {
        return mData.isEmpty() && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        // With no data and an empty view set, the header still counts as a row here, so it shows
        // above the empty view. The library by default shows only the empty view in that case, and
        // shows the header with it only after setHeaderAndEmpty(true).
        return getHeaderCount() + (isShowingEmpty() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return HEADER_VIEW;
        }
        if (isShowingEmpty()) {
            return EMPTY_VIEW;
        }
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            detach(mHeaderLayout);
            return (K) new BaseViewHolder(mHeaderLayout);
        }
        if (viewType == EMPTY_VIEW) {
            detach(mEmptyLayout);
            return (K) new BaseViewHolder(mEmptyLayout);
        }
        // In the library, createBaseViewHolder is not abstract: it inflates the layout id given to
        // the adapter's constructor and builds the holder itself. Here each subclass builds its
        // own row. The second argument is the view type, not a layout id, and it is 0 for every
        // data row because getItemViewType returns 0 for them.
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        convert(holder, mData.get(position - getHeaderCount()));
        if (mOpenAnimation && position > mLastAnimatedPosition) {
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            holder.itemView.startAnimation(animation);
            mLastAnimatedPosition = position;
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
