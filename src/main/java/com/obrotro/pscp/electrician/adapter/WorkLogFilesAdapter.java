/*
 * Shows one image per file id of a work log and opens a zoom viewer when a cell is tapped. The
 * superclass receives the raw ids as row items. The constructor also builds a parallel list of
 * image URLs from AppConfig.getImgUrl(id, false). convert loads each cell through Glide using
 * getImgUrl(id, true). A tap passes the tapped id's false-flag URL, together with that URL list,
 * to ImageZoom.show.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrevex.imagezoom.util.ImageZoom;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.config.AppConfig;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WorkLogFilesAdapter extends BaseQuickAdapter<String,WorkLogFilesAdapter.MessageViewHolder> {
    private Context context ;
    private OnItemClickListener mOnItemClickListener;
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Filled only in the constructor, in the same order as the ids, so index i here matches row i.
     * Later changes to the adapter's items are not reflected in this list.
     */
    private List<String> data = new ArrayList<>();
    public WorkLogFilesAdapter(Context context, List<String> data) {
        super(data);
        this.context = context;
        for (String fileId : data) {
            this.data.add(AppConfig.getImgUrl(fileId, false));
        }
    }
    @Override
    protected MessageViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_work_log_files, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    protected void convert(MessageViewHolder helper, final String fileId) {
        // A null or empty id skips the Glide load, but the tap handler below is still attached.
        if (!TextUtils.isEmpty(fileId)) {

            Glide.with(context)
                    .load(AppConfig.getImgUrl(fileId, true))
                    .into(helper.file_worklog_pic);

        }

        helper.file_worklog_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageZoom.show(context, AppConfig.getImgUrl(fileId, false), data);
            }
        });
    }

    public static class MessageViewHolder extends BaseViewHolder {
        @Bind(R.id.file_worklog_pic)
        ImageView file_worklog_pic;
        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
