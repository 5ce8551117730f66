/*
 * Shows a list of image URL strings. Each row loads its URL through ImageLoader.load into the
 * workLogPreIcon view of the item_worklog_pre_icon layout. No click handling is attached to rows.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrevex.frame.lllibrary.http.ImageLoader;
import com.obrotro.pscp.electrician.R;

import java.util.List;

public class WorkLogIocnAdapter extends BaseQuickAdapter<String, WorkLogIocnAdapter.WorkLogIocnViewHolder> {
    private Context context;

    public WorkLogIocnAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
    }


    @Override
    protected WorkLogIocnViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_worklog_pre_icon, parent, false);
        return new WorkLogIocnViewHolder(inflate);
    }

    @Override
    protected void convert(WorkLogIocnViewHolder helper, String url) {
        // A null or empty URL skips the load, so a recycled view keeps the image it last showed.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(context, url, helper.workLogPreIcon);
        }
    }

    public static class WorkLogIocnViewHolder extends BaseViewHolder {
        @Bind(R.id.workLogPreIcon)
        ImageView workLogPreIcon;

        public WorkLogIocnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
