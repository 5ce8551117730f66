/*
 * Shows RepairTestRecordList items as list rows and passes row taps and delete-button taps out to
 * listeners set by the caller. createBaseViewHolder inflates a row and binds its views, convert
 * fills the text from one record and attaches click handlers, and removeItem drops an entry from
 * the backing list. The listeners are read only when a tap happens, so they can be set before or
 * after rows are shown.
 */
package com.obrotro.pscp.electrician.ui.record.xiushi.model;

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
import com.obrotro.pscp.electrician.bean.RepairTestRecordList;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class XiushiListAdapter extends BaseQuickAdapter<RepairTestRecordList, XiushiListAdapter.OrderManagerAdapterViewHolder> {
    private Context context;
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public XiushiListAdapter(Context context, List<RepairTestRecordList> datas) {
        super(datas);
        this.context = context;
    }


    public class OrderManagerAdapterViewHolder extends BaseViewHolder {

        @Bind(R.id.xiushi_title_tv)
        TextView mXiushiTitleTv;
        @Bind(R.id.gongdan_name_tv)
        TextView mGongdanNameTv;
        @Bind(R.id.xiangmu_name_tv)
        TextView mXiangmuNameTv;
        @Bind(R.id.peidianfang_name_tv)
        TextView mPeidianfangNameTv;
        @Bind(R.id.time_tv)
        TextView mTimeTv;
        @Bind(R.id.root_rl)
        RelativeLayout mRootRl;
        @Bind(R.id.delete)
        Button mDelete;

        public OrderManagerAdapterViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    protected OrderManagerAdapterViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Every row uses item_xiushi whatever layoutResId is passed; attachToRoot is false because
        // the list attaches the row itself, while parent still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_xiushi, parent, false);

        return new OrderManagerAdapterViewHolder(view, context);
    }

    public void removeItem(int position) {
        // The item leaves the data list before notifyItemRemoved so only that row animates out;
        // later rows shift down by one, e.g. removing position 2 of 5 makes the old position 3
        // become 2.
        getData().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    protected void convert(OrderManagerAdapterViewHolder helper, RepairTestRecordList item) {
        // A null record leaves a recycled row showing its previous text and click handlers.
        if (item != null) {
            helper.mXiushiTitleTv.setText(item.getDeviceName());
            helper.mGongdanNameTv.setText(item.getWorkContent());
            helper.mXiangmuNameTv.setText(item.getProjectName());
            helper.mPeidianfangNameTv.setText(item.getRoomName());
            helper.mTimeTv.setText(item.getWorkDate());


            helper.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mIDeleteBtnClickListener != null) {
                        // getLayoutPosition is read at tap time, not when the row was bound, so
                        // after removeItem shifts rows a tap still reports the row's current
                        // position.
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


    private OnDeleteClickListener mIDeleteBtnClickListener;

    public interface OnDeleteClickListener {
        void onDeleteBtnCilck(View view, int position);
    }

    public void setmIDeleteBtnClickListener(OnDeleteClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }
}
