/*
 * Turns defect records into list rows for the defect list screen and passes row clicks and
 * delete-button clicks back to the registered listeners. createBaseViewHolder inflates the row
 * layout and builds a holder whose constructor binds its views. convert then fills those views
 * from a record and attaches both click handlers. Each handler reads the row's position at click
 * time and does nothing while its listener is unset.
 */
package com.obrotro.pscp.electrician.ui.record.quexian.model;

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
import com.obrotro.pscp.electrician.bean.DefectRecordList;
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class QuexianListAdapter extends BaseQuickAdapter<DefectRecordList, QuexianListAdapter.OrderManagerAdapterViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    //是否选中
    SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public QuexianListAdapter(Context context, List<DefectRecordList> datas) {
        super(datas);
        this.context = context;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected OrderManagerAdapterViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Inflates against the parent without attaching, as RecyclerView requires; every row uses
        // item_quexian regardless of layoutResId.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quexian, parent, false);
        return new OrderManagerAdapterViewHolder(view, context);
    }

    /**
     * Removes the record from the backing list and notifies only that position, so just that row
     * animates out. A position outside the list makes List.remove throw.
     */
    public void removeItem(int position) {
        this.getData().remove(position);
        notifyItemRemoved(position);
    }


    @Override
    protected void convert(final OrderManagerAdapterViewHolder helper, DefectRecordList item) {
        // Skips binding entirely for a null record.
        if (item == null) {
            return;
        }
        helper.mQuexianTitleTv.setText(item.getDeviceName());
        helper.mGongdanNameTv.setText(item.getWorkOrderName());
        helper.mXiangmuNameTv.setText(item.getProjectName());
        helper.mPeidianfangNameTv.setText(item.getRoomName());
        helper.mTimeTv.setText(item.getDiscoveryDate());
        // The numeric status is shown as the text Const.getStatue returns for it.
        helper.mQuexianStatusTv.setText(Const.getStatue(item.getStatus()));
        helper.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIDeleteBtnClickListener != null) {
                    // getLayoutPosition is read when the click happens, so the reported position
                    // matches the row's current place even if rows moved after binding.
                    mIDeleteBtnClickListener.onDeleteBtnCilck(view, helper.getLayoutPosition());
                }
            }
        });
        helper.mRootL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The same position rule applies to row clicks, which the activity uses to
                    // look up the record to open.
                    mOnItemClickListener.onItemClick(view, helper.getLayoutPosition());
                }
            }
        });
    }

    public SparseBooleanArray getSelectedPositions() {
        return mSelectedPositions;
    }


    public class OrderManagerAdapterViewHolder extends BaseViewHolder {
        @Bind(R.id.quexian_title_tv)
        TextView mQuexianTitleTv;
        @Bind(R.id.gongdan_name_tv)
        TextView mGongdanNameTv;
        @Bind(R.id.xiangmu_name_tv)
        TextView mXiangmuNameTv;
        @Bind(R.id.peidianfang_name_tv)
        TextView mPeidianfangNameTv;
        @Bind(R.id.quexian_status_tv)
        TextView mQuexianStatusTv;
        @Bind(R.id.time_tv)
        TextView mTimeTv;
        @Bind(R.id.root_rl)
        RelativeLayout mRootL;
        @Bind(R.id.delete)
        Button mBtnDelete;

        public OrderManagerAdapterViewHolder(View itemView, final Context context) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView here, so they are set
            // before convert first runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set by the activity; while it is null, delete clicks are ignored.
     */
    private OnDeleteClickListener mIDeleteBtnClickListener;

    public void setmIDeleteBtnClickListener(OnDeleteClickListener mIDeleteBtnClickListener) {
        this.mIDeleteBtnClickListener = mIDeleteBtnClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteBtnCilck(View view, int position);
    }


}
