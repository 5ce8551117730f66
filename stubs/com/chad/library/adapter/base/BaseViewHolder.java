// 替身：代替 com.chad.library.adapter.base.BaseViewHolder（BaseRecyclerViewAdapterHelper 的 ViewHolder）。
// 本项目的 ViewHolder 都自己绑定控件，只用到构造和 RecyclerView.ViewHolder 自带的成员。
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
