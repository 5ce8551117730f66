/*
 * Feeds a ListView with SortModel items. Each row is built in code as a letter header above a
 * title and reused through a ViewHolder tag. A header shows only on the first item of each letter,
 * found by looking up the first position whose letter matches this item's, so items of one letter
 * must sit together. getPositionForSection is public so a sidebar letter can be turned into a
 * scroll position. updateListView swaps in a whole new list.
 */
package com.obrotro.pscp.electrician.widget.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 按首字母分组的列表：每组第一项上方显示字母标题
 */
public class SortAdapter extends BaseAdapter {

    private List<SortModel> list;
    private Context mContext;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 列表数据变化时（如搜索过滤）更新
     */
    public void updateListView(List<SortModel> list) {
        // Keeps the caller's list by reference, so later changes to it show after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already has its views built and tagged, so below only the text and header
        // visibility are reset.
        if (view == null) {
            viewHolder = new ViewHolder();
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(10);
            viewHolder.tvLetter = new TextView(mContext);
            viewHolder.tvLetter.setBackgroundColor(Color.parseColor("#EEEEEE"));
            viewHolder.tvLetter.setTextColor(Color.parseColor("#666666"));
            viewHolder.tvLetter.setPadding(pad, dp(4), pad, dp(4));
            layout.addView(viewHolder.tvLetter);
            viewHolder.tvTitle = new TextView(mContext);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewHolder.tvTitle.setPadding(pad, pad, pad, pad);
            layout.addView(viewHolder.tvTitle);
            view = layout;
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SortModel model = list.get(position);
        // 本组第一项才显示字母标题
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(model.getSortLetters());
        } else {
            // GONE rather than INVISIBLE, so a hidden header takes no space.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(model.getName());
        return view;
    }

    /**
     * 某一项所在分组的首字母
     */
    private int getSectionForPosition(int position) {
        // The char widens to int, so 'B' becomes 66, the value getPositionForSection compares
        // against.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母为 section 的第一项位置，没有时 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            // Scans linearly from the top and matches on the uppercased first character, so "b"
            // matches section 'B'. Returns -1 when no item has that letter.
            if (sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28 rather than 27.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
}
