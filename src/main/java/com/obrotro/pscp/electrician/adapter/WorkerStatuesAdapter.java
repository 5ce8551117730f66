/*
 * Shows one row per WorkerStatue, with its title and a confirmed or not-confirmed label, inflated
 * from item_work_statues. WorkOrderPeopleAdapter uses it for the nested list inside each
 * electrician row.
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
import com.obrotro.pscp.electrician.bean.WorkerStatue;

import java.util.List;

public class WorkerStatuesAdapter extends BaseQuickAdapter<WorkerStatue, WorkerStatuesAdapter.DetailViewHolder> {

    private Context context;

    public WorkerStatuesAdapter(Context context, List<WorkerStatue> workerStatues) {
        super(workerStatues);
        this.context = context;
    }

    @Override
    protected DetailViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // layoutResId is not used; every row inflates item_work_statues without attaching it to
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_statues, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    protected void convert(DetailViewHolder helper, WorkerStatue item) {
        if (item != null) {
            // Only a status of exactly 1 counts as confirmed (已确认); any other value, such as 0 or
            // 2, shows 未确认.
            if (item.getStatus() == 1) {
                helper.workStatues.setText("已确认");
            } else {
                helper.workStatues.setText("未确认");
            }

            // Appending an empty string shows a null title as the text "null" rather than passing
            // null to setText.
            helper.workStatuesTitle.setText(item.getTitle() + "");
        }
    }

    public static class DetailViewHolder extends BaseViewHolder {
        @Bind(R.id.workStatues)
        TextView workStatues;
        @Bind(R.id.workStatuesTitle)
        TextView workStatuesTitle;

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
