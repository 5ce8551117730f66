/*
 * Lists work orders with a status label, one row per WorkOrderBean, inflating item_workorder_inner
 * for each row. convert turns the order's status code into a Chinese label through a switch over
 * the Const.ORDER_STATUE values. It then fills the title, name, publish time, distance and address
 * views and wires the row click. The click listener is only attached during convert, so setting it
 * after rows are bound leaves those rows without it until they are bound again.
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
import com.obrotro.pscp.electrician.config.Const;
import com.obrotro.pscp.electrician.listener.OnItemClickListener;

import java.util.List;

public class WorkOrderInnerAdapter extends BaseQuickAdapter<WorkOrderBean, WorkOrderInnerAdapter.WorkOrderInnerViewHolder> {

    /**
     * Read in convert on each bind; when it is null, rows get no click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Context context;

    public WorkOrderInnerAdapter(Context context, List<WorkOrderBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    protected WorkOrderInnerViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // layoutResId is ignored and the inner row layout is always used. The view is not attached
        // to parent, because the list attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_workorder_inner, parent, false);
        return new WorkOrderInnerViewHolder(view);
    }

    @Override
    protected void convert(final WorkOrderInnerViewHolder helper, WorkOrderBean item) {
        if (item != null) {
            String status;
            // Each case maps one status constant to its label, and the case values must all differ
            // from one another or the switch would not compile.
            switch (item.getStatus()) {
                case Const.ORDER_STATUE.ORDER_WAIT_CONFIRM:
                    // 待确认
                    status = "待确认";
                    break;
                case Const.ORDER_STATUE.ORDER_CONFIRMED:
                    // 已确认
                    status = "已确认";
                    break;
                case Const.ORDER_STATUE.ORDER_DOING:
                    // 已开始
                    status = "已开始";
                    break;
                case Const.ORDER_STATUE.ORDER_FINISHED:
                    // 已结束
                    status = "已结束";
                    break;
                case Const.ORDER_STATUE.ORDER_FEE_WAIT_CONFIRM:
                    // 费用确认
                    status = "费用确认";
                    break;
                case Const.ORDER_STATUE.ORDER_FEE_FINISHED:
                    // 已结算
                    status = "已结算";
                    break;
                case Const.ORDER_STATUE.ORDER_CANCEL:
                    // 已取消
                    status = "已取消";
                    break;
                case Const.ORDER_STATUE.ORDER_NOT:
                    // 不符合
                    status = "不符合";
                    break;
                // Any status not matched by a case falls back to the same label as
                // ORDER_WAIT_CONFIRM, 待确认, so an unknown code cannot be told apart from that
                // status on screen.
                default:
                    status = "待确认";
            }
            // Concatenating with an empty string only makes the label a String. status is assigned
            // on every path, so it is never null here.
            helper.workOrderStatue.setText("" + status);
            helper.workOrderTitle.setText(item.getTitle());
            helper.workOrderName.setText(item.getName());
            helper.workOrderPublisTime.setText(item.getPubTime());
            helper.workOrderDistance.setText(item.getDistance());
            helper.workOrderAddress.setText(item.getAddress());
            if (null != mOnItemClickListener) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                    }
                });
            }
        }
    }

    static public class WorkOrderInnerViewHolder extends BaseViewHolder {
        @Bind(R.id.workOrderName)
        TextView workOrderName;
        @Bind(R.id.workOrderPublisTime)
        TextView workOrderPublisTime;
        @Bind(R.id.workOrderAddress)
        TextView workOrderAddress;
        @Bind(R.id.workOrderDistance)
        TextView workOrderDistance;
        @Bind(R.id.workOrderStatue)
        TextView workOrderStatue;
        @Bind(R.id.workOrderTitle)
        TextView workOrderTitle;

        public WorkOrderInnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
