/*
 * Lists the electricians on an order, one row per ElectricianOrder, showing name and mobile number
 * plus a nested list of that person's WorkerStatue entries. Each time convert binds a row, it
 * builds a fresh WorkerStatuesAdapter and a vertical LinearLayoutManager for the row's inner
 * RecyclerView, so the inner list always reflects the current item. The holder finds its views
 * with findViewById rather than annotation binding.
 */
package com.obrotro.pscp.electrician.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrotro.pscp.electrician.R;
import com.obrotro.pscp.electrician.bean.ElectricianOrder;
import com.obrotro.pscp.electrician.bean.WorkerStatue;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class WorkOrderPeopleAdapter extends BaseQuickAdapter<ElectricianOrder, WorkOrderPeopleAdapter.WorkOrderViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Context context;

    public WorkOrderPeopleAdapter(Context context, List<ElectricianOrder> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected WorkOrderViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_workorder_member, parent, false);
        return new WorkOrderViewHolder(view);
    }

    @Override
    protected void convert(final WorkOrderViewHolder helper, final ElectricianOrder workOrder) {
        if (workOrder != null) {
            helper.workMemberName.setText(workOrder.getName());
            helper.workMemberPhone.setText(workOrder.getMobile());
            List<WorkerStatue> WorkerStatueList = workOrder.getOrderInfo();
            // The inner list is hidden when the order info is null or empty. Both branches set
            // visibility because a recycled row may still carry the state of the item it showed
            // before.
            if (WorkerStatueList != null && WorkerStatueList.size() > 0) {
                helper.workContent.setVisibility(View.VISIBLE);
                WorkerStatuesAdapter workerStatuesAdapter = new WorkerStatuesAdapter(context, WorkerStatueList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                // VERTICAL is already LinearLayoutManager's default; setting it keeps the inner
                // rows stacked top to bottom.
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                helper.workContent.setLayoutManager(layoutManager);
                // openLoadAnimation turns on the library's item entry animation for the inner
                // adapter before that adapter is attached.
                workerStatuesAdapter.openLoadAnimation();
                helper.workContent.setAdapter(workerStatuesAdapter);
            } else {
                helper.workContent.setVisibility(View.GONE);
            }
        }
    }

    static public class WorkOrderViewHolder extends BaseViewHolder {

        TextView workMemberStatus;
        TextView workMemberPhone;
        TextView workMemberName;
        RecyclerView workContent;

        public WorkOrderViewHolder(View view) {
            super(view);
            // findViewById returns null when an id is missing from item_workorder_member. The
            // casts assume each id belongs to a TextView or a RecyclerView.
            workMemberStatus = (TextView) view.findViewById(R.id.workMemberStatus);
            workMemberPhone = (TextView) view.findViewById(R.id.workMemberPhone);
            workMemberName = (TextView) view.findViewById(R.id.workMemberName);
            workContent = (RecyclerView) view.findViewById(R.id.workContent);
        }
    }
}
