/*
 * Shows a list of work orders for the electrician, one row per WorkOrderBean. The list library
 * calls createBaseViewHolder to inflate a row and build its holder, whose constructor binds the
 * six text views. It then calls convert to copy one bean's fields into those views and attach the
 * row click handler. The click listener is a field that convert reads, so it must be set before
 * rows are bound for those rows to get it.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.WorkOrderBean;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

/**
 * 电工端订单列表adapter
 */

public class WorkOrderAdapter extends BaseQuickAdapter<WorkOrderBean, WorkOrderAdapter.WorkOrderViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Context context;

    public WorkOrderAdapter(Context context, List<WorkOrderBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected WorkOrderViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId passed in is not used, so every row comes from item_workorder. The row
        // is inflated with the parent for its layout params but not attached, because the list
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_workorder, parent, false);
        return new WorkOrderViewHolder(view);
    }

    @Override
    protected void convert(final WorkOrderViewHolder helper, final WorkOrderBean workOrder) {
        if (workOrder != null) {
            helper.workOrderTitle.setText(workOrder.getTitle());
            helper.workOrderName.setText(workOrder.getName());
            helper.pulishTime.setText(workOrder.getPubTime());
            // Prefixes the fee with a label: a fee of 150 shows as 费用：150.
            helper.workOrderCost.setText("费用：" + workOrder.getFee());
            helper.workOrderDistance.setText(workOrder.getDistance());
            helper.workOrderAddress.setText(workOrder.getAddress());
            if (mOnItemClickListener != null) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it stays current after rows move.
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                });
            }
        }

    }

    static public class WorkOrderViewHolder extends BaseViewHolder {
        public WorkOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.workOrderTitle)
        TextView workOrderTitle;
        @Bind(R.id.workOrderName)
        TextView workOrderName;
        @Bind(R.id.pulishTime)
        TextView pulishTime;
        @Bind(R.id.workOrderCost)
        TextView workOrderCost;
        @Bind(R.id.workOrderDistance)
        TextView workOrderDistance;
        @Bind(R.id.workOrderAddress)
        TextView workOrderAddress;

    }

}
