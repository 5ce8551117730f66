/*
 * Shows patrol records in a list. Each PatrolRecordDetails is drawn into an item_xunshi row whose
 * views are bound by the holder. Taps on the row body or its delete button go to listeners set
 * from outside, together with the row's current position. The adapter keeps no copy of the
 * records: removeItem works directly on the list returned by getData and then notifies the view.
 */
package com.obrotro.pscp.electrician.ui.record.xunshi.model;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.PatrolRecordDetails;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class XunshiListAdapter extends BaseQuickAdapter<PatrolRecordDetails, XunshiListAdapter.OrderManagerAdapterViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickListener mIDeleteBtnClickListener;

    /**
     * Returned by reference from getSelectedPositions, so callers read and change this same
     * position-to-flag map.
     */
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();


    public XunshiListAdapter(Context context, List<PatrolRecordDetails> datas) {
        super(datas);
        this.context = context;
    }

    public interface OnDeleteClickListener {
        void onDeleteBtnCilck(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected OrderManagerAdapterViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(
                context).inflate(R.layout.item_xunshi, parent, false);
        return new OrderManagerAdapterViewHolder(view, context);
    }

    /**
     * Removes the item from the backing list, then reports only that one position, so rows below
     * shift up without a full rebind. A position outside the list makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(final OrderManagerAdapterViewHolder helper, PatrolRecordDetails item) {

        // A null item is skipped, which leaves the row's views and click listeners as they were
        // last set.
        if (item != null) {
            helper.mXunshiTitleTv.setText(item.getDeviceName());
            helper.mGongdanNameTv.setText(item.getWorkOrderName());
            helper.mXiangmuNameTv.setText(item.getProjectName());
            helper.mPeidianfangNameTv.setText(item.getRoomName());
            helper.mTimeTv.setText(item.getWorkDate());

            // Listeners are set again on every bind because holders are recycled between items.
            helper.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIDeleteBtnClickListener != null) {
                        // The position is read at click time with getLayoutPosition rather than
                        // captured during binding, so it stays correct after removeItem shifts
                        // rows. With no listener set, the tap does nothing.
                        mIDeleteBtnClickListener.onDeleteBtnCilck(v, helper.getLayoutPosition());
                    }
                }
            });

            helper.mRootRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                }
            });
        }
    }

    public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }


    public void setmIDeleteBtnClickListener(OnDeleteClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    public class OrderManagerAdapterViewHolder extends BaseViewHolder {

        @Bind(R.id.xunshi_title_tv)
        TextView mXunshiTitleTv;
        @Bind(R.id.gongdan_name_tv)
        TextView mGongdanNameTv;
        @Bind(R.id.xiangmu_name_tv)
        TextView mXiangmuNameTv;
        @Bind(R.id.peidianfang_name_tv)
        TextView mPeidianfangNameTv;
        @Bind(R.id.xunshi_status_tv)
        TextView mXunshiStatusTv;
        @Bind(R.id.time_tv)
        TextView mTimeTv;
        @Bind(R.id.root_rl)
        RelativeLayout mRootRl;
        @Bind(R.id.delete)
        Button mDelete;


        /**
         * ButterKnife.bind fills the annotated fields at once, so they are set before convert
         * first uses them.
         */
        public OrderManagerAdapterViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
