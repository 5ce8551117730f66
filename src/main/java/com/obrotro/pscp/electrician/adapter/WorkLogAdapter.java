/*
 * Shows WorkLog entries, each row with its creation time, its content and a nested three-column
 * grid of attached images. The grid is driven by a fresh WorkLogFilesAdapter. convert collects
 * each log's file ids into a string list for that inner adapter and hides the grid when the log
 * has no files. Clicks on the row's root layout go to the item listener. Clicks on the delete
 * button go to the delete listener only when the adapter was built with edit set to true. Both
 * listeners receive the row's layout position.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WorkLog;
import com.obrotro.pscp.electrician.listener.OnDeleteClickListener;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WorkLogAdapter extends BaseQuickAdapter<WorkLog, WorkLogAdapter.WorkLogViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnDeleteClickListener mIDeleteBtnClickListener;

    public void setmIDeleteBtnClickListener(OnDeleteClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    private GridLayoutManager mLayoutManager;
    private WorkLogFilesAdapter mWorkLogFilesAdapter;
    /**
     * Set once in the constructor. When it is false, convert never attaches a delete handler, even
     * if a delete listener is set.
     */
    boolean edit = false;

    public WorkLogAdapter(Context context, List<WorkLog> workLogs, boolean edit) {
        super(workLogs);
        this.context = context;
        this.edit = edit;
    }

    @Override
    protected WorkLogViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_worklog, parent, false);
        return new WorkLogViewHolder(view, context);
    }

    @Override
    protected void convert(final WorkLogViewHolder helper, final WorkLog item) {
        if (item != null) {
            helper.mTimeTv.setText("时间：" + item.getCreateTime());
            helper.mContentTv.setText(item.getContent());
            // A new GridLayoutManager is made on every bind, because a RecyclerView refuses a
            // layout manager already attached to another one. The field keeps only the last one
            // created.
            mLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
            helper.mIdRecyclerview.setLayoutManager(mLayoutManager);
            // A null or empty file list hides the grid. Otherwise each file's id is copied in
            // order; for example, three files give a list of three ids and one grid row of three
            // cells.
            if (item.getFiles() != null && item.getFiles().size() != 0) {
                List<String> list = new ArrayList<>();
                for (int j = 0; j < item.getFiles().size(); j++) {
                    String fileId = item.getFiles().get(j).getFileId();
                    list.add(fileId);
                }
                helper.mIdRecyclerview.setVisibility(View.VISIBLE);
                mWorkLogFilesAdapter = new WorkLogFilesAdapter(context, list);
                helper.mIdRecyclerview.setAdapter(mWorkLogFilesAdapter);
            } else {
                helper.mIdRecyclerview.setVisibility(View.GONE);
            }
            // Both the listener and the edit flag are checked at bind time. The inner null check
            // runs again at click time, so a listener set to null after binding is not called.
            if (mIDeleteBtnClickListener != null && edit) {
                helper.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIDeleteBtnClickListener != null) {
                            mIDeleteBtnClickListener.onDeleteBtnCilck(v, helper.getLayoutPosition());
                        }
                    }
                });
            }

            if (mOnItemClickListener != null) {
                helper.mRootRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                });
            }

        }
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the enclosing adapter.
     */
    public class WorkLogViewHolder extends BaseViewHolder {
        @Bind(R.id.time_tv)
        TextView mTimeTv;
        @Bind(R.id.content_tv)
        TextView mContentTv;
        @Bind(R.id.id_recyclerview)
        RecyclerView mIdRecyclerview;
        @Bind(R.id.root_rl)
        LinearLayout mRootRl;
        @Bind(R.id.delete)
        Button mDelete;

        public WorkLogViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
